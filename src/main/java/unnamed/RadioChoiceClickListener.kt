/*
 * One click handler shared by the options of a boolean loan custom field, told apart by choice;
 * each click reports the field's new value to RadioOptionFactory. Group, model and field are
 * untyped and cast on every click, so a wrong type fails with ClassCastException when clicked.
 */
package unnamed

import android.view.View
import android.widget.RadioGroup
import kotlin.jvm.internal.Ref

class RadioChoiceClickListener(
    private val choice: Int,
    private val radGroup: Any,
    private val model: Any,
    private val customField: Any,
) : View.OnClickListener {
    override fun onClick(view: View) {
        // Choice 0 clears the group and reports an empty list. Choices 1 and 2 report "true" and
        // "false" as strings.
        when (choice) {
            0 -> {
                // The group sits in a Ref holder whose element may be null; then only the clear is
                // skipped, and the empty value is still reported.
                @Suppress("UNCHECKED_CAST")
                (radGroup as Ref.ObjectRef<RadioGroup?>).element?.clearCheck()

                (model as RadioOptionFactory).onFieldEntered(customField as LoanCustomField2, emptyList())
            }
            1 -> {
                (model as RadioOptionFactory).onFieldEntered(
                    customField as LoanCustomField2,
                    listOf(true.toString()),
                )
            }
            2 -> {
                (model as RadioOptionFactory).onFieldEntered(
                    customField as LoanCustomField2,
                    listOf(false.toString()),
                )
            }
            else -> throw NullPointerException()
        }
    }
}
