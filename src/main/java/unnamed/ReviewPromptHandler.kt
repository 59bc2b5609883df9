/*
 * Refreshes the view only when the store reports that a month has elapsed, and updates the
 * timestamp before the refresh.
 */
package unnamed

class ReviewPromptHandler(
    val view: Refreshable,
    val reviewRepository: MonthlyTimestampStore,
) : ReviewPromptPresenter {

    override fun checkReviewPrompt() {
        if (reviewRepository.isMonthElapsed()) {
            reviewRepository.updateTimestamp()
            view.refresh()
        }
    }
}
