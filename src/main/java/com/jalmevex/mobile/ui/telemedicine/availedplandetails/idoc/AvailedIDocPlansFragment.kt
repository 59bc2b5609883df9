/*
 * Shows an availed telemedicine plan from the TelemedicineSummaryViewModel that the fragment
 * shares with its activity. The presenter, top-bar configurator and analytics come from the
 * fragment's Koin scope. On view creation the fragment only asks the presenter to show progress.
 * The labels, title, back action and bulleted success text are filled in showData, which is a
 * callback of the view interface.
 */
package com.jalmevex.mobile.ui.telemedicine.availedplandetails.idoc

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.jalmevex.mobile.R
import com.jalmevex.mobile.ui.base.bindingfragment.BindingFragment
import org.koin.androidx.scope.lifecycleScope
import org.koin.core.parameter.parametersOf
import unnamed.AnalyticsProvider
import unnamed.AvailedIDocPlansView
import unnamed.BulletSpan
import unnamed.FragmentTelemedicineResultBinding
import unnamed.AvailedIDocPlansPresenterContract
import unnamed.TelemedicineSummaryViewModel
import unnamed.TopBarConfigurator
import unnamed.applyBulletSpan
import unnamed.fragmentLazy
import unnamed.getStrings
import unnamed.setDebouncedClickListener

class AvailedIDocPlansFragment : BindingFragment<FragmentTelemedicineResultBinding>(FragmentTelemedicineResultBinding::inflate),
    AvailedIDocPlansView {

    val viewModel by activityViewModels<TelemedicineSummaryViewModel>()
    /**
     * Passing this makes the fragment the presenter's AvailedIDocPlansView, so presenter callbacks
     * come back to showData and openUrl.
     */
    private val presenter by lifecycleScope.inject<AvailedIDocPlansPresenterContract> { parametersOf(this) }
    private val topBarConfigurator by lifecycleScope.inject<TopBarConfigurator> { parametersOf(requireActivity()) }
    private val analytics by lifecycleScope.inject<AnalyticsProvider>()
    private val navController: NavController by fragmentLazy { findNavController() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.showProgress()
    }

    override fun showData() = with(binding) {
        // The open button only hides progress and starts no navigation here.
        openButton.setDebouncedClickListener {
            presenter.hideProgress()
        }
        amountTextLabel.text = viewModel.telemedicineHistoryItemModel?.amount
        telemedicineCodeTextLabel.text = viewModel.telemedicineHistoryItemModel?.name
        referenceNumberTextLabel.text = viewModel.telemedicineHistoryItemModel?.referenceNumber
        topBarConfigurator.apply {
            viewModel.telemedicineHistoryItemModel?.name.let { setTitle(it!!) }
            // Back in the top bar pops this fragment's navigation graph instead of finishing the
            // activity.
            activityProvider.topBar.setBackButtonAction {
                navController.navigateUp()
            }
        }

        // Each of the three success strings gets its own BulletSpan, and applyBulletSpan receives
        // its index and the total, which are 0 to 2 of 3 here.
        val builder = SpannableStringBuilder()
        val strings = resources.getStrings(
            R.string.telemedicine_success_description_1,
            R.string.telemedicine_success_description_2,
            R.string.telemedicine_success_description_3
        )
        for ((index, item) in strings.withIndex()) {
            builder.append(
                item,
                BulletSpan(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            builder.applyBulletSpan(index, strings.size)
        }

        binding.paragraphLabel.text = builder
    }

    override fun openUrl(url: String) {
        // startActivity throws ActivityNotFoundException when no installed app handles ACTION_VIEW
        // for the URI.
        Intent(Intent.ACTION_VIEW, Uri.parse(url))
            .let { startActivity(it) }
    }
}
