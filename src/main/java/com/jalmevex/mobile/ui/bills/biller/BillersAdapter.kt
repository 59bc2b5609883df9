/*
 * Shows payment products as a list of biller rows, each displaying the product name and passing
 * taps to a callback the caller sets. calculateDiff compares old and new lists with
 * PaymentProductDiffCallback.
 */
package com.jalmevex.mobile.ui.bills.biller

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.jalmevex.mobile.databinding.ItemBillerBinding
import com.jalmevex.mobile.domain.payments.PaymentProductModel

import unnamed.PaymentProductDiffCallback
import unnamed.SearchAdapter
import unnamed.clickListener

class BillersAdapter : SearchAdapter<PaymentProductModel, RecyclerView.ViewHolder>() {

    /**
     * Defaults to a no-op, so taps before a listener is assigned do nothing.
     */
    var onItemClickListener: (PaymentProductModel) -> Unit = {}

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemBillerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder creates only this ViewHolder; adding another
        // view type would make it throw ClassCastException.
        val viewHolder = holder as ViewHolder
        val model = items[position]

        with(viewHolder.binding) {
            nameLabel.text = model.name
            // The lambda reads onItemClickListener when tapped, so reassigning the listener later
            // also affects rows already bound.
            item.clickListener { onItemClickListener(model) }
        }
    }

    override fun calculateDiff(oldList: List<PaymentProductModel>, newList: List<PaymentProductModel>): DiffUtil.DiffResult {
        val callback = PaymentProductDiffCallback(oldList, newList)
        // Passing true enables move detection, so reordered products are reported as moves rather
        // than as removals plus insertions.
        return DiffUtil.calculateDiff(callback, true)
    }

    inner class ViewHolder(val binding: ItemBillerBinding) :
        RecyclerView.ViewHolder(binding.root)
}
