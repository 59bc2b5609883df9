package unnamed

/**
 * The device-activation presenter's entry points. ActivateDeviceFragment calls them under the
 * AvailedLoanView names, each of which hands on to the one that does its work.
 */
interface ActivateDevicePresenterContract : AvailedLoanView {
    fun registerClicked()
    fun onViewReady()
    fun onDestroy()

    override fun onRegisterClicked() = registerClicked()
    override fun loadData() = onViewReady()
    override fun reset() = onDestroy()
}
