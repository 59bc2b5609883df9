/*
 * Forwards each emitted value to the mapper's map2, discarding its result.
 */
package unnamed

import io.reactivex.functions.Consumer


class FunctionConsumer<T, R : Any>(private val function: ResultMapper<T, R?>) : Consumer<T> {

  override fun accept(t: T) {
    function.map2(t)
  }
}
