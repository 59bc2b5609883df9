/*
 * Whatever value arrives, posts a scroll that brings the focused child of the document container
 * into view. Nothing is posted when no child has focus.
 */
package unnamed

import com.jalmevex.mobile.ui.upgradeaccount.accountinfo.document.DocumentFragment
import io.reactivex.functions.Consumer

class DocumentFocusConsumer<T>(private val fragment: DocumentFragment) : Consumer<T> {
    override fun accept(t: T) {
        val child = fragment.binding.documentContainer.focusedChild
        if (child != null) {
            fragment.binding.documentScrollView.post(DocumentScrollToViewRunnable(child, fragment))
        }
    }
}
