package unnamed

/**
 * A mapping that Rx chains take as a Function; an implementation gives map or apply.
 */
interface Mapper<A : Any, B : Any> : io.reactivex.functions.Function<A, B> {
    fun map(from: A): B = apply(from)
    override fun apply(from: A): B = map(from)
}
