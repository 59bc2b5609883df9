/*
 * Extends BaseTask by requiring every subclass to supply its worker thread.
 */
package unnamed

abstract class ThreadTask : BaseTask() {

    abstract fun getWorkerThread(): Thread
}
