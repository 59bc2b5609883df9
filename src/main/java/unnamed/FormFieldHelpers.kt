package unnamed

import android.content.Context
import android.graphics.Paint
import android.view.View
import android.widget.TextView
import com.jalmevex.mobile.R

/** Marks a form field as required and left empty. */
fun HintView.showIt(context: Context) = setError(context.getString(R.string.insurance_field_required))
fun HintView.showRequiredError(context: Context) = showIt(context)
fun HintView.showRequiredFieldError(context: Context) = showIt(context)
fun HintView.showDropdownError(context: Context) = showIt(context)

/** Marks a field's value as invalid, or as outside the given length range when one is passed. */
fun HintView.showInputError(context: Context, vararg lengthRange: Int) = setError(
    if (lengthRange.size == 2) context.getString(R.string.insurance_field_length, lengthRange[0], lengthRange[1])
    else context.getString(R.string.insurance_field_invalid)
)
fun HintView.showInvalidBirthDateError(context: Context) = setError(context.getString(R.string.insurance_invalid_birth_date))
fun HintView.showInvalidEmailError(context: Context) = setError(context.getString(R.string.insurance_invalid_email))
fun HintView.showInvalidMobileNumberError(context: Context) = setError(context.getString(R.string.insurance_invalid_mobile_number))

/** Click listeners under the names the insurance and telemedicine screens use; all are debounced. */
fun View.clickInThrottle(listener: () -> Unit) = setDebouncedClickListener(listener)
fun View.onSafeClick(listener: () -> Unit) = setDebouncedClickListener(listener)

fun View.enable() { isEnabled = true }

fun TextView.underline() { paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG }

fun HintView.showEmptyState(context: Context) = showIt(context)

/** Shows a field's validation error under the names the personal-info screen uses. */
fun HintView.resetField(context: Context) = showIt(context)
fun HintView.resetBirthDateField(context: Context) = showInvalidBirthDateError(context)
fun HintView.resetEmailField(context: Context) = showInvalidEmailError(context)
fun HintView.resetMobileNumberField(context: Context) = showInvalidMobileNumberError(context)

/** Detaches the click listeners of this view and of every view inside it. */
fun View.unbindViews() {
    setOnClickListener(null)
    if (this is android.view.ViewGroup) for (i in 0 until childCount) getChildAt(i).unbindViews()
}

/** Scrolls the nearest enclosing scroll view so that this view shows. */
fun View.scrollToView(context: Context) {
    var container = parent
    var offset = top
    while (container != null && container !is android.widget.ScrollView) {
        offset += (container as? View)?.top ?: 0
        container = container.parent
    }
    container?.smoothScrollTo(0, offset)
}

/** Marks this field as required and left empty. */
fun <T> T.showError() where T : View, T : HintView = showIt(context)

/** Clears the choice and the options of a dropdown whose options depend on another field. */
fun com.jalmevex.uicomponents.bottompicker.SingleItemDropdownView<*>.reset() {
    setSelectedItem(null)
    setItems(emptyList())
}

/** Marks a field as required and left empty, under the name the buyer and beneficiary screens use. */
fun <T> T.hideKeyboard(context: Context) where T : android.view.View, T : HintView = showIt(context)
fun HintView.setupDropdown(context: Context) = showIt(context)

/** A validation rule under the name the life-insurance forms declare theirs by. */
typealias ValidationRule<T> = Filter<T>

/** Marks a required field as left empty, and clears that mark, under the names the telemedicine buyer screen uses. */
fun HintView.showLoadingAdapter(context: Context) = showIt(context)
fun HintView.hideLoadingAdapter() = clearError()

/** A name as entered without surrounding spaces, or null when nothing is left. */
fun String.normalizeName(): String? = trim().takeIf { it.isNotEmpty() }

fun HintView.resetStyle(context: Context) = showIt(context)
fun HintView.restoreDropDownIcon(context: Context) = showIt(context)
