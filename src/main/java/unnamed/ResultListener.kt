/*
 * Callback that receives a ByteCountKey through onResult.
 */
package unnamed

internal interface ResultListener {
    fun onResult(key: ByteCountKey)
}
