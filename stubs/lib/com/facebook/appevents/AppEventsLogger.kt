// Stand-in for the Facebook SDK's app-events logger (analytics): the real SDK reaches Facebook's
// servers as soon as it starts, so this plain stand-in keeps the events it is given in memory and
// sends nothing.
package com.facebook.appevents

import android.content.Context
import android.os.Bundle
import java.math.BigDecimal
import java.util.Currency

class AppEventsLogger private constructor() {

    /** The events logged, in order: name, value to sum (a purchase's amount) and parameters. */
    val events = mutableListOf<Triple<String, Double?, Bundle?>>()

    fun logEvent(eventName: String, parameters: Bundle?) {
        events.add(Triple(eventName, null, parameters))
    }

    fun logEvent(eventName: String, valueToSum: Double, parameters: Bundle?) {
        events.add(Triple(eventName, valueToSum, parameters))
    }

    fun logPurchase(purchaseAmount: BigDecimal, currency: Currency, parameters: Bundle?) {
        events.add(Triple("fb_mobile_purchase", purchaseAmount.toDouble(), (parameters ?: Bundle()).apply {
            putString("fb_currency", currency.currencyCode)
        }))
    }

    companion object {
        private val instance = AppEventsLogger()

        @JvmStatic
        fun newLogger(context: Context): AppEventsLogger = instance
    }
}
