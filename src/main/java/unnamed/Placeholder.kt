/*
 * A memberless singleton, usable only as a marker value.
 */
package unnamed

object Placeholder
