// Stand-in for androidx.paging:paging-rxjava2 (RxPagedListBuilder), which no reachable registry
// serves here. It builds a real PagedList from the data-source factory and emits a new one each
// time the current data source is invalidated.
package androidx.paging

import io.reactivex.Observable
import java.util.concurrent.Executor

class RxPagedListBuilder<Key : Any, Value : Any>(
    private val dataSourceFactory: DataSource.Factory<Key, Value>,
    private val config: PagedList.Config
) {
    fun buildObservable(): Observable<PagedList<Value>> = Observable.create { emitter ->
        val direct = Executor { it.run() }
        lateinit var emitNext: () -> Unit
        var current: DataSource<Key, Value>? = null
        val onInvalidated = DataSource.InvalidatedCallback { if (!emitter.isDisposed) emitNext() }
        emitNext = {
            current?.removeInvalidatedCallback(onInvalidated)
            val source = dataSourceFactory.create().also { current = it }
            source.addInvalidatedCallback(onInvalidated)
            emitter.onNext(PagedList.Builder(source, config).setNotifyExecutor(direct).setFetchExecutor(direct).build())
        }
        emitter.setCancellable { current?.removeInvalidatedCallback(onInvalidated) }
        emitNext()
    }
}
