/*
 * View contract for showing or hiding a review form and reporting the result of submitting it.
 */
package unnamed

interface ReviewStatusView {
    fun showReviewForm()

    fun hideReviewForm()

    fun showSubmitted()

    fun showSubmitError()
}
