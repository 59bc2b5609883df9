/*
 * Passes non-null strings containing at least one non-whitespace character; null fails.
 */
package com.jalmevex.uicomponents.validation

import unnamed.Filter

internal object StringNotNullAndBlank : Filter<String?>({ it != null && !it.isBlank() })
