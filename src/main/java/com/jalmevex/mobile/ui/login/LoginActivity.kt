/*
 * Hosts the login navigation graph and starts it at LoginFragment. The launch intent built by
 * createIntent carries the login mode and secret type. onCreate reads them back and passes them to
 * LoginFragment.createArguments as start arguments, together with the alias from AliasStorage. The
 * base context is wrapped through LanguageManager before the activity is created.
 */
package com.jalmevex.mobile.ui.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.navigation.NavController
import com.jalmevex.mobile.R
import com.jalmevex.mobile.databinding.ActivityLoginBinding
import com.jalmevex.mobile.domain.common.auth.SecretType
import com.jalmevex.mobile.ui.base.bindingfragment.BindingActivity
import org.koin.android.ext.android.inject
import unnamed.AliasStorage
import unnamed.LanguageManager
import unnamed.argumentsOf
import unnamed.lazyFrom
import unnamed.lazyNavHost
import unnamed.setupWindow

internal class LoginActivity : BindingActivity<ActivityLoginBinding>(ActivityLoginBinding::inflate) {

    companion object {
        /**
         * secretType falls back to PASSCODE. The two flags make a launch bring an existing
         * instance of this activity forward instead of adding another one on top.
         */
        fun createIntent(context: Context?, mode: LoginMode, secretType: SecretType = SecretType.PASSCODE): Intent =
            Intent(context, LoginActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                putExtra("LOGIN_MODE_EXTRA", mode)
                putExtra("SECRET_TYPE", secretType)
            }
    }

    private val navController: NavController by lazyNavHost(R.id.fragmentLoginHost)
    private val navInflater by lazyFrom { navController.navInflater }
    private val navGraph by lazyFrom { navInflater.inflate(R.navigation.nav_login) }
    /**
     * The key must match the one used in createIntent. If the extra is missing, the cast to the
     * non-null LoginMode throws.
     */
    private val bundledLoginMode: LoginMode by lazyFrom { argumentsOf().getSerializable("LOGIN_MODE_EXTRA") as LoginMode }
    private val argsProvider: AliasStorage by inject()
    private val secretType by lazyFrom { argumentsOf().getSerializable("SECRET_TYPE") as SecretType }
    private val contextWrapper: LanguageManager by inject()

    override fun attachBaseContext(newBase: Context) {
        // Wrapping here, before onCreate, means every resource this activity loads goes through
        // the wrapped context.
        super.attachBaseContext(contextWrapper.wrapContext(newBase))
    }

    // Leaving the login screen closes the whole task instead of going back.
    override fun onBackPressed() {
        finishAffinity()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupWindow()
        // The lazy values resolve on this line: the graph, then the mode, the secret type and the
        // alias.
        navController.setGraph(navGraph, LoginFragment.createArguments(bundledLoginMode, secretType, argsProvider.getAlias()))
    }

}
