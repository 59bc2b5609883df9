/*
 * Mutable holder for the current Translations, with a check that every requested code is present.
 */
package unnamed

import com.jalmevex.mobile.repository.translations.Translations

class TranslationsHolder {
    var translations: Translations = Translations()

    /**
     * Empty translations give false even for an empty code list. Non-empty translations with an
     * empty list give true.
     */
    fun hasTranslations(translationsCodes: List<String?>): Boolean {
        return translations.isNotEmpty() && translations.keys.containsAll(translationsCodes)
    }
}
