package com.jalmevex.mobile.ui.dashboard.account.settings

import com.jalmevex.mobile.errors.ErrorDispatcher
import unnamed.AccountSystemSetupProvider
import unnamed.CustomerLoginUseCase
import unnamed.DeletePushSubscriptionUseCase
import unnamed.PinEntryView
import unnamed.PinStorage
import unnamed.PushStateProvider
import unnamed.PushTokenManager
import unnamed.RxSchedulers
import unnamed.UserAliasProvider
import unnamed.applySchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import javax.crypto.Cipher

class SettingsPresenter(
  val view: SettingsView,
  private val rxSchedulers: RxSchedulers,
  private val startCustomerSessionUseCase: CustomerLoginUseCase,
  private val fingerprintPinProvider: PinStorage,
  private val userAliasProvider: UserAliasProvider,
  private val createPushSubscriptionUseCase: PushTokenManager,
  private val deletePushSubscriptionUseCase: DeletePushSubscriptionUseCase,
  private val pushStateProvider: PushStateProvider,
  private val getSystemSetupUseCase: AccountSystemSetupProvider
) : PinEntryView {

  /**
   * Every request in this presenter is added here, so clearing it cancels all of them at once.
   */
  private val disposables = CompositeDisposable()
  /**
   * Holds the entered password after showTitle, so setCipher can encrypt it later; empty until
   * then.
   */
  private var password = ""
  private val errorDispatcher = ErrorDispatcher(view)

  override fun clearPin() {
    view.launchSettingsTarget()
    // The fingerprint option is offered only before any attempt has been counted.
    if (view.getAccentColor() == 0) {
      view.setFingerprintEnabled(fingerprintPinProvider.hasPin())
    } else {
      view.hideFingerprintOptions()
    }

    view.setNotificationsEnabled(pushStateProvider.isEnabled)
    getSystemSetupUseCase.get()
      .applySchedulers(rxSchedulers)
      .doOnSubscribe { view.showProgress() }
      .doFinally {
        view.hideProgress()
      }
      .subscribeBy(
        onError = errorDispatcher::handleError,
        onSuccess = {
          // A device limit of 0 means no further devices can be registered
          val deviceLimit = it.customProperties.firstOrNull {
            it.name == "registeredDeviceLimit"
          }?.value?.toInt()

          if(deviceLimit == 0) {
            view.dimRegisteredDevicesButton()
          } else {
            view.enableRegisteredDevicesOption()
          }
        }
      )
      .addTo(disposables)
  }

  override fun showProgress() {
    // clear() disposes pending requests but keeps the container usable for later ones.
    disposables.clear()
  }

  override fun hideProgress() {
    view.close()
  }

  override fun showKeyboard() {
    view.openUri("https://app-vendor.example/app-terms-conditions/")
  }

  override fun setBiometricEnabled(enabled: Boolean) {
    if(enabled) {
      view.openBiometricScreen()
    } else {
      fingerprintPinProvider.clearPin()
    }
  }

  override fun showFingerprint() {
    view.openUri("https://bank.example/data-privacy-notice")
  }

  override fun hideFingerprint() {
    view.openChangeLanguage()
  }

  override fun showAttemptsLeft() {
    view.navigateToEnterNewUsername()
  }

  override fun showTitle(password: String) {
    // Stored before login so a later cipher callback encrypts this exact value.
    this.password = password
    val alias = userAliasProvider.alias
    startCustomerSessionUseCase.login(alias, password)
      .applySchedulers(rxSchedulers)
      .doOnSubscribe { view.showProgress() }
      .doFinally { view.hideProgress() }
      .subscribeBy(
        onError = {
          view.showInvalidPasscodeError()
          view.setFingerprintEnabled(false)
        },
        onSuccess = {
          view.enableFingerprintLogin()
        }
      )
      .addTo(disposables)
  }

  override fun showPinError() {
    view.navigateToEnterCurrentPassword()
  }

  override fun finishScreen() {
    view.navigateToRegisteredDevices()
  }

  override fun showAttempts(attempts: Int) {
    // Fingerprint is turned off only on the 5th and 10th attempts; other counts leave it as it is.
    if (attempts == 5 || attempts == 10) {
      view.setFingerprintEnabled(false)
    }
  }

  override fun setCipher(cipher: Cipher) {
    // Any exception from encryption disables fingerprint and shows the cipher error.
    val resultCatching = runCatching { fingerprintPinProvider.encryptPin(password, cipher) }
    if (resultCatching.isFailure) {
      view.setFingerprintEnabled(false)
      view.showFingerprintCannotEnable()
    }
  }

  /**
   * The stored push state changes only on completion. On error the switch is reset to the stored
   * value, so it never shows a state that was not saved.
   */
  override fun setCancelable(enabled: Boolean) {
    if(enabled) {
      createPushSubscriptionUseCase.updateToken(null, true)
        .applySchedulers(rxSchedulers)
        .doOnSubscribe { view.showProgress() }
        .doFinally { view.hideProgress() }
        .subscribeBy(
          onError = {
            view.setNotificationsEnabled(pushStateProvider.isEnabled)
            errorDispatcher.handleError(it)
          },
          onComplete = {
            pushStateProvider.isEnabled = true
          }
        ).addTo(disposables)
    } else{
      deletePushSubscriptionUseCase.deleteToken(null)
        .applySchedulers(rxSchedulers)
        .doOnSubscribe { view.showProgress() }
        .doFinally { view.hideProgress() }
        .subscribeBy(
          onError = {
            view.setNotificationsEnabled(pushStateProvider.isEnabled)
            errorDispatcher.handleError(it)
          },
          onComplete = {
            pushStateProvider.isEnabled = false
          }
        ).addTo(disposables)
    }
  }

  override fun showLockout() {
    view.openOpenSourceLicenses()
  }
}
