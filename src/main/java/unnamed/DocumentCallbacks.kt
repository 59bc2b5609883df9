package unnamed

import com.evnefen.identity.models.DocumentModel

/**
 * Callbacks for a document scan screen: navigation, loading, retry, result, error.
 */
interface DocumentCallbacks {
    fun onBack() = onDone()
    fun setLoading(show: Boolean) = updateSuccess(show)
    fun onRetry()
    fun onDocumentScanned(document: DocumentModel)
    fun onError() = onRetry()

    // The names DocumentDetailsPresenter writes; the scan screen's events above reach them.
    fun updateSuccess(success: Boolean)
    fun onLoad()
    fun onDone()
}
