/*
 * Iterates a ViewGroup's children by index and rereads childCount on each check; remove deletes
 * the last returned child and steps the index back, so no child is skipped.
 */
package unnamed

import android.view.View
import android.view.ViewGroup

class ChildViewIterator(private val group: ViewGroup) : MutableIterator<View> {

    private var index = 0

    override fun hasNext(): Boolean = index < group.childCount

    override fun next(): View = group.getChildAt(index++) ?: throw IndexOutOfBoundsException()

    override fun remove() {
        group.removeViewAt(--index)
    }
}
