package app.onboarding

/**
 * Callers pass the current page minus one, and only when that is at least 0.
 */
internal suspend fun PageScrollPrev(pager: A.b_2, page: Int) {
    A.b0_2.s(pager, page)
}
