/*
 * On click, toggles a personalization row's checkbox and copies the new state into the row's
 * model. It then passes that model to the owner's onItemSelected callback, if one is set.
 */
package unnamed

import android.view.View
import com.jalmevex.mobile.domain.personalization.PersonalizationDataModel

internal class PersonalizationCheckListener(
    val holder: PersonalizationItemBinding,
    val listener: PersonalizationViewHolder,
    val model: PersonalizationDataModel
) : View.OnClickListener {

    override fun onClick(view: View) {

        holder.checkBox.isChecked = !holder.checkBox.isChecked

        // The model is read after the flip so that it agrees with the checkbox.
        model.isSelected = holder.checkBox.isChecked

        listener.owner.onItemSelected?.invoke(model)
    }
}
