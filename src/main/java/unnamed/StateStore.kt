/*
 * Lets subscribers register and hands out the current DependencyContainer.
 */
package unnamed

interface StateStore {

    fun subscribe(subscriber: StateSubscriber)

    fun get(): DependencyContainer
}
