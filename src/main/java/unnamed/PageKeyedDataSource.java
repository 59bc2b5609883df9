/*
 * Pages data by keys that the loaded pages report, rather than by position. loadInitial hands
 * fetchInitial a callback that records both the previous and the next page key. loadBefore and
 * loadAfter read the stored key under lock and, if it is non-null, call fetchPrevious or fetchNext
 * with a callback that replaces that same key with the one the new page reports. A null key means
 * no further page, and an empty result is dispatched at once. All results reach the PagedCallback
 * through a BaseDataSource.LoadCallbackHelper.
 */
package unnamed;

import java.util.List;
import java.util.concurrent.Executor;

public abstract class PageKeyedDataSource<Key, Value> extends KeyedDataSource<Key, Value> {
    /**
     * Guards prevKey and nextKey. Every read and write of them in this class holds this lock.
     */
    public final Object lock = new Object();
    public Key prevKey = null;
    public Key nextKey = null;

    public static class LoadParams<Key> {
        public final Key key;

        /**
         * The int argument is accepted but not kept, so only the key reaches fetchNext or
         * fetchPrevious.
         */
        public LoadParams(Key key, int i) {
            this.key = key;
        }
    }

    public static abstract class LoadCallback<Key, Value> {
        public abstract void onResult(List<Value> list, Key adjacentPageKey);
    }

    public static abstract class InitialLoadCallback<Key, Value> {
        public abstract void onResult(List<Value> list, Key previousPageKey, Key nextPageKey);
    }

    @Override
    public boolean isContiguous() {
        return false;
    }

    public static class InitialParams<Key> {
        /**
         * Keeps neither argument, so fetchInitial receives no position or placeholder setting.
         */
        public InitialParams(int i, boolean z) {
        }
    }

    public static class DirectionalCallback<Key, Value> extends LoadCallback<Key, Value> {
        public final PageKeyedDataSource<Key, Value> dataSource;
        public final BaseDataSource.LoadCallbackHelper<Value> dispatcher;

        public DirectionalCallback(PageKeyedDataSource<Key, Value> pageKeyedDataSource, int i, Executor executor, PagedResult.PagedCallback<Value> pagedCallback) {
            this.dispatcher = new BaseDataSource.LoadCallbackHelper<>(pageKeyedDataSource, i, executor, pagedCallback);
            this.dataSource = pageKeyedDataSource;
        }

        @Override
        public void onResult(List<Value> list, Key key) {
            // When dispatchIfInvalid returns true, the page is dropped here without updating any
            // key.
            if (!this.dispatcher.dispatchIfInvalid()) {
                // The helper's pageSize field holds the int given to this constructor, which
                // loadBefore passes as 1 and loadAfter as 2. A value of 1 updates prevKey, and any
                // other value updates nextKey.
                if (this.dispatcher.pageSize == 1) {
                    PageKeyedDataSource<Key, Value> pageKeyedDataSource = this.dataSource;
                    synchronized (pageKeyedDataSource.lock) {
                        pageKeyedDataSource.prevKey = key;
                    }
                } else {
                    PageKeyedDataSource<Key, Value> pageKeyedDataSource2 = this.dataSource;
                    synchronized (pageKeyedDataSource2.lock) {
                        pageKeyedDataSource2.nextKey = key;
                    }
                }
                this.dispatcher.dispatchResult(new PagedResult<>(list, 0, 0, 0));
            }
        }
    }

    public static class InitialResultCallback<Key, Value> extends InitialLoadCallback<Key, Value> {
        public final PageKeyedDataSource<Key, Value> dataSource;
        public final BaseDataSource.LoadCallbackHelper<Value> dispatcher;

        public InitialResultCallback(PageKeyedDataSource<Key, Value> pageKeyedDataSource, boolean z, PagedResult.PagedCallback<Value> pagedCallback) {
            // The helper is built with 0 and no executor; loadInitial attaches the executor
            // afterwards.
            this.dispatcher = new BaseDataSource.LoadCallbackHelper<>(pageKeyedDataSource, 0, null, pagedCallback);
            this.dataSource = pageKeyedDataSource;
        }

        @Override
        public void onResult(List<Value> list, Key key, Key key2) {
            if (!this.dispatcher.dispatchIfInvalid()) {
                PageKeyedDataSource<Key, Value> pageKeyedDataSource = this.dataSource;
                // Stores the second argument as prevKey and the third argument as nextKey.
                synchronized (pageKeyedDataSource.lock) {
                    this.dataSource.nextKey = key2;
                    this.dataSource.prevKey = key;
                }
                this.dispatcher.dispatchResult(new PagedResult<>(list, 0, 0, 0));
            }
        }
    }

    @Override
    public final void loadBefore(int start, Value value, int pageSize, Executor executor, PagedResult.PagedCallback<Value> pagedCallback) {
        Object obj;
        LoadParams loadParams;
        synchronized (this.lock) {
            obj = this.prevKey;
        }
        // With no previous key there is nothing before the loaded data, so an empty result is sent
        // with type 1 and fetchPrevious is never called.
        if (obj != null) {
            loadParams = new LoadParams(obj, pageSize);
            fetchPrevious(loadParams, new DirectionalCallback(this, 1, executor, pagedCallback));
            return;
        }
        pagedCallback.dispatchResult(1, PagedResult.EMPTY);
    }

    @Override
    public final void loadAfter(int end, Value value, int pageSize, Executor executor, PagedResult.PagedCallback<Value> pagedCallback) {
        Object obj;
        LoadParams loadParams;
        synchronized (this.lock) {
            obj = this.nextKey;
        }
        // Likewise, a null next key sends an empty result with type 2 and skips fetchNext.
        if (obj != null) {
            loadParams = new LoadParams(obj, pageSize);
            fetchNext(loadParams, new DirectionalCallback(this, 2, executor, pagedCallback));
            return;
        }
        pagedCallback.dispatchResult(2, PagedResult.EMPTY);
    }

    @Override
    public final void loadInitial(Key key, int position, int pageSize, boolean placeholdersEnabled, Executor executor, PagedResult.PagedCallback<Value> pagedCallback) {
        InitialResultCallback initialResultCallback = new InitialResultCallback(this, placeholdersEnabled, pagedCallback);
        InitialParams initialParams = new InitialParams(position, placeholdersEnabled);
        fetchInitial(initialParams, initialResultCallback);
        // The executor is attached only after fetchInitial returns, so a result delivered
        // synchronously inside fetchInitial reaches the helper before it has one.
        initialResultCallback.dispatcher.setPostExecutor(executor);
    }

    public abstract void fetchInitial(InitialParams<Key> initialParams, InitialLoadCallback<Key, Value> initialLoadCallback);

    public abstract void fetchNext(LoadParams<Key> loadParams, LoadCallback<Key, Value> loadCallback);

    public abstract void fetchPrevious(LoadParams<Key> loadParams, LoadCallback<Key, Value> loadCallback);

    @Override
    public final Key getKey(int position, Value value) {
        // Always null here; page keys live in prevKey and nextKey, not in the items.
        return null;
    }
}
