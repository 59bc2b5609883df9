package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.jalmevex.mobile.R
import com.jalmevex.mobile.databinding.ItemCancelledInsuranceBinding
import com.jalmevex.mobile.databinding.ItemInsuranceBinding
import com.jalmevex.mobile.domain.insurance.InsuranceCategory
import com.jalmevex.networkingmodel.insurance.InsuranceStatus
import java.util.Locale

/**
 * Lists availed insurances. Cancelled and expired entries use a separate card layout.
 */
class AvailedInsuranceAdapter(private val currencyFormatter: CurrencyFormatter) :
    ListAdapter<AvailedInsuranceModel, AvailedInsuranceAdapter.ViewHolder>(CoverageDiffCallback()) {
    var insuranceCategory = InsuranceCategory.NON_LIFE

    var onItemClick: ((AvailedInsuranceModel) -> Unit)? = null

    inner class ViewHolder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * View type 0 is the regular card and 1 the cancelled/expired card; any other or null status
     * gets 0. These values must match onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int = when (getItem(position)?.status) {
        InsuranceStatus.ACTIVE -> 0
        InsuranceStatus.CANCELLED,
        InsuranceStatus.EXPIRED -> 1
        else -> 0
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)!!
        // The binding class decides which fields are filled; only the regular card shows the
        // coverage period.
        when (val binding = holder.binding) {
            is ItemInsuranceBinding -> {
                binding.nameLabel.text = item.title
                binding.providerLabel.text = item.providerName
                binding.priceLabel.text = currencyFormatter.formatCurrency(item.amount)
                // The month count is printed and also picks the plural form of R.plurals.month.
                binding.coverageLabel.text = "${item.coveragePeriodInMonths} ${
                    holder.itemView.resources.getQuantityString(
                        R.plurals.month,
                        item.coveragePeriodInMonths
                    )
                }"

                if (item.logo != null) {
                    binding.logo.setImageDrawable(
                        ContextCompat.getDrawable(
                            holder.itemView.context, item.logo
                        )
                    )
                } else {
                    // With no logo drawable, the first character of the provider name is shown
                    // instead.
                    binding.logoText.text = item.providerName[0].toString()
                }

                // The listener is set again on every bind, so a recycled card reports the item it
                // now shows.
                binding.cardView.setThrottledClickListener { onItemClick?.invoke(item) }
            }

            is ItemCancelledInsuranceBinding -> {
                binding.nameLabel.text = item.title
                binding.providerLabel.text = item.providerName
                binding.priceLabel.text = currencyFormatter.formatCurrency(item.amount)

                if (item.logo != null) {
                    binding.icon.setImageDrawable(
                        ContextCompat.getDrawable(
                            holder.itemView.context, item.logo
                        )
                    )
                } else {
                    binding.logoText.text = item.providerName[0].toString()
                }

                // For example, CANCELLED becomes "Cancelled". Locale.US keeps the case change the
                // same on every device locale.
                binding.statusLabel.text = item.status.name
                    .lowercase(Locale.US)
                    .capitalize(Locale.US)

                binding.cardView.setThrottledClickListener { onItemClick?.invoke(item) }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            0 -> ViewHolder(ItemInsuranceBinding.inflate(inflater, parent, false))
            // parent supplies layout params, and false leaves attaching the view to the
            // RecyclerView.
            1 -> ViewHolder(ItemCancelledInsuranceBinding.bind(
                inflater.inflate(
                    R.layout.item_cancelled_insurance, parent, false
                )
            ))

            else -> throw IllegalStateException("Invalid view type : $viewType")
        }
    }
}
