/*
 * Passes any non-null value of type T; null always fails.
 */
package com.jalmevex.uicomponents.validation

import unnamed.Filter

internal class NotNull<T> : Filter<T?>({ it != null })
