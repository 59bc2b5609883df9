package unnamed

/**
 * Lazy delegates under the spellings that the screens use: each is computed once, on the main thread.
 */
fun <T> unsafeLazy(initializer: () -> T): Lazy<T> = lazy(LazyThreadSafetyMode.NONE, initializer)
fun <T> fragmentLazy(initializer: () -> T): Lazy<T> = unsafeLazy(initializer)
fun <T> lifecycleLazy(initializer: () -> T): Lazy<T> = unsafeLazy(initializer)
fun <T> lifecycleAwareLazy(initializer: () -> T): Lazy<T> = unsafeLazy(initializer)
fun <T> viewLazy(initializer: () -> T): Lazy<T> = unsafeLazy(initializer)
fun <T> lazyValue(initializer: () -> T): Lazy<T> = unsafeLazy(initializer)
fun <T> lazyFast(initializer: () -> T): Lazy<T> = unsafeLazy(initializer)
fun <T> lazyFrom(initializer: () -> T): Lazy<T> = unsafeLazy(initializer)
fun <T> viewLifecycleLazy(initializer: () -> T): Lazy<T> = unsafeLazy(initializer)
