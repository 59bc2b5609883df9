package unnamed

import android.content.Context
import com.jalmevex.mobile.repository.translations.Translations
import com.google.gson.Gson
import io.reactivex.Single
import org.joda.time.DateTime
import java.io.File

/**
 * Simple cache for storing long-lived translation codes.
 *
 * The cached [Translations] are considered invalid if they're older than 24 hours or don't contain
 * translations for some of the codes passed to [isCacheValid].
 *
 */
class TranslationsCache(
        private val appContext: Context,
        private val gson: Gson
) {

    /**
     * The file is read and parsed when this is called, not on subscribe. A missing file yields an
     * empty Translations.
     */
    fun getCachedTranslations() : Single<Translations> {
        return if (cacheFile.exists()) {
            Single.just(gson.fromJson(cacheFile.readText(), Translations::class.java))
        } else {
            Single.just(Translations())
        }
    }

    /**
     * Resolved on every access under the app cache directory, which the system may clear.
     */
    val cacheFile: File
        get() = File(appContext.cacheDir, "translations")

    fun getTranslations(types: List<String>) : Single<Translations> {
        // There is no existence check here, so readText throws if the file is absent. Check
        // isCacheValid first.
        val cacheFileContent = cacheFile.readText()
        val allTranslations = gson.fromJson<Translations>(cacheFileContent,
                Translations::class.java)
        // Keeps only the requested codes; codes not in the file are simply absent.
        val selectedTranslations = allTranslations.filterKeys { k -> types.contains(k) }
        val result = Translations()
        result.putAll(selectedTranslations)
        return Single.just(result)
    }

    /**
     * Checks whether translations for [translationsCodes] are cached and *currently valid*.
     *
     */
    fun isCacheValid(translationsCodes: List<String>): Boolean {
        if (cacheFile.exists()) {
            // File age in milliseconds, where 86_400_000 ms is 24 hours. Validity also requires
            // every requested code and blocks while the file is read.
            val cacheAge = DateTime.now().minus(cacheFile.lastModified())
            // younger than one day
            if (cacheAge.millis < 86_400_000 && getCachedTranslations().blockingGet().keys.containsAll(translationsCodes)) {
                return true
            }
        }

        return false
    }
}
