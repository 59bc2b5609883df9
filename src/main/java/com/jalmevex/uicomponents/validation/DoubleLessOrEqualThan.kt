/*
 * Passes doubles at or below max, inclusive; NaN always fails here.
 */
package com.jalmevex.uicomponents.validation

import unnamed.Filter

internal class DoubleLessOrEqualThan(max: Double) : Filter<Double>({ it <= max })
