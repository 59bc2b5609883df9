/*
 * Starts the application: two security initializers run first, then Koin is started with the app
 * context and AppModules, and only after that is the injected lifecycle callback registered. This
 * order matters because by inject() resolves secureActivityCallback lazily, so reading it before
 * startKoin would find no container to resolve from. The app also gives CameraX the default
 * Camera2 configuration.
 */
package com.jalmevex.mobile

import android.app.Application
import androidx.camera.camera2.Camera2Config
import androidx.camera.core.CameraXConfig
import com.norlara.security.NorlaraSecurity
import org.koin.android.ext.android.inject
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import unnamed.AppModules
import unnamed.ApplicationInitializer

class App : Application(), CameraXConfig.Provider {
    val secureActivityCallback: SecureActivityCallback by inject()

    override fun onCreate() {
        super.onCreate()

        // A SecurityException from either init step is swallowed, and the remaining steps still run.
        try {
            ApplicationInitializer.init(this)
        } catch (e: SecurityException) {
        }
        try {
            NorlaraSecurity.initialize(this)
        } catch (e: SecurityException) {
        }

        startKoin {
            androidContext(this@App)
            modules(AppModules.modules)
        }

        registerActivityLifecycleCallbacks(secureActivityCallback)
    }

    override fun getCameraXConfig(): CameraXConfig {
        return Camera2Config.defaultConfig()
    }
}
