/*
 * Passes doubles strictly greater than the bound; an equal value fails.
 */
package com.jalmevex.uicomponents.validation

import unnamed.Filter

internal class DoubleGreaterThan(value: Double) : Filter<Double>({ it > value })
