/*
 * Pairs a name with an invoke taking any number of nullable arguments.
 */
package unnamed

interface NamedFunction<R> {
		val name: String
		fun invoke(vararg args: Any?): R
}
