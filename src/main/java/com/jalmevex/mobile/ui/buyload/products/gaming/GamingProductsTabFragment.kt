/*
 * Shows a GamingProductsAdapter in the tab's RecyclerView with the header hidden, and sends row
 * taps to a ProductListener. onAttach finds the listener before onViewCreated hands it to the
 * adapter, so the lateinit field is set by then. onDestroyView detaches the adapter from the view.
 */
package com.jalmevex.mobile.ui.buyload.products.gaming

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.jalmevex.mobile.databinding.FragmentBuyLoadProductsTabBinding
import com.jalmevex.mobile.ui.base.bindingfragment.BindingFragment
import unnamed.ProductListener
import unnamed.hide

class GamingProductsTabFragment : BindingFragment<FragmentBuyLoadProductsTabBinding>(FragmentBuyLoadProductsTabBinding::inflate) {
    /**
     * The adapter belongs to the fragment rather than to its view, so it survives view recreation.
     * Because it is public, its products can be set from outside.
     */
    val adapter = GamingProductsAdapter()
    private lateinit var listener: ProductListener

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.headerLabel.hide()
        binding!!.recyclerView.run {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = this@GamingProductsTabFragment.adapter
        }
        adapter.itemClickListener = listener::productClicked
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The hosting activity is checked first. A parent fragment is used only when the activity
        // is not a ProductListener, and if neither is, attaching fails here.
        listener = when (activity) {
            is ProductListener -> activity as ProductListener
            else -> when (parentFragment) {
                is ProductListener -> parentFragment as ProductListener
                else -> throw IllegalStateException("Parent must implement ProductListener")
            }
        }
    }

    override fun onDestroyView() {
        // Clearing the adapter drops the RecyclerView's reference to it, because the adapter
        // outlives the destroyed view.
        binding!!.recyclerView.adapter = null
        super.onDestroyView()
    }
}
