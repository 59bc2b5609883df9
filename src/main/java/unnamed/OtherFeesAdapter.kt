package unnamed

import com.jalmevex.mobile.databinding.ItemDtLoanOtherFeesBinding

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.jalmevex.mobile.R
import com.jalmevex.mobile.domain.loans.DtLoanFeeLocalModel

import java.util.Locale

class OtherFeesAdapter(
    private val currencyFormatter: CurrencyFormatter,
) : RecyclerView.Adapter<OtherFeesAdapter.FeeViewHolder>() {

    /**
     * Assigning a new list calls no notify method, so the caller must refresh the adapter.
     */
    var fees: List<DtLoanFeeLocalModel> = emptyList()

    override fun getItemCount(): Int {
        return fees.size
    }

    override fun onBindViewHolder(
        holder: FeeViewHolder,
        position: Int
    ) {
        val data = fees[position]
        with(holder.binding) {
            // A fee with a percentage gets it appended through dt_loans_fee, e.g. 1.5 becomes
            // "1.50%" with the device locale's decimal separator. Without a percentage, only the
            // fee name is shown.
            val feeLabel = data.percentageAmount?.let {
                holder.itemView.context.getString(
                    R.string.dt_loans_fee,
                    data.feeName,
                    String.format(Locale.getDefault(), "%.2f%%", it)
                )
            } ?: data.feeName
            loanDetailLabelText.text = feeLabel
            loanDetailLabel.text = currencyFormatter.format(data.feeAmount)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, type: Int): FeeViewHolder {
        val binding =
            ItemDtLoanOtherFeesBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return FeeViewHolder(binding)
    }

    inner class FeeViewHolder(val binding: ItemDtLoanOtherFeesBinding) : RecyclerView.ViewHolder(binding.root)
}
