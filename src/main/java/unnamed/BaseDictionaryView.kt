/*
 * Declares what a dictionary screen must show on top of BaseView: search states, entry sections,
 * errors, a title, audio, retry and keyboard handling.
 */
package unnamed

interface BaseDictionaryView : BaseView {
    fun showExamples()

    fun showProgress()

    fun showNetworkError()

    fun showEmptyResults()

    fun clearSearch()

    fun showDefinitions()

    fun showFavoriteState()

    fun showSearchResults()

    fun showDetails()

    fun showError(error: String)

    fun showSynonyms()

    fun showWordList()

    fun showTitle(term: String)

    fun showAudio()

    fun hideKeyboard()

    fun showRetry()
}
