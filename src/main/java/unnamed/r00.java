/*
 * Holds a current PagedList and a snapshot for a RecyclerView adapter and relays paging events.
 * Change and insert callbacks become adapter updates through AdapterUpdateCallback. Load-state
 * events pass from loadStateListener through loadStateManagerCallback to every registered
 * listener, and list listeners are told about pairs of lists.
 */
package unnamed;

import androidx.paging.PagedList;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class r00<T> {
    public PagedList<T> currentList;
    public boolean contiguous;
    public final DifferConfig<T> config;
    public final ListChangeCallback updateCallback;
    public PagedList<T> snapshot;
    /**
     * Copy-on-write lists let listeners be added or removed while a notification is iterating,
     * without ConcurrentModificationException.
     */
    public final List<ListListener<T>> listeners = new CopyOnWriteArrayList();
    public int maxScheduledGeneration = 0;
    public final PagedList.e loadStateManagerCallback = new PagedList.e() {
        @Override // androidx.paging.PagedList.e
        public void a(final PagedList.LoadType type, final PagedList.LoadState state, final Throwable throwable) {
            // Each registered load-state listener receives the same type, state and throwable.
            for (PagedList.d listener : r00.this.loadStateListeners) {
                listener.a(type, state, throwable);
            }
        }
    };
    /**
     * Forwards to loadStateManagerCallback, so both entry points reach the same listener list.
     */
    public PagedList.d loadStateListener = new PagedList.d() {
        @Override // androidx.paging.PagedList.d
        public void a(final PagedList.LoadType type, final PagedList.LoadState state, final Throwable throwable) {
            r00.this.loadStateManagerCallback.a(type, state, throwable);
        }
    };
    public final List<PagedList.d> loadStateListeners = new CopyOnWriteArrayList();
    public PagedList.b pagedListCallback = new PagedList.b() {
        @Override // androidx.paging.PagedList.b
        public void a(final int startPosition, final int count) {
            // a reports changed items with no payload, and b reports inserted items.
            r00.this.updateCallback.notifyChanged(startPosition, count, null);
        }

        @Override // androidx.paging.PagedList.b
        public void b(final int startPosition, final int count) {
            r00.this.updateCallback.notifyInserted(startPosition, count);
        }
    };

    public interface ListListener<T> {
        void a(PagedList<T> pagedList, PagedList<T> pagedList2);
    }

    public r00(final RecyclerView.e adapter, final DiffHelper.ItemComparator<T> itemCallback) {
        this.updateCallback = new AdapterUpdateCallback(adapter);
        // The differ config is built from the item comparator at construction and stays fixed.
        this.config = new DifferConfig.Builder(itemCallback).build();
    }

    public int getItemCount() {
        PagedList<T> pagedList = this.currentList;
        // currentList takes priority over snapshot, and with neither the count is zero.
        if (pagedList != null) {
            return pagedList.size();
        }
        PagedList<T> pagedList2 = this.snapshot;
        if (pagedList2 == null) {
            return 0;
        }
        return pagedList2.size();
    }

    public final void notifyListeners(final PagedList<T> pagedList, final PagedList<T> pagedList2, final Runnable runnable) {
        for (ListListener<T> listListener : this.listeners) {
            listListener.a(pagedList, pagedList2);
        }
        // The runnable, if given, runs only after every list listener has been called.
        if (runnable != null) {
            runnable.run();
        }
    }
}
