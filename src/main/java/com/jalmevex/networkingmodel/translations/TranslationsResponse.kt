/*
 * Maps each outer string key to an inner string-to-string map.
 */
package com.jalmevex.networkingmodel.translations

class TranslationsResponse : HashMap<String, Map<String, String>>()
