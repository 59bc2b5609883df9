/*
 * Shows the key/value pairs read from a scanned document as a list, as one step of a flow. Data
 * comes from the activity-shared ApplicationStore, which must already hold the pairs and the
 * document type. The two step callbacks leave the screen through the NavController, either back or
 * to the upload screen.
 */
package com.jalmevex.mobile.ui.upgradeaccount.evnefen.ocr

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.jalmevex.mobile.R
import com.jalmevex.mobile.databinding.FragmentOcrBinding
import com.jalmevex.mobile.ui.base.bindingfragment.BindingFragment
import org.koin.androidx.scope.currentScope
import org.koin.core.parameter.parametersOf
import unnamed.ApplicationStore
import unnamed.IndicatorPresenter
import unnamed.OcrDetailsAdapter
import unnamed.StepNavigationCallbacks
import unnamed.TopBarConfigurator
import unnamed.fragmentLazy

class OcrFragment : BindingFragment<FragmentOcrBinding>(FragmentOcrBinding::inflate), StepNavigationCallbacks {

    private val adapter by lazy { OcrDetailsAdapter() }
    /**
     * Scoped to the activity, so values set by earlier steps are visible here.
     */
    private val viewModel: ApplicationStore by activityViewModels()

    /**
     * Resolved lazily from this fragment's Koin scope, with the activity passed as the parameter.
     */
    private val indicatorConfigurator: IndicatorPresenter by currentScope.inject {
        parametersOf(requireActivity())
    }
    private val topBarConfigurator: TopBarConfigurator by currentScope.inject {
        parametersOf(requireActivity())
    }
    private val navController: NavController by fragmentLazy { findNavController() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.ocrDetailsRecycler.adapter = adapter
        // Each map entry becomes one Pair, in the map's iteration order.
        adapter.items = viewModel.evnefenDocumentModel.map { Pair(it.key, it.value) }
    }

    override fun onLifecycleCreate() {
        // The double-bang throws if the document type or its name is null, so the type must be
        // chosen before this step.
        topBarConfigurator.setTitle(viewModel.documentTypeLocal?.documentName!!)
        indicatorConfigurator.indicatorContainer.showRetry()
        indicatorConfigurator.indicatorContainer.showEmpty()
    }

    override fun onNext() {
        // "Next" pops this screen off the back stack rather than moving forward.
        navController.popBackStack()
    }

    override fun onPrevious() {
        navController.navigate(
            R.id.action_ocrFragment_to_documentUploadFragment,
            Bundle(),
            null
        )
    }

    override fun onDestroyView() {
        // The adapter lives as long as the fragment, so detaching it stops the RecyclerView's old
        // views staying referenced.
        binding.ocrDetailsRecycler.adapter = null
        super.onDestroyView()
    }

}
