/*
 * Runs the username-change screen: it keeps the latest entered username, checks it against local
 * rules on submit, then checks availability and requests the change on the background scheduler,
 * with results delivered on the main thread. The change request starts only after the availability
 * check succeeds. If the server asks for confirmation, the view shows it, and the alias is stored
 * later in onOtpSuccess. Otherwise it is stored at once. Both subscriptions are held in one
 * CompositeDisposable, and errors from either pass through the same dispatcher.
 */
package com.jalmevex.mobile.ui.dashboard.account.settings.passwordchange.usernamechange

import com.jalmevex.mobile.errors.ErrorDispatcher
import com.jalmevex.networkingmodel.ApiError
import com.jalmevex.uicomponents.validation.StringAlphanumeric
import com.jalmevex.uicomponents.validation.StringLengthBetween
import com.jalmevex.uicomponents.validation.StringNotBlank
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import retrofit2.HttpException
import unnamed.BaseOtpPresenter
import unnamed.BaseOtpView
import unnamed.ChangeAliasUseCase
import unnamed.JsonParser
import unnamed.RxSchedulers
import unnamed.UserAliasProvider
import unnamed.UsernameChangePresenterContract
import unnamed.UsernameChangeView
import unnamed.ValidateAliasAvailabilityUseCase
import unnamed.ValueBundle
import unnamed.applySchedulers
import unnamed.getKoin
import unnamed.showConfirmation
import unnamed.validateForm

class EnterNewUsernamePresenter(
  val view: UsernameChangeView,
  private val rxSchedulers: RxSchedulers,
  private val validateAliasAvailabilityUseCase: ValidateAliasAvailabilityUseCase,
  private val changeAliasUseCase: ChangeAliasUseCase,
  private val userAliasProvider: UserAliasProvider
) : BaseOtpPresenter(view), UsernameChangePresenterContract {
  override val baseView: BaseOtpView get() = view
  /**
   * Set by onUsernameChanged and read on submit and on OTP success. It starts empty, so submitting
   * before any input fails StringNotBlank.
   */
  private var username: String = ""
  private val disposables = CompositeDisposable()

  /**
   * Handles failures of both requests. For HTTP errors it reads the response body as an ApiError.
   */
  private val errorDispatcher = object : ErrorDispatcher(view) {
    // An alias conflict is shown on the username field, any other error as a message.
    override fun handleHttpError(error: HttpException) {
      val jsonParser = getKoin().get<JsonParser>()
      val errorResponse = error.response()?.errorBody()?.string()
      val parsedError = jsonParser.fromJson(errorResponse, ApiError::class.java)
      val errorMessage = translateServerError(parsedError)
      // The ALIAS_ALREADY_IN_USE code puts the message on the username field; every other code
      // goes to a general message.
      when (parsedError.errorCode) {
        "ALIAS_ALREADY_IN_USE" -> this@EnterNewUsernamePresenter.view.showUsername(errorMessage)
        else -> view.showMessage(errorMessage)
      }
    }
  }

  override fun onUsernameChanged(username: String) {
    view.showFailure()
    this.username = username
  }

  override fun onCloseClicked() {
    view.dismiss()
  }

  /**
   * Stores whatever username holds when confirmation finishes, not necessarily the value that was
   * submitted.
   */
  override fun onOtpSuccess(otpResult: ValueBundle) {
    userAliasProvider.alias = username
    view.showSuccess()
  }

  override fun onFailure() {
    view.showError()
  }

  /**
   * clear disposes the tracked subscriptions but leaves the container usable for later submits.
   */
  override fun dispose() = disposables.clear()

  override fun submitButtonClicked() {
    // Example: "abc123" passes all three rules; "abc12" fails the 6 to 32 length rule; "user_1x"
    // fails the alphanumeric rule.
    validateForm {
      value(username) {
        withRules(
          StringNotBlank,
          StringAlphanumeric,
          StringLengthBetween(6, 32)
        )
      }

      onInvalid {
        view.showValidation()
      }

      onValid {
        // Each request shows and hides loading itself, so the indicator is hidden briefly between
        // the two requests.
        validateAliasAvailabilityUseCase.run(username)
          .subscribeOn(rxSchedulers.backgroundScheduler())
          .observeOn(rxSchedulers.mainThreadScheduler())
          .doOnSubscribe { view.showLoading() }
          .doFinally { view.hideLoading() }
          .subscribeBy(
            onError = { errorDispatcher.dispatchError(it) },
            onSuccess = {
              changeAliasUseCase.run(username)
                .applySchedulers(rxSchedulers)
                .doOnSubscribe { view.showLoading() }
                .doFinally { view.hideLoading() }
                .subscribeBy(
                  onError = { errorDispatcher.dispatchError(it) },
                  onSuccess = {
                    if (it.confirmationRequired) {
                      // The alias is not stored on this path; that waits for onOtpSuccess.
                      view.showConfirmation(
                        commandId = it.commandId,
                        payload = it.payload,
                        recipient = it.confirmationRecipient
                      )
                    } else {
                      // No confirmation is needed, so the new alias takes effect right away.
                      userAliasProvider.alias = username
                      view.showSuccess()
                    }
                  }
                )
                .addTo(disposables)
            }
          )
          .addTo(disposables)
      }
    }
  }

  companion object
}
