// Stand-in for the Play services Task's success listener (not on Maven Central).
package com.google.android.gms.tasks

fun interface OnSuccessListener<TResult> {
    fun onSuccess(result: TResult)
}
