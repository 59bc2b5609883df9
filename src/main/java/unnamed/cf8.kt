package unnamed

import kotlin.random.Random

/**
 * Subclasses bf8 and overrides b() to return ug8() as its Random.
 */
open class cf8 : bf8() {
   override fun b(): Random = ug8()
}
