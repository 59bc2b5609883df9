/*
 * Passes only non-null dates strictly after today's local date; today fails.
 */
package com.jalmevex.uicomponents.validation

import org.joda.time.LocalDate

import unnamed.Filter

internal object DateInFuture : Filter<LocalDate?>({ it != null && it > LocalDate.now() })
