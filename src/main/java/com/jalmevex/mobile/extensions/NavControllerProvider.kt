/*
 * Each call repeats the view lookup by id on the activity and returns that host's NavController;
 * the unchecked cast throws if the found value is not a NavHostFragment.
 */
package com.jalmevex.mobile.extensions

import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import unnamed.findViewLazily

class NavControllerProvider(private val activity: AppCompatActivity, private val navHostFragmentId: Int) :
    () -> NavController {

    override fun invoke(): NavController =
        (activity.findViewLazily(navHostFragmentId).value as NavHostFragment).navController
}
