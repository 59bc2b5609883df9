/*
 * Base activity that builds its view binding with the supplied inflater in onCreate and sets the
 * binding's root as the content view. It drops the binding in onDestroy. Reading binding before
 * onCreate or after onDestroy throws NullPointerException.
 */
package com.jalmevex.mobile.ui.base.bindingfragment

import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding

abstract class BindingActivity<T : ViewBinding>(
    private val viewInflater: (LayoutInflater) -> T
) : AppCompatActivity() {

    private var _binding: T? = null
    val binding: T get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bindingLocal =  viewInflater(layoutInflater).also { _binding = it }
        setContentView(bindingLocal.root)
    }

    override fun onDestroy() {
        // Cleared after super.onDestroy, whose fragments may still reach the activity's views as theirs go.
        super.onDestroy()
        _binding = null
    }
}
