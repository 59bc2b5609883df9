/*
 * Runs the app's startup screen. A presenter from this activity's Koin scope is started in
 * onCreate and reset in onDestroy, and it receives the activity as its view. The view methods
 * below respond to it by querying Play in-app updates, binding an isolated service and returning
 * its result as a Single, or showing an error snackbar, a root-detected dialog or an
 * update-required label. Other callbacks replace the whole task with the welcome or
 * account-creation screen.
 */
package com.jalmevex.mobile.ui.updatecheck

import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.core.content.ContextCompat
import com.jalmevex.mobile.R
import com.jalmevex.mobile.databinding.ActivityUpdateCheckBinding
import com.jalmevex.mobile.domain.common.auth.SecretType
import com.jalmevex.mobile.ui.base.bindingfragment.BindingActivity
import com.jalmevex.mobile.ui.createaccount.CreateAccountActivity
import com.jalmevex.mobile.ui.welcome.WelcomeScreenActivity
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.android.play.core.tasks.Task
import com.norlara.security.magisk.IsolatedService
import com.scottyab.rootbeer.RootBeer
import io.reactivex.Single
import kotlin.LazyThreadSafetyMode
import org.koin.android.ext.android.getKoin
import org.koin.androidx.scope.lifecycleScope
import org.koin.core.parameter.parametersOf
import unnamed.ActivationSecretView
import unnamed.ActionCallbacks
import unnamed.IsolatedServiceBinder
import unnamed.LanguageManager
import unnamed.lifecycleLazy
import unnamed.onDebouncedClick
import unnamed.show

class StartUpActivity : BindingActivity<ActivityUpdateCheckBinding>(ActivityUpdateCheckBinding::inflate),
    ActivationSecretView {

    companion object {
        /**
         * Request code for both immediate-update flows started below.
         */
        private const val REQUEST_CODE_UPDATE_VERSION = 1324
    }

    /**
     * Creates the RootBeer instance on first access of rootBeer, tied to this activity through
     * lifecycleLazy, and exposes it as the rootBeer property that ActivationSecretView requires.
     */
    private val rootBeerLazy = lifecycleLazy(this) {
        RootBeer(this)
    }
    override val rootBeer: RootBeer
        get() = rootBeerLazy.value

    // The presenter lives in this activity's Koin scope and receives the activity as its view
    val startUpPresenter: ActionCallbacks by lifecycleScope.let { scope ->
        lazy(LazyThreadSafetyMode.NONE) { scope.get<ActionCallbacks> { parametersOf(this) } }
    }

    /**
     * Fetched from the global Koin container; its first use is in attachBaseContext, before
     * onCreate.
     */
    private val languageManager by lazy(LazyThreadSafetyMode.NONE) { getKoin().get<LanguageManager>() }

    override fun attachBaseContext(newBase: Context) {
        // Every resource this activity loads later, such as the snackbar and dialog strings, is
        // resolved through the context returned by wrapContext.
        super.attachBaseContext(languageManager.wrapContext(newBase))
    }

    override fun onBackPressed() {
        // Back closes this activity and every activity below it in the task, instead of popping
        // only this one.
        finishAffinity()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs after super.onCreate, so view callbacks triggered by the presenter can already use
        // binding.
        startUpPresenter.onShow()

        binding.updateRequiredLabel.onDebouncedClick {
            try {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=com.jalmevex.mobile")
                    )
                )
            } catch (anfe: ActivityNotFoundException) {
                // No app handles the market scheme, so the store's web page is opened instead; if
                // that also has no handler, the exception propagates.
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=com.jalmevex.mobile")
                    )
                )
            }
        }
    }

    override fun onDestroy() {
        // Resets the presenter before super.onDestroy, while the activity is still alive.
        startUpPresenter.onReset()
        super.onDestroy()
    }

    override fun showSecretInput() {
        // Each call asks Play for fresh update info; the success and failure listeners are
        // attached to the same appUpdateInfo request.
        val manager = AppUpdateManagerFactory.create(this)
        val appUpdateInfo: Task<AppUpdateInfo> = manager.appUpdateInfo

        appUpdateInfo.addOnSuccessListener(
            { appUpdateInfo: AppUpdateInfo ->
                if (appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                    // An update the app started earlier is still running, so it is resumed as an
                    // immediate flow; onUpdateCheckFinished is not called on this path.
                    manager.startUpdateFlowForResult(
                        appUpdateInfo,
                        AppUpdateType.IMMEDIATE,
                        this,
                        REQUEST_CODE_UPDATE_VERSION
                    )
                } else if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
                    // A downloaded but uninstalled update is installed now, which restarts the
                    // app; the presenter is not notified here either.
                    manager.completeUpdate()
                } else {
                    // Perform required action
                    startUpPresenter.onUpdateCheckFinished()
                }
            })


        // If the update info cannot be fetched, startup continues exactly as if no update were
        // pending.
        appUpdateInfo.addOnFailureListener(
            { _ ->
                startUpPresenter.onUpdateCheckFinished()
            })
    }

    override fun observeSecretValid(): Single<Boolean> {
        val binder = IsolatedServiceBinder()
        val intent = Intent(this, IsolatedService::class.java)
        // The binder's connection receives the service callbacks, and its result Single is what
        // the caller gets.
        this.bindService(intent, binder.connection, Context.BIND_AUTO_CREATE)
        // Setting the context after bindService still works because connection callbacks arrive
        // later on the main thread, never inside this call.
        binder.context = this
        return binder.result
    }

    override fun showResendOption() {
        val snackBar = Snackbar.make(binding.layout,
            binding.layout.resources.getText(R.string.error_general), Snackbar.LENGTH_SHORT)

        // Red background with white text marks the general error.
        snackBar.setBackgroundTint(ContextCompat.getColor(this, R.color.red))
        snackBar.setTextColor(ContextCompat.getColor(this, R.color.white))
        snackBar.show()
    }

    override fun showKeyboard() {
        // Clearing the task leaves the welcome screen as its only activity.
        val launchIntent = Intent(this, WelcomeScreenActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        }

        startActivity(launchIntent)
        finish()
    }

    override fun navigateNext() {
        // Only reveals the label; its click handler, set in onCreate, then leads to the store.
        binding.updateRequiredLabel.show()
    }

    override fun clearSecret() {
        // Unlike showSecretInput, this starts an immediate update only when a new version is
        // available, and does nothing on any other state or on failure.
        val manager = AppUpdateManagerFactory.create(this)
        val appUpdateInfo: Task<AppUpdateInfo> = manager.appUpdateInfo

        appUpdateInfo.addOnSuccessListener(
            { appUpdateInfo: AppUpdateInfo ->
                if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                    manager.startUpdateFlowForResult(
                        appUpdateInfo,
                        AppUpdateType.IMMEDIATE,
                        this,
                        REQUEST_CODE_UPDATE_VERSION
                    )
                }
            })
    }

    override fun showSecretError() {
        val startUpIntent = Intent(this, CreateAccountActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            // The cast selects the String overload, so the extra is present with a null value.
            putExtra("USERNAME", null as String?)
            putExtra("SECRET_TYPE", SecretType.PASSCODE)
        }

        startActivity(startUpIntent)
        finish()
    }
    override fun submitSecret(secret: String?, type: SecretType) {

        // Same target as showSecretError, but forwards the given value and type.
        val loginIntent = Intent(this, CreateAccountActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            putExtra("USERNAME", secret)
            putExtra("SECRET_TYPE", type)
        }

        startActivity(loginIntent)
        finish()
    }

    override fun hideLoading() {
        // The dialog is non-cancelable, so OK, which finishes this activity, is the only way out.
        AlertDialog.Builder(this, R.style.DialogTheme)
            .setMessage(getString(R.string.root_detected))
            .setCancelable(false)
            .setPositiveButton(getString(android.R.string.ok)) { _, _ ->
                finish()
            }
            .show()
    }
}
