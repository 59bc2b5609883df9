/*
 * A field schema for list fields that are reached through a raw object offset via UnsafeFields.
 * makeImmutable calls clearInternal on the stored list. mergeList combines the source object's
 * list into the target's list and writes the result back into the target's field.
 */
package unnamed;

import java.util.List;

public final class ListFieldMerger extends FieldSchema {
    @Override
    public final void makeImmutable(Object obj, long j) {
        ((SortedRandomAccessList) UnsafeFields.getObject(obj, j)).clearInternal();
    }

    @Override
    public final <E> void mergeList(Object obj, Object obj2, long j) {
        List sortedRandomAccessList;
        SortedRandomAccessList sortedRandomAccessList2 = (SortedRandomAccessList) UnsafeFields.getObject(obj, j);
        List sortedRandomAccessList3 = (SortedRandomAccessList) UnsafeFields.getObject(obj2, j);
        int size = sortedRandomAccessList2.size();
        int size2 = sortedRandomAccessList3.size();
        // Elements are copied only when both lists are non-empty. If the target list is not
        // mutable, it is first replaced by subListAt with the combined size. For example, sizes 2
        // and 3 give a list that holds 5 elements after addAll.
        if (size > 0 && size2 > 0) {
            if (!sortedRandomAccessList2.isMutable()) {
                sortedRandomAccessList2 = sortedRandomAccessList2.subListAt(size2 + size);
            }
            sortedRandomAccessList2.addAll(sortedRandomAccessList3);
        }
        // When the target list was empty, the source's own list object is stored in the target, so
        // both objects then refer to one list. When both lists are empty, the empty source list is
        // stored.
        if (size > 0) {
            sortedRandomAccessList = sortedRandomAccessList2;
        } else {
            sortedRandomAccessList = sortedRandomAccessList3;
        }
        UnsafeFields.accessor.putObject(obj, j, sortedRandomAccessList);
    }
}
