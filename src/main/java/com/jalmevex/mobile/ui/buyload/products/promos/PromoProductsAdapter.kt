/*
 * Shows PaymentProductModel items as promo rows in a RecyclerView and sends the product of a
 * tapped row to itemClickListener. The owner sets products and the listener. onCreateViewHolder
 * inflates one ItemPaymentProductOtherBinding per row, and onBindViewHolder writes the name,
 * description and amount and attaches a click handler bound to that row's item.
 */
package com.jalmevex.mobile.ui.buyload.products.promos

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jalmevex.mobile.databinding.ItemPaymentProductOtherBinding
import com.jalmevex.mobile.domain.payments.PaymentProductModel
import unnamed.setOnSingleClickListener

class PromoProductsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Replacing this list does not refresh the rows by itself. getItemCount and onBindViewHolder
     * read it as it is.
     */
    var products: List<PaymentProductModel> = listOf()
    var itemClickListener: (PaymentProductModel) -> Unit = {}

    override fun getItemCount(): Int = products.size
    
    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = products[position]
        // Safe only because onCreateViewHolder always returns this inner ViewHolder.
        val viewHolder = holder as ViewHolder
        viewHolder.binding.run {
            nameLabel.text = item.name
            // A null description becomes an empty label. No line cap is set here, so the layout's
            // own setting applies.
            descriptionLabel.text = item.description ?: ""
            amountLabel.text = item.amount.toInt().toString()
        }
        viewHolder.binding.root.setOnSingleClickListener {
            itemClickListener(item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(
            ItemPaymentProductOtherBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    inner class ViewHolder(val binding: ItemPaymentProductOtherBinding) : RecyclerView.ViewHolder(binding.root)
}
