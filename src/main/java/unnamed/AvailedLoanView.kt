package unnamed

/**
 * The device-activation presenter as its fragment calls it; OTP results reach it as a BaseListener.
 */
interface AvailedLoanView : BaseListener {

    fun loadData()
    fun onRegisterClicked()
    fun reset()

}
