package unnamed

import androidx.lifecycle.Lifecycle

/**
 * [CoroutineScopeProvider] that provides a [Lifecycle] through [lifecycle].
 **/
abstract class LifecycleSource : CoroutineScopeProvider {

    /**
     * The [Lifecycle] of this source
     */
    abstract val lifecycle: Lifecycle

}
