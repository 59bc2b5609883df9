/*
 * Hosts the insurance navigation graph in a top-bar activity with sessions enabled. Its base
 * context is wrapped by the injected LanguageManager before it is attached, and on creation
 * navigation is wired to the fragment host only when shouldSetUpNavigation allows it.
 */
package com.jalmevex.mobile.ui.insurance

import android.content.Context
import android.os.Bundle
import com.jalmevex.mobile.R
import com.jalmevex.mobile.ui.basetopbaractivity.BaseTopBarActivity
import org.koin.android.ext.android.inject
import unnamed.LanguageManager
import unnamed.setUpNavigation
import unnamed.shouldSetUpNavigation

class InsuranceActivity : BaseTopBarActivity(R.navigation.nav_insurance) {

  companion object {}

  override val isSessionEnabled: Boolean
    get() = true

  private val contextWrapper: LanguageManager by inject()

  override fun attachBaseContext(newBase: Context) {
    // The wrapped context, not newBase, becomes the activity's base, so resources resolve through
    // it.
    super.attachBaseContext(contextWrapper.wrapContext(newBase))
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    if (shouldSetUpNavigation()) {
      setUpNavigation(R.id.fragmentHost)
    }
  }

}
