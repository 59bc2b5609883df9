/*
 * Declares playback controls: start, stop, pause, resume, seeking to a Long position, release and
 * reset.
 */
package unnamed

interface MediaControls {

    fun start()

    fun stop()

    fun seekTo(position: Long)

    fun pause()

    fun resume()

    fun release()

    fun reset()

}
