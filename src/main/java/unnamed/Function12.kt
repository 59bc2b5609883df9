/*
 * Declares a twelve-parameter function type that extends de8 with result R.
 */
package unnamed

interface Function12<P1, P2, P3, P4, P5, P6, P7, P8, P9, P10, P11, P12, R : Any?> : de8<R>
