package unnamed

public abstract class MainCoroutineDispatcher : CoroutineDispatcher() {
  /**
   * Returns the variant of this dispatcher that runs actions on the main thread right away.
   */
  abstract fun getImmediate(): MainCoroutineDispatcher

  /**
   * Dispatchers that are neither main nor immediate print as their class name plus a hex address.
   */
  override fun toString(): String = getImmediateName() ?: "${javaClass.simpleName}@${hexAddress()}"

  /**
   * Returns the name of the main dispatcher or of its immediate variant, or null for any other dispatcher.
   */
  fun getImmediateName(): String? {
    val main = mainDispatcher
    if (this === main) return "Dispatchers.Main"
    // Some main dispatchers have no immediate variant; their UnsupportedOperationException is
    // treated as "no immediate".
    val immediate = try {
      main.getImmediate()
    } catch (e: UnsupportedOperationException) {
      null
    }
    if (this === immediate) return "Dispatchers.Main.immediate"
    return null
  }
}
