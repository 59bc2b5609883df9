/*
 * Fills PreloadCache.cachedValue from CacheValueLoader only while it is unset; CrashShield skips
 * shielded runs and receives any thrown error instead of propagating it.
 */
package unnamed

object CachePreloadTask : Runnable {

    override fun run() {
        if (CrashShield.isShielded(this)) {
            return
        }
        try {
            val cache = PreloadCache.instance
            if (PreloadCache.cachedValue == null) {
                PreloadCache.cachedValue = CacheValueLoader.load()
            }
        } catch (th: Throwable) {
            CrashShield.reportCrash(th, this)
        }
    }
}
