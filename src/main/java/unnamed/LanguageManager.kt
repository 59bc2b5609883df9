/*
 * Reads the saved language code from encrypted preferences and resolves it against a fixed list of
 * supported languages. It then builds a context whose configuration carries that language's
 * locale.
 */
package unnamed

import android.content.Context
import android.content.res.Configuration
import com.jalmevex.mobile.domain.language.LanguageModel
import java.util.Locale

class LanguageManager(
    val securePrefs: EncryptedPreferences
) {

    companion object {
        val SUPPORTED_LANGUAGES: List<LanguageModel> = listOf(
            LanguageModel(
                "Taglish (Default)",
                Locale("en", "US"),
                "en_US"
            ),
            LanguageModel(
                "Cebuano",
                Locale("ph", "CEBUANO", "cebuano"),
                "ph_PH_ceb"
            )
        )
    }

    fun getCurrentLanguage(): LanguageModel {
        // If the stored code is missing or matches no entry, the first entry, en_US, is used.
        val code = securePrefs.getString("utBC9Z3EWT9Y6EFy", "")
        return SUPPORTED_LANGUAGES.find { it.localeCode == code }
            ?: SUPPORTED_LANGUAGES[0]
    }

    fun wrapContext(context: Context): Context {
        val locale = getCurrentLanguage().locale
        // This also changes the process-wide default Locale, not only the returned context.
        Locale.setDefault(locale)

        // The configuration is copied so that only the locale differs. The given context is left
        // unchanged, and a new context is returned.
        val config = Configuration(context.resources.configuration)
        config.setLocale(locale)

        return context.createConfigurationContext(config)
    }
}
