package unnamed

import com.evnefen.identity.models.DocumentModel

/**
 * Callbacks for a document scan screen: navigation, loading, retry, result, error.
 */
interface DocumentCallbacks {
    fun onBack()
    fun setLoading(show: Boolean)
    fun onRetry()
    fun onDocumentScanned(document: DocumentModel)
    fun onError()
}
