/*
 * Shows the maintenance screen. The base context is wrapped by the injected LanguageManager before
 * the activity attaches, and onCreate wires the website button to open an external page in another
 * app through an ACTION_VIEW intent.
 */
package com.jalmevex.mobile.ui.maintenance

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.jalmevex.mobile.ui.base.bindingfragment.BindingActivity
import org.koin.android.ext.android.inject
import unnamed.LanguageManager
import unnamed.MaintenanceBinding
import unnamed.applyRipple
import unnamed.setDebouncedClick

/**
 * Activity used to display the maintenance mode screen.
 */
class MaintenanceActivity : BindingActivity<MaintenanceBinding>(MaintenanceBinding::inflate){
    /**
     * Koin resolves this lazily on first access, which happens in attachBaseContext before
     * onCreate runs.
     */
    private val contextWrapper: LanguageManager by inject()

    override fun attachBaseContext(newBase: Context) {
        // The wrapping must happen before super so the activity's resources and configuration come
        // from the wrapped context.
        val wrappedContext = contextWrapper.wrapContext(newBase)
        super.attachBaseContext(wrappedContext)
    }

    companion object {
        private const val ZERO_INDEX = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.websiteButton.setDebouncedClick {
            val browserIntent =
                Intent(Intent.ACTION_VIEW, Uri.parse("https://company.example"))
            startActivity(browserIntent)
        }
        binding.websiteButton.applyRipple()
    }
}
