/*
 * Hosts the OTP screen on LogoutActivity with session handling turned on. It inflates
 * ActivityOtpBinding, wraps its base context through the injected LanguageManager and applies
 * insets after creation.
 */
package com.jalmevex.mobile.ui.otp

import android.content.Context
import android.os.Bundle
import com.jalmevex.mobile.databinding.ActivityOtpBinding
import com.jalmevex.mobile.ui.base.logout.LogoutActivity
import org.koin.android.ext.android.inject
import unnamed.LanguageManager
import unnamed.applyInsets

class OtpActivity : LogoutActivity<ActivityOtpBinding>(ActivityOtpBinding::inflate) {
    private val contextWrapper: LanguageManager by inject()

    override val isSessionEnabled = true

    /**
     * The wrapped context becomes the activity's base context, so resources the activity resolves
     * later come from it.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(contextWrapper.wrapContext(newBase))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyInsets()
    }
}
