/*
 * Drives the device activation screen. When ready, it shows the user's name and this device's
 * name. On register, it asks the service to assign the device. The service either returns a device
 * id at once or asks for confirmation through a dialog. In the second case, onOtpSuccess later
 * reads the same response type from an OtpResult. Both paths save the id in secure settings and
 * call showRetry.
 */
package com.jalmevex.mobile.ui.login.deviceactivation

import android.os.Build
import com.jalmevex.mobile.errors.ErrorDispatcher
import com.jalmevex.mobile.usecase.customerauth.UserType
import com.jalmevex.networkingmodel.common.AssignDeviceRequest
import com.jalmevex.networkingmodel.common.AssignDeviceResponse
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy
import unnamed.BaseOtpView
import unnamed.AssignDeviceUseCase
import unnamed.BaseOtpPresenter
import unnamed.BaseView
import unnamed.DeviceIdProvider
import unnamed.JsonParser
import unnamed.OtpResult
import unnamed.RxSchedulers
import unnamed.UserTypeProvider
import unnamed.ActivateDeviceView
import unnamed.ActivateDevicePresenterContract
import unnamed.UserAliasProvider
import unnamed.UserNameProvider
import unnamed.storedValue
import unnamed.secureSettings
import unnamed.put
import unnamed.plusAssign
import unnamed.applySchedulers
import unnamed.showConfirmationDialog

class ActivateDevicePresenter(
    private val view: ActivateDeviceView,
    private val rxSchedulers: RxSchedulers,
    private val assignDeviceUseCase: AssignDeviceUseCase,
    private val deviceIdProvider: DeviceIdProvider,
    private val userAliasProvider: UserAliasProvider,
    private val userNameProvider: UserNameProvider,
    private val userTypeProvider: UserTypeProvider,
) : BaseOtpPresenter(view), ActivateDevicePresenterContract {

    companion object {
        /**
         * Built once per process from manufacturer and model joined by a space; the same string is
         * sent to the service and shown on screen.
         */
        private val deviceName = "${Build.MANUFACTURER} ${Build.MODEL}"
    }

    private val disposables = CompositeDisposable()
    private val errorDispatcher = ErrorDispatcher(view)

    override fun registerClicked() {
        // Loading is shown on subscribe and hidden in doFinally, so it goes away after success,
        // error or disposal alike.
        disposables += assignDeviceUseCase.commonService.assignDevice(AssignDeviceRequest(deviceName))
            .applySchedulers(rxSchedulers)
            .doOnSubscribe { view.showLoading() }
            .doFinally { view.hideProgress() }
            .subscribeBy(
                onError = { errorDispatcher.handleError(it) },
                onSuccess = {
                    if (it.confirmationRequired) {
                        // When confirmation is needed, no device id is stored yet; the command id,
                        // payload and recipient go to the dialog instead.
                        view.showConfirmationDialog(
                            commandId = it.commandId,
                            payload = it.payload,
                            confirmationRecipient = it.confirmationRecipient
                        )
                    } else {
                        // Without confirmation, the response must carry output, since the !!
                        // throws when it is null.
                        val deviceId = it.output!!.deviceId
                        // Uses the same key as onOtpSuccess, so both paths leave the id in one
                        // place.
                        deviceIdProvider.secureSettings.put("3TLintxA7i5f5xwl", deviceId)
                        view.showRetry()
                    }
                }
            )
    }

    override val baseView: BaseOtpView get() = view

    override fun onViewReady() {
        // Exhaustive over the two user types: customers show their stored name, prospects their
        // alias.
        val customerName = when (userTypeProvider.getUserType()) {
            is UserType.CustomerUserType -> userNameProvider.storedValue
            is UserType.ProspectUserType -> userAliasProvider.alias
        }
        view.showLoanDetails(customerName, deviceName)
        view.hideLoading()
    }

    override fun onDestroy() {
        // clear disposes the pending request but leaves the container usable, unlike dispose.
        disposables.clear()
    }

    override fun onOtpSuccess(otpResult: OtpResult) {
        // The OTP text is parsed as AssignDeviceResponse JSON, and both !! throw if parsing yields
        // null or output is missing.
        val response = JsonParser().fromJson(otpResult.text, AssignDeviceResponse::class.java)!!
        val deviceId = response.output!!.deviceId
        deviceIdProvider.secureSettings.put("3TLintxA7i5f5xwl", deviceId)
        view.showRetry()
    }
}
