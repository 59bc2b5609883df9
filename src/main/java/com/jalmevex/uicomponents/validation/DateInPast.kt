/*
 * Passes dates strictly before today's local date; today itself fails.
 */
package com.jalmevex.uicomponents.validation

import org.joda.time.LocalDate

import unnamed.Filter

internal object DateInPast : Filter<LocalDate>({ it.isBefore(LocalDate.now()) })
