/*
 * Supplies the merchants source for the operation type fixed at construction, and calls
 * createMerchantsSource again on every provide.
 */
package com.jalmevex.mobile.ui.depositwithdraw.selectpartner

import com.jalmevex.mobile.ui.depositwithdraw.OperationType

import kotlin.jvm.internal.Lambda

import unnamed.ResultSupplier
import unnamed.createMerchantsSource

internal class SelectPartnerPresenterFetchMerchantsObservable(private val operationType: OperationType) :
    Lambda<Any>(0),
    ResultSupplier<Any> {
    override fun provide(): Any {
        return createMerchantsSource(operationType)
    }
}
