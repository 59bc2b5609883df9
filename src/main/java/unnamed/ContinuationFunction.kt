/*
 * Combines the FunctionN and Result2 contracts into one interface, covariant in R.
 */
package unnamed

interface ContinuationFunction<out R> : FunctionN<R>, Result2<R>
