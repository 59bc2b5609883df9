/*
 * Provides a lazy value that is built on first access and dropped whenever the owner's lifecycle
 * stops, so the next access after a stop runs the initializer again.
 */
package com.jalmevex.uicomponents.extensions

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import java.io.Serializable

class LifecycleAwareLazy<T>(
    owner: LifecycleOwner,
    private val initializer: () -> T
) : Lazy<T>, Serializable {

    private var _value: T? = null

    init {
        owner.lifecycle.addObserver(object : LifecycleObserver {
            @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
            fun onStop() {
                _value = null
            }
        })
    }

    override val value: T
        get() {
            // A null result from the initializer looks the same as unset, so the initializer is
            // re-run on every access.
            if (_value === null) {
                _value = initializer.invoke()
            }
            @Suppress("UNCHECKED_CAST")
            return _value as T
        }

    override fun isInitialized() = _value !== null

    override fun toString() =
        if (isInitialized()) value.toString() else "Lazy value not initialized yet."
}
