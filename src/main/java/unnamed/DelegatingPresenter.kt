package unnamed

/**
 * Start releases the view and close closes it. No other state is kept.
 */
class DelegatingPresenter(view: Releasable) : InstructionPresenter {

    val view = view

    override fun start() {
        view.release()
    }

    override fun onCloseClicked() {
        view.close()
    }
}
