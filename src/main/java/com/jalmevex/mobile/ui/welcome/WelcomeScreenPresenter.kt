/*
 * Routes PIN-pad events from the PinListener interface to calls on the SecretCallbacks view, and
 * looks up the secret complexity for the current alias. onDigit and onDelete branch on whether the
 * digit equals 2, while onCancel and one onDelete branch start the lookup. The lookup reads the
 * alias once, hands the view that alias with the fetched result, and only logs failures.
 */
package com.jalmevex.mobile.ui.welcome

import com.jalmevex.mobile.R
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import unnamed.ErrorLogger
import unnamed.PinListener
import unnamed.RxSchedulers
import unnamed.SecretCallbacks
import unnamed.SecretComplexityFetcher
import unnamed.UserAliasProvider
import unnamed.applySchedulers

/**
 * Zobrazuje uvítací obrazovku.
 *
 */
class WelcomeScreenPresenter(
    private val view: SecretCallbacks,
    private val userAliasProvider: UserAliasProvider,
    private val getSecretComplexityUseCase: SecretComplexityFetcher,
    private val rxSchedulers: RxSchedulers
) : PinListener {

    /**
     * Collects the subscription of each complexity lookup.
     */
    private val disposables = CompositeDisposable()

    override fun onDigit(digit: Int) {
        if (digit == 2) {
            view.onSuccess()
        } else {
            view.onResend()
        }
    }

    override fun onDelete(digit: Int) {
        if (digit == 2) {
            fetchPasswordComplexity()
        } else {
            view.onSubmit()
        }
    }

    override fun onSubmit() {
        // Always sends the same three drawable resource ids, in this order.
        view.showErrors(listOf(R.drawable.ic_test_123, R.drawable.ic_test_456, R.drawable.ic_test_789))
    }

    override fun onCancel() {
        fetchPasswordComplexity()
    }

    fun fetchPasswordComplexity() {
        val username = userAliasProvider.getAlias()
        // With no alias there is nothing to look up, so the view is sent back and no request is
        // made.
        if (username.isEmpty()) {
            view.onBack()
        } else {
            // The success callback passes the alias read above, not a fresh read, with the fetched
            // type.
            getSecretComplexityUseCase
                .fetchSecretComplexity(username)
                .applySchedulers(rxSchedulers)
                .subscribeBy(
                    onSuccess = { type ->
                        view.onSecretSubmitted(username, type)
                    },
                    onError = { ErrorLogger.logThrowable(it) }
                )
                .addTo(disposables)
        }
    }
}
