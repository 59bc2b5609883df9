/*
 * Hosts the transfer navigation graph in a session-enabled top-bar activity and wraps its base
 * context through the injected LanguageManager. On first creation it can jump straight to the
 * details destination with a pre-fill model. Callers build the launching intent with createIntent,
 * which stores the model under a private key that onCreate reads back.
 */
package com.jalmevex.mobile.ui.transfer

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import com.jalmevex.mobile.R
import com.jalmevex.mobile.ui.basetopbaractivity.BaseTopBarActivity
import org.koin.android.ext.android.inject
import unnamed.LanguageManager
import unnamed.hasFragmentHost
import unnamed.putOptionalStringExtra
import unnamed.replaceFragment

class TransferActivity: BaseTopBarActivity(R.navigation.nav_transfer) {

    /**
     * Resolved lazily on first access, which happens in attachBaseContext before onCreate runs.
     */
    private val contextWrapper: LanguageManager by inject()

    override val isSessionEnabled: Boolean
        get() = true

    override fun attachBaseContext(newBase: Context) {
        // The activity's resources and configuration come from whatever context LanguageManager
        // returns here.
        super.attachBaseContext(contextWrapper.wrapContext(newBase))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs only on first creation when a pre-fill model was passed. It moves from the init fragment to the
        // details screen, passing the model and its transfer type under the argument names that
        // destination reads.
        intent.takeIf { savedInstanceState == null }?.getParcelableExtra<TransferPreFillModel?>(EXTRA_PRE_FILL_MODEL)?.let { model ->
            navController.navigate(
                R.id.action_initTransferFragment_to_transferDetailsFragment,
                bundleOf(
                    "transferType" to model.transferType,
                    "preFillModel" to model
                )
            )
        }

        // Unlike the navigation above, this runs on every creation, including recreation, whenever
        // hasFragmentHost reports true.
        if (hasFragmentHost()) {
            replaceFragment(R.id.fragmentHost)
        }
    }

    companion object {
        private const val EXTRA_PRE_FILL_MODEL = "EXTRA_PRE_FILL_MODEL"

        fun createIntent(
            context: Context,
            model: TransferPreFillModel? = null,
            deepLink: String? = null
        ): Intent = Intent(context, TransferActivity::class.java).apply {
            // A null model is stored as a null extra, so getParcelableExtra returns null and
            // onCreate skips navigation.
            putExtra(EXTRA_PRE_FILL_MODEL, model).putOptionalStringExtra(deepLink)
        }
    }
}
