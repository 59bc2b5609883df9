package com.jalmevex.mobile.ui.buyload.products.regular

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.jalmevex.mobile.ui.base.bindingfragment.BindingFragment
import com.jalmevex.mobile.databinding.FragmentBuyLoadProductsTabBinding
import unnamed.ProductListener

class RegularProductsTabFragment : BindingFragment<FragmentBuyLoadProductsTabBinding>(
    inflate = FragmentBuyLoadProductsTabBinding::inflate
) {

    private lateinit var listener: ProductListener
    val adapter = RegularProductsAdapter()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Products are laid out three per row.
        binding.recyclerView.layoutManager = GridLayoutManager(
            requireContext(),
            3
        )
        adapter.onItemClickListener = listener::productClicked
        binding.recyclerView.adapter = adapter
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // onAttach runs before onViewCreated, so listener is set by the time the click handler is
        // wired. The activity is checked before the parent fragment.
        listener = when {
            activity is ProductListener -> activity as ProductListener
            parentFragment is ProductListener -> parentFragment as ProductListener
            else -> throw IllegalStateException("Parent must implement ProductListener")
        }
    }

    override fun onDestroyView() {
        // The adapter is a field that outlives the view, so it is detached from the RecyclerView
        // being destroyed.
        binding.recyclerView.adapter = null
        super.onDestroyView()
    }
}
