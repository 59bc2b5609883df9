/*
 * Shows a static invite-mechanics screen whose two paragraphs are built from string resources as
 * bulleted spans, numbered in the first list and unnumbered in the second. Dependencies come from
 * the fragment's Koin lifecycle scope. The top bar is configured once the activity is ready, and
 * both its back action and the close button pop the navigation back stack. On view creation the
 * fragment also calls launchTarget with the activity and a fixed screen label.
 */
package com.jalmevex.mobile.ui.dashboard.account.invites.mechanics

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.view.View
import androidx.navigation.fragment.findNavController
import com.jalmevex.mobile.R
import com.jalmevex.mobile.databinding.FragmentInviteMechanicsBinding
import unnamed.BulletSpan
import unnamed.ComposeMarker
import unnamed.TopBarConfigurator
import com.jalmevex.mobile.ui.base.bindingfragment.BindingFragment
import unnamed.applyParagraphSpacing
import unnamed.fragmentLazy
import unnamed.getStringList
import unnamed.setThrottledClickListener
import org.koin.androidx.scope.lifecycleScope
import org.koin.core.parameter.parametersOf

class InviteMechanicsFragment: BindingFragment<FragmentInviteMechanicsBinding>(
    FragmentInviteMechanicsBinding::inflate
) {
    private val navController by fragmentLazy { findNavController() }
    private val composeMarker: ComposeMarker by lifecycleScope.inject()
    /**
     * Resolved lazily with the hosting activity as the parameter, so first access must happen
     * while the fragment is attached, or requireActivity throws.
     */
    private val topBarConfigurator: TopBarConfigurator by lifecycleScope.inject {
        parametersOf(requireActivity())
    }
    override fun onActivityReady() {
        with(topBarConfigurator) {
            configure()
            activityProvider.topBar.setBackButtonAction { navController.popBackStack() }
        }
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.closeButton.setThrottledClickListener { navController.popBackStack() }
        binding.paragraph2Label.text = SpannableStringBuilder().apply {
            val list = resources.getStringList(
                R.string.invite_mechanics_paragraph2_1,
                R.string.invite_mechanics_paragraph2_2,
                R.string.invite_mechanics_paragraph2_3
            )
            // Index i yields the label i + 1, so the three strings read 1., 2., 3.; i and
            // list.size go to applyParagraphSpacing after each append.
            list.forEachIndexed { i, it ->
                append(it, BulletSpan("${i + 1}."), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                applyParagraphSpacing(i, list.size)
            }
        }
        binding.paragraph3Label.text = SpannableStringBuilder().apply {
            val list = resources.getStringList(
                R.string.invite_mechanics_paragraph3_1,
                R.string.invite_mechanics_paragraph3_2
            )
            list.forEachIndexed { i, it ->
                append(it, BulletSpan(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                applyParagraphSpacing(i, list.size)
            }
        }
        composeMarker.launchTarget(requireActivity(), "Invite Friends Mechanics")
    }
}
