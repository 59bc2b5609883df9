/*
 * Open subclass of BaseRequest that adds no members of its own.
 */
package unnamed

open class BaseScopeHolder: BaseRequest()
