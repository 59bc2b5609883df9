package com.jalmevex.mobile.cash

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import com.jalmevex.mobile.host.AppDriver

/** What the cash tests do beyond the driver's commands: dropdown pickers. */

private fun all(v: View): List<View> = listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { all(v.getChildAt(it)) } else emptyList()

/** Opens a dropdown's picker and chooses [item]. */
internal fun AppDriver.pick(dropdown: String, item: String) {
    all(find(dropdown)).first { it is EditText }.performClick()
    settle()
    run("tap $item")
}
