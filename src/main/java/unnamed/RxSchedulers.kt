/*
 * Supplies io and main-thread schedulers, and the four default methods forward to one of those
 * two.
 */
package unnamed

import io.reactivex.Scheduler

interface RxSchedulers {
    fun io(): Scheduler
    fun mainThread(): Scheduler
    fun main(): Scheduler = mainThread()
    fun mainThreadScheduler(): Scheduler = mainThread()
    fun background(): Scheduler = io()
    fun backgroundScheduler(): Scheduler = io()
}
