/*
 * Action that tells the owning presenter's view to show its loading state.
 */
package unnamed

class OwnerRunnable2(private val owner: CardlessWithdrawalFeePresenter) : Action0 {
    override fun run() {
        this.owner.view.showLoading()
    }
}
