/*
 * A ConstraintLayout that inflates a text input and opens a multi-select bottom picker when the
 * input is tapped. Each item chosen in the picker is added to or removed from selectedItems by id,
 * and the input shows the chosen items' search criteria. The end icon switches between a drop-down
 * arrow and a close cross that clears the selection. The listener is called with the current list
 * by the picker's second callback and with an empty list by reset.
 */
package com.jalmevex.uicomponents.bottompicker.multi

import android.content.Context
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.jalmevex.uicomponents.R
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import unnamed.ClearEndIconListener
import unnamed.CriteriaFilter
import unnamed.HintView
import unnamed.MultipleItemsBottomPicker
import unnamed.getBooleanAttr
import unnamed.getColorCompat
import unnamed.getStringAttr
import unnamed.setActive
import unnamed.setDebouncedClick

open class MultipleItemsDropdownView<T> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), HintView {

    /**
     * Reads child 0, so it is valid only after the layout is inflated in init.
     */
    private val inputLayout: TextInputLayout by lazy {
        getChildAt(0) as TextInputLayout
    }

    private val input: TextInputEditText by lazy {
        inputLayout.editText as TextInputEditText
    }

    /**
     * Posted with a delay by reset and cancelled by setSelectedItem, so a new selection keeps its
     * clear listener.
     */
    private val clearEndIconClick = Runnable { inputLayout.setEndIconOnClickListener(null) }

    /**
     * The first callback toggles one tapped item, and the second reports the whole current
     * selection.
     */
    val bottomPicker = MultipleItemsBottomPicker<T>(
        { item ->
            setSelectedItem(item)
        },
        {
            onItemsSelectedListener?.invoke(selectedItems)
        }
    )

    val selectedItems = mutableListOf<CriteriaFilter<T>>()

    val allItems get() = bottomPicker.items

    /**
     * joinToString uses ", " by default, so criteria "Red" and "Blue" give "Red, Blue".
     */
    open val text: String get() = selectedItems.joinToString { it.searchCriteria }

    var onItemsSelectedListener: ((List<CriteriaFilter<T>>) -> Unit)? = null

    @JvmName("setOnItemsSelected")
    fun setOnItemsSelectedListener(listener: ((List<CriteriaFilter<T>>) -> Unit)?) { onItemsSelectedListener = listener }

    init {
        // Must run before anything touches inputLayout or input, because both lazily read the
        // inflated children.
        View.inflate(context, R.layout.view_input_multiline_input, this)
        attrs?.let {
            val array = context.obtainStyledAttributes(attrs, R.styleable.MultipleItemsDropdownView)
            setHint(array.getStringAttr(R.styleable.SingleItemDropdownView_android_hint))
            bottomPicker.showSearchInput = array.getBooleanAttr(R.styleable.SingleItemDropdownView_searchVisible)
            array.recycle()
        }
        inputLayout.apply {
            endIconMode = TextInputLayout.END_ICON_CUSTOM
            endIconDrawable = ContextCompat.getDrawable(context, R.drawable.ic_drop_down)
        }

        input.apply {
            // The input stays disabled until setItems receives a non-empty list or
            // setInputEnabled(true) is called.
            isEnabled = false
        }

        // The title is copied from the hint only here, so a later setHint does not change it.
        bottomPicker.title = "${inputLayout.hint}"
        input.apply {
            isFocusableInTouchMode = false
            setDebouncedClick {
                // This check keeps a second tap from showing the sheet again while it is already
                // open.
                if (!bottomPicker.isShown) {
                    // A ContextThemeWrapper's base context is cast to AppCompatActivity, and any
                    // other kind of context throws.
                    val supportFragmentManager = when (context) {
                        is FragmentActivity -> {
                            context.supportFragmentManager
                        }

                        is ContextThemeWrapper -> {
                            (context.baseContext as AppCompatActivity).supportFragmentManager
                        }

                        else -> throw IllegalStateException("Unknown class of $context (${context::class.java.name})")
                    }
                    bottomPicker.show(supportFragmentManager, MultipleItemsDropdownView::class.java.simpleName)
                }
            }
        }
    }

    override fun clearError() {
        inputLayout.error = null
    }

    fun reset() {
        selectedItems.clear()
        input.text?.clear()
        onItemsSelectedListener?.invoke(listOf())

        // The items' selected flags are cleared so the picker no longer marks any item as chosen.
        bottomPicker.items.forEach { it.selected = false }
        inputLayout.apply {
            endIconDrawable = ContextCompat.getDrawable(this@MultipleItemsDropdownView.context, R.drawable.ic_drop_down)
            removeCallbacks(clearEndIconClick)
            // The drop-down icon returns at once, but its click listener is detached only 500 ms
            // later.
            postDelayed(clearEndIconClick, 500)
        }
    }

    override val hint: String
        get() = "${inputLayout.hint}"

    fun setHint(s: String?) {
        inputLayout.hint = s
    }

    fun setInputEnabled(enabled: Boolean) {
        input.isEnabled = enabled
        inputLayout.isEnabled = enabled

        val colorRes = if (enabled) {
            android.R.color.black
        } else {
            R.color.gray
        }
        input.setTextColor(context.getColorCompat(colorRes))
    }

    fun setItems(items: List<CriteriaFilter<T>>) {
        bottomPicker.items = items

        if (items.isNotEmpty()) {
            input.isEnabled = true
        }
        // find returns only the first flagged item, so only that item is applied.
        items.find { it.selected }?.let { item ->
            setSelectedItem(item)
        }
    }

    override fun setError(message: String) {
        inputLayout.error = message
    }

    @JvmOverloads
    open fun setSelectedItem(item: CriteriaFilter<T>?, fromUser: Boolean = false) {
        if (item != null) {
            // Choosing the same id twice adds and then removes it; the removal drops every entry
            // with that id.
            if (selectedItems.find { it.id == item.id } != null) {
                selectedItems.removeAll { it.id == item.id }
            } else {
                selectedItems.add(item)
            }
            setText(text)

            inputLayout.apply {
                endIconDrawable = ContextCompat.getDrawable(this@MultipleItemsDropdownView.context, R.drawable.ic_close_cross)
                removeCallbacks(clearEndIconClick)
                setEndIconOnClickListener(ClearEndIconListener(this@MultipleItemsDropdownView))
            }

        } else {
            // A null item clears the whole selection through reset.
            reset()
        }
        // The picker's binding exists only while its sheet is shown.
        bottomPicker.binding?.nextButton?.setActive(true)

    }

    fun setSelectedItemById(id: Long) {
        // Ids not found in allItems are ignored; a found item is flagged selected before it is
        // toggled.
        allItems.find { it.id == id }?.let { item ->
            item.selected = true
            setSelectedItem(item)
        }
    }

    fun setSelectedItemsById(ids: List<Long>) {
        // Each id is toggled in turn, so an id listed twice cancels itself out.
        ids.forEach {
            setSelectedItemById(it)
        }
    }

    fun setText(s: String?) {
        input.setText(s ?: "")
    }

}
