/*
 * RxJava consumer that ignores the emitted value and finds the focused child of the institution
 * container. If one exists, it posts an InstitutionScrollTask for that child to the document
 * scroll view, so the task runs later on the view's message queue rather than inside accept.
 */
package unnamed

import com.jalmevex.mobile.ui.upgradeaccount.accountinfo.institution.InstitutionFragment
import io.reactivex.functions.Consumer

class FocusScrollConsumer<T>(private val fragment: InstitutionFragment) : Consumer<T> {
    override fun accept(t: T) {
        val view = fragment.binding.institutionContainer.focusedChild
        view?.let { fragment.binding.documentScrollView.post(InstitutionScrollTask(view, fragment)) }
    }
}
