/*
 * Bills screen built on the top-bar base with the bills navigation graph. createIntent can carry a
 * starting category tile and a flow id. On a fresh start with a category, the activity jumps
 * straight from the category screen to the biller screen. The activity context is wrapped by the
 * language manager before creation.
 */
package com.jalmevex.mobile.ui.bills

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import com.jalmevex.mobile.R
import com.jalmevex.mobile.domain.tiles.TileModel
import com.jalmevex.mobile.ui.basetopbaractivity.BaseTopBarActivity
import kotlin.LazyThreadSafetyMode.NONE
import org.koin.android.ext.android.get
import unnamed.LanguageManager
import unnamed.fragmentHost
import unnamed.isPasscodeRequired
import unnamed.lazyValue
import unnamed.putFlowId
import unnamed.replaceFragment

class BillsActivity : BaseTopBarActivity(R.navigation.nav_bills) {
    companion object {
        const val EXTRA_STARTING_CATEGORY = "EXTRA_STARTING_CATEGORY"

        fun createIntent(
            context: Context,
            model: TileModel? = null,
            deepLink: String? = null,
        ): Intent =
            Intent(context, BillsActivity::class.java).apply {
                putExtra(EXTRA_STARTING_CATEGORY, model)
                putFlowId(deepLink)
            }
    }

    override val isSessionEnabled: Boolean = true

    /**
     * Resolved from Koin on first use, which happens in attachBaseContext before onCreate.
     */
    private val contextWrapper by lazy(NONE) { get<LanguageManager>() }
    private val navController2 by fragmentHost(R.id.fragmentHost)
    /**
     * Null when no tile was passed, or when the activity has no intent or no extras.
     */
    private val startingCategory by lazyValue { intent?.extras?.getParcelable<TileModel>(EXTRA_STARTING_CATEGORY) }

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(contextWrapper.wrapContext(newBase))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Skipped on recreation, so the navigation that was already done is not repeated.
        if (savedInstanceState == null) startingCategory?.let {
            navController2.navigate(
                R.id.action_billCategoryFragment_to_billBillerFragment,
                bundleOf("EXTRA_CATEGORY" to it),
            )
        }

        // Only without a starting category, so a category deep link is not replaced.
        if (isPasscodeRequired && startingCategory == null) {
            replaceFragment(R.id.fragmentHost)
        }
    }
}
