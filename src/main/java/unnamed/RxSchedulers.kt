package unnamed

import io.reactivex.Scheduler

/**
 * Supplies io and main-thread schedulers through an injectable interface.
 */
interface RxSchedulers {
    fun io(): Scheduler
    fun mainThread(): Scheduler
}
