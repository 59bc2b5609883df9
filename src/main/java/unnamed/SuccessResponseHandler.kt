/*
 * Response listener that marks each queued event as sent through EventLogger. It does so only when
 * the response has no error and its JSON object has success set to true. Any other outcome leaves
 * every event unmarked.
 */
package unnamed

import org.json.JSONException

class SuccessResponseHandler(
    private val responses: ArrayList<ResponseItem>
) : ByteCountKey.ResponseListener {
    override fun onResponse(response: Response) {
        try {
            if (response.error == null) {
                val json = response.jsonObject
                if (json != null &&
                        json.getBoolean("success")) {
                    for (event in responses) {
                        EventLogger.markSent(event.id)
                    }
                }
            }
        } catch (e: JSONException) {
            // DO NOTHING
        }
    }
}
