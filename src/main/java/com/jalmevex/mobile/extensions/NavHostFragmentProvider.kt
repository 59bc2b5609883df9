/*
 * Each call fetches the fragment with the given id from the support fragment manager; the cast
 * throws when it is absent or of another type.
 */
package com.jalmevex.mobile.extensions

import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment

class NavHostFragmentProvider(private val activity: AppCompatActivity, private val navHostFragmentId: Int) :
    () -> NavHostFragment {

    override fun invoke(): NavHostFragment =
        activity.supportFragmentManager.findFragmentById(navHostFragmentId) as NavHostFragment
}
