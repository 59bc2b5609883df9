package unnamed

import com.google.gson.Gson

/**
 * Reads JSON text, such as an error body or a command result, into the given class; null text
 * gives null.
 */
class JsonParser(private val gson: Gson = Gson()) {
    fun <T> parse(json: String?, clazz: Class<T>): T = gson.fromJson(json, clazz)
    fun <T> fromJson(json: String?, clazz: Class<T>): T = parse(json, clazz)
}
