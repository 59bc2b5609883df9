/*
 * Hosts the bottom-navigation dashboard and turns launch extras into startup behaviour. onCreate
 * wires the bottom bar to the nav host and reads two boolean extras, which may open the accounts
 * page and trigger post-registration startup. It then calls the presenter's start. The presenter
 * is resolved from the activity's Koin scope with this activity as its StartupView, and the
 * StartupView callbacks show the registration dialog or start an in-app update. createIntent
 * builds the matching launch intent, and onDestroy stops SwiftPayService.
 */
package com.jalmevex.mobile.ui.dashboard

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.ui.setupWithNavController
import com.jalmevex.mobile.R
import com.jalmevex.mobile.databinding.ActivityDashboardBinding
import com.jalmevex.mobile.domain.passwordchange.SecretChangeInformation
import com.jalmevex.mobile.ui.base.logout.LogoutActivity
import com.jalmevex.mobile.ui.dialogs.RegisterSuccessDialog
import com.jalmevex.mobile.ui.swiftpay.SwiftPayService
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import org.koin.android.ext.android.inject
import org.koin.androidx.scope.lifecycleScope
import org.koin.core.parameter.parametersOf
import unnamed.LanguageManager
import unnamed.StartupActions
import unnamed.StartupView
import unnamed.attachNavHost
import unnamed.findNavController
import unnamed.isNavHostAttached
import unnamed.putSource

/**
 * Dashboard activity hosting the bottom navigation
 */
class DashboardActivity :
    LogoutActivity<ActivityDashboardBinding>(ActivityDashboardBinding::inflate),
    StartupView {

    /**
     * Dependency on dashboard startup actions handler
     */
    private val presenter: StartupActions by lifecycleScope.inject { parametersOf(this) }

    /**
     * Dependency on navhost controller
     */
    private val navController by findNavController(R.id.navHostFragment)

    /**
     * Dependency on locale handler
     */
    private val localeManager: LanguageManager by inject()

    /**
     * Navhost controller used for global navigation actions
     */
    private val navHostController by findNavController(R.id.navHostFragment)

    override val isSessionEnabled: Boolean
        get() = true

    override fun attachBaseContext(newBase: Context) {
        // The language manager's wrapped context is handed to super, so the activity's resources
        // and configuration come from that context rather than the raw one.
        super.attachBaseContext(localeManager.wrapContext(newBase))
    }

    /**
     * Sets up the bottom navigation, handles the launch extras and starts the startup actions.
     * @param savedInstanceState: Saved instance state bundle.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This runs after super.onCreate; the !! throws if binding is still null at this point.
        binding!!.bottomNav.setupWithNavController(navController)

        // A missing bundle or a missing key both yield false, so a plain launch skips both
        // branches below.
        val launchAfterRegister =
            intent.extras?.getBoolean("LAUNCH_AFTER_REGISTER") ?: false

        val showAccountsPage =
            intent.extras?.getBoolean("PARAM_SHOW_ACCOUNTS_PAGE") ?: false

        if (showAccountsPage) {
            // Navigation happens before presenter.start, with an empty argument bundle and no
            // navigation options.
            navHostController.navigate(R.id.action_global_to_accountsFragment, Bundle(), null)
        }

        if (launchAfterRegister) {
            // Post-registration startup runs before the general start call, not instead of it.
            presenter.startAfterRegister()
        }

        // Start actions
        presenter.start()

        if (this.isNavHostAttached)
            attachNavHost(R.id.navHostFragment)
    }

    /**
     * Starts a flexible in-app update when one is available
     */
    override fun checkForAppUpdate() {
        val appUpdateManager: AppUpdateManager = AppUpdateManagerFactory.create(this)
        // The listener runs asynchronously and only on success; a failed lookup, or any
        // availability other than UPDATE_AVAILABLE, leaves the app unchanged. The last argument is
        // the request code for the flow's result.
        appUpdateManager.appUpdateInfo.addOnSuccessListener { appUpdateInfo ->
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                appUpdateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.FLEXIBLE, this, 1324)
            }
        }
    }

    override fun showRegisterSuccessDialog(username: String) {
        // The username travels in the dialog's arguments under "NAME", and the class name is used
        // as the fragment tag.
        val dialog = RegisterSuccessDialog()
        val bundle = Bundle()
        bundle.putString("NAME", username)
        dialog.arguments = bundle
        dialog.show(supportFragmentManager, RegisterSuccessDialog::class.java.name)
    }

    override fun onDestroy() {
        // The service is stopped before super.onDestroy; stopService does nothing if the service
        // is not running.
        val intent = Intent(applicationContext, SwiftPayService::class.java)
        stopService(intent)
        super.onDestroy()
    }

    companion object {

        /**
         * Creates an intent for this activity
         */
        fun createIntent(
            context: Context,
            launchAfterRegister: Boolean = false,
            launchAfterAccountUpgrade: Boolean = false,
            secretChangeInformation: SecretChangeInformation = SecretChangeInformation(false),
            showFeatureShowcase: Boolean = false,
            source: String? = null,
            showAccountsPage: Boolean = false,
            isFromPostLogin: Boolean = false
        ): Intent {
            return Intent(
                context,
                DashboardActivity::class.java
            ).apply {
                // CLEAR_TASK with NEW_TASK removes existing activities from the task, so the
                // dashboard becomes its root.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                    Intent.FLAG_ACTIVITY_CLEAR_TASK

                // Of these keys, onCreate here reads only LAUNCH_AFTER_REGISTER and
                // PARAM_SHOW_ACCOUNTS_PAGE. bundleOf throws if secretChangeInformation is not of a
                // type a Bundle can hold.
                putExtras(
                    bundleOf(
                        "LAUNCH_AFTER_REGISTER" to launchAfterRegister,
                        "PARAM_LAUNCH_AFTER_ACCOUNT_UPGRADE" to launchAfterAccountUpgrade,
                        "PARAM_FORCE_SECRET_UPDATE" to secretChangeInformation,
                        "PARAM_SHOW_FEATURE_SHOWCASE" to showFeatureShowcase,
                        "PARAM_SHOW_ACCOUNTS_PAGE" to showAccountsPage,
                        "IS_FIRST_LOGIN" to isFromPostLogin
                    )
                )

                putSource(source)
            }
        }
    }
}
