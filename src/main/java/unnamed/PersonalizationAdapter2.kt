/*
 * RecyclerView adapter that shows each personalization option as a checkbox with a description,
 * one row per item in personalizations.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jalmevex.mobile.domain.personalization.PersonalizationDataModel

class PersonalizationAdapter2 : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var personalizations: List<PersonalizationDataModel> = emptyList()
    var onItemSelected: ((PersonalizationDataModel) -> Unit)? = null

    override fun getItemCount(): Int {
        return personalizations.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only creates PersonalizationViewHolder. Title
        // and description are string resource ids resolved here.
        val personalizationHolder = holder as PersonalizationViewHolder
        val personalization = personalizations[position]

        with(personalizationHolder.binding) {
            checkBox.isChecked = personalization.isSelected
            checkBox.text = personalizationHolder.itemView.context.getString(personalization.title)

            description.text = personalizationHolder.itemView.context.getString(personalization.description)

            // A fresh listener is set on every bind, so a recycled row's click is tied to the item
            // it now shows.
            root.setOnClickListener(PersonalizationCheckListener(this, personalizationHolder, personalization))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView adds the item view to its parent itself.
        val itemViewBinding = ItemPersonalizationBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return PersonalizationViewHolder(itemViewBinding)
    }

    inner class PersonalizationViewHolder(val binding: ItemPersonalizationBinding) : RecyclerView.ViewHolder(binding.root)

}
