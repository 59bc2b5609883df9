/*
 * Accepts a string when, with all whitespace removed, it is +63 followed by 8 or 9 and nine more
 * digits.
 */
package com.jalmevex.uicomponents.validation

import unnamed.Filter

object StringSimpleFilipinoPhoneValidation : Filter<String>({
    """^(\+63)[89][0-9]{9}""".toRegex().matches(it.replace("""\s""".toRegex(), ""))
})
