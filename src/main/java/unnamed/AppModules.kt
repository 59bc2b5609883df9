package unnamed

import com.jalmevex.mobile.androidModule
import com.jalmevex.mobile.providers.providerModule
import com.jalmevex.mobile.ui.updatecheck.startUpModule

/**
 * Single registry of the app's dependency modules, built from standalone modules and from grouped
 * feature objects that expose arrays.
 */
object AppModules {

    /**
     * Each *Modules.modules array is spread in place, so the result is one flat list in the order
     * written here. A module added to a group's array is picked up without editing this file.
     */
    val modules = listOf(
        startUpModule,

        androidModule,
        providerModule
    )
}
