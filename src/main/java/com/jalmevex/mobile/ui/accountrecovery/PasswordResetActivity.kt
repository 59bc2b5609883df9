/*
 * Hosts the password reset layout, passed to the constructor, wrapping the base context with an
 * injected LanguageManager before creation and calling setupWindow once created.
 */
package com.jalmevex.mobile.ui.accountrecovery

import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.jalmevex.mobile.R
import org.koin.android.ext.android.inject
import unnamed.LanguageManager
import unnamed.setupWindow

class PasswordResetActivity :
    AppCompatActivity(R.layout.activity_password_reset) {

    private val contextWrapper: LanguageManager by inject()

    override fun attachBaseContext(newBase: Context) {
        // Runs before onCreate, so resources and the layout resolve against the wrapped context.
        super.attachBaseContext(contextWrapper.wrapContext(newBase))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupWindow(this)
    }

}
