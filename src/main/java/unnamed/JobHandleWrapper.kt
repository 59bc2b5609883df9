/*
 * Incomplete state that wraps a DefaultFlag as its list and always reports itself inactive.
 */
package unnamed

class JobHandleWrapper(private val job: DefaultFlag): IncompleteState {
   override fun getList(): DefaultFlag {
      return job
   }

   override fun isActive(): Boolean {
      return false
   }

   override fun toString(): String {
      return super.toString()
   }
}
