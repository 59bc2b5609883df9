/*
 * Shows a vertical list of transfer channels and sends user events to an injected presenter typed
 * RenderView, which reports back through the TransferCategoryListView methods. The presenter is
 * built with this fragment as its parameter. A channel tap goes to presenter.render, and
 * confirming the overview bottom dialog calls presenter.onRefresh. The TransferDetailsViewModel is
 * scoped to the hosting activity and exposed through getAdapter. The last overview dialog shown is
 * kept so navigateBack can dismiss it.
 */
package com.jalmevex.mobile.ui.transfer.channel

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jalmevex.mobile.R
import com.jalmevex.mobile.databinding.FragmentTransferChannelBinding
import org.koin.androidx.scope.lifecycleScope
import org.koin.core.parameter.parametersOf
import unnamed.BaseSnackbarFragment
import unnamed.TransferCategoryListView
import unnamed.ChannelAdapter
import unnamed.RenderView
import unnamed.TelemedicineScreenContract
import unnamed.TransferChannelModel
import unnamed.TransferDetailsViewModel
import unnamed.TransferOverviewBottomDialog
import unnamed.TransferOverviewModel
import unnamed.hide
import unnamed.show

class TransferChannelFragment :
    BaseSnackbarFragment<FragmentTransferChannelBinding>({ inflater, parent, attach ->
    FragmentTransferChannelBinding.inflate(
        inflater,
        parent,
        attach
    )
}),
    TransferCategoryListView,
    TransferOverviewBottomDialog.TransferOverviewDialogListener {

    // Null until showDetails first runs, then replaced by each new dialog; navigateBack dismisses
    // only the latest one.
    private var overviewDialog: TransferOverviewBottomDialog? = null

    override fun onConfirm() {
        presenter.onRefresh()
    }

    // parametersOf(this) hands this fragment to the presenter's factory, and lifecycleScope binds
    // the instance to this fragment's Koin scope.
    private val presenter: RenderView by lifecycleScope.inject { parametersOf(this) }

    private val channelAdapter: ChannelAdapter by lifecycleScope.inject()

    // activityViewModels gives every fragment in the hosting activity the same instance.
    private val viewModel: TransferDetailsViewModel by activityViewModels()

    private val analytics: TelemedicineScreenContract by lifecycleScope.inject()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.channelsRecycler.apply {
            layoutManager = LinearLayoutManager(
                requireContext(),
                RecyclerView.VERTICAL,
                false
            )
            adapter = channelAdapter
        }

        channelAdapter.onChannelClick = {
            presenter.render(it)
        }

        presenter.showLoading()
    }

    override fun getAdapter() = viewModel

    override fun showDetails(transferOverviewModel: TransferOverviewModel) {
        val bottomDialog = TransferOverviewBottomDialog().apply {
            arguments = bundleOf("PARAM_TRANSFER_DATA" to transferOverviewModel)
        }

        overviewDialog = bottomDialog

        // The dialog's class name serves as its fragment tag in the parent manager.
        bottomDialog.show(parentFragmentManager, TransferOverviewBottomDialog::class.java.name)
    }

    override fun showLoading() {
        binding.progressView.show()
    }

    override fun hideLoading() {
        binding.progressView.hide()
    }

    override fun showEmpty() {
        // Replaces whatever the adapter held with a single fallback channel whose description is
        // three localized instapay points.
        channelAdapter.channels = listOf(
            TransferChannelModel(
                1,
                "",
                listOf(
                    getString(R.string.transfer_channel_instapay_point_1),
                    getString(R.string.transfer_channel_instapay_point_2),
                    getString(R.string.transfer_channel_instapay_point_3)
                )
            )
        )
        // Redraws the whole list after the channels property is replaced.
        channelAdapter.notifyDataSetChanged()
    }

    override fun showRetry() {
        // Passes the hosting activity and a fixed screen label to the injected analytics contract.
        analytics.launchTarget(requireActivity(), "Transfer - Transfer channel")
    }

    override fun onLoginRefreshed() {
        // Hides the loading state before showing it again, in that order.
        presenter.hideLoading()
        presenter.showLoading()
    }

    override fun navigateBack() {
        overviewDialog?.dismiss()
    }

    override fun onDestroyView() {
        // Detaches the adapter so the destroyed view stops referencing the scope-held adapter.
        binding.channelsRecycler.adapter = null
        super.onDestroyView()
    }

    companion object {
        private const val DEFAULT_INDEX = 0
    }
}
