/*
 * Passes strings parsing to an Int within min..max; non-numeric, padded or overflowing text fails.
 */
package com.jalmevex.uicomponents.validation

import unnamed.Filter

internal class IntStringInRange(min: Int, max: Int) :
    Filter<String>({ (min..max).contains(it.toIntOrNull()) })
