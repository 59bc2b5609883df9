/*
 * Open base type for requests that adds nothing to BaseMessage.
 */
package unnamed

open class BaseRequest : BaseMessage()
