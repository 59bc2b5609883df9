/*
 * Handles a response tied to stored instrument data, logging an event from that data only when the
 * response has no error and its body's "success" flag is true.
 */
package unnamed

import com.facebook.internal.instrument.InstrumentData
import org.json.JSONException

class GraphResponseCallback(private val instrumentData: InstrumentData) : ByteCountKey.ResponseListener {
  override fun onResponse(event: Response) {

    try {
      val error = event.error

      if (error != null) {
        return
      }

      // A missing body gives null, which fails the true check below. A JSON error is caught and
      // ignored.
      val pixelCopyError = event.body?.getBoolean("success")

      if (pixelCopyError == true) {
        EventLogger.logEvent(instrumentData.a)
      }
    } catch (ignored: JSONException) {
    }
  }
}
