/*
 * Document upload screen contract, covering loading, title and subtitle, toasts, settings, back
 * navigation and the application store.
 */
package unnamed

interface DocumentUploadView : BaseView {
    fun showSettings()
    fun setTitleRes(titleRes: Int)
    fun hideLoading()
    fun showLoading()
    fun getApplicationStore(): ApplicationStore
    fun navigateBack()
    fun setSubtitle(subtitle: String)
    fun showToast(message: String)
}
