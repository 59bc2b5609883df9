package com.jalmevex.mobile.utils

import android.app.Activity
import android.view.View
import android.view.ViewGroup

/** The root of the activity's own layout: the first child of its content frame. */
fun rootView(activity: Activity): View = activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
