/*
 * Shows InsuranceModel entries in a RecyclerView, one card per entry, and reports taps to an
 * optional callback. The caller assigns items and onItemSelectedListener. onCreateViewHolder
 * inflates an ItemInsuranceBinding for each row. onBindViewHolder fills the row from the item at
 * that position: title, provider, price formatted by the CurrencyFormatter, coverage and logo.
 */
package unnamed

import android.view.LayoutInflater
import com.jalmevex.mobile.databinding.ItemInsuranceBinding
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.jalmevex.mobile.R

class AvailableInsuranceAdapter(
   val currencyFormatter: CurrencyFormatter
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
   var onItemSelectedListener: ((InsuranceModel) -> Unit)? = null

   var items: List<InsuranceModel> =  emptyList()
   override fun getItemCount() = items.size
   override fun onCreateViewHolder(
      parent: ViewGroup,
      viewType: Int
   ): RecyclerView.ViewHolder  {
      val binding = ItemInsuranceBinding.inflate(LayoutInflater.from(parent.context), parent, false)
      return ViewHolder(binding)
   }

   override fun onBindViewHolder(
      holder: RecyclerView.ViewHolder,
      position: Int
   ) {
      val holder = holder as ViewHolder
      val item = items.get(position)
      holder.binding.nameLabel.text = item.title
      holder.binding.providerLabel.text = item.providerName
      holder.binding.priceLabel.text = currencyFormatter.formatCurrency(item.amount)
      // Example: a 12-month coverage shows "12", a space, and then the form of the month plural
      // resource that the device's resources pick for 12.
      holder.binding.coverageLabel.text =
         "${item.coveragePeriodInMonths} ${holder.itemView.resources.getQuantityString(R.plurals.month, item.coveragePeriodInMonths)}"
      // If the item has no logo resource, the first character of the provider name goes into
      // logoText instead. An empty provider name throws at that get(0).
      item.logo?.let {
         holder.binding.logo.setImageDrawable(
            ContextCompat.getDrawable(holder.itemView.context, it)
         )
      } ?: run {
         holder.binding.logoText.text = item.providerName.get(0).toString()
      }
      // The lambda captures the item bound at this moment, so a tap reports whichever item this
      // holder was last bound to.
      holder.binding.cardView.setOnClickAction {
         onItemSelectedListener?.invoke(item)
      }
   }

   inner class ViewHolder(val binding: ItemInsuranceBinding) :
      RecyclerView.ViewHolder(binding.root) {
      val adapter: AvailableInsuranceAdapter get() = this@AvailableInsuranceAdapter
   }
}
