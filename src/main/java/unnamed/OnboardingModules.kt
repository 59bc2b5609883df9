package unnamed

import com.jalmevex.mobile.ui.dashboard.home.showcase.featureShowcaseModule
import org.koin.core.module.Module

/**
 * The feature showcase that a new customer sees first.
 */
object OnboardingModules {
    val modules: Array<Module> = arrayOf(
        featureShowcaseModule
    )
}
