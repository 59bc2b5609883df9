/*
 * Binds SingleItemDropdownView to DictionaryModel items and adds no behaviour; @JvmOverloads
 * yields the (Context, AttributeSet) constructor that XML inflation calls.
 */
package com.jalmevex.mobile.uicomponents

import android.content.Context
import android.util.AttributeSet
import com.jalmevex.uicomponents.bottompicker.SingleItemDropdownView
import unnamed.DictionaryModel

class DictionaryDropdownView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : SingleItemDropdownView<DictionaryModel>(context, attrs, defStyleAttr)
