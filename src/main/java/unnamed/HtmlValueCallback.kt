package unnamed

import android.webkit.ValueCallback

class HtmlValueCallback<T>(owner: HtmlExtractor, entry: HtmlExtractor.Page) : ValueCallback<T> {

    private val owner: HtmlExtractor = owner
    private val entry: HtmlExtractor.Page = entry

    /**
     * The value must be a non-null String, or the cast throws.
     */
    override fun onReceiveValue(value: T) {
        // Store the received HTML under the entry's key
        owner.htmlByKey[entry.key] = value as String
    }
}
