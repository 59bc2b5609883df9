/*
 * Single shared BaseFragmentArgs instance that adds no members of its own.
 */
package unnamed

object DefaultState : BaseFragmentArgs()
