package unnamed

import com.facebook.appevents.FlushResult

/**
 * Starts as SUCCESS with zero retries until a flush updates it.
 */
internal class FlushState {
    var flushResult: FlushResult = FlushResult.SUCCESS
    var retryCount = 0
}
