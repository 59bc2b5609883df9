/*
 * Hosts the invites navigation graph in the shared top-bar activity, wraps its base context
 * through the injected language manager, and marks the screen as session-enabled.
 */
package com.jalmevex.mobile.ui.dashboard.account.invites

import android.content.Context
import android.os.Bundle
import com.jalmevex.mobile.R
import com.jalmevex.mobile.ui.basetopbaractivity.BaseTopBarActivity
import org.koin.android.ext.android.inject
import unnamed.LanguageManager
import unnamed.hasFragmentHost
import unnamed.replaceFragmentHost

class InviteFriendsActivity : BaseTopBarActivity(R.navigation.nav_invites) {

  companion object

  private val contextWrapper: LanguageManager by inject()

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    if (hasFragmentHost()) {
      replaceFragmentHost(R.id.fragmentHost)
    }
  }

  /**
   * The lazy injection resolves here, because attachBaseContext runs before onCreate.
   */
  override fun attachBaseContext(newBase: Context) {
    super.attachBaseContext(contextWrapper.wrapContext(newBase))
  }

  override val isSessionEnabled: Boolean = true
}
