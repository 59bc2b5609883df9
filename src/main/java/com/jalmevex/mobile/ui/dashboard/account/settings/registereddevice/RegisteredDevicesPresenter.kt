/*
 * Drives the registered-devices screen: it loads the device list, asks to remove one device or
 * every device, and finishes whatever an OTP confirmation step completes. Each request joins one
 * CompositeDisposable, shows loading on subscribe, hides it when it ends, and sends errors to an
 * ErrorDispatcher built on the same view. Three flags carry state between calls. The removal
 * handlers set currentDeviceRemoved or allDevicesRemoved before a confirmation may be shown, and
 * onOtpSuccess later reads them to choose between wiping local session data and reloading the
 * list. setRefreshing sets resumedFromOtp, which both paths check.
 */
package com.jalmevex.mobile.ui.dashboard.account.settings.registereddevice

import com.jalmevex.mobile.errors.ErrorDispatcher
import com.jalmevex.mobile.usecase.customerauth.ProspectApplicationState
import com.jalmevex.mobile.usecase.customerauth.UserType
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import java.util.concurrent.TimeUnit
import unnamed.BaseOtpPresenter
import unnamed.BaseView
import unnamed.CommonServiceHolder2
import unnamed.CommonServiceHolder3
import unnamed.DeviceIdProvider
import unnamed.HomeContentView
import unnamed.ItemListView
import unnamed.LogOutUseCase
import unnamed.logOut
import unnamed.OtpResult
import unnamed.ProfileDataSources
import unnamed.RegisteredDeviceModel
import unnamed.RegisteredDevicesRepository
import unnamed.RxSchedulers
import unnamed.applySchedulers
import unnamed.clear
import unnamed.clearAll
import unnamed.items
import unnamed.parseDeviceId
import unnamed.preferences
import unnamed.showConfirmation

class RegisteredDevicesPresenter(
    private val view: ItemListView,
    private val rxSchedulers: RxSchedulers,
    private val getRegisteredDevicesUseCase: RegisteredDevicesRepository,
    private val blockSingleDeviceUseCase: CommonServiceHolder3,
    private val blockAllDevicesUseCase: CommonServiceHolder2,
    private val logOutUseCase: LogOutUseCase,
    private val deviceIdProvider: DeviceIdProvider,
    private val deactivateUseCase: ProfileDataSources
) : BaseOtpPresenter(view), HomeContentView {

    /**
     * Written only by setRefreshing; when true, a removal that needs no confirmation skips logOut,
     * and onOtpSuccess only hides the empty state.
     */
    private var resumedFromOtp: Boolean = false
    /**
     * Set in showErrorState's success handler and never reset here, so every later onOtpSuccess on
     * this presenter takes the wipe-and-logout branch.
     */
    private var allDevicesRemoved: Boolean = false
    /**
     * Recomputed on each successful single-device removal by comparing the removed id with the id
     * stored in preferences.
     */
    private var currentDeviceRemoved: Boolean = false

    private val disposables: CompositeDisposable = CompositeDisposable()
    private val errorDispatcher = ErrorDispatcher(view)

    override fun showLoadingIndicator() = view.showRetry()

    override fun hideLoadingIndicator() = view.navigateBack()

    override fun showItemDetails(registeredDevice: RegisteredDeviceModel) {
        // Removes the given device by id. The response either asks for confirmation, which is
        // passed to showConfirmation with its command id, payload and recipient, or is final.
        disposables += blockSingleDeviceUseCase.commonService.getDevice(registeredDevice.id)
            .applySchedulers(rxSchedulers)
            .doOnSubscribe { view.showLoading() }
            .doFinally { view.hideLoading() }
            .subscribeBy(
                onError = errorDispatcher::handleError,
                onSuccess = {
                    // Removing this device itself ends the session once confirmed
                    currentDeviceRemoved = registeredDevice.id ==
                        parseDeviceId(deviceIdProvider.preferences.getString("3TLintxA7i5f5xwl", ""))
                    if (it.confirmationRequired) view.showConfirmation(
                        commandId = it.commandId,
                        payload = it.payload,
                        recipient = it.confirmationRecipient
                    )
                    else {
                        // No confirmation needed: if resumedFromOtp is set, only success is shown;
                        // otherwise the session is logged out first.
                        if (resumedFromOtp) view.showSuccess()
                        else {
                            logOutUseCase.logOut()
                            view.showSuccess()
                        }
                    }
                }
            )
    }

    override fun showItemAdded(registeredDevice: RegisteredDeviceModel) = view.showItem(registeredDevice)

    override val baseView get() = view

    fun loadRegisteredDevices() {
        // Maps the response with the repository's mapper, then shows the list. Biometric is
        // enabled only for more than one entry: a list of 1 gives false and a list of 2 gives
        // true.
        disposables += getRegisteredDevicesUseCase.commonService.listDevices()
            .map(getRegisteredDevicesUseCase.getRegisteredDevicesModelMapper)
            .applySchedulers(rxSchedulers)
            .doOnSubscribe { view.showLoading() }
            .doFinally { view.hideLoading() }
            .subscribeBy(
                onError = errorDispatcher::handleError,
                onSuccess = {
                    view.showList(it)
                    view.setBiometricEnabled(it.size > 1)
                }
            )
    }

    override fun setRefreshing(refreshing: Boolean) {
        // The reload runs whatever the argument is; refreshing is only stored for later removal
        // and OTP handling.
        loadRegisteredDevices()
        resumedFromOtp = refreshing
    }

    /**
     * Clearing cancels pending requests while the container stays usable, so later requests on
     * this presenter still complete.
     */
    override fun onRefresh() = disposables.clear()

    override fun onOtpSuccess(otpResult: OtpResult) {
        // Either removal flag means the session may no longer be valid here. The stores held by
        // deactivateUseCase are reset before logOut, so nothing from the old session outlives it.
        if (allDevicesRemoved || currentDeviceRemoved) {
            // Clear the locally stored session state before logging out
            deactivateUseCase.preferenceStorage.preferences.putString("Xum2j5U7LkDMz224", "")
            deactivateUseCase.sessionStorage.clear()
            deactivateUseCase.tokenStorage.clear()
            deactivateUseCase.listCache.items = emptyList()
            // The user type is replaced with a submitted prospect rather than cleared.
            deactivateUseCase.userTypeStorage.saveUserType(
                UserType.ProspectUserType(ProspectApplicationState.Submitted)
            )
            deactivateUseCase.profileCache.clear()
            deactivateUseCase.dataStorage.clearAll()
            deactivateUseCase.cachedValueHolder.value = null
            logOutUseCase.logOut()
            view.showSuccess()
        } else {
            // With resumedFromOtp set, nothing is reloaded and only the empty state is hidden.
            if (resumedFromOtp) {
                view.hideEmptyState()
            } else {
                view.clearItems()
                // Empties the list, schedules showNoResults 1500 ms later on the io scheduler, and
                // reloads at once. The timer joins disposables, so onRefresh cancels it along with
                // the load.
                disposables += Observable.timer(1500, TimeUnit.MILLISECONDS, rxSchedulers.io())
                    .applySchedulers(rxSchedulers)
                    .subscribeBy(
                        onComplete = { view.showNoResults() }
                    )
                loadRegisteredDevices()
            }
        }
    }

    override fun showErrorState() {
        // Asks to remove every device. allDevicesRemoved is set before the confirmation branch, so
        // a later onOtpSuccess wipes the session. Without confirmation, logout happens at once
        // whatever resumedFromOtp holds.
        disposables += blockAllDevicesUseCase.commonService.getDevices()
            .applySchedulers(rxSchedulers)
            .doOnSubscribe { view.showLoading() }
            .doFinally { view.hideLoading() }
            .subscribeBy(
                onError = errorDispatcher::handleError,
                onSuccess = {
                    allDevicesRemoved = true
                    if (it.confirmationRequired) view.showConfirmation(
                        commandId = it.commandId,
                        payload = it.payload,
                        recipient = it.confirmationRecipient)
                    else {
                        logOutUseCase.logOut()
                        view.showSuccess()
                    }
                }
            )
    }
}
