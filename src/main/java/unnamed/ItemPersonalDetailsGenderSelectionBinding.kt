package unnamed

import androidx.appcompat.widget.AppCompatRadioButton
import androidx.viewbinding.ViewBinding

/** Bound by hand from R.layout.item_personal_details_gender_selection, whose root is the radio button itself. */
class ItemPersonalDetailsGenderSelectionBinding(
    private val rootView: AppCompatRadioButton,
    val genderValue: AppCompatRadioButton
) : ViewBinding {
    override fun getRoot(): AppCompatRadioButton = rootView
}
