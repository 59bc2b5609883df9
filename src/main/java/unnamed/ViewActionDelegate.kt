package unnamed

/**
 * Forwards start and stop events to the host [view].
 *
 * @param view the view that receives forwarded calls.
 */
class ViewActionDelegate(private val view: NotEligibleView) : ControllerListener {

    /**
     * Each lifecycle call maps one-to-one onto a view handler.
     */
    override fun onStart() {
        view.handleStart()
    }

    override fun onStop() {
        view.handleStop()
    }

}
