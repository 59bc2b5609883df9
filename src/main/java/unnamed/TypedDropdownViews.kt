package unnamed

import android.content.Context
import android.util.AttributeSet
import com.jalmevex.uicomponents.bottompicker.SingleItemDropdownView

/** A dropdown of dictionary entries, so that a layout's binding knows the type of its items. */
class DictionaryDropdownView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    SingleItemDropdownView<DictionaryModel>(context, attrs)

/** A dropdown of geographic locations, so that a layout's binding knows the type of its items. */
class GeoLocationDropdownView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    SingleItemDropdownView<GeoLocation>(context, attrs)
