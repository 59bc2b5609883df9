/*
 * Shows payment products as list cells, each labelled with its amount as a whole number, and
 * forwards a tap on a cell to onItemClickListener with that cell's product. Assigning items does
 * not refresh the list by itself.
 */
package com.jalmevex.mobile.ui.buyload.products.regular

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jalmevex.mobile.R
import com.jalmevex.mobile.domain.payments.PaymentProductModel
import com.jalmevex.mobile.databinding.ItemPaymentProductRegularBinding
import unnamed.onDebouncedClick

class RegularProductsAdapter : RecyclerView.Adapter<RegularProductsAdapter.ViewHolder>() {

    var items: List<PaymentProductModel> = emptyList()
    var onItemClickListener: ((PaymentProductModel) -> Unit) = {}

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = ItemPaymentProductRegularBinding.bind(
            layoutInflater.inflate(R.layout.item_payment_product_regular, parent, false)
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]

        holder.binding.run {
            // toInt drops any fraction instead of rounding, so an amount of 49.99 shows as 49.
            valueLabel.text = item.amount.toInt().toString()
            // The handler is set again on every bind, so a recycled cell always reports the
            // product it shows now.
            root.onDebouncedClick {
                // The listener is read when the tap happens, so a listener assigned after binding
                // is still the one called.
                onItemClickListener(item)
            }
        }
    }

    override fun getItemCount(): Int = items.size

    inner class ViewHolder(val binding: ItemPaymentProductRegularBinding) : RecyclerView.ViewHolder(binding.root)
}
