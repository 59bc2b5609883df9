/*
 * Thin presenter that delegates every member to one SettingsView: four getters return that same
 * view under different names, and each action method forwards a single call, with
 * showIndicatorText shown as the view's title.
 */
package unnamed

class IndicatorPresenter(val indicatorContainer: SettingsView) {

    val indicatorView get() = indicatorContainer
    val settingsView get() = indicatorContainer
    val host get() = indicatorContainer
    val view get() = indicatorContainer

    // The host actions that InstitutionFragment calls on this presenter directly.
    fun setProgress(step: Int) = indicatorContainer.updateProgress(step)
    fun hideKeyboard() = indicatorContainer.hideKeyboard()
    fun showEmpty() = indicatorContainer.showEmpty()
    fun showContent() = indicatorContainer.showContent()
    fun setIcon(drawable: android.graphics.drawable.Drawable?) = indicatorContainer.setIcon(drawable)
    fun showProgress() = indicatorContainer.showProgress()
    fun hideProgress() = indicatorContainer.hideProgress()

    fun showIndicatorText(text: String) {
        indicatorContainer.showTitle(text)
    }
}

/**
 * Top-level extension that returns the same container through a function-style name.
 */
fun IndicatorPresenter.getIndicatorContainer() = indicatorContainer
