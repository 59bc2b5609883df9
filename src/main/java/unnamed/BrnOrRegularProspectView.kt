/*
 * Screen contract for the prospect flow: progress, back, success.
 */
package unnamed

interface BrnOrRegularProspectView : SecretEntryView {

    fun onResultReady()

    fun hideProgress() = onResultReady()

    val viewModel: ApplicationStore

    fun onBack()

    fun showSuccess()

}
