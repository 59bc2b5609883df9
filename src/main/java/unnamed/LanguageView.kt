/*
 * Declares view callbacks that show and hide a language list and that select and confirm a
 * LanguageModel.
 */
package unnamed

import com.jalmevex.mobile.domain.language.LanguageModel

interface LanguageView {

    fun showLanguages()

    fun hideLanguages()

    abstract fun selectLanguage(languageModel: LanguageModel)

    abstract fun confirmLanguage(languageModel: LanguageModel)
}
