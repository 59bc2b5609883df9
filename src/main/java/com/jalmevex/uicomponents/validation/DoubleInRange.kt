/*
 * Passes non-null doubles within min..max inclusive; null or NaN fails.
 */
package com.jalmevex.uicomponents.validation

import unnamed.Filter

internal class DoubleInRange(min: Double, max: Double) :
    Filter<Double?>({ it != null && it in min..max })
