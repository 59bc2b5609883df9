/*
 * Turns a Material TextInputLayout and its TextInputEditText, placed inside a ConstraintLayout,
 * into one configurable form field. The init block inflates the layout, reads the XML attributes
 * and applies hint, prefix, text and enabled state. It then calls one mode setter, which sets the
 * keyboard type, key listener and formatting watchers. The error methods and setInputEnabled share
 * the saved textColor, so clearError puts back whichever colour was saved last. Values are read
 * back through the text and date getters, and the prefix is added only when textIncludesPrefix is
 * set.
 */
package com.jalmevex.uicomponents.inputfield

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.text.method.DigitsKeyListener
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import java.util.Calendar
import java.util.Date
import org.joda.time.LocalDate
import unnamed.AmountDecimalTextWatcher
import unnamed.AmountTextWatcher
import unnamed.ColorIds
import unnamed.CurrencyFormatter
import unnamed.DatePickerClickListener
import unnamed.DimenIds
import unnamed.DrawableIds
import unnamed.EndIconClickListener
import unnamed.FontIds
import unnamed.FormatTextWatcher
import unnamed.HintView
import unnamed.InputFocusListener
import unnamed.LambdaFocusChangeListener
import unnamed.LayoutIds
import unnamed.PhoneNumberFormatter
import unnamed.StringIds
import unnamed.StyleableIds
import unnamed.formatMonthDayYear
import unnamed.monthDayYearFormat
import unnamed.getCompatColor
import unnamed.getDimension
import unnamed.getBooleanAttr
import unnamed.getStringAttr
import unnamed.normalizePhoneNumber

open class InputFieldView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), HintView {

    companion object {
        const val INITIAL_VALUE = 0

        /**
         * Splits the picked Date into calendar fields and writes it as month-day-year text.
         * Calendar.MONTH counts from 0 while LocalDate counts from 1, so March gives 2 and becomes
         * month 3. The listener receives the value that the date getter parses back from that
         * text.
         */
        fun InputFieldView.onDatePicked(date: Date) {
            val cal = Calendar.getInstance()
            cal.time = date

            val year = cal[Calendar.YEAR]
            val month = cal[Calendar.MONTH]
            val day = cal[Calendar.DAY_OF_MONTH]

            input.setText(LocalDate(year, month + 1, day).formatMonthDayYear())
            onDialogItemClickedListener?.invoke(this.date)
        }
    }

    /**
     * Lazy, so the lookup runs on first use, after init has inflated the layout. The inflated
     * layout must have a TextInputLayout as child 0 with a TextInputEditText inside, or the casts
     * fail.
     */
    val inputLayout: TextInputLayout by lazy { getChildAt(0) as TextInputLayout }
    private val input: TextInputEditText by lazy { inputLayout.editText as TextInputEditText }
    /**
     * Set only by the mode setters. Init always sets it when attributes are given; otherwise,
     * reading it before any mode setter runs throws.
     */
    lateinit var inputMode: InputMode
    var onDialogItemClickedListener: ((LocalDate?) -> Unit)? = null
    var minDate: Calendar? = null
    var maxDate: Calendar? = null
    /**
     * Holds only watchers added through addAfterChangeListener. Formatting watchers attached by
     * the mode setters are not kept here, so removeTextWatchers leaves them in place.
     */
    private val textWatchers = mutableListOf<TextWatcher>()
    internal val focusChangeListeners = mutableListOf<View.OnFocusChangeListener>()
    private var prefix: String = ""
    private val numberFormatHelper = CurrencyFormatter()
    var textIncludesPrefix = false
    /**
     * Colour that clearError restores. It is written by setError when no error is showing, by
     * setInputEnabled, and set to black at the end of init.
     */
    private var textColor: Int = 0
    /**
     * A null editable gives an empty string. With prefix "A" and input "12", the result is "A12"
     * when textIncludesPrefix is set and "12" otherwise.
     */
    open val text: String
        get() = input.text?.let {
            if (textIncludesPrefix)
                "$prefix$it"
            else
                "$it"
        }.orEmpty()

    override val hint: String
        get() = inputLayout.hint.toString()

    fun onDateSet(date: Date) = onDatePicked(date)

    fun addOnFocusChangeListener(lostFocus: () -> Unit = {}, hasFocus: () -> Unit = {}) {
        focusChangeListeners.add(LambdaFocusChangeListener(hasFocus, lostFocus))
    }

    open val layoutToInflate: Int
        get() = LayoutIds.view_input_field

    private fun setupPrefix(prefix: String) {
        this.prefix = prefix
        inputLayout.prefixText = prefix

        val prefixTextView = inputLayout.prefixTextView
        prefixTextView.setTextColor(ContextCompat.getColor(prefixTextView.context, ColorIds.dark_01))
        prefixTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, prefixTextView.context.getDimension(DimenIds.sp_16))

        if (!prefixTextView.isInEditMode)
            prefixTextView.typeface = ResourcesCompat.getFont(prefixTextView.context, FontIds.nunito_semibold)

        prefixTextView.height = prefixTextView.resources.getDimensionPixelSize(DimenIds.dp_56)
        prefixTextView.gravity = Gravity.CENTER

    }

    /**
     * Saves the current colour only when no error is showing. A second setError therefore does not
     * save the red it applied itself, and clearError still restores the earlier colour.
     */
    override fun setError(message: String) {
        if (inputLayout.error == null) textColor = input.currentTextColor
        inputLayout.error = message
        input.setTextColor(context.getCompatColor(ColorIds.red))
    }

    /**
     * Same steps as setError(String), with the message taken from a string resource.
     */
    fun setError(resId: Int) {
        if (inputLayout.error == null) textColor = input.currentTextColor
        inputLayout.error = context.getString(resId)
        input.setTextColor(context.getCompatColor(ColorIds.red))
    }

    override fun clearError() {
        inputLayout.error = null
        input.setTextColor(textColor)
    }

    /**
     * Reports the text after each change, with the prefix in front when textIncludesPrefix is set.
     * The watcher is also recorded so the remove methods can detach it.
     */
    fun addAfterChangeListener(afterChange: (String) -> Unit) {
        val textWatcher = object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                val newText =
                    if (editable != null && textIncludesPrefix)
                        "${prefix}$editable"
                    else
                        editable

                // A null editable skips the callback.
                newText?.let { afterChange(it.toString()) }
            }

            override fun beforeTextChanged(
                charSequence: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                charSequence: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }
        }

        input.addTextChangedListener(textWatcher)
        textWatchers.add(textWatcher)
    }

    /**
     * Detaches each recorded watcher from the input without emptying the list.
     */
    fun removeTextWatchers() = textWatchers.forEach { textWatcher ->
        input.removeTextChangedListener(textWatcher)
    }

    fun removeListeners() = removeTextWatchers()

    fun clearTextWatchers() = removeTextWatchers()

    fun setOnTextChangedListener(afterChange: (String) -> Unit) = addAfterChangeListener(afterChange)

    fun setOnFocusListeners(onFocusGained: () -> Unit = {}, onFocusLost: () -> Unit = {}) = addOnFocusChangeListener(onFocusLost, onFocusGained)

    fun clearListeners() = removeTextWatchers()

    fun setOnTextChangeListener(afterChange: (String) -> Unit) = addAfterChangeListener(afterChange)

    fun addOnValueChangedListener(afterChange: (String) -> Unit) = addAfterChangeListener(afterChange)

    /**
     * The same lambda is passed as both the lost and the gained callback.
     */
    fun setOnFocusChangedListener(listener: () -> Unit) = addOnFocusChangeListener(listener, listener)

    @JvmName("setOnDialogItemClicked")
    fun setOnDialogItemClickedListener(listener: ((LocalDate?) -> Unit)?) { onDialogItemClickedListener = listener }

    /**
     * Parses the text with monthDayYearFormat. Empty text gives null, and text in any other format
     * makes the Joda parse throw.
     */
    val date: LocalDate?
        get() {
            val text = input.text.toString()
            return if (text.isNotEmpty())
                LocalDate.parse(text, monthDayYearFormat)
            else
                null
        }

    /**
     * Applies decimal-number mode first and then replaces inputMode with CURRENCY. The key
     * listener is set after the input type and accepts a sign and a decimal point. Each call
     * attaches another AmountDecimalTextWatcher.
     */
    fun setCurrencyDecimalMode() {
        setDecimalNumberMode()
        inputMode = InputMode.CURRENCY
        setupPrefix(context.getString(StringIds.php_currency_prefix))
        input.keyListener = DigitsKeyListener.getInstance(true, true)
        input.addTextChangedListener(AmountDecimalTextWatcher(input))
    }

    fun setCurrencyIntegerMode() {
        setNumberMode()
        inputMode = InputMode.CURRENCY_INT
        setupPrefix(context.getString(StringIds.php_currency_prefix))
        // Accepts only digits and the formatter's grouping separator, so grouped amounts can be
        // typed.
        input.keyListener = DigitsKeyListener.getInstance("1234567890${numberFormatHelper.getGroupingSeparator()}")
        input.addTextChangedListener(AmountTextWatcher(false))
    }

    fun setCustomIconMode(iconRes: Int, tintRes: Int, onClick: () -> Unit) {
        with(inputLayout) {
            endIconMode = TextInputLayout.END_ICON_CUSTOM
            endIconDrawable = ContextCompat.getDrawable(context, iconRes)
            setEndIconTintList(ContextCompat.getColorStateList(context, tintRes))
            setEndIconOnClickListener(EndIconClickListener(onClick))
        }
    }

    /**
     * Null clears the text. Enabled defaults to true, so this call re-enables a disabled field
     * unless false is passed.
     */
    fun setDate(date: LocalDate?, enabled: Boolean = true) {
        if (date != null)
            input.setText(date.formatMonthDayYear())
        else
            input.setText("")
        setInputEnabled(enabled)
    }

    fun setDateMode() {
        inputMode = InputMode.DATE
        with(input) {
            // Taps reach the click listener instead of focusing the input and opening a keyboard.
            isFocusableInTouchMode = false
            setOnClickListener(DatePickerClickListener(this@InputFieldView))
        }
        with(inputLayout) {
            // Only the calendar icon is set here; no click listener is attached to the end icon.
            endIconMode = TextInputLayout.END_ICON_CUSTOM
            endIconDrawable = ContextCompat.getDrawable(context, DrawableIds.ic_calendar)
        }
    }

    fun setDecimalNumberMode() {
        inputMode = InputMode.NUMBER_DECIMAL
        input.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
    }

    fun setEmailMode() {
        inputMode = InputMode.EMAIL
        input.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
    }

    /**
     * Replaces every filter on the input, including a limit set by setLengthLimit.
     */
    fun setFilters(filters: List<InputFilter>) {
        input.filters = filters.toTypedArray()
    }

    fun setHelperText(text: String) {
        inputLayout.isHelperTextEnabled = true
        inputLayout.helperText = text
    }

    fun setHint(hint: String?) {
        inputLayout.hint = hint
    }

    fun setImeOptions(imeOptions: Int) {
        input.imeOptions = imeOptions
    }

    /**
     * Sets the enabled state on both views and stores the matching colour in textColor, then
     * applies it to the input and the prefix. This replaces any colour saved by setError, so
     * clearError then restores the enabled or disabled colour.
     */
    fun setInputEnabled(enabled: Boolean) {
        input.isEnabled = enabled
        inputLayout.isEnabled = enabled
        if (enabled) {
            textColor = context.getCompatColor(ColorIds.dark_01)
            inputLayout.setBoxBackgroundColor(context.getCompatColor(ColorIds.white_56))
        } else {
            textColor = context.getCompatColor(ColorIds.gray)
            inputLayout.setBoxBackgroundColor(context.getCompatColor(ColorIds.light_01))
        }
        input.setTextColor(textColor)
        inputLayout.prefixTextView.setTextColor(textColor);
    }

    fun setInternationalPhoneMode() {
        inputMode = InputMode.PHONE_INTERNATIONAL
        input.inputType = InputType.TYPE_CLASS_PHONE
    }

    /**
     * Replaces all existing filters with this single length filter, so filters from setFilters are
     * dropped. Init calls this only when maxCharacters is above 0.
     */
    fun setLengthLimit(limit: Int) {
        input.filters = arrayOf(InputFilter.LengthFilter(limit))
    }

    fun setMultilineMode() {
        inputMode = InputMode.MULTILINE
        with(input) {
            inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
            isSingleLine = false
        }
    }

    fun setNumberMode() {
        inputMode = InputMode.NUMBER
        input.inputType = InputType.TYPE_CLASS_NUMBER
    }

    /**
     * Also forces IME_ACTION_DONE, overriding any earlier setImeOptions value.
     */
    fun setOnEditorActionListener(onEditorActionListener: TextView.OnEditorActionListener) {
        input.setOnEditorActionListener(onEditorActionListener)
        input.imeOptions = EditorInfo.IME_ACTION_DONE
    }

    fun setPasswordMode() {
        inputMode = InputMode.PASSWORD
        inputLayout.endIconMode = TextInputLayout.END_ICON_PASSWORD_TOGGLE
        // Adds the password variation to the current input type; with TYPE_CLASS_TEXT (0x1) the
        // result is 0x81.
        input.inputType = input.inputType + InputType.TYPE_TEXT_VARIATION_PASSWORD
    }

    fun setPhoneMode() {
        // The watcher is chosen from the prefix at call time, so setupPrefix must run first. Init
        // calls setupPrefix before it picks the mode.
        inputMode = InputMode.PHONE
        input.inputType = InputType.TYPE_CLASS_PHONE
        // With a prefix shown the user types only the local part
        if (prefix.isNotBlank()) {
            input.addTextChangedListener(FormatTextWatcher("999 999 9999", separatorChar = ' '))
        } else {
            input.addTextChangedListener(PhoneNumberFormatter("PH"))
        }
    }

    fun setPlaceholder(placeholder: String?) {
        input.hint = placeholder
    }

    /**
     * Forwards the flag to the inner input, so its text state is saved or skipped along with this
     * view.
     */
    override fun setSaveEnabled(enabled: Boolean) {
        input.isSaveEnabled = enabled
        super.setSaveEnabled(enabled)
    }

    /**
     * The phone branch runs only when inputType is exactly TYPE_CLASS_PHONE, which both phone
     * modes set. The trimmed prefix is removed from the normalized number, and the full prefix is
     * added back only in international mode. With prefix "A " and a normalized "A5", the input
     * gets "A 5" in international mode and "5" otherwise; a null result becomes empty text.
     */
    fun setText(text: String?, enabled: Boolean = true) {
        if (input.inputType == InputType.TYPE_CLASS_PHONE) {
            val editValue = text.normalizePhoneNumber()?.removePrefix(prefix.trim())
            input.setText(
                (if (inputMode == InputMode.PHONE_INTERNATIONAL && editValue != null) "$prefix$editValue" else editValue)
                    ?: ""
            )
        } else
            input.setText(text.orEmpty())
        // Enabled defaults to true, so setting text also re-enables the field.
        setInputEnabled(enabled)
    }

    fun setTextMode() {
        inputMode = InputMode.TEXT
        input.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
    }

    fun setTextNoSuggestionMode() {
        inputMode = InputMode.TEXT_NO_SUGGESTIONS
        input.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS or
                InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
    }

    init {
        // Inflates layoutToInflate into this view, so a subclass override changes the layout
        // before the lazy lookups first run.
        inflate(context, layoutToInflate, this)
        input.onFocusChangeListener = InputFocusListener(this)

        attrs?.let {
            val ta = context.obtainStyledAttributes(it, StyleableIds.InputFieldView)
            setHint(ta.getStringAttr(StyleableIds.InputFieldView_android_hint))
            setPlaceholder(ta.getStringAttr(StyleableIds.InputFieldView_placeholder))
            inputLayout.setHintTextColor(ta.getColorStateList(StyleableIds.InputFieldView_android_textColorHint))
            inputLayout.error

            val maxChar = ta.getInt(StyleableIds.InputFieldView_maxCharacters, 0)
            if (maxChar > 0)
                setLengthLimit(maxChar)

            // The prefix settings are applied before the text and the mode, so setText and
            // setPhoneMode already see the prefix.
            textIncludesPrefix = ta.getBooleanAttr(StyleableIds.InputFieldView_textIncludesPrefix)
            setupPrefix(ta.getStringAttr(StyleableIds.InputFieldView_prefix))

            input.isEnabled = ta.getBooleanAttr(StyleableIds.InputFieldView_android_enabled, true)
            // The mode is not applied yet, so the phone branch of setText runs only if the
            // inflated layout already uses the phone input type.
            setText(ta.getStringAttr(StyleableIds.InputFieldView_android_text), input.isEnabled)

            // The attribute's integer is an index into InputMode by declaration order. A value of
            // 0 or a missing value gives TEXT, and a value outside the enum's range throws.
            when (InputMode.values()[ta.getInt(StyleableIds.InputFieldView_inputType, 0)]) {
                InputMode.TEXT -> setTextMode()
                InputMode.PASSWORD -> setPasswordMode()
                InputMode.NUMBER -> setNumberMode()
                InputMode.EMAIL -> setEmailMode()
                InputMode.DATE -> setDateMode()
                InputMode.MULTILINE -> setMultilineMode()
                InputMode.NUMBER_DECIMAL -> setDecimalNumberMode()
                InputMode.PHONE -> setPhoneMode()
                InputMode.CURRENCY -> setCurrencyDecimalMode()
                InputMode.CURRENCY_INT -> setCurrencyIntegerMode()
                InputMode.TEXT_NO_SUGGESTIONS -> setTextNoSuggestionMode()
                InputMode.PHONE_INTERNATIONAL -> setInternationalPhoneMode()
            }
            val isSaveEnabled = ta.getBooleanAttr(StyleableIds.InputFieldView_saveEnabled, true)
            setSaveEnabled(isSaveEnabled)

            input.setCompoundDrawablesWithIntrinsicBounds(
                ta.getDrawable(StyleableIds.InputFieldView_startIconDrawable),
                null,
                ta.getDrawable(StyleableIds.InputFieldView_endIconDrawable),
                null
            )
            // Returns the typed array to the system; it must not be read after this.
            ta.recycle()
        }
        // Runs after the attribute block, so the colour saved for clearError is black even when
        // setInputEnabled chose another colour.
        textColor = context.getCompatColor(android.R.color.black)

        // The input's id comes from this view's id so each field's EditText state saves under its
        // own key. Fields without an id keep an input without one, so their text is not saved, and
        // later id changes are not applied.
        if (id != NO_ID) input.id = "${id}/layout/input".hashCode()
    }
}
