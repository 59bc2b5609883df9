package unnamed

import com.jalmevex.mobile.domain.language.LanguageModel

/**
 * The language list: the choices, the one in use, the confirmation before a change, and the
 * restart after it.
 */
interface LanguageSelectionView : BaseView {
    val isChangeAllowed: Boolean
    val isLoading: Boolean
    fun showLanguages(items: List<LanguageModel>)
    fun showPending(language: LanguageModel)
    fun showLoading()
    fun hideLoading()
    fun showRetry()
    fun showHeader()
    fun showSelected(languageModel: LanguageModel)
}
