package unnamed

import okhttp3.MediaType
import okhttp3.RequestBody
import okio.Buffer
import okio.BufferedSink
import okio.ForwardingSink
import okio.Okio

/**
 * Sends [body] unchanged and tells [listener] the running count of bytes written after each chunk.
 */
class ProgressRequestBody(
    private val body: RequestBody,
    private val listener: ItemSelector.Listener
) : RequestBody() {

    override fun contentType(): MediaType? = body.contentType()

    override fun contentLength() = body.contentLength()

    override fun writeTo(sink: BufferedSink) {
        val counting = object : ForwardingSink(sink) {
            var written = 0L
            override fun write(source: Buffer, byteCount: Long) {
                super.write(source, byteCount)
                written += byteCount
                listener.onIdSelected(written)
            }
        }
        val buffered = Okio.buffer(counting)
        body.writeTo(buffered)
        buffered.flush()
    }
}

/** Holds the upload's progress listener, under the name its listener is written with. */
interface ItemSelector {
    interface Listener {
        fun onIdSelected(id: Long)
    }
}
