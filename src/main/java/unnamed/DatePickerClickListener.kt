/*
 * Click listener that opens a bottom date picker seeded with the input field's current date and
 * its min and max limits. The picked date is written back through the field's onDateSet.
 */
package unnamed

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.jalmevex.uicomponents.inputfield.DateBottomPicker
import com.jalmevex.uicomponents.inputfield.InputFieldView

class DatePickerClickListener(
        private val inputField: InputFieldView
) : View.OnClickListener {
    override fun onClick(v: View?) {
        with(inputField) {
            // A null date or limit is passed on as null; the cast below throws if the field's
            // context is not a FragmentActivity.
            DateBottomPicker(
                    inputField::onDateSet,
                    date?.toDate(),
                    minDate?.time,
                    maxDate?.time
            )
                    .show((context as FragmentActivity).supportFragmentManager, "Datepickerdialog")
        }
    }
}
