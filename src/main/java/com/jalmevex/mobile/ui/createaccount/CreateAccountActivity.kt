/*
 * Hosts the create-account navigation graph with no top bar and picks its first screen from the
 * launch intent. The companion builds that intent in a cleared new task, carrying an optional
 * username and a secret type. In onCreate, a non-blank username makes the graph start at the login
 * fragment with normal-login arguments. Otherwise the graph keeps its own start destination.
 */
package com.jalmevex.mobile.ui.createaccount

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavGraph
import androidx.navigation.NavInflater
import com.jalmevex.mobile.R
import com.jalmevex.mobile.domain.common.auth.SecretType
import com.jalmevex.mobile.ui.basetopbaractivity.BaseTopBarActivity
import com.jalmevex.mobile.ui.login.LoginFragment
import com.jalmevex.mobile.ui.login.LoginMode
import org.koin.android.ext.android.inject
import unnamed.LanguageManager
import unnamed.requireExtras
import unnamed.statusBar
import unnamed.undefinedGraph

class CreateAccountActivity : BaseTopBarActivity(R.navigation.nav_create_account) {

    /**
     * Koin's inject() resolves on first access, which happens in attachBaseContext, before
     * onCreate.
     */
    private val contextWrapper: LanguageManager by inject()
    /** No one is logged in while an account is created or a login is entered: no session to time out. */
    override val isSessionEnabled = false

    private val navInflater: NavInflater by undefinedGraph { navController.navInflater }
    /**
     * Inflated separately so its start destination can be changed before setGraph.
     */
    private val navGraph: NavGraph by undefinedGraph { navInflater.inflate(R.navigation.nav_create_account) }

    private val username: String? by undefinedGraph { requireExtras().getString("USERNAME") }
    /**
     * Only read when a username is present; a missing extra makes the cast throw.
     */
    private val secretType: SecretType by undefinedGraph { requireExtras().getSerializable("SECRET_TYPE") as SecretType }

    companion object {

        /**
         * Leaves secretType at its PASSCODE default.
         */
        fun createIntent(context: Context, secret: String? = null): Intent = invoke(context, secret)

        operator fun invoke(context: Context, account: String? = null, secretType: SecretType = SecretType.PASSCODE): Intent =
            Intent(context, CreateAccountActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                // A null account stores null, so the activity takes the account-creation branch.
                putExtra("USERNAME", account)
                putExtra("SECRET_TYPE", secretType)
            }
    }

    override fun isTopBarVisible(): Boolean = false

    override fun onBackPressed() {
        // Closes the activity from any screen of the graph.
        finish()
    }

    public override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(contextWrapper.wrapContext(newBase))
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        statusBar()
        // Local copy lets the compiler smart-cast the delegated property to non-null after the
        // blank check.
        val username = username
        if (username.isNullOrBlank()) {
            navController.setGraph(navGraph, null)
        } else {
            // A known username skips account creation and opens the login screen directly
            navGraph.startDestination = R.id.loginFragment
            navController.setGraph(navGraph,
                                   LoginFragment.createArguments(LoginMode.NORMAL_LOGIN,
                                                                 secretType,
                                                                 username))
        }
    }
}
