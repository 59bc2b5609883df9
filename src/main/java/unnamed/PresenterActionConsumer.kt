package unnamed

class PresenterActionConsumer<T>(private val owner: RemittancePartnersPresenter) : xa8<sa8> {
    /**
     * The received value is ignored; each call only shows loading.
     */
    override fun accept(d: sa8) {
        owner.view.showLoading()
    }
}
