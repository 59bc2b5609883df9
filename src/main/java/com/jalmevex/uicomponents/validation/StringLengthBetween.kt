/*
 * Passes strings whose length lies within min..max, both ends inclusive.
 */
package com.jalmevex.uicomponents.validation

import unnamed.Filter

internal class StringLengthBetween(min: Int, max: Int) :
    Filter<String>({ it.length in min..max })
