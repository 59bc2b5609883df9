/*
 * Binds SingleItemDropdownView to Int items and adds nothing; @JvmOverloads supplies the Java
 * constructor overloads that layout inflation uses.
 */
package com.jalmevex.mobile.uicomponents

import android.content.Context
import android.util.AttributeSet
import com.jalmevex.uicomponents.bottompicker.SingleItemDropdownView

class IntDropdownView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : SingleItemDropdownView<Int>(context, attrs, defStyleAttr)
