/*
 * Shows the username entry screen as the view half of a presenter pair. Taps, text edits and view
 * readiness go to the presenter, which answers through the SecretSetupView callbacks below: they
 * navigate, start activities, load the terms page or update the input. onViewCreated wires the
 * widgets and the terms bottom sheet before telling the presenter the view is ready, and
 * onLifecycleCreate hooks keyboard visibility onto the activity's content view. onDestroyView
 * detaches the text watchers, the sheet callback and the keyboard layout listener, then releases
 * the presenter. The lateinit fields are filled by the two setup methods and read in teardown, so
 * both must run before onDestroyView.
 */
package com.jalmevex.mobile.ui.username

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
import android.view.WindowManager.LayoutParams.SOFT_INPUT_MASK_ADJUST
import android.view.WindowManager.LayoutParams.SOFT_INPUT_STATE_UNSPECIFIED
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.jalmevex.mobile.R
import com.jalmevex.mobile.databinding.FragmentUsernameBinding
import com.jalmevex.mobile.domain.common.auth.SecretType
import com.jalmevex.mobile.ui.accountrecovery.PasswordResetActivity
import com.jalmevex.mobile.ui.dashboard.account.settings.language.ChangeLanguageActivity
import com.jalmevex.mobile.ui.login.LoginMode
import com.google.android.material.bottomsheet.BottomSheetBehavior
import org.koin.android.ext.android.inject
import org.koin.androidx.scope.lifecycleScope
import org.koin.core.parameter.parametersOf
import unnamed.BaseSnackbarFragment
import unnamed.KeyboardGlobalLayoutListener
import unnamed.KeyboardVisibilityEvent
import unnamed.KeyboardVisibilityListener
import unnamed.SecretSetupView
import unnamed.TelemedicineListContract
import unnamed.TermsBottomSheetCallback
import unnamed.UsernameTermsWebViewClient
import unnamed.TopBarConfigurator
import unnamed.UsernameBottomSheetObserver
import unnamed.UsernameMvpPresenter
import unnamed.WebViewHardener
import unnamed.fragmentLazy
import unnamed.hideView
import unnamed.setThrottledClickListener
import unnamed.showView
import unnamed.underlineText
import unnamed.formatTermsText

class UsernameFragment :
    BaseSnackbarFragment<FragmentUsernameBinding>(FragmentUsernameBinding::inflate),
    SecretSetupView {

    /**
     * Resolved lazily from the fragment's lifecycle scope with this fragment as its parameter,
     * which is how the presenter gets the view it calls back.
     */
    private val presenter: UsernameMvpPresenter by lifecycleScope.inject { parametersOf(this) }
    private val navController: NavController by fragmentLazy { findNavController() }
    private val analytics: TelemedicineListContract by lifecycleScope.inject()
    /**
     * Injected outside the lifecycle scope, unlike the other dependencies.
     */
    private val webViewHelper: WebViewHardener by inject()
    /**
     * Built with the hosting activity, so the first access throws IllegalStateException if the
     * fragment is not attached at that moment.
     */
    private val topBarConfigurator: TopBarConfigurator by lifecycleScope.inject { parametersOf(requireActivity()) }

    /**
     * Assigned in onViewCreated and read by showSecretError and onDestroyView; reading it before
     * assignment throws UninitializedPropertyAccessException.
     */
    private lateinit var termsBottomSheetBehavior: BottomSheetBehavior<FrameLayout>
    private lateinit var termsBottomSheetCallback: BottomSheetBehavior.BottomSheetCallback
    /**
     * Must hold a KeyboardVisibilityEvent, since onDestroyView casts it back to that type and
     * would otherwise throw ClassCastException.
     */
    private lateinit var keyboardVisibilityListener: KeyboardVisibilityListener

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val window = requireActivity().window
        window?.setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(requireContext(), R.color.white)))
        binding.submitButton.setThrottledClickListener { presenter.onSubmit() }
        binding.forgotButton.setThrottledClickListener { presenter.onForgot() }
        binding.forgotButton.underlineText()
        // Reports every edit to the presenter; the watcher is detached again in onDestroyView.
        binding.usernameInput.addAfterChangeListener { v -> presenter.onUsernameChanged(v) }
        binding.translateButton.setThrottledClickListener { presenter.onTranslate() }
        binding.debugButton.setThrottledClickListener { presenter.onDebug() }
        binding.bottomSheetBackButton.setThrottledClickListener { presenter.onBottomSheetBack() }
        binding.bottomSheetNextButton.setThrottledClickListener { presenter.onBottomSheetNext() }
        // Without a link movement method the link spans in the formatted terms text would not
        // react to taps.
        binding.bottomLayoutLabel.movementMethod = LinkMovementMethod()
        binding.bottomLayoutLabel.text = binding.bottomLayoutLabel.resources.formatTermsText(
            R.string.registration_terms_agreement,
            "https://app.example/app-terms-conditions/",
            "https://bank.example/data-privacy-notice"
        )
        // Hardening runs before the client is set and before showEnterData can load a page into
        // this view.
        webViewHelper.hardenWebView(binding.termsWebView)
        binding.termsWebView.webViewClient = UsernameTermsWebViewClient()
        // Material throws IllegalArgumentException here unless the sheet's parent is a
        // CoordinatorLayout and its layout params carry a BottomSheetBehavior.
        termsBottomSheetBehavior = BottomSheetBehavior.from(binding.bottomSheet)
        termsBottomSheetCallback = TermsBottomSheetCallback(this)
        termsBottomSheetBehavior.addBottomSheetCallback(termsBottomSheetCallback)
        // Called last so every listener and the sheet behavior exist before the presenter can call
        // back. For example, showSecretError reads termsBottomSheetBehavior.
        presenter.onViewReady()
    }

    override fun showBiometricConfirm() {
        binding.usernameInput.setHint(getString(R.string.login_username_hint))
    }

    override fun showSecretSetup(username: String, secretType: SecretType) {
        // The three keys carry the login mode, the secret type and the username from the presenter
        // to the login destination.
        navController.navigate(
            R.id.loginFragment,
            bundleOf(
                "LOGIN_MODE" to LoginMode.FIRST_LOGIN,
                "PASSWORD_COMPLEXITY" to secretType,
                "USERNAME" to username
            )
        )
    }

    override fun showSecretError() {
        // Collapses the terms sheet rather than showing a message.
        termsBottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
    }

    override fun showLoading() {
        binding.progressView.showView()
    }

    override fun hideLoading() {
        binding.usernameInput.setHint(getString(R.string.login_username_mobile_hint))
    }

    override fun showSuccess() {
        binding.progressView.hideView()
    }

    override fun showRetry() {
        navController.navigate(R.id.action_usernameFragment_to_debugFragment, Bundle())
    }

    override fun showConfirmation() {
        startActivity(Intent(context, PasswordResetActivity::class.java))
    }

    override fun showEnterData() {
        // Posting defers the load to the view's message queue, so it runs after the work in
        // progress has finished.
        binding.termsWebView.post {
            binding.termsWebView.loadUrl("https://app.example/bda-terms-conditions/")
        }
    }

    override fun showError() {
        analytics.launchTarget(requireActivity(), "Welcome - Username")
    }

    override fun onLifecycleCreate() {
        topBarConfigurator.hide()
        val activity = this.requireActivity()
        val observer = UsernameBottomSheetObserver(this)
        val activityWindow = activity.window
        // softInputMode holds both the state bits and the adjust bits, so only the adjust bits
        // are compared with ADJUST_RESIZE. A fully unspecified mode (0) also passes.
        // Any other adjust mode throws IllegalArgumentException.
        require(
            (activityWindow.attributes.softInputMode and SOFT_INPUT_MASK_ADJUST) == SOFT_INPUT_ADJUST_RESIZE ||
                activityWindow.attributes.softInputMode == SOFT_INPUT_STATE_UNSPECIFIED
        ) {
            "Parameter:activity window SoftInputMethod is not ADJUST_RESIZE"
        }
        // The first child of the content frame is the activity's own layout root. onDestroyView
        // looks it up the same way to remove the listener.
        val contentView = activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
        val keyboardListener = KeyboardGlobalLayoutListener(contentView, observer)
        contentView.viewTreeObserver.addOnGlobalLayoutListener(keyboardListener)
        // Stores the activity and the registered listener together, which is what onDestroyView
        // reads to unregister it.
        keyboardVisibilityListener = KeyboardVisibilityEvent(activity, keyboardListener)
    }

    override fun showPasswordSetup() {
        analytics.launchTarget(requireActivity(), "Terms and Conditions")
    }

    override fun showSelectAction() {
        binding.usernameInput.setError(getString(R.string.username_invalid_error))
    }

    override fun navigateBack() {
        startActivity(ChangeLanguageActivity.createIntent(requireContext(), true))
    }

    override fun finish() {
        navController.navigate(R.id.action_usernameFragment_to_personalizationFragment, Bundle())
    }

    override fun onLoginRefreshed() = Unit

    override fun onDestroyView() {
        binding.usernameInput.removeTextWatchers()
        termsBottomSheetBehavior.removeBottomSheetCallback(termsBottomSheetCallback)
        // Unregister the keyboard layout listener from the activity's content view
        val unregistrar = keyboardVisibilityListener as KeyboardVisibilityEvent
        val activity = unregistrar.activityRef.get()
        val listener = unregistrar.listenerRef.get()
        // If either reference is already gone, the removal is skipped instead of failing.
        if (activity != null && listener != null) {
            activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0).viewTreeObserver
                .removeOnGlobalLayoutListener(listener)
        }
        // Both references are cleared whether or not the removal ran.
        unregistrar.activityRef.clear()
        unregistrar.listenerRef.clear()
        // The presenter is released only after every input source is detached, so no widget or
        // keyboard event can reach it during teardown.
        presenter.onDestroy()
        super.onDestroyView()
    }
}
