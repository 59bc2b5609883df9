package unnamed

import android.app.Application

/**
 * The first start-up step of App.onCreate, before the security library and Koin. Nothing in the
 * app names a step that must come before those, so it has none yet.
 */
object ApplicationInitializer {
    fun init(application: Application) {
    }
}
