/*
 * Passes exactly ten characters, each a digit or uppercase A through F.
 */
package com.jalmevex.uicomponents.validation

import unnamed.Filter

internal object StringIsBrnNumber : Filter<String>({ "^[A-F0-9]{10}$".toRegex().matches(it) })
