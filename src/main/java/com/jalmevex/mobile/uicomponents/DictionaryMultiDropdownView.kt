/*
 * Binds MultipleItemsDropdownView to DictionaryModel items and adds no behaviour; @JvmOverloads
 * yields the (Context, AttributeSet) constructor that XML inflation calls.
 */
package com.jalmevex.mobile.uicomponents

import android.content.Context
import android.util.AttributeSet
import com.jalmevex.uicomponents.bottompicker.multi.MultipleItemsDropdownView
import unnamed.DictionaryModel

class DictionaryMultiDropdownView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : MultipleItemsDropdownView<DictionaryModel>(context, attrs, defStyleAttr)
