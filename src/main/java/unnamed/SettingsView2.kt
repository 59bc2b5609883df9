package unnamed

/**
 * Settings screen contract; the title is set from an Int, subtitle and toast from text.
 */
interface SettingsView2 : BaseView {
    fun showSettings()
    fun setTitleRes(titleRes: Int)
    fun onStart()
    fun onStop()
    fun getBinding(): ApplicationStore
    fun onResume()
    fun setSubtitle(subtitle: String)
    fun showToast(message: String)
}
