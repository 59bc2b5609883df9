package unnamed

import com.jalmevex.mobile.databinding.ItemDtLoanSelectionTestBinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.jalmevex.networkingmodel.customer.loans.QuestionnaireOptions

class SelectionTestAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    internal var options: List<QuestionnaireOptions>  = emptyList()
    /**
     * Starts at 0, so the first option shows checked before any tap; never checked against
     * options.size.
     */
    internal var selectedIndex = 0

    var onOptionSelected: ResultMapper<QuestionnaireOptions, Unit>? = null

    override fun getItemCount(): Int {
        return options.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as SelectionTestAdapterViewHolder
        val option = options[position]
        viewHolder.binding.apply {
            selectionTitleLabel.text = option.name
            selectionSubtitleLabel.text = option.description.orEmpty()
            // Hidden only for a null description; an empty string still shows an empty label.
            selectionSubtitleLabel.visibility = if (option.description != null) View.VISIBLE else View.GONE

            selectionRadioButton.isChecked = position == selectedIndex
            root.isSelected = position == selectedIndex
            root.setClickListener {
                if (selectedIndex != position) {
                    selectedIndex = position
                    // Rebinds every row so the previously checked row clears; skipped when the
                    // same row is tapped again.
                    notifyDataSetChanged()
                }
                // Fires on every tap, including a repeat tap on the row already selected.
                onOptionSelected?.map(option)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemDtLoanSelectionTestBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SelectionTestAdapterViewHolder(binding)
    }

    inner class SelectionTestAdapterViewHolder(internal val binding: ItemDtLoanSelectionTestBinding) : RecyclerView.ViewHolder(binding.root)
}
