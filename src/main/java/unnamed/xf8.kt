/*
 * Declares a type with four contravariant input parameters and a covariant result, extending de8
 * of that result.
 */
package unnamed

interface xf8<in P1, in P2, in P3, in P4, out R> : de8<R>
