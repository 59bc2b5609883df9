// Stand-in for the Play services Task's failure listener (not on Maven Central).
package com.google.android.gms.tasks

fun interface OnFailureListener {
    fun onFailure(exception: Exception)
}
