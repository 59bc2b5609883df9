/*
 * Passes strings made only of letters or digits, Unicode included; empty passes.
 */
package com.jalmevex.uicomponents.validation

import unnamed.Filter

internal object StringAlphanumeric : Filter<String>({ it.all { it.isLetterOrDigit() } })
