/*
 * Passes strings with at least one non-whitespace character; empty strings fail.
 */
package com.jalmevex.uicomponents.validation

import unnamed.Filter

internal object StringNotBlank : Filter<String>({ !it.isBlank() })
