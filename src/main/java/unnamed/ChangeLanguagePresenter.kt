/*
 * Presents the language picker and applies a chosen language. While the view reports it is
 * loading, a selection is saved only on the device. Otherwise the selection is first sent to the
 * profile service and saved on the device after that succeeds. The view's loading indicator is
 * shown on subscribe and hidden in doFinally, and errors go to an ErrorDispatcher built on the
 * same view.
 */
package unnamed

import com.jalmevex.mobile.domain.language.LanguageModel
import com.jalmevex.mobile.errors.ErrorDispatcher
import com.jalmevex.networkingmodel.common.ProfileLocaleRequest
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy

class ChangeLanguagePresenter(val view: LanguageSelectionView,
                              val languageManager: LanguageManager,
                              private val rxSchedulers: RxSchedulers,
                              private val updateProfileLocaleUseCase: UpdateProfileLocaleUseCase) : LanguageView {

    private val disposables = CompositeDisposable()
    val errorDispatcher = ErrorDispatcher(view)

    override fun showLanguages() {
        view.showPending(languageManager.getCurrentLanguage())
        view.showLanguages(LanguageManager.SUPPORTED_LANGUAGES)

        if (view.isChangeAllowed) {
            view.showHeader()
        }
    }

    override fun hideLanguages() {
        // Disposing pending requests here drops an in-flight locale update, so its success
        // callback never saves the language.
        disposables.clear()
    }

    override fun selectLanguage(language: LanguageModel) {
        if (view.isLoading) {
            // While the view reports loading, no second request is sent and the language is only
            // saved on the device.
            storeLocaleLocally(language)
        } else {
            // Store the locale in the user profile.
            val composite = updateProfileLocaleUseCase.profileService
                    .updateLocale(ProfileLocaleRequest(language.localeCode))
                    .applySchedulers(rxSchedulers)
                    .doOnSubscribe(ClearCacheConsumer(this))
                    .doFinally(PresenterRunnable(this))
                    .subscribeBy(
                            onError = StoreLocaleError(this),
                            onSuccess = StoreLocaleSuccess(this, language))

            disposables += composite
        }
    }

    override fun confirmLanguage(language: LanguageModel) {
        view.showSelected(language)
    }

    fun storeLocaleLocally(language: LanguageModel) {
        // Called both directly and from StoreLocaleSuccess, so this fixed preferences key is where
        // each selected locale code ends up.
        languageManager.securePrefs.putString("utBC9Z3EWT9Y6EFy", language.localeCode)
        view.showRetry()
    }

    /**
     * Runs on subscribe, before the request is sent, to show the loading indicator.
     */
    private class ClearCacheConsumer(private val presenter: ChangeLanguagePresenter) : Consumer<Disposable?> {

        override fun accept(disposable: Disposable?) {
            presenter.view.showLoading()
        }
    }

    private class PresenterRunnable(private val presenter: ChangeLanguagePresenter) : Action {

        override fun run() {
            presenter.view.hideLoading()
        }
    }

    private class StoreLocaleError(private val presenter: ChangeLanguagePresenter) : (Throwable) -> Unit {

        override fun invoke(throwable: Throwable) {
            presenter.errorDispatcher.handleError(throwable)
        }
    }

    private class StoreLocaleSuccess(private val presenter: ChangeLanguagePresenter,
                                     private val language: LanguageModel) : (Any) -> Unit {

        /**
         * The response body is ignored; only success matters.
         */
        override fun invoke(response: Any) {
            presenter.storeLocaleLocally(language)
        }
    }
}
