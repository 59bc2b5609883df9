package unnamed

class PresenterActionConsumer<T>(private val owner: RemittancePartnersPresenter) : xa8<sa8> {
    /**
     * The received value is ignored; each call only shows loading.
     */
    override fun accept(d: sa8) {
        owner.view.showLoading()
    }
}

/** Hides the partner list's progress once the load ends, however it ends. */
class HideProgressConsumer(private val owner: RemittancePartnersPresenter) : ta8 {
    override fun run() = owner.view.hideLoading()
}
