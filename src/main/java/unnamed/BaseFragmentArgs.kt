/*
 * Empty abstract base type that declares no members of its own.
 */
package unnamed

abstract class BaseFragmentArgs
