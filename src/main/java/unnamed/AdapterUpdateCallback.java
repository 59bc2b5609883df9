/*
 * Adapts list change events to a RecyclerView adapter: insert, remove, move and change each pass
 * their arguments unchanged, in the same order, to a separate method on the adapter's a field.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public final class AdapterUpdateCallback implements ListChangeCallback {

    public final RecyclerView.e adapter;

    public AdapterUpdateCallback(RecyclerView.e adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onInserted(int position, int count) {
        adapter.a.c(position, count);
    }

    @Override
    public void onRemoved(int position, int count) {
        adapter.a.e(position, count);
    }

    @Override
    public void onMoved(int fromPosition, int toPosition) {
        adapter.a.f(fromPosition, toPosition);
    }

    @Override
    public void onChanged(int position, int count, Object payload) {
        // The payload is handed on as given, null included.
        adapter.a.d(position, count, payload);
    }
}
