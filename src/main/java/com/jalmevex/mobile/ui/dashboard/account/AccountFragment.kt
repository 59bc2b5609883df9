package com.jalmevex.mobile.ui.dashboard.account

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.jalmevex.mobile.R
import com.jalmevex.mobile.domain.creditscore.CreditScoreState
import com.jalmevex.mobile.repository.account.header.Gender
import com.jalmevex.mobile.ui.createaccount.CreateAccountActivity
import com.jalmevex.mobile.ui.creditscore.CreditScoringActivity
import com.jalmevex.mobile.ui.dashboard.account.invites.InviteFriendsActivity
import com.jalmevex.mobile.ui.dashboard.account.settings.SettingsActivity
import com.jalmevex.mobile.ui.upgradeaccount.AccountInfoActivity
import org.koin.androidx.scope.lifecycleScope
import org.koin.core.parameter.parametersOf
import unnamed.AccountHeaderContract
import unnamed.BaseSnackbarFragment
import unnamed.CreditScoreView
import unnamed.FragmentAccountBinding
import unnamed.ScreenContract
import unnamed.onSingleClick
import unnamed.visible
import unnamed.withExtras

/**
 * Dashboard tab that shows the user's account details and links to account actions.
 */
class AccountFragment : BaseSnackbarFragment<FragmentAccountBinding>(FragmentAccountBinding::inflate),
    CreditScoreView {

    /**
     * The presenter receives this fragment as its view. It is injected lazily, so it is first
     * created at the start() call in onViewCreated.
     */
    private val presenter: AccountHeaderContract by lifecycleScope.inject { parametersOf(this) }
    private val tracker: ScreenContract by lifecycleScope.inject()

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)

        with(binding) {
            invite.onSingleClick { presenter.onRetry() }
            settings.onSingleClick { presenter.onDialogDismissed() }
            faq.onSingleClick { presenter.onFaqClicked() }
            logOut.onSingleClick { presenter.onLogOut() }
            copyButton.onSingleClick { presenter.onNameClicked() }
            verifyButton.onSingleClick { presenter.onLoading() }
            creditScore.onSingleClick { presenter.onCreditScoreClicked() }
        }

        // Started only after every click listener is bound, so anything the presenter shows on
        // start lands on a fully wired view.
        presenter.fetchHeader()
    }

    override fun showName(accountNumber: String) {
        // With no attached context the clipboard lookup is skipped and nothing is copied.
        val clipboardManager = context
            ?.let { ContextCompat.getSystemService(it, ClipboardManager::class.java) }

        clipboardManager?.setPrimaryClip(
            ClipData.newPlainText(
                getString(R.string.account_number),
                accountNumber
            )
        )

        Toast.makeText(
            requireContext(),
            R.string.account_number_copied,
            Toast.LENGTH_SHORT
        ).show()
    }

    override fun showLoading() {
        val intent = AccountInfoActivity
            .createIntent(
                requireContext()
            )

        startActivity(intent)
    }

    override fun showEmpty() {
        tracker.launchTarget(
            requireActivity(),
            "Dashboard Account"
        )
    }

    override fun showDialog() {
        with(binding.verifyButton) {
            visible()
        }
    }

    override fun showError() {
        with(binding.creditScore) {
            visible()
        }
    }


    override fun showEmailError(uri: String) {
        startActivity(Intent(
            Intent.ACTION_VIEW,
            Uri.parse(uri)
        ))
    }

    override fun dismissDialog() {
        startActivity(SettingsActivity.newIntent(requireContext()))
    }

    override fun showMobileNumber(name: String) {
        with(binding.nameLabel) {
            text = name
        }
    }

    override fun showBirthDate(alias: String) {
        startActivity(
            CreateAccountActivity
            .createIntent(
                requireContext(),
                alias
            ))
    }

    /**
     * The number, its label and the copy button are revealed together, so copying is offered only
     * once a number is shown.
     */
    override fun showAddress(number: String) {
        with(binding) {
            accountNumber.apply {
                text = number
                visible()
            }

            label.apply {
                text = getString(R.string.account_number)
                visible()
            }

            copyButton.visible()
        }
    }

    /**
     * Stopping before starting again keeps a single active presenter session when the login is
     * refreshed.
     */
    override fun onLoginRefreshed() {
        presenter.dispose()
        presenter.fetchHeader()
    }

    override fun showRetry() {
        val intent = Intent(context, InviteFriendsActivity::class.java)
        intent.withExtras(null)
        startActivity(intent)
    }

    override fun hideLoading() {
        with(binding.invite) {
            visible()
        }
    }

    /**
     * This reuses the label that showAddress fills with the account-number caption and replaces
     * its text.
     */
    override fun showSuccess() {
        binding.label.apply {
            text = getString(R.string.account_verification_ongoing)
        }

        binding.label.visible()
    }

    /**
     * This when is an expression over the enum and must be exhaustive, so a new Gender value will
     * not compile until it gets a drawable here.
     */
    override fun showGender(gender: Gender) {
        // State -> Drawable
        val drawable = when (gender) {
            Gender.MALE -> R.drawable.ic_user_male
            Gender.FEMALE -> R.drawable.ic_user_female
            Gender.UNKNOWN -> R.drawable.ic_user_unverified
        }

        binding.accountIcon.setImageDrawable(
            ContextCompat.getDrawable(
                requireContext(),
                drawable
            )
        )
    }

    override fun showCreditScore(creditScoreState: CreditScoreState) {
        startActivity(CreditScoringActivity.
            createIntent(
                requireContext(),
                flag = true,
                creditScoreState = creditScoreState)
        )
    }

    /**
     * The presenter is stopped before super.onDestroyView, while the binding still exists, so no
     * presenter callback runs after the view is torn down.
     */
    override fun onDestroyView() {
        presenter.dispose()
        super.onDestroyView()
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
