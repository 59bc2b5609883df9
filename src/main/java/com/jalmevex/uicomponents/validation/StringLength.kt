/*
 * Passes strings whose length equals the given count exactly, no more, no less.
 */
package com.jalmevex.uicomponents.validation

import unnamed.Filter

internal class StringLength(lenght: Int) : Filter<String>({ it.length == lenght })
