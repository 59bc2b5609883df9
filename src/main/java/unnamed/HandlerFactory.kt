/*
 * Builds Android Handlers that can post asynchronous messages. On first access it also creates one
 * for the main looper, wrapped in hk8, and keeps it as mainLooperContext.
 */
package unnamed

import android.os.Build
import android.os.Handler
import android.os.Looper

object HandlerFactory {
    /**
     * runCatching turns any failure here, including reflection errors from createHandler, into
     * null.
     */
    private val mainLooperContext: ik8? = runCatching {
        hk8(createHandler(Looper.getMainLooper(), true), null, false)
    }.getOrNull()

    // Looks up the async Handler factory or constructor reflectively, falling back to a plain Handler
     fun createHandler(looper: Looper, async:Boolean) : Handler {
        if (async) {
            // On API 28 and later, the static Handler.createAsync(Looper) is called reflectively,
            // and a missing method here is not caught.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                val method = Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
                return method.invoke(null, looper) as Handler
            }
            // On earlier versions, the three-argument constructor is looked up and given a null
            // callback and true. Boolean::class.java resolves to the primitive boolean to match
            // its signature. If the constructor is absent, a plain Handler is returned instead.
            val constructor = try {
                Handler::class.java.getDeclaredConstructor(
                    Looper::class.java,
                    Handler.Callback::class.java,
                    Boolean::class.java
                )
            } catch (ex: NoSuchMethodException) {
                return Handler(looper)
            }
            return constructor.newInstance(looper, null, true)
        }
        return Handler(looper)
    }


}
