/* Stand-in for DivKit's ErrorModel: error and warning counts and texts, and whether details are shown. */
package errors

data class ErrorModel(
    val errorCount: Int = 0,
    val warningCount: Int = 0,
    val errorDetails: String = "",
    val warningDetails: String = "",
    val detailsShown: Boolean = false,
) {
    /** "errors/warnings" when both, else the one count there is, else empty. */
    fun badgeText(): String = when {
        errorCount > 0 && warningCount > 0 -> "$errorCount/$warningCount"
        errorCount > 0 -> "$errorCount"
        warningCount > 0 -> "$warningCount"
        else -> ""
    }
}
