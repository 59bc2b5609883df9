/*
 * Passes doubles greater than or equal to the bound; NaN fails.
 */
package com.jalmevex.uicomponents.validation

import unnamed.Filter

internal class DoubleGreaterOrEqualThan(value: Double) : Filter<Double>({ it >= value })
