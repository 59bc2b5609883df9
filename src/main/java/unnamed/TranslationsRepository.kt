/*
 * Serves translations from memory first, then from the file cache, then from the remote service.
 * TranslationsConsumer copies each lower-level result upward.
 */
package unnamed

import com.jalmevex.mobile.repository.translations.Translations
import io.reactivex.Single
import java.util.Locale

class TranslationsRepository(
    val memoryTranslationsDataSource: TranslationsHolder,
    val fileTranslationsDataSource: FileTranslationsDataSource,
    val remoteTranslationsDataSource: CommonServiceHolder
) {
    /**
     * Gets translations with provided [translationsCodes].
     *
     * @param translationsCodes [List] of translations codes to get translations for.
     *
     * @return [Single] [Translations].
     */
    fun getTranslations(translationsCodes: List<String>): Single<Translations> = when {
        // When memory reports the codes present, the whole memory map is returned, which may
        // include codes that were not asked for.
        memoryTranslationsDataSource.hasTranslations(translationsCodes) ->
            Single.just(memoryTranslationsDataSource.translations)

        // A file hit is copied into memory after loading, so later calls can be served from
        // memory.
        fileTranslationsDataSource.hasCachedTranslations(translationsCodes) ->
            fileTranslationsDataSource.loadTranslations(translationsCodes).doOnSuccess(
                TranslationsConsumer(
                    0,
                    this
                )
            )

        else -> {
            // Remote translations are requested in English, mapped, then written to both memory
            // and file.
            remoteTranslationsDataSource.commonService.getTranslations(translationsCodes, Locale.ENGLISH.language)
                .map(TranslationsMapper(remoteTranslationsDataSource))
                .doOnSuccess(
                    TranslationsConsumer(
                        1,
                        this
                    )
                )
        }
    }
}
