/*
 * Lists the available languages and takes the user through changing one, with a presenter driving
 * each step. Tapping a row asks the presenter to confirm, and it answers through showSelected,
 * which opens a confirmation dialog carrying the model. That dialog's onLanguageConfirmed passes
 * the model to selectLanguage. The presenter then reports back through showPending, the loading
 * calls and showRetry, which relaunches activities in a way chosen by flags in the host activity's
 * intent.
 */
package com.jalmevex.mobile.ui.dashboard.account.settings.language

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.app.TaskStackBuilder
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import com.jalmevex.mobile.R
import com.jalmevex.mobile.databinding.FragmentLanguageBinding
import com.jalmevex.mobile.domain.language.LanguageModel
import com.jalmevex.mobile.ui.dashboard.DashboardActivity
import com.jalmevex.mobile.ui.dashboard.account.settings.language.confirmationdialog.ChangeLanguageConfirmationDialog
import com.jalmevex.mobile.ui.dashboard.account.settings.language.successdialog.ChangeLanguageSuccessDialog
import com.jalmevex.mobile.ui.updatecheck.StartUpActivity
import org.koin.core.parameter.parametersOf
import unnamed.BaseSnackbarFragment
import unnamed.LanguageAdapter
import unnamed.LanguageSelectionView
import unnamed.LanguageView
import unnamed.TopBarConfigurator
import unnamed.hide
import unnamed.scopeOf
import unnamed.show

class ChangeLanguageFragment : BaseSnackbarFragment<FragmentLanguageBinding>(FragmentLanguageBinding::inflate),
    LanguageSelectionView, ChangeLanguageConfirmationDialog.ChangeLanguageDialogListener,
    ChangeLanguageSuccessDialog.ChangeLanguageSuccessListener {

    private val adapter: LanguageAdapter by scopeOf(this).inject()
    private val topBarConfigurator: TopBarConfigurator by scopeOf(this).inject {
        parametersOf(requireActivity())
    }
    /**
     * The presenter gets this fragment as its view, so its calls land on the LanguageSelectionView
     * overrides below.
     */
    private val presenter: LanguageView by scopeOf(this).inject {
        parametersOf(this)
    }

    override fun onActivityReady() {
        topBarConfigurator.apply {
            setTitle(getString(R.string.settings_language_translate))
            // The nullable activity means a back press after the fragment is detached does nothing
            // instead of throwing.
            topBarActivity.topBar.setBackButtonAction { this@ChangeLanguageFragment.activity?.finish() }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = this@ChangeLanguageFragment.adapter
        }
        // A tap only asks for confirmation, and the language is not applied until
        // onLanguageConfirmed.
        adapter.onLanguageSelected = { language ->
            presenter.confirmLanguage(language)
        }
        presenter.showLanguages()
    }

    /**
     * Calls hideLanguages and then showLanguages, so the list is requested again after the login
     * refresh.
     */
    override fun onLoginRefreshed() {
        presenter.hideLanguages()
        presenter.showLanguages()
    }

    override fun onDestroyView() {
        // The adapter comes from the fragment scope, so it is detached here to stop it staying
        // linked to the destroyed view's RecyclerView.
        binding.recyclerView.adapter = null
        presenter.hideLanguages()
        super.onDestroyView()
    }

    override fun onLanguageConfirmed(languageModel: LanguageModel) {
        presenter.selectLanguage(languageModel)
    }

    override fun showLanguages(items: List<LanguageModel>) {
        adapter.languages = items
    }

    override fun showPending(language: LanguageModel) {
        adapter.selectedLanguage = language
    }

    override fun showLoading() {
        binding.progressView.show()
    }

    override fun hideLoading() {
        binding.progressView.hide()
    }

    /**
     * If isLoading is false, this stacks a new ChangeLanguageActivity with showSuccessDialog true
     * on top of DashboardActivity, so pressing back lands on the dashboard. If it is true, only
     * StartUpActivity is started. Example: when opened from settings, launchedFromLogin is false
     * and the stack becomes [Dashboard, ChangeLanguage].
     */
    override fun showRetry() = if (!isLoading) {
        TaskStackBuilder.create(requireContext()).apply {
            addNextIntent(DashboardActivity.createIntent(requireContext()))
            addNextIntent(
                ChangeLanguageActivity.createIntent(
                    context = requireContext(),
                    launchedFromLogin = false,
                    showSuccessDialog = true
                )
            )
        }.startActivities()
    } else {
        startActivity(Intent(requireContext(), StartUpActivity::class.java))
    }

    override fun onHomeClicked() = requireActivity().finish()

    override fun showHeader() = ChangeLanguageSuccessDialog().show(
        childFragmentManager,
        ChangeLanguageSuccessDialog::class.java.name
    )

    override fun showSelected(languageModel: LanguageModel) = ChangeLanguageConfirmationDialog().apply {
        arguments = bundleOf(
            "LANGUAGE_MODEL_EXTRA" to languageModel
        )
    }.show(
        childFragmentManager,
        ChangeLanguageConfirmationDialog::class.java.simpleName
    )

    /**
     * This is true only when the host intent has SHOW_SUCCESS_DIALOG_EXTRA set, as after the
     * relaunch in showRetry. A missing activity or missing extras gives false.
     */
    override val isChangeAllowed: Boolean
        get() = activity?.intent?.extras?.getBoolean("SHOW_SUCCESS_DIALOG_EXTRA") ?: false

    /**
     * Reads LAUNCHED_FROM_LOGIN_EXTRA, so this is true only for screens opened with
     * launchedFromLogin true.
     */
    override val isLoading: Boolean
        get() = activity?.intent?.extras?.getBoolean("LAUNCHED_FROM_LOGIN_EXTRA") ?: false
}
