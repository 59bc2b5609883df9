package unnamed

import android.content.Context
import com.google.gson.Gson
import com.jalmevex.mobile.repository.translations.Translations
import io.reactivex.Single
import java.io.File

/**
 * The server's translations kept as one JSON file in the app's files folder.
 */
class FileTranslationsDataSource(context: Context, jsonParser: Gson) {

    val file = File(context.filesDir, "translations.json")
    val gson = jsonParser

    /**
     * Everything in the file; an empty set when there is no file yet.
     */
    fun readAll(): Single<Translations> = Single.fromCallable {
        if (file.exists()) gson.fromJson(file.readText(), Translations::class.java) ?: Translations() else Translations()
    }

    fun hasCachedTranslations(translationsCodes: List<String>): Boolean =
        readAll().blockingGet().let { it.isNotEmpty() && it.keys.containsAll(translationsCodes) }

    fun loadTranslations(translationsCodes: List<String>): Single<Translations> = readAll()
}
