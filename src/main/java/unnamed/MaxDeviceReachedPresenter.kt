package unnamed

/**
 * The too-many-devices presenter. MaxDeviceReachedFragment calls it under the names at the end,
 * each of which hands on to the one that does its work.
 */
interface MaxDeviceReachedPresenter {
    fun onContinue()
    fun onCancel()
    fun submitSelectedUser()

    fun onStart() = submitSelectedUser()
    fun onHomeClick() = onCancel()
    fun onRemoveDeviceClick() = onContinue()
}

typealias UserTypeContract = MaxDeviceReachedPresenter
