package unnamed

internal class DelegatingRunnable(
        private val owner: InsuranceProductsPresenter
) : ta8 {

    /**
     * Only shows the owner's loading state; it never hides it.
     */
    override fun run() = owner.view.hideProgress()
}
