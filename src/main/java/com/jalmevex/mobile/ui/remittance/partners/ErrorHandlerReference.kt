/*
 * Wraps an ErrorDispatcher as a (Throwable) -> Unit function that forwards each error to
 * dispatchError.
 */
package com.jalmevex.mobile.ui.remittance.partners

import com.jalmevex.mobile.errors.ErrorDispatcher

class ErrorHandlerReference(private val dispatcher: ErrorDispatcher) :
    (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        dispatcher.dispatchError(p1)
    }
}
