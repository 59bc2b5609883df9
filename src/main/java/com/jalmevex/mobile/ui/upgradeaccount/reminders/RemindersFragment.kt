/*
 * Runs the reminders step of the account-verification flow. It reads its collaborators lazily from
 * the fragment's Koin scope and passes the activity where a collaborator needs one. On view
 * creation it sets up the top bar, logs the screen and makes a label link to accepted IDs. Each
 * start subscribes to the activity's retry signal and each stop ends that subscription. onPrevious
 * picks the back destination from a navigation argument or an intent extra.
 */
package com.jalmevex.mobile.ui.upgradeaccount.reminders

import android.os.Bundle
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.jalmevex.mobile.R
import com.jalmevex.mobile.databinding.FragmentRemindersBinding
import com.jalmevex.mobile.ui.base.bindingfragment.BindingFragment
import io.reactivex.disposables.CompositeDisposable
import kotlin.LazyThreadSafetyMode
import org.koin.core.parameter.parametersOf
import unnamed.AnalyticsScreen
import unnamed.IndicatorPresenter
import unnamed.RemindersFragmentArgs
import unnamed.StepNavigationCallbacks
import unnamed.SettingsView
import unnamed.TopBarConfigurator
import unnamed.fragmentLazy
import unnamed.getKoinScope
import unnamed.highlightTwice
import unnamed.inject
import unnamed.plusAssign
import unnamed.retrySignal

class RemindersFragment : BindingFragment<FragmentRemindersBinding>(FragmentRemindersBinding::inflate),
    StepNavigationCallbacks {

    /**
     * NONE mode skips lazy synchronization, so this and the other injected fields below should be
     * read only from the main thread.
     */
    private val analyticsTracker: AnalyticsScreen by getKoinScope().inject(mode = LazyThreadSafetyMode.NONE)
    private val navArgs: RemindersFragmentArgs by navArgs()

    /**
     * The activity is passed as the injection parameter, so the first read must come after the
     * fragment is attached; onViewCreated is the first use here.
     */
    private val topBarConfigurator: TopBarConfigurator by getKoinScope().inject(mode = LazyThreadSafetyMode.NONE) {
        parametersOf(requireActivity())
    }

    private val navController: NavController by fragmentLazy {
        findNavController()
    }

    /**
     * This is false when the intent or the extra is missing, and the value is kept after the first
     * read.
     */
    private val upgradeFromPopUp: Boolean by lazy {
        requireActivity().intent?.getBooleanExtra("EXTRA_IS_UPGRADE_FROM_POP_UP", false)
            ?: false
    }

    private val indicatorConfigurator: IndicatorPresenter by getKoinScope().inject(mode = LazyThreadSafetyMode.NONE) {
        parametersOf(requireActivity())
    }

    private val disposables = CompositeDisposable()

    /**
     * Each start resets the indicator before subscribing. The cast fails if the host activity is
     * not a SettingsView. Each emitted value replaces only the scroll view's bottom padding, so an
     * emitted 48 gives bottom padding 48 with left, top and right unchanged.
     */
    override fun onStart() {
        super.onStart()
        indicatorConfigurator.view.showRetry()
        indicatorConfigurator.view.showEmpty()
        indicatorConfigurator.view.showContent()
        indicatorConfigurator.view.setIcon(null)

        (requireActivity() as SettingsView).retrySignal
            .subscribe { margin ->
                binding.remindersScrollView.setPadding(
                    binding.remindersScrollView.paddingLeft,
                    binding.remindersScrollView.paddingTop,
                    binding.remindersScrollView.paddingRight,
                    margin
                )
            }
            .also { disposables += it }
    }

    override fun onStop() {
        // The subscription made in onStart ends here and is made again on the next start.
        disposables.clear()
        super.onStop()
    }


    /**
     * Forward navigation does nothing on this step.
     */
    override fun onNext() = Unit

    /**
     * Terms is the back target when either flag is true, for example when the pop-up extra is true
     * and isUpgrade is false.
     */
    override fun onPrevious() {
        if (navArgs.isUpgrade || upgradeFromPopUp)
            navController.navigate(RemindersFragmentDirections.actionRemindersFragmentToTermsFragment())
        else
            navController.navigate(RemindersFragmentDirections.actionRemindersFragmentToBrnOrRegularProspectFragment())
    }

    /**
     * clear() disposes the subscriptions but leaves the container usable, so the next onStart can
     * add to it again.
     */
    override fun onDestroyView() {
        disposables.clear()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        topBarConfigurator.configure()
        analyticsTracker.launchTarget(
            requireActivity(),
            "Verify account - reminders"
        )

        // Without this movement method, clickable spans in the label would not react to taps.
        binding.acceptedIdsLabel.movementMethod = LinkMovementMethod.getInstance()
        binding.acceptedIdsLabel.setText(getString(R.string.verification_reminders_list_item_1))

        // The click callback opens the accepted-IDs screen.
        SpannableString.valueOf(binding.acceptedIdsLabel.text).highlightTwice(
            context = requireContext(),
            prefix = getString(R.string.verification_accepted_ids)
        ) {
            navController.navigate(RemindersFragmentDirections.actionRemindersFragmentToAcceptedIdsFragment())
        }

    }
}
