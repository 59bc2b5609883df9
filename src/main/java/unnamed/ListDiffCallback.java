/*
 * Adapts two ListSnapshot windows for ListDiffer's diff by adding each window's offset to the
 * position it is given before reading the snapshot. Old positions shift by the oldPosition given
 * at construction, new positions by newList's own offset field, and the sizes reported are the
 * fixed oldSize and newSize.
 */
package unnamed;

import java.util.Objects;

public final class ListDiffCallback extends ListDiffer.DiffCallback {
    public final ListSnapshot oldList;
    public final int oldOffset;
    public final ListSnapshot newList;
    public final ListDiffer.ItemComparator itemCallback;
    public final int newSize;
    public final int oldSize;

    public ListDiffCallback(ListSnapshot oldList, int oldPosition, ListSnapshot newList, ListDiffer.ItemComparator itemCallback, int oldSize, int newSize) {
        this.oldList = oldList;
        this.oldOffset = oldPosition;
        this.newList = newList;
        this.itemCallback = itemCallback;
        this.newSize = newSize;
        this.oldSize = oldSize;
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        // With oldOffset 5, old position 2 reads index 7. The same object, including both null,
        // counts as the same; exactly one null counts as different; only two non-null items reach
        // the comparator.
        Object oldItem = this.oldList.get(oldItemPosition + this.oldOffset);
        Object newItem = this.newList.get(newItemPosition + this.newList.offset);
        if (oldItem == newItem) {
            return true;
        } else if (oldItem == null || newItem == null) {
            return false;
        } else {
            return this.itemCallback.areItemsTheSame(oldItem, newItem);
        }
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        Object oldItem = this.oldList.get(oldItemPosition + this.oldOffset);
        Object newItem = this.newList.get(newItemPosition + this.newList.offset);
        if (oldItem == newItem) {
            return true;
        } else if (oldItem == null || newItem == null) {
            return false;
        } else {
            return this.itemCallback.areContentsTheSame(oldItem, newItem);
        }
    }

    @Override
    public Object getChangePayload(int oldItemPosition, int newItemPosition) {
        Object oldItem = this.oldList.get(oldItemPosition + this.oldOffset);
        Object newItem = this.newList.get(newItemPosition + this.newList.offset);
        // Both branches return null, so no payload is produced; requireNonNull throws only when
        // itemCallback is null and both items exist.
        if (oldItem != null && newItem != null) {
            // No change payload is produced
            Objects.requireNonNull(this.itemCallback);
            return null;
        } else {
            return null;
        }
    }

    @Override
    public int getOldListSize() {
        return this.oldSize;
    }

    @Override
    public int getNewListSize() {
        return this.newSize;
    }
}
