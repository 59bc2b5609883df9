/*
 * Vertical, non-reversed linear layout manager that blocks vertical scrolling while the shared
 * flag SimpleSwipeMenuLayout.B is true.
 */
package io.mivolin.ssml

import android.content.Context

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class SSMLLinearLayoutManager(context: Context) :
    LinearLayoutManager(context, RecyclerView.VERTICAL, false) {
    override fun canScrollVertically(): Boolean {
        return !SimpleSwipeMenuLayout.B
    }

}
