/*
 * Logs any thrown error, then picks a view reaction by exception type and HTTP status. Response
 * bodies are parsed into ApiError with a JsonParser fetched from Koin at each use. Readable text
 * comes from the ERROR_CODE translations, held in memory or cached in files, matched by error
 * code. Resolved text reaches the view through onSuccess, and the open hooks let subclasses react
 * to lost network, closed or blocked accounts and other 4xx responses.
 */
package com.jalmevex.mobile.errors

import com.jalmevex.networkingmodel.ApiError
import io.reactivex.Single
import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlin.LazyThreadSafetyMode
import org.koin.core.KoinComponent
import retrofit2.HttpException
import unnamed.BaseView
import unnamed.ErrorLogger
import unnamed.ErrorReporter
import unnamed.JsonParser
import unnamed.ResultCallback
import unnamed.TranslationsRepository
import unnamed.dismissError

@Suppress("UNUSED_PARAMETER")
open class ErrorDispatcher(private val view: BaseView) : KoinComponent, ResultCallback {

    /**
     * Fetched from Koin on first access with no locking, so it expects use from one thread.
     */
    private val translationsProvider: TranslationsRepository by lazy(LazyThreadSafetyMode.NONE) {
        getKoin().get<TranslationsRepository>()
    }

    private val reporter: ErrorReporter by lazy(LazyThreadSafetyMode.NONE) {
        getKoin().get<ErrorReporter>()
    }

    override fun onSuccess(data: String?) {
        view.showMessage(data)
    }

    override fun onError(error: ApiError) {
        // do nothing
    }

    fun dispatchError(error: Throwable, showError: Boolean = true) = handleError(error, showError)

    fun handleError(error: Throwable, showError: Boolean = true) {
        ErrorLogger.log(error)
        // Branches are tried top to bottom, so 401, 403 and 410 are taken before the 400..499
        // range: a 404 reaches handleHttpError, while a 410 only shows pin setup.
        when {
            error is HttpException && (error.code() == 401 || error.code() == 403) -> {
                val jsonParser = getKoin().get<JsonParser>()
                val bodyRaw = jsonParser.parse(
                    error.response()?.errorBody()?.string(),
                    ApiError::class.java
                )
                // USER_BLOCKED and USER_ACCOUNT_CLOSED have their own hooks; any other code goes
                // to onError, which does nothing unless overridden.
                when (bodyRaw.errorCode) {
                    "USER_BLOCKED" -> handleBlockedUser(bodyRaw)
                    "USER_ACCOUNT_CLOSED" -> onAccountClosed()
                    else -> onError(bodyRaw)
                }

                if (showError) {
                    view.dismissError()
                }
            }
            error is ConnectException || error is UnknownHostException || error is SocketTimeoutException -> {
                onNoNetwork()
                if (showError) {
                    view.onPinSuccess()
                }
            }
            error is HttpException && error.code() == 410 -> {
                view.showPinSetup()
            }
            error is HttpException && error.code() in 400..499 -> {
                handleHttpError(error)
            }
            error is IOException && error.message == "SERVICE_NOT_AVAILABLE" -> {
                view.onPinCancelled()
            }
            // && binds tighter than ||, so each of 502, 503 and 504 is tested with its own type
            // check.
            error is HttpException && error.code() == 502 || error is HttpException && error.code() == 503
                    || error is HttpException && error.code() == 504 -> {
                view.showBiometricPrompt()
            }
            error is HttpException && error.code() == 500 -> {
                val errorParser: JsonParser = getKoin().get()
                // onSuccess gets null when no ERROR_CODE translation matches the body's code.
                onSuccess(translateServerError(errorParser.parse(error.response()?.errorBody()?.string(), ApiError::class.java)))
                if (showError) {
                    view.dismissError()
                }
            }
            else -> {
                // Only this fallback branch sends the error to the reporter.
                reporter.report(error)
                val errorParser: JsonParser = getKoin().get()
                // Non-HTTP errors pass null to the view; HTTP statuses not matched above, such as
                // 501, pass the translated body text.
                onSuccess((error as? HttpException)?.let { errorParser.parse(it.response()?.errorBody()?.string(), ApiError::class.java)?.let { translateServerError(it) } })
            }
        }
    }

    open fun onNoNetwork() = Unit

    open fun onAccountClosed() = Unit

    open fun handleHttpError(error: HttpException) {
        val errorParser: JsonParser = getKoin().get()
        val apiError = errorParser.parse(error.response()?.errorBody()?.string(), ApiError::class.java)
        onSuccess(translateServerError(apiError))
    }

    open fun handleBlockedUser(error: ApiError) {
        this.onError(error)
    }

    open fun translateServerError(errorMessage: ApiError): String? {
        val key = "ERROR_CODE"
        // Memory is checked first, and the file cache only when memory lacks the key; with
        // neither, the method returns null.
        val translations = when {
            translationsProvider.memoryTranslationsDataSource.hasTranslations(listOf(key)) -> Single.just(translationsProvider.memoryTranslationsDataSource.translations)
            translationsProvider.fileTranslationsDataSource.hasCachedTranslations(listOf(key)) -> translationsProvider.fileTranslationsDataSource.loadTranslations(listOf(key))
            else -> null
        }
        // blockingGet waits on the calling thread, which matters for the file-loaded Single; the
        // first entry whose code equals errorCode supplies the text.
        return translations?.blockingGet()
                ?.get(key)
                ?.firstOrNull { it.code == errorMessage.errorCode }
                ?.value
    }

}
