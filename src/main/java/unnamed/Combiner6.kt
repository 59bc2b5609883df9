/*
 * Extends Result2<R> with six more type parameters and declares no members of its own.
 */
package unnamed

interface Combiner6<P1, P2, P3, P4, P5, P6, R> : Result2<R>
