/*
 * Casts a failure to Throwable and passes it to an ErrorDispatcher built around the presenter's
 * view, returning Unit.
 */
package com.jalmevex.mobile.ui.depositwithdraw.selectpartner

import com.jalmevex.mobile.errors.ErrorDispatcher

import kotlin.jvm.internal.Lambda

import unnamed.ResultMapper
import unnamed.SelectPartnerPresenterImpl

internal class SelectPartnerPresenterFetchMerchants4(private val presenter: SelectPartnerPresenterImpl) :
    Lambda<Any>(1),
    ResultMapper<Any?, Any> {
    override fun map(it: Any?): Any {
        // A new dispatcher is created on each call, and any non-Throwable input throws
        // ClassCastException.
        ErrorDispatcher(presenter.view).handleError(it as Throwable)
        return Unit
    }
}
