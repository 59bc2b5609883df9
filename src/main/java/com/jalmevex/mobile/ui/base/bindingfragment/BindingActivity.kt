package com.jalmevex.mobile.ui.base.bindingfragment

import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import unnamed.ViewProvider

/**
 * Inflates the binding once and makes its view the content view. The reference is cleared in
 * onDestroy.
 */
abstract class BindingActivity<T : ViewProvider>(
    private val viewInflater: (LayoutInflater) -> T
) : AppCompatActivity() {

    private var binding: T? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bindingLocal =  viewInflater(layoutInflater).also { binding = it }
        setContentView(bindingLocal.view)
    }

    override fun onDestroy() {
        // Cleared before super.onDestroy so the activity stops holding the view tree.
        binding = null
        super.onDestroy()
    }
}
