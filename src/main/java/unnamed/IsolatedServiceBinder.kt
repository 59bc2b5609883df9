/*
 * Answers once, through a single-shot subject, whether the bound isolated service reports
 * suspicious mounts, then unbinds from the stored context.
 */
package unnamed

import android.content.ComponentName
import android.content.Context
import android.content.ServiceConnection
import android.os.IBinder
import io.reactivex.subjects.SingleSubject

class IsolatedServiceBinder {

    var context: Context? = null
    val result: SingleSubject<Boolean> = SingleSubject.create<Boolean>()

    val connection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            val binder = IIsolatedService.Stub.asInterface(service)
            result.onSuccess(binder.hasSuspiciousMounts())
            // Unbinds after the first answer and clears the context so it is no longer held; if no
            // context was set before binding, the connection stays bound.
            context?.unbindService(this)
            context = null
        }

        override fun onServiceDisconnected(name: ComponentName?) { /*NO-OP*/
        }
    }
}
