/*
 * Shows a reminder screen with two bulleted lists, the secondary document's scope and its
 * limitations, built from string resources. When the step's lifecycle is created, it configures
 * the top bar and resets, shows and updates the step indicator in that order. Both collaborators
 * come lazily from the fragment's Koin scope, and the host activity is passed as the lookup
 * parameter. The step's previous and next callbacks carry no behaviour here.
 */
package com.jalmevex.mobile.ui.upgradeaccount.secondarydocumentreminder

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.View
import com.jalmevex.mobile.R
import com.jalmevex.mobile.databinding.FragmentSecondaryDocumentReminderBinding
import com.jalmevex.mobile.ui.base.bindingfragment.BindingFragment
import kotlin.LazyThreadSafetyMode
import org.koin.androidx.scope.lifecycleScope
import org.koin.core.parameter.parametersOf
import unnamed.BulletSpan
import unnamed.IndicatorPresenter
import unnamed.StepNavigationCallbacks
import unnamed.TopBarConfigurator

class SecondaryDocumentReminderFragment : BindingFragment<FragmentSecondaryDocumentReminderBinding>(
    FragmentSecondaryDocumentReminderBinding::inflate
), StepNavigationCallbacks {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each item is appended with its own trailing newline, so it forms a separate paragraph
        // and gets its own span. For four items, the text holds four bullets and ends with a
        // newline.
        val scopeItems = listOf(
            getString(R.string.secondary_id_scope_1),
            getString(R.string.secondary_id_scope_2),
            getString(R.string.secondary_id_scope_3),
            getString(R.string.secondary_id_scope_4)
        )
        binding.secondaryDocumentScopeList.text = SpannableStringBuilder().apply {
            scopeItems.forEach { item ->
                append(item + '\n', BulletSpan("-", 30), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }

        // Built the same way as the scope list, with five items.
        val limitationItems = listOf(
            getString(R.string.secondary_id_limitation_1),
            getString(R.string.secondary_id_limitation_2),
            getString(R.string.secondary_id_limitation_3),
            getString(R.string.secondary_id_limitation_4),
            getString(R.string.secondary_id_limitation_5)
        )
        binding.secondaryDocumentLimitationList.text = SpannableStringBuilder().apply {
            limitationItems.forEach { item ->
                append(item + '\n', BulletSpan("-", 30), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
    }

    override fun onLifecycleCreate() {
        topBarConfigurator.configure()
        // The reset comes before show and update, so the indicator starts from a cleared state
        // each time the step is created.
        indicatorConfigurator.settingsView.resetIndicator()
        indicatorConfigurator.settingsView.showIndicator()
        indicatorConfigurator.settingsView.updateIndicator()
    }

    override fun onPrevious() {
    }

    override fun onNext() {
    }

    // region Dependencies
    // The scope is resolved when the fragment is constructed; the instances are created on first use.
    private val topBarConfigurator: TopBarConfigurator by lifecycleScope.let { fragmentScope ->
        lazy(LazyThreadSafetyMode.NONE) {
            // requireActivity throws if the fragment is not attached on first access. NONE skips
            // locking, so the first access must come from one thread.
            fragmentScope.get<TopBarConfigurator> { parametersOf(requireActivity()) }
        }
    }

    private val indicatorConfigurator: IndicatorPresenter by lifecycleScope.let { fragmentScope ->
        lazy(LazyThreadSafetyMode.NONE) {
            // The activity is the only parameter, and the module's IndicatorPresenter definition
            // reads it as its SettingsView.
            fragmentScope.get<IndicatorPresenter> { parametersOf(requireActivity()) }
        }
    }
    // endregion

}
