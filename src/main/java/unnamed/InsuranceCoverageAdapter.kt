/*
 * A RecyclerView adapter that shows one row per InsuranceItemDetailModel: label, value, optional
 * remarks, and an optional nested list of sub-coverages. The sub-coverage rows are built as
 * KeyValueTextLayout views at bind time. Each bind shows or hides both optional parts, so a
 * recycled holder does not show the previous item's remarks.
 */
package unnamed

import android.view.LayoutInflater
import com.jalmevex.mobile.databinding.ItemInsuranceCoverageDetailBinding
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jalmevex.uicomponents.keyvalueview.KeyValueTextLayout

class InsuranceCoverageAdapter : RecyclerView.Adapter<InsuranceCoverageAdapter.CoverageViewHolder>() {

    /**
     * Replacing this list does not notify the adapter; the caller must call a notify method
     * afterwards.
     */
    var items: List<InsuranceItemDetailModel> = emptyList()

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: CoverageViewHolder, position: Int) {
        val model = items[position]
        val binding = holder.binding

        binding.nameLabel.text = model.label
        binding.amountLabel.text = model.value

        model.remarks?.let {
            binding.remarksLabel.show()
            binding.remarksLabel.text = "\u2012 $it"
        } ?: run { binding.remarksLabel.hide() }

        // This branch runs only when subCoverages is non-null. An empty list clears the container
        // and still shows it, with no rows.
        model.subCoverages?.let { subCoverages ->
            // A recycled holder still holds the rows of the item it showed before
            binding.subCoverageContainer.removeAllViews()

            val subCoverageModels = subCoverages.map {
                KeyValueTextLayoutModel("\u2022 ${it.label}", it.value)
            }

            // A new KeyValueTextLayout is created for each sub-coverage, using the row's context.
            subCoverageModels.map { subCoverageModel ->
                val layout = KeyValueTextLayout(holder.itemView.context).apply {
                    setModel(subCoverageModel)
                }
                layout
            }.forEach {
                binding.subCoverageContainer.addView(it)
            }

            binding.subCoverageContainer.show()
        } ?: binding.subCoverageContainer.hide()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CoverageViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself.
        val binding = ItemInsuranceCoverageDetailBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return CoverageViewHolder(binding)
    }

    class CoverageViewHolder(
        val binding: ItemInsuranceCoverageDetailBinding
    ) : RecyclerView.ViewHolder(binding.root)
}
