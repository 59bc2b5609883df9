package unnamed

/**
 * Asks for a review when the loan success screen opens, at most once a month.
 */
interface ReviewPromptPresenter {
    fun checkReviewPrompt()
}
