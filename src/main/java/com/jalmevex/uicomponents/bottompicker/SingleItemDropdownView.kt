/*
 * A dropdown-style form field that shows the chosen entry in a read-only text input and opens a
 * SingleItemBottomPicker bottom sheet when tapped. The picker settings are kept in fields and
 * copied into a new picker on every tap, so setters called after init take effect on the next
 * open. Choosing an item goes through setSelectedItem. It stores the item, writes its
 * searchCriteria into the input, swaps the end icon to a close cross wired to
 * DropdownClickListener, and notifies onDropdownItemClickedListener. Clearing resets the text, the
 * item flags and the icon, and notifies the listener with null.
 */
package com.jalmevex.uicomponents.bottompicker

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import unnamed.ColorIds
import unnamed.CriteriaFilter
import unnamed.DrawableIds2
import unnamed.DropdownClickListener
import unnamed.HintView
import unnamed.LayoutIds
import unnamed.SelectableListItem
import unnamed.StyleableIds
import unnamed.getBooleanOrDefault
import unnamed.getColorCompat
import unnamed.getStringOrDefault
import unnamed.onClick

open class SingleItemDropdownView<T> @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attributeSet, defStyleAttr), HintView {

    var onDropdownItemClickedListener: ((CriteriaFilter<T>?) -> Unit)? = null

    /**
     * The inflated layout must have a TextInputLayout as its first child, or this cast throws.
     * Because it is lazy, the lookup happens on first use, which is in init after inflate.
     */
    private val inputLayout by lazy {
        getChildAt(0) as TextInputLayout
    }

    private val input by lazy {
        inputLayout.editText as TextInputEditText
    }

    /**
     * This is kept as one Runnable instance so a pending post can be cancelled by identity.
     * Otherwise a delayed clear could remove the end-icon listener that a later selection
     * installs.
     */
    private val clearEndIconClick = Runnable { inputLayout.setEndIconOnClickListener(null) }

    @JvmName("setOnDropdownItemClicked")
    fun setOnDropdownItemClickedListener(listener: ((CriteriaFilter<T>?) -> Unit)?) { onDropdownItemClickedListener = listener }

    var selectedItem: CriteriaFilter<T>? = null
        private set

    // for customizing over picker
    var pickerHeight: Int? = null
    var pickerLabelText = ""
    var pickerMoreButtonText = ""

    @JvmName("setPickerLabel")
    fun setPickerLabelText(text: String) { pickerLabelText = text }
    private var pickerMoreVisible = true
    private var pickerSearch = false

    var pickerItems: List<SelectableListItem<T>> = emptyList()

    /**
     * Only picker items that are also CriteriaFilter are returned, so setSelectedItemById cannot
     * find items of other kinds.
     */
    val allItems: List<CriteriaFilter<T>>
        get() {
            return pickerItems.filterIsInstance<CriteriaFilter<T>>()
        }

    override val hint: String
        get() = inputLayout.hint.toString()

    open val text: String
        get() = selectedItem?.searchCriteria.orEmpty()

    /**
     * Passing true installs the picker-opening handler and passing false removes the click
     * listener. Both turn off focus in touch mode, so taps act as clicks rather than starting text
     * editing.
     */
    private fun setOnClick(isFirst: Boolean) {
        input.isFocusableInTouchMode = false

        if (isFirst) {
            input.onClick {
                // The cast below requires the view's context to be a FragmentActivity.
                SingleItemBottomPicker<T> {
                    setSelectedItem(it)
                }.apply {
                    title = pickerLabelText
                    moreButtonText = pickerMoreButtonText
                    peekHeightOffset = pickerHeight
                    showMoreButton = pickerMoreVisible
                    searchEnabled = pickerSearch
                    items = pickerItems
                }.show((context as FragmentActivity).supportFragmentManager, "SingleItemBottomPicker")
            }
        } else {
            input.setOnClickListener(null)
        }
    }

    init {
        inflate(context, LayoutIds.view_input_field, this)

        attributeSet?.let {
            val attributes = context.obtainStyledAttributes(attributeSet, StyleableIds.SingleItemDropdownView)

            setHint(attributes.getStringOrDefault(StyleableIds.SingleItemDropdownView_android_hint))
            // The hint and search flag are read only when XML attributes are given; otherwise the
            // field defaults remain.
            pickerSearch = attributes.getBooleanOrDefault(StyleableIds.SingleItemDropdownView_searchVisible)

            attributes.recycle()
        }

        inputLayout.endIconMode = TextInputLayout.END_ICON_CUSTOM
        inputLayout.endIconDrawable = ContextCompat.getDrawable(context, DrawableIds2.ic_drop_down)

        // The input starts disabled, and setItems enables it once it receives a non-empty list.
        input.isEnabled = false
        // The picker title defaults to the XML hint until setPickerLabelText replaces it.
        pickerLabelText = inputLayout.hint.toString()

        setOnClick(true)
    }

    override fun clearError() {
        inputLayout.error = null
    }

    fun disable() {
        selectedItem = null
        input.isEnabled = false
        input.text?.clear()
        setItems(emptyList())
    }

    fun clearSelection() = deselectAll()

    fun deselectAll() {
        selectedItem = null
        input.text?.clear()
        // The listener receives null even if nothing was selected before.
        onDropdownItemClickedListener?.invoke(null)

        pickerItems.forEach {
            it.selected = false
        }

        restoreDropDownIcon()
    }

    fun restoreDropDownIcon() {
        inputLayout.endIconDrawable = ContextCompat.getDrawable(context, DrawableIds2.ic_drop_down)
        inputLayout.removeCallbacks(clearEndIconClick)
        // The drop-down icon is shown at once, but its click listener is cleared 500 ms later. Any
        // earlier pending clear is removed first, so only one is queued.
        inputLayout.postDelayed(clearEndIconClick, 500)
    }

    fun removePickerTrigger() {
        input.setOnClickListener(null)
        restoreDropDownIcon()
    }

    override fun setError(message: String) {
        inputLayout.error = message
    }

    fun setHint(hint: String?) {
        inputLayout.hint = hint
    }

    fun setPickerMoreButtonVisible(visible: Boolean) {
        pickerMoreVisible = visible
    }

    fun setPickerSearchVisible(visible: Boolean) {
        pickerSearch = visible
    }

    fun setInputEnabled(enabled: Boolean) {
        input.isEnabled = enabled
        inputLayout.isEnabled = enabled

        if (enabled) {
            setOnClick(true)
            input.setTextColor(context.getColorCompat(android.R.color.black))
            inputLayout.setBoxBackgroundColor(context.getColorCompat(ColorIds.white_56))
        } else {
            setOnClick(false)
            input.setTextColor(context.getColorCompat(ColorIds.gray))
            inputLayout.setBoxBackgroundColor(context.getColorCompat(ColorIds.light_01))
        }
    }

    fun setItems(items: List<SelectableListItem<T>>) {
        pickerItems = items

        // An empty list leaves the enabled state as it is rather than disabling the input.
        if (items.isNotEmpty()) {
            input.isEnabled = true
        }

        (items.firstOrNull { it.selected && it is CriteriaFilter<*> } as? CriteriaFilter<T>)?.let {
            // The first item that is both flagged selected and a CriteriaFilter becomes the
            // selection and is reported to the listener. For example, in [A selected plain item, B
            // selected CriteriaFilter], B is chosen. If no item qualifies, the previous selection
            // stays.
            setSelectedItem(it)
        }
    }

    open fun setSelectedItem(dropdownFilter: CriteriaFilter<T>?) {
        setSelectedItem(dropdownFilter, false)
    }

    /**
     * With ignored true the item is shown without notifying the listener. A null argument always
     * goes to deselectAll, which notifies with null regardless of ignored.
     */
    open fun setSelectedItem(dropdownFilter: CriteriaFilter<T>?, ignored: Boolean = false) {
        if (dropdownFilter != null) {
            selectedItem = dropdownFilter

            setText(selectedItem?.searchCriteria)

            inputLayout.endIconDrawable = ContextCompat.getDrawable(context, DrawableIds2.ic_close_cross)
            // This cancels a clear still pending from restoreDropDownIcon, so it cannot wipe the
            // listener set on the next line.
            inputLayout.removeCallbacks(clearEndIconClick)
            inputLayout.setEndIconOnClickListener(DropdownClickListener(this))

            if (!ignored) {
                onDropdownItemClickedListener?.invoke(dropdownFilter)
            }
        } else {
            deselectAll()
        }
    }

    fun setSelectedItemById(id: Long, ignored: Boolean = false) {
        // An unknown id returns without any change. Other items keep their selected flags, because
        // only the matched item is flagged here.
        val item = allItems.firstOrNull { it.id == id } ?: return
        item.selected = true
        setSelectedItem(item, ignored)
    }

    fun setText(text: String?) {
        input.setText(text.orEmpty())
    }

    companion object {
        const val defaultItemIndex = 0
    }
}
