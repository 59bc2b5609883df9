/*
 * Hosts the settings screen built on the nav_settings graph. The injected LanguageManager wraps
 * the base context before onCreate runs. onCreate then sets up navigation and puts a fragment into
 * fragmentHost only when shouldShowFragment allows it. newIntent builds the launching intent,
 * carrying an expired-password flag and an optional message.
 */
package com.jalmevex.mobile.ui.dashboard.account.settings

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.jalmevex.mobile.R
import unnamed.LanguageManager
import com.jalmevex.mobile.ui.basetopbaractivity.BaseTopBarActivity
import com.jalmevex.mobile.util.addMessage
import com.jalmevex.mobile.util.initNavigation
import com.jalmevex.mobile.util.replaceFragment
import com.jalmevex.mobile.util.shouldShowFragment
import org.koin.android.ext.android.inject

class SettingsActivity : BaseTopBarActivity(R.navigation.nav_settings) {

  private val contextWrapper: LanguageManager by inject()

  /**
   * This runs before onCreate, so the lazily injected wrapper is first resolved here, and the
   * activity's resources come through the wrapped context.
   */
  override fun attachBaseContext(newBase: Context) {
    super.attachBaseContext(contextWrapper.wrapContext(newBase))
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    initNavigation()
    if (shouldShowFragment()) {
      replaceFragment(R.id.fragmentHost)
    }
  }

  override val isSessionEnabled = true

  companion object {
    fun newIntent(context: Context, message: String? = null, expiredPassword: Boolean = false): Intent {
      val intent = Intent(context, SettingsActivity::class.java)
      // The flag is always written, false by default, and the message goes through addMessage even
      // when it is null.
      intent.putExtra("EXPIRED_PASSWORD_EXTRA", expiredPassword)
      intent.addMessage(message)
      return intent
    }
  }
}
