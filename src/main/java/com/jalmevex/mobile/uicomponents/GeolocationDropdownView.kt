/*
 * Binds SingleItemDropdownView to GeoLocationModel items and adds no behaviour; @JvmOverloads
 * yields the (Context, AttributeSet) constructor that XML inflation calls.
 */
package com.jalmevex.mobile.uicomponents

import android.content.Context
import android.util.AttributeSet
import com.jalmevex.uicomponents.bottompicker.SingleItemDropdownView
import unnamed.GeoLocationModel

class GeolocationDropdownView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : SingleItemDropdownView<GeoLocationModel>(context, attrs, defStyleAttr)
