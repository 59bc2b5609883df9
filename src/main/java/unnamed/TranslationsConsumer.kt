/*
 * Stores translations that TranslationsRepository has fetched, with kind choosing where they go.
 */
package unnamed

import com.jalmevex.mobile.repository.translations.Translations
import io.reactivex.functions.Consumer

class TranslationsConsumer(private val kind: Int, private val repository: TranslationsRepository) :
    Consumer<Translations> {

    override fun accept(translations: Translations) {
        when (kind) {
            // Kind 0 is used for translations already read from the file, so it only fills the
            // memory map.
            0 -> repository.memoryTranslationsDataSource.translations.putAll(translations)

            1 -> {
                repository.memoryTranslationsDataSource.translations.putAll(translations)
                val fileDataSource = repository.fileTranslationsDataSource
                // Kind 1 also merges the translations into the file's existing entries and
                // rewrites the whole file as JSON. It blocks on the current thread until the read
                // finishes.
                fileDataSource.readAll().blockingGet().let {
                    it.putAll(translations)
                    fileDataSource.file.createNewFile()
                    fileDataSource.file.writeText(fileDataSource.gson.toJson(it))
                }
            }

            else -> throw NullPointerException()
        }
    }
}
