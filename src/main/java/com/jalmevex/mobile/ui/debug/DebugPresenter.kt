/*
 * Holds a backend URL entered on the debug screen, checks it when the user confirms, and writes it
 * to the provider's secure preferences; each validation failure and the success case report
 * through a different view callback.
 */
package com.jalmevex.mobile.ui.debug

import com.jalmevex.uicomponents.validation.StringNotBlank
import unnamed.ActionCallbacks2
import unnamed.BillingView
import unnamed.Filter
import unnamed.BaseUrlProvider
import unnamed.validate

class DebugPresenter(
    val view: BillingView,
    private val baseUrlProvider: BaseUrlProvider
) : ActionCallbacks2 {

    companion object {
        object StringStartsWithHttps : Filter<String>({
            it.startsWith("http://") || it.startsWith("https://")
        })

        private const val KEY_BACKEND_URL = "E1wwFJMI90"
    }

    /**
     * Empty until showMessage stores the entered URL.
     */
    private var backendUrl: String = ""

    override fun showMessage(backendUrl: String) {
        this.backendUrl = backendUrl
        view.onNext()
    }

    override fun onConfirm() {
        validate {
            input(backendUrl) {
                rule(StringStartsWithHttps) {
                    onFailure { view.onRefresh() }
                }

                rule(StringNotBlank) {
                    onFailure { view.showInfo() }
                }
            }
            onSuccess {
                // Runs only when both rules pass.
                baseUrlProvider.secureSharedPrefs.putString(KEY_BACKEND_URL, backendUrl)
                view.showEmpty()
            }
        }
    }

    /**
     * Only forwards the dismissal to the view.
     */
    override fun onDismiss() {
        view.onDismiss()
    }
}
