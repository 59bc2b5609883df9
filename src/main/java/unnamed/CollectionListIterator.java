/*
 * Iterates a zzan list in both directions without changing it, keeping a cursor that sits between
 * elements. The size is read once when the iterator is built, and hasNext checks against that
 * saved size, not against list.size() at call time.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_common.zzan;

import java.util.NoSuchElementException;

public final class CollectionListIterator extends ReadOnlyIterator {

    /**
     * Holds list.size() from construction. It bounds hasNext and the constructor's range check.
     */
    public final int size;
    public int cursor;
    public final zzan list;

    public CollectionListIterator(zzan list, int index) {
        super();
        this.list = list;
        int size = list.size();
        // The start index may equal size. For a 3-element list, index 3 starts past the end, so
        // hasNext is false, while index 4 throws.
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException(ViewExtensions.positionIndexMessage(index, size, "index"));
        }
        this.size = size;
        this.cursor = index;
    }

    @Override
    public final boolean hasNext() {
        return this.cursor < this.size;
    }

    @Override
    public final boolean hasPrevious() {
        return this.cursor > 0;
    }

    @Override
    public final Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        // next reads the element at the cursor and then advances. previous steps back first, so
        // calling next and then previous returns the same element twice.
        int i = this.cursor;
        this.cursor = i + 1;
        return this.list.get(i);
    }

    @Override
    public final int nextIndex() {
        return this.cursor;
    }

    @Override
    public final Object previous() {
        if (!hasPrevious()) {
            throw new NoSuchElementException();
        }
        int i = this.cursor - 1;
        this.cursor = i;
        return this.list.get(i);
    }

    @Override
    public final int previousIndex() {
        return this.cursor - 1;
    }
}
