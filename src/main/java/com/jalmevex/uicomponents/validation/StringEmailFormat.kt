package com.jalmevex.uicomponents.validation

import android.util.Patterns

import unnamed.Filter

/**
 * An e-mail address such as "ana@example.com"; an empty string fails.
 */
internal object StringEmailFormat : Filter<String>({ Patterns.EMAIL_ADDRESS.matcher(it).matches() })
