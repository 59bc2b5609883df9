/*
 * Decides whether the view may take its next step, using two flags that the other callbacks
 * toggle, and forwards back presses straight to the view.
 */
package unnamed

class ViewPresenter(val view: NationalityView) : ActionHandler {
    private var loading = false
    private var visible = true

    // Only lets the next action through while visible and not loading
    override fun onNext() {
        // Both blocked cases call the same view method, so the view cannot tell which flag blocked
        // it.
        when {
            !visible -> view.onNextBlocked()
            loading -> view.onNextBlocked()
            else -> view.onNextAllowed()
        }
    }

    override fun onStart() {
        visible = false
    }

    override fun onStop() {
        visible = true
    }

    override fun onCancel() {
        loading = true
    }

    override fun onDismiss() {
        loading = false
    }

    override fun onBack() {
        view.navigateBack()
    }
}
