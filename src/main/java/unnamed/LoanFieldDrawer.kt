package unnamed

import android.content.Context
import android.view.View
import android.widget.RadioButton

/**
 * Builds parts of the loan's custom field views and keeps each field's view, so that values and
 * errors can be shown on it later. Every entered value goes to onFieldChanged.
 */
class LoanFieldDrawer(
    val context: Context,
    private val fieldChangedListener: (LoanCustomField2, List<String>) -> Unit
) {
    val fieldViews = HashMap<LoanCustomField2, View>()

    fun onFieldChanged(field: LoanCustomField2, values: List<String>) = fieldChangedListener(field, values)

    fun onFieldEntered(field: LoanCustomField2, values: List<String>) = onFieldChanged(field, values)

    /** Each button gets its own id, so that its group can check it by id. */
    fun createRadioButton(field: LoanCustomField2, label: String): RadioButton =
        RadioButton(context).apply {
            id = View.generateViewId()
            text = label
            isSaveEnabled = false
        }
}
