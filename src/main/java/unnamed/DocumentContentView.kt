/*
 * View contract for a document screen: loading and progress states, document display, messages,
 * titles and a document list that may be null.
 */
package unnamed

interface DocumentContentView {
    fun setLoading(loading: Boolean)

    fun showDocument(index: Int, showIndex: Boolean, url: String)

    fun showEmpty()

    fun showProgress()

    fun showMessage(message: String)

    fun showTitle(titleResId: String)

    fun clearDocuments()

    fun showError(message: String)

    fun showDocumentList(documents: CriteriaFilter<DictionaryModel>?)
}
