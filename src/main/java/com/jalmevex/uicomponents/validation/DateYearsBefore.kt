/*
 * Passes dates before the first day of the year lying `years` years back.
 */
package com.jalmevex.uicomponents.validation

import org.joda.time.LocalDate

import unnamed.Filter

internal class DateYearsBefore(years: Int) :
    Filter<LocalDate>({ it.isBefore(LocalDate.now().minusYears(years).withDayOfYear(1)) })
