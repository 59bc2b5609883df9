package unnamed

/**
 * Every dialog-style action takes a Setup<DialogSheet>, so all sheets are configured the same way.
 */
interface ViewActions {

    fun setLoading(loading: Boolean)

    fun showProgress()

    fun hideProgress()

    fun showDialog(setup: Setup<DialogSheet>)

    fun setEnabled(enabled: Boolean)

    fun showMessage(message: String)

    fun close()

    fun showConfirmation(setup: Setup<DialogSheet>)

    fun showCancelDialog(setup: Setup<DialogSheet>)

    fun showRetryOption(setup: Setup<DialogSheet>)

    fun showWarning(setup: Setup<DialogSheet>)

    fun setTitle(title: String)

    fun setSubtitle(subtitle: String)

    fun showToast(toast: String)

    fun showInfo(setup: Setup<DialogSheet>)

    fun showLoadingSheet(setup: Setup<DialogSheet>)

    fun showOptions(setup: Setup<DialogSheet>)
}
