/*
 * Adds each field to the shared list as "key=value", URL-encoding only the value as UTF-8, so "a
 * b" becomes "a+b" while the key goes in as given.
 */
package unnamed

import java.net.URLEncoder
import java.util.Locale

internal class FormEncoder(private val parts: ArrayList<String>) : FormParameters.FieldWriter {
    override fun write(key: String, value: String) {
        parts.add(String.format(Locale.US, "%s=%s", key, URLEncoder.encode(value, "UTF-8")))
    }
}
