/*
 * Result flow callbacks: a listener, cancel, retry, close and dispose.
 */
package unnamed

interface ResultCallbacks {
    fun setResultListener(l: CriteriaFilter<DictionaryModel>)

    fun onCancel()

    fun onRetry()

    fun onClose()

    fun dispose()
}
