/*
 * Declares callbacks for a view that sets its title, subtitle and hint, shows one nullable
 * DictionaryModel, and ends with cancel or submit.
 */
package unnamed

interface ActionView {
    fun refresh()
    fun clear()
    fun setTitle(title: String)
    fun setSubtitle(subtitle: String)
    fun setHint(hint: String)
    fun showItem(domainItem: DictionaryModel?)
    fun cancel()
    fun submit()
}
