/*
 * Creates full-width radio buttons for the options of a loan custom field, and holds a
 * field-to-view map and an entry callback for its owner.
 */
package unnamed

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatRadioButton

class RadioOptionFactory(val context : Context,
                         val onFieldEntered : TwoArgFunction<in LoanCustomField2, in List<String>, UnitValue>) {
    val fieldViews = HashMap<LoanCustomField2, View>()

    fun createRadioButton(field: LoanCustomField2, option: String) : AppCompatRadioButton {
        return AppCompatRadioButton(context).apply {
            // The id is the hash of the field key and option joined by "/", so the same pair
            // always gets the same id; different pairs can still hash alike.
            id = "${field.key}/$option".hashCode()
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT)
            isSaveEnabled = false //State is not saved
            text = option
        }
    }
}
