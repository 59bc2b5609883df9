/*
 * Registers UI formatters: one shared currency formatter and a shared "dd MMM" date formatter as
 * singles, plus an ISO date-time formatter as a factory.
 */
package com.jalmevex.mobile.ui

import org.joda.time.format.DateTimeFormat
import unnamed.CurrencyFormatter
import unnamed.IsoDateTimeFormats
import unnamed.module
import unnamed.named

val uiModule = module {
    single { CurrencyFormatter() }
    single(named("HISTORY_DATE_FORMATTER")) { DateTimeFormat.forPattern("dd MMM") }
    factory(named("BEAN_ISO_DATE_FORMATTER")) { IsoDateTimeFormats.dateTime }
}
