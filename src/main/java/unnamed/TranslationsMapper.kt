/*
 * Builds a fresh Translations by copying each response entry under the same key, with that entry's
 * inner pairs turned into a list of TranslationModel.
 */
package unnamed

import com.jalmevex.mobile.repository.translations.Translations
import com.jalmevex.networkingmodel.translations.TranslationsResponse
import io.reactivex.functions.Function

/**
 * Rx mapper from TranslationsResponse to Translations.
 */
class TranslationsMapper(private val commonServiceHolder: CommonServiceHolder) : Function<TranslationsResponse, Translations> {
    override fun apply(fromMap: TranslationsResponse): Translations =
            fromMap
                    .let { data ->
                        Translations().apply {
                            // Each inner pair becomes one TranslationModel(key, value) in
                            // iteration order, so an entry holding three pairs yields a list of
                            // three items.
                            data.entries.forEach { entry ->
                                this[entry.key] = entry.value
                                        .map { TranslationModel(it.key, it.value) }
                            }
                        }
                    }
}
