/*
 * Hosts the SwiftPay screens as a LogoutActivity with isSessionEnabled set to true.
 */
package com.jalmevex.mobile.ui.swiftpay

import android.content.Context
import com.jalmevex.mobile.databinding.ActivitySwiftpayBinding
import com.jalmevex.mobile.ui.base.logout.LogoutActivity
import org.koin.android.ext.android.inject
import unnamed.LanguageManager

class SwiftPayActivity : LogoutActivity<ActivitySwiftpayBinding>(ActivitySwiftpayBinding::inflate) {

    private val contextWrapper by inject<LanguageManager>()
    override val isSessionEnabled: Boolean = true

    /**
     * The injected LanguageManager wraps the base context before the platform attaches it.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(contextWrapper.wrapContext(newBase))
    }

}
