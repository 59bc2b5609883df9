package unnamed

/**
 * Only combines CoroutineJob with a type parameter T; it declares no members.
 */
interface ErrorHandler<T : Any> : CoroutineJob
