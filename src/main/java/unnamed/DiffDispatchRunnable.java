/*
 * Computes a list diff when run is called and then applies it on the owner's main executor. run
 * compares oldList and newList through a callback that defers non-null items to the owner's item
 * callback. It then posts a task that swaps the owner's list and read-only view and dispatches the
 * updates, but only if generation still equals the owner's maxGeneration. An older runnable that
 * finishes after a newer submission therefore drops its result.
 */
package unnamed;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

public class DiffDispatchRunnable implements Runnable {
    public final List newList;
    public final List oldList;
    public final AsyncDiffer owner;
    public final Runnable postUpdate;
    /**
     * Submission number that is compared with owner.maxGeneration before the result is applied.
     */
    public final int generation;

    public DiffDispatchRunnable(AsyncDiffer recyclerList, List oldList, List newList, int diffId, Runnable next) {
        owner = recyclerList;
        this.oldList = oldList;
        this.newList = newList;
        this.generation = diffId;
        this.postUpdate = next;
    }

    @Override
    public void run() {
        DiffDispatchRunnable dispatcher = this;
        ListDiffer.DiffResult diffResult = ListDiffer.calculateDiff(new ListDiffer.DiffCallback() {
            @Override
            public boolean areItemsTheSame(int oldPosition, int newPosition) {
                boolean bul;
                Object oldItem = dispatcher.oldList.get(oldPosition);
                Object newItem = dispatcher.newList.get(newPosition);
                // Two non-null items go to the owner's item callback and two nulls count as the
                // same item. A null paired with a non-null item raises AssertionError.
                if (oldItem != null && newItem != null) {
                    bul = dispatcher.owner.config.itemCallback.areItemsTheSame(oldItem, newItem);
                } else if (oldItem != null || newItem != null) {
                    throw new AssertionError();
                } else {
                    bul = true;
                }
                return bul;
            }

            @Override
            public boolean areContentsTheSame(int oldPosition, int newPosition) {
                Object oldItem = dispatcher.oldList.get(oldPosition);
                Object newItem = dispatcher.newList.get(newPosition);
                if (oldItem != null && newItem != null) {
                    return dispatcher.owner.config.itemCallback.areContentsTheSame(oldItem, newItem);
                }
                // Reached only when at least one item is null: returns true for two nulls and
                // false when just one is null.
                return oldItem == null && newItem == null;
            }

            @Override
            public Object getChangePayload(int oldPosition, int newPosition) {
                Object oldItem = dispatcher.oldList.get(oldPosition);
                Object newItem = dispatcher.newList.get(newPosition);
                // A null item here raises AssertionError. Otherwise the payload is always null,
                // after checking that the item callback exists.
                if (oldItem == null || newItem == null) {
                    throw new AssertionError();
                }
                Objects.requireNonNull(dispatcher.owner.config.itemCallback);
                return null;
            }

            @Override
            public int getNewListSize() {
                return dispatcher.newList.size();
            }

            @Override
            public int getOldListSize() {
                return dispatcher.oldList.size();
            }
        }, true);

        // Applying the result is posted to the main executor, so the owner's list fields are
        // changed on that executor.
        owner.mainExecutor.execute(new Runnable() {
            @Override
            public void run() {
                // only apply the result if no newer list was submitted meanwhile
                if (owner.maxGeneration == generation) {
                    final List a = newList;
                    final Runnable b = postUpdate;
                    // The previous read-only list is captured before it is replaced, so
                    // onCurrentListChanged receives the old list along with postUpdate.
                    final List<Object> byAutoUnboxing = owner.readOnlyList;
                    owner.list = a;
                    owner.readOnlyList = Collections.unmodifiableList(a);
                    // Updates are dispatched after list and readOnlyList already hold the new
                    // data.
                    diffResult.dispatchUpdatesTo(DiffDispatchRunnable.this.owner.updateCallback);
                    owner.onCurrentListChanged(byAutoUnboxing, b);
                }
            }
        });
    }
}
