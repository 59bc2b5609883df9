package com.jalmevex.mobile.repository.translations

import java.util.HashMap
import unnamed.TranslationModel

/**
 * A plain HashMap from each key to its list of code and value pairs; unsynchronized.
 */
class Translations : HashMap<String,List<TranslationModel>>() {
    /** The text that [code] has among the translations of [key], or null when there is none. */
    fun translate(key: String, code: String): String? = get(key)?.firstOrNull { it.code == code }?.value
}
