/*
 * Runnable that smoothly scrolls the document fragment's scroll view to the given view's top
 * offset, keeping x at 0.
 */
package unnamed

import android.view.View
import com.jalmevex.mobile.ui.upgradeaccount.accountinfo.document.DocumentFragment

class DocumentScrollToViewRunnable(private val view: View, private val fragment: DocumentFragment) : Runnable {

    override fun run() {
        fragment.binding.documentScrollView.smoothScrollTo(0, view.top)
    }
}
