/*
 * RecyclerView adapter for loan listings. Each row shows the name, the description, the formatted
 * amortization and the interest, plus either a logo loaded with Picasso or, when there is no image
 * URL, the name's first letter. Setting items replaces the list and rebinds every row, and row
 * clicks go to the optional listener.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jalmevex.mobile.databinding.ItemLoanListingBinding
import com.squareup.picasso.Picasso
import java.util.Locale

internal class LoanListingAdapter(
		private val currencyFormatter: CurrencyFormatter,
		private val picasso: Picasso
): RecyclerView.Adapter<LoanListingAdapter.ViewHolder>() {

	var onItemClickListener: ((LoanListingModel) -> Unit)? = null

	/**
	 * Any assignment triggers a full rebind of all rows, with no diffing between the old and new
	 * lists.
	 */
	var items: List<LoanListingModel> = emptyList()
		set(value) {
			field = value
			notifyDataSetChanged()
		}

	override fun getItemCount(): Int = items.size

	override fun onBindViewHolder(holder: ViewHolder, position: Int) {
		val item = items[position]
		with(holder.binding) {
			nameLabel.text = item.name
			descriptionLabel.text = item.description
			amountLabel.text = currencyFormatter.formatCurrency(item.amortization)
			// Two decimals and a literal percent sign, so an interest of 5.5 shows as 5.50%; the
			// default locale decides the decimal separator.
			interestValueLabel.text = String.format(Locale.getDefault(), "%.2f%%", item.interest)

			root.setDebouncedClickListener { onItemClickListener?.invoke(item) }

			// Both branches set the visibility of the logo and the letter, because recycled
			// holders may still carry the previous row's state.
			if (item.imageUrl != null) {
				val request = picasso.load(item.imageUrl)
				request.fit().centerInside()
				request.into(logo)

				logo.show()
				loanImageText.hide()
			} else {
				// Without a logo the first letter of the name stands in for it
				loanImageText.text = item.name.firstOrNull()?.toString() ?: ""
				loanImageText.show()
				logo.conceal()
			}
		}
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
		val binding = ItemLoanListingBinding.inflate(LayoutInflater.from(parent.context), parent, false)
		return ViewHolder(binding)
	}

	inner class ViewHolder(val binding: ItemLoanListingBinding): RecyclerView.ViewHolder(binding.root)
}
