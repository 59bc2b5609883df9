/*
 * Each callback method adds the same offset to its positions and then delegates; counts and
 * payloads pass through unchanged, and no range check is made.
 */
package unnamed;

/**
 * Forwards list updates to another callback, shifting every position by a fixed offset.
 */
public class OffsetUpdateCallback implements ListChangeCallback {
    public final ListChangeCallback callback;

    public final int offset;

    public OffsetUpdateCallback(int offset, ListChangeCallback callback) {
        super();
        this.offset = offset;
        this.callback = callback;
    }

    @Override
    public void onMoved(int from, int to) {
        // Both ends of a move are shifted: with offset 3, a move from 0 to 2 is reported as 3 to
        // 5.
        callback.onMoved(from + offset, to + offset);
    }

    @Override
    public void onInserted(int position, int count) {
        callback.onInserted(position + offset, count);
    }

    @Override
    public void onRemoved(int position, int count) {
        callback.onRemoved(position + offset, count);
    }

    @Override
    public void onChanged(int position, int count, Object payload) {
        callback.onChanged(position + offset, count, payload);
    }
}
