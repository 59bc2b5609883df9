package unnamed

import android.content.Context

class CoreContextHolder(val context: Context) {

    init {
        // creates the shared CoreContext from the application context on first use
        if(CoreContext.instance != null) {
            // nothing to do here
        } else {
            // Uses the application context so the shared instance does not keep an activity alive.
            CoreContext.instance = CoreContext(context.applicationContext)
        }
        if(CoreContext.instance == null) {
            throw NullPointerException()
        }
    }
}
