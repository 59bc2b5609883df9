/*
 * Binds SingleItemDropdownView to DocumentModelLocal items and adds no behaviour; @JvmOverloads
 * yields the (Context, AttributeSet) constructor that XML inflation calls.
 */
package com.jalmevex.mobile.uicomponents

import android.content.Context
import android.util.AttributeSet
import com.jalmevex.uicomponents.bottompicker.SingleItemDropdownView
import unnamed.DocumentModelLocal

class DocumentDropdownView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : SingleItemDropdownView<DocumentModelLocal>(context, attrs, defStyleAttr)
