/*
 * Base fragment that builds its view binding in onCreateView, never attached to the container, and
 * clears it in onDestroyView, so binding is only valid between those two calls. onViewCreated
 * registers a one-shot observer on the host activity's lifecycle. That observer calls
 * onLifecycleCreate and then onActivityReady for subclasses that need the activity to be created.
 */
package com.jalmevex.mobile.ui.base.bindingfragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.viewbinding.ViewBinding

abstract class BindingFragment<T : ViewBinding>(
    private val viewInflater: (LayoutInflater, ViewGroup?, Boolean) -> T
) : Fragment() {

    protected var _binding: T? = null
    val binding: T get() = _binding!!
    val viewBinding: T get() = binding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val observer = object : LifecycleObserver {
            @Suppress("unused")
            /** Runs once the host activity reaches ON_CREATE, then stops observing.  */
            @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
            fun onCreate() {
                onLifecycleCreate()
                onActivityReady()
                // Removing the observer after its first run means a recreated view adds a fresh
                // observer rather than stacking a second one.
                activity?.lifecycle?.removeObserver(this)
            }
        }
        // LifecycleRegistry replays past events to a new observer, so with an already-created
        // activity both hooks run during addObserver; with no activity attached, neither hook ever
        // runs.
        activity?.lifecycle?.addObserver(observer)
    }

    // For additional initializations, depending on Activity create().
    open fun onLifecycleCreate() {

    }

    open fun onActivityReady() {

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val bindingLocal =  viewInflater(inflater, container, false).also { _binding = it }
        return bindingLocal.root
    }

    override fun onDestroyView() {
        // Cleared before super so the binding does not outlive its view; binding throws until
        // onCreateView runs again.
        _binding = null
        super.onDestroyView()
    }
}
