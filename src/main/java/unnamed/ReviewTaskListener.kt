/*
 * Handles a completed review-info task. On success, the result is cast to ReviewInfo and
 * PlayCoreDialogWrapperActivity is started with extras for the confirmation intent, the window's
 * system UI flags and a result receiver. On failure, task.f() is logged and nothing is launched.
 * After launch, a cu6 listener built with ErrorLoggingListener is registered on the task from the
 * new ju6 source.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity
import com.google.android.play.core.review.ReviewInfo

class ReviewTaskListener<ResultT>(private val activity: Activity, private val callback: ps6) :
    xt6<ResultT> {
    override fun a(task: mu6<ResultT>) {

        if (task.h()) {
            // Throws ClassCastException if the task's result is not a ReviewInfo.
            callback(task.g() as ReviewInfo)
        } else {
            // There was some problem, continue regardless of the result.
            DebugLog.error(task.f())
        }
    }

    private fun callback(reviewInfo: ReviewInfo) {
        val intent = Intent(activity, PlayCoreDialogWrapperActivity::class.java)
        intent.putExtra("confirmation_intent", reviewInfo.a())
        intent.putExtra("window_flags", activity.window.decorView.windowSystemUiVisibility)

        // Create result receiver to observe status of review UI.
        val taskCompletionSource = ju6<Any>()
        val resultReceiver = os6(callback.b, taskCompletionSource)
        intent.putExtra("result_receiver", resultReceiver)
        activity.startActivity(intent)
        // The listener is attached after startActivity, to the task of the same source the result
        // receiver was given.
        val task = taskCompletionSource.a
        val successListener = cu6(au6.a, ErrorLoggingListener)
        task.b.a(successListener)
        task.e()
    }
}
