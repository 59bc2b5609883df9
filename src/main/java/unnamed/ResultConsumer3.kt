package unnamed

class ResultConsumer3<T>(
    private val owner: UpgradeVerificationPresenter
) : xa8<sa8> {
    /**
     * Ignores the sa8 value; any accepted result shows success on the owner's view.
     */
    override fun accept(t: sa8) {
        owner.view.showSuccess()
    }
}
