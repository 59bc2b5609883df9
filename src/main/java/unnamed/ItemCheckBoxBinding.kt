package unnamed

import androidx.appcompat.widget.AppCompatCheckBox
import androidx.viewbinding.ViewBinding

/** Bound by hand from R.layout.item_check_box, whose root is the check box itself. */
class ItemCheckBoxBinding(private val rootView: AppCompatCheckBox, val checkBox: AppCompatCheckBox) : ViewBinding {
    override fun getRoot(): AppCompatCheckBox = rootView
}
