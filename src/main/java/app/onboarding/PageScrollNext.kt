package app.onboarding

/**
 * Callers pass the current page plus one, and only when it stays below the skin count.
 */
internal suspend fun PageScrollNext(pager: A.b_2, page: Int) {
    A.b0_2.s(pager, page)
}
