package com.jalmevex.mobile.ui.dashboard.home

import unnamed.PromoMessageModel

// Forwards the promo's deep link to the home fragment.
class PromoDeepLinkHandler(val fragment: HomeFragment) : (Any?) -> Any {
    override fun invoke(it: Any?): Any {
        // Any other type, or null, throws ClassCastException here.
        val promo = it as PromoMessageModel
        fragment.handleDeepLink(promo.deepLink)
        return Unit
    }
}
