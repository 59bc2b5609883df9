/*
 * Shows the merchant tiles from a Pair of tiles and a flag on the presenter's view, then navigates
 * back when the flag is false; it always returns Unit.
 */
package com.jalmevex.mobile.ui.depositwithdraw.selectpartner

import kotlin.jvm.internal.Lambda

import unnamed.MerchantTileModel
import unnamed.ResultMapper
import unnamed.SelectPartnerPresenterImpl

internal class SelectPartnerPresenterFetchMerchants3(private val presenter: SelectPartnerPresenterImpl) :
    Lambda<Any>(1),
    ResultMapper<Any?, Any> {
    @Suppress("UNCHECKED_CAST")
    override fun map(it: Any?): Any {
        // A non-Pair input throws ClassCastException here, but the element types are not checked,
        // which is why the warning is suppressed.
        val (first, second) = it as Pair<List<MerchantTileModel>, Boolean>
        presenter.view.showOptions(first)
        // The pending-withdrawal button stays only while a withdrawal is pending.
        if (!second)
            presenter.view.navigateBack()
        return Unit
    }
}
