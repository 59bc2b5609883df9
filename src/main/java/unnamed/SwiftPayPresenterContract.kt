package unnamed

/** What the direct debit approval screen asks of its presenter; OTP results come back through [BaseListener]. */
interface SwiftPayPresenterContract : BaseListener {
    fun onCloseClicked()
    fun approveClicked()
    fun executeReject()
    fun onDestroy()
}
