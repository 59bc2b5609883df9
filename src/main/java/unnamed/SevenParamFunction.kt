/*
 * A seven-type-parameter function contract that extends Result2 of R and adds nothing.
 */
package unnamed

interface SevenParamFunction<P1, P2, P3, P4, P5, P6, P7, R> : Result2<R>
