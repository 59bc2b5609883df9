/*
 * Checks the validation rules one value at a time, then the two form builders that combine them.
 * The passes and fails helpers call isValid on each value and name both the rule and the value in
 * the failure message. That lets one line cover several edge cases. The form tests write every
 * callback into a list, which shows which field and form actions fired and in what order.
 */
package com.jalmevex.uicomponents

import android.app.Application
import com.jalmevex.uicomponents.validation.DateInFuture
import com.jalmevex.uicomponents.validation.DateInPast
import com.jalmevex.uicomponents.validation.DateYearsBefore
import com.jalmevex.uicomponents.validation.DoubleGreaterOrEqualThan
import com.jalmevex.uicomponents.validation.DoubleGreaterThan
import com.jalmevex.uicomponents.validation.DoubleInRange
import com.jalmevex.uicomponents.validation.DoubleLessOrEqualThan
import com.jalmevex.uicomponents.validation.IntStringInRange
import com.jalmevex.uicomponents.validation.NotNull
import com.jalmevex.uicomponents.validation.StringAlphanumeric
import com.jalmevex.uicomponents.validation.StringEmailFormat
import com.jalmevex.uicomponents.validation.StringInternationalPhoneFormat
import com.jalmevex.uicomponents.validation.StringIsBrnNumber
import com.jalmevex.uicomponents.validation.StringLength
import com.jalmevex.uicomponents.validation.StringLengthBetween
import com.jalmevex.uicomponents.validation.StringNotBlank
import com.jalmevex.uicomponents.validation.StringNotNullAndBlank
import com.jalmevex.uicomponents.validation.StringPhoneNumberFormat
import com.jalmevex.uicomponents.validation.StringSimpleFilipinoPhoneValidation
import com.jalmevex.uicomponents.validation.Validation
import org.joda.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unnamed.Filter
import unnamed.validate

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ValidationTest {

    private fun Filter<*>.passes(vararg values: Any?) = values.forEach { assertTrue("$this should pass $it", isValid(it)) }
    private fun Filter<*>.fails(vararg values: Any?) = values.forEach { assertFalse("$this should fail $it", isValid(it)) }

    @Test
    fun dateRules() {
        // Dates are built relative to today, so the boundaries stay correct whatever day the tests
        // run.
        val today = LocalDate.now()
        DateInFuture.passes(today.plusDays(1))
        // Today itself counts as neither future nor past, and null fails both rules.
        DateInFuture.fails(today, null)
        DateInPast.passes(today.minusDays(1))
        DateInPast.fails(today, null)
        // before 1 January of the year 18 years ago, not 18 years to the day
        DateYearsBefore(18).passes(today.minusYears(18).withDayOfYear(1).minusDays(1))
        // If today falls in year Y, the boundary is 1 January of Y-18. So 31 December of Y-19
        // passes, and 1 January of Y-18 fails.
        DateYearsBefore(18).fails(today.minusYears(18).withDayOfYear(1))
    }

    @Test
    fun numberRules() {
        // Strict and inclusive bounds differ exactly at the bound: 1.0 fails GreaterThan(1.0) but
        // passes GreaterOrEqualThan(1.0).
        DoubleGreaterThan(1.0).fails(1.0)
        DoubleGreaterThan(1.0).passes(1.01)
        DoubleGreaterOrEqualThan(1.0).passes(1.0)
        DoubleGreaterOrEqualThan(1.0).fails(0.99)
        DoubleLessOrEqualThan(5.0).passes(5.0)
        DoubleLessOrEqualThan(5.0).fails(5.01)
        // Both ends of the range are inclusive. Values just outside either end fail, and so does
        // null.
        DoubleInRange(1.0, 5.0).passes(1.0, 5.0)
        DoubleInRange(1.0, 5.0).fails(0.99, 5.01, null)
        IntStringInRange(1, 12).passes("1", "12")
        // The strings are parsed as integers. Non-numeric text and a value beyond the Int range
        // both fail, rather than throwing an error out of isValid.
        IntStringInRange(1, 12).fails("13", "x", "99999999999")
    }

    @Test
    fun stringRules() {
        // NotNull checks only that a value is present, so the empty string passes it.
        NotNull<String>().passes("")
        NotNull<String>().fails(null)
        StringNotBlank.fails("", "  ", null)
        StringNotNullAndBlank.passes("a")
        StringNotNullAndBlank.fails(null, " ")
        // The empty string passes the alphanumeric rule, which leaves emptiness to the not-blank
        // rules.
        StringAlphanumeric.passes("abc123", "")
        StringAlphanumeric.fails("ab-1")
        StringIsBrnNumber.passes("0A1B2C3D4E")
        // Case and length both matter: the same ten characters fail in lower case, and the
        // nine-character value fails.
        StringIsBrnNumber.fails("0a1b2c3d4e", "0A1B2C3D4")
        StringLength(3).passes("abc")
        StringLength(3).fails("ab", "abcd")
        // Both bounds are inclusive, so lengths 2 and 4 pass while 1 and 5 fail.
        StringLengthBetween(2, 4).passes("ab", "abcd")
        StringLengthBetween(2, 4).fails("a", "abcde")
        StringEmailFormat.passes("ana@example.com")
        // Unlike the alphanumeric rule, the email rule rejects the empty string.
        StringEmailFormat.fails("ana@", "")
    }

    @Test
    fun phoneRules() {
        // The general phone rule accepts both the local 11-digit form and the +63 form. The
        // international rule below accepts only the plus form.
        StringPhoneNumberFormat.passes("09171234567", "+639171234567")
        StringPhoneNumberFormat.fails("0917", "abc")
        StringInternationalPhoneFormat.passes("+639171234567")
        StringInternationalPhoneFormat.fails("09171234567")
        StringSimpleFilipinoPhoneValidation.passes("+63 917 123 4567", "+638171234567")
        // Spaces between digit groups are accepted. The failing +63 number has one digit fewer
        // after the country code, and the local 09 form is rejected outright.
        StringSimpleFilipinoPhoneValidation.fails("+63717123456", "09171234567")
    }

    @Test
    fun formRunsFieldAndFormActions() {
        val log = mutableListOf<String>()
        // Each field uses a different builder verb (rules, rule, check) and a different failure
        // callback. Only the null street fails StringNotBlank, so only its action and the form's
        // onInvalid fire.
        validate {
            field("ana") { rules(StringNotBlank, StringLengthBetween(2, 4)) { onInvalid { log += "name" } } }
            field(null) { rule(StringNotBlank) { onFailure { log += "street" } } }
            field(3.0) { check(DoubleInRange(1.0, 5.0)) { onError { log += "amount" } } }
            onValid { log += "valid" }
            onInvalid { log += "invalid" }
        }
        // The field's own action runs before the form-level result, which is why "street" comes
        // before "invalid".
        assertEquals(listOf("street", "invalid"), log)

        log.clear()
        // The class-based builder is filled in inside apply and evaluated by run(). "0917" is too
        // short for the phone format, so whenInvalid fires and then onFailure.
        Validation().apply {
            value("0917") { withRules(StringPhoneNumberFormat); whenInvalid { log += "phone" } }
            onSuccess { log += "valid" }
            onFailure { log += "invalid" }
        }.run()
        assertEquals(listOf("phone", "invalid"), log)

        log.clear()
        // A form whose only field passes calls onSuccess alone, and the field's onFailure stays
        // silent.
        validate {
            add("ana") { isRequired(StringNotBlank) { onFailure { log += "name" } } }
            onSuccess { log += "valid" }
        }
        assertEquals(listOf("valid"), log)
    }
}
