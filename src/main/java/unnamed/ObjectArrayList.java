/*
 * A growable list backed by an Object array whose first size slots hold the elements. Each mutator
 * calls ensureIsMutable before anything else and bumps modCount once it succeeds. Index checks use
 * size, not the array length, and insertions into a full array move the elements into a larger
 * one. EMPTY is a shared zero-capacity instance that is marked not mutable.
 */
package unnamed;

import java.util.Arrays;
import java.util.RandomAccess;

public final class ObjectArrayList extends AbstractMutableList implements RandomAccess {
    public static final ObjectArrayList EMPTY;
    public Object[] array;
    public int size;

    /**
     * Keeps the given array as is; size must not exceed its length, and slots from size onward are
     * treated as free.
     */
    public ObjectArrayList(Object[] array, int size) {
        this.array = array;
        this.size = size;
    }

    @Override
    public final FieldList mutableCopyWithCapacity(int capacity) {
        // A capacity below size would drop elements, so it is rejected. Otherwise Arrays.copyOf
        // keeps the first size elements and pads the rest with null; for example, size 3 and
        // capacity 10 give a 10-slot array holding the same 3 references.
        if (capacity < this.size) {
            throw new IllegalArgumentException();
        } else {
            return new ObjectArrayList(Arrays.copyOf(this.array, capacity), this.size);
        }
    }

    @Override
    public final void add(int index, Object element) {
        ensureIsMutable();
        // The index may equal size, which appends; with size 3, indexes 0 to 3 are accepted and 4
        // throws.
        if (index >= 0) {
            int length = this.size;
            if (index <= length) {
                Object[] objArr;
                int length2 = this.array.length;
                // When there is spare room, the tail from index shifts right by one in place;
                // otherwise both halves are copied into a new array, leaving a gap at index.
                if (length < length2) {
                    System.arraycopy(this.array, index, this.array, index + 1, length - index);
                } else {
                    objArr = new Object[StringUtils.mulDivAdd(length, 3, 2, 1)];
                    System.arraycopy(this.array, 0, objArr, 0, index);
                    System.arraycopy(this.array, index, objArr, index + 1, this.size - index);
                    this.array = objArr;
                }
                this.array[index] = element;
                this.size++;
                ++this.modCount;
                return;
            }
        }
        throw new IndexOutOfBoundsException(makeOutOfBoundsMessage(index));
    }

    public final String makeOutOfBoundsMessage(int index) {
        int size = this.size;
        return StringUtils.concat("Index:", index, ", Size:", size);
    }

    public final void checkIndex(int index) {
        // get, set and remove need 0 <= index < size, so slots past size are never exposed even
        // when the array is longer.
        if (index < 0 || index >= this.size) {
            throw new IndexOutOfBoundsException(makeOutOfBoundsMessage(index));
        }
    }

    @Override
    public final Object get(int index) {
        checkIndex(index);
        return this.array[index];
    }

    @Override
    public final Object remove(int index) {
        ensureIsMutable();
        checkIndex(index);
        Object obj = this.array[index];
        int length = this.size;
        // Removing the last element needs no shift; otherwise the elements after index move left
        // by one, so with size 5 and index 1, three elements move.
        if (index < length - 1) {
            System.arraycopy(this.array, index + 1, this.array, index, length - index - 1);
        }
        this.size--;
        ++this.modCount;
        return obj;
    }

    @Override
    public final Object set(int index, Object element) {
        ensureIsMutable();
        checkIndex(index);
        Object obj = this.array[index];
        this.array[index] = element;
        ++this.modCount;
        return obj;
    }

    @Override
    public final boolean add(Object element) {
        ensureIsMutable();
        int length = this.size;
        Object[] objArr = this.array;
        if (length == objArr.length) {
            int i = objArr.length;
            // Grows to capacity*3/2+1, so 4 becomes 7 and 0 becomes 1, which gives a zero-length
            // backing array room too.
            i = ((i * 3) / 2) + 1;
            this.array = Arrays.copyOf(objArr, i);
        }
        objArr = this.array;
        int i2 = this.size;
        this.size = i2 + 1;
        objArr[i2] = element;
        ++this.modCount;
        return true;
    }

    @Override
    public final int size() {
        return this.size;
    }

    static {
        // Built with a zero-length array and then marked not mutable, after construction.
        ObjectArrayList objectArrayList = new ObjectArrayList(new Object[0], 0);
        EMPTY = objectArrayList;
        objectArrayList.isMutable = false;
    }
}
