/*
 * Gives the screens many names for one lazy delegate. Most wrappers forward to unsafeLazy, which
 * uses LazyThreadSafetyMode.NONE, so the initializer runs on the first read and takes no lock. The
 * container-based helpers look up a fragment in supportFragmentManager on first read. lazyNavHost
 * and its aliases expect a NavHostFragment there and return either it or its NavController, by the
 * requested type.
 */
package unnamed

/**
 * Lazy delegates under the spellings that the screens use: each is computed once, on the main thread.
 */
fun <T> unsafeLazy(initializer: () -> T): Lazy<T> = lazy(LazyThreadSafetyMode.NONE, initializer)
/**
 * This and each initializer-only wrapper below are unsafeLazy under another name; with NONE, the
 * first read must happen on one thread.
 */
fun <T> fragmentLazy(initializer: () -> T): Lazy<T> = unsafeLazy(initializer)
fun <T> lifecycleLazy(initializer: () -> T): Lazy<T> = unsafeLazy(initializer)
fun <T> lifecycleAwareLazy(initializer: () -> T): Lazy<T> = unsafeLazy(initializer)
fun <T> lifecycleLazy(owner: androidx.lifecycle.LifecycleOwner, initializer: () -> T): Lazy<T> = unsafeLazy(initializer)
fun <T> lifecycleAwareLazy(owner: androidx.lifecycle.LifecycleOwner, initializer: () -> T): Lazy<T> = unsafeLazy(initializer)
fun <T> fragmentLazy(owner: androidx.fragment.app.Fragment, initializer: () -> T): Lazy<T> = unsafeLazy(initializer)
fun <T> viewLazy(initializer: () -> T): Lazy<T> = unsafeLazy(initializer)
fun <T> lazyValue(initializer: () -> T): Lazy<T> = unsafeLazy(initializer)
fun <T> lazyFast(initializer: () -> T): Lazy<T> = unsafeLazy(initializer)
fun <T> lazyFrom(initializer: () -> T): Lazy<T> = unsafeLazy(initializer)
fun <T> viewLifecycleLazy(initializer: () -> T): Lazy<T> = unsafeLazy(initializer)

/** The fragment that the container [id] holds, found once on first use. */
inline fun <reified T : androidx.fragment.app.Fragment> androidx.fragment.app.FragmentActivity.lazyFragment(id: Int): Lazy<T> =
    unsafeLazy { supportFragmentManager.findFragmentById(id) as T }
fun <T> lazyFragment(initializer: () -> T): Lazy<T> = unsafeLazy(initializer)

/** The NavHostFragment in the container [id], or its NavController, whichever the property's type asks for. */
inline fun <reified T> androidx.fragment.app.FragmentActivity.lazyNavHost(id: Int): Lazy<T> = unsafeLazy {
    // Throws on first read if the container is empty or holds another fragment type. The reified T
    // then picks the result: for Lazy<NavController> it is the host's navController, and for any
    // other T it is the host itself cast to T; for example, Lazy<NavHostFragment> gets the host.
    val host = supportFragmentManager.findFragmentById(id) as androidx.navigation.fragment.NavHostFragment
    (if (T::class == androidx.navigation.NavController::class) host.navController else host) as T
}
/**
 * Here T is NavController, so the lazy yields host.navController; fragmentHost below is the same
 * call.
 */
fun androidx.fragment.app.FragmentActivity.lazyNavController(id: Int): Lazy<androidx.navigation.NavController> = lazyNavHost(id)
fun androidx.fragment.app.FragmentActivity.fragmentHost(id: Int): Lazy<androidx.navigation.NavController> = lazyNavHost(id)
fun <T> lazyNavController(initializer: () -> T): Lazy<T> = unsafeLazy(initializer)

/** The extras that started this activity; throws when it was started without any. */
fun android.app.Activity.argumentsOf(): android.os.Bundle = requireNotNull(intent.extras)
/**
 * Same as argumentsOf: requireNotNull throws IllegalArgumentException when the activity's intent
 * carries no extras.
 */
fun android.app.Activity.requireExtras(): android.os.Bundle = argumentsOf()

/** The NavController of the graph that holds this fragment. */
fun androidx.fragment.app.Fragment.findNavController(): androidx.navigation.NavController =
    androidx.navigation.fragment.NavHostFragment.findNavController(this)
/**
 * The extension above compiles to a static findNavController(Fragment), the same JVM signature as
 * this function, so JvmName keeps the two apart; Java callers use findNavControllerOf.
 */
@JvmName("findNavControllerOf") fun findNavController(fragment: androidx.fragment.app.Fragment) = fragment.findNavController()
/**
 * Takes a container id, not a fragment, and goes through lazyNavController and lazyNavHost, so the
 * container must hold a NavHostFragment.
 */
fun androidx.fragment.app.FragmentActivity.findNavController(id: Int): Lazy<androidx.navigation.NavController> = lazyNavController(id)
fun <T> lazyFragmentValue(initializer: () -> T): Lazy<T> = unsafeLazy(initializer)
fun <T> lazyFragmentValue(owner: androidx.fragment.app.Fragment, initializer: () -> T): Lazy<T> = unsafeLazy(initializer)
fun <T> bindingLazy(initializer: () -> T): Lazy<T> = unsafeLazy(initializer)
fun <T> lazyProvided(initializer: () -> T): Lazy<T> = unsafeLazy(initializer)
fun <T> lazyFromFragment(initializer: () -> T): Lazy<T> = unsafeLazy(initializer)
fun <T> lazyFromActivity(initializer: () -> T): Lazy<T> = unsafeLazy(initializer)
fun <T> lazyFlag(initializer: () -> T): Lazy<T> = unsafeLazy(initializer)
fun <T> lazyActivityValue(initializer: () -> T): Lazy<T> = unsafeLazy(initializer)
fun <T> activityLazy(initializer: () -> T): Lazy<T> = unsafeLazy(initializer)
fun <T> navControllerLazy(initializer: () -> T): Lazy<T> = unsafeLazy(initializer)
fun <T> undefinedGraph(initializer: () -> T): Lazy<T> = unsafeLazy(initializer)
fun <T> viewBinded(initializer: () -> T): Lazy<T> = unsafeLazy(initializer)
/**
 * Both lazyView and viewInstance route through lazyNavHost, so [id] must name a NavHostFragment
 * container, and T is filled as lazyNavHost describes.
 */
inline fun <reified T> androidx.fragment.app.FragmentActivity.lazyView(id: Int): Lazy<T> = lazyNavHost(id)
inline fun <reified T> androidx.fragment.app.FragmentActivity.viewInstance(id: Int): Lazy<T> = lazyNavHost(id)
fun androidx.fragment.app.FragmentActivity.navController(id: Int): Lazy<androidx.navigation.NavController> = lazyNavHost(id)
fun androidx.fragment.app.FragmentActivity.activityNavController(id: Int): Lazy<androidx.navigation.NavController> = lazyNavHost(id)
/**
 * Unlike the id-based helpers, this looks the controller up at once;
 * NavHostFragment.findNavController throws IllegalStateException when the fragment has no
 * NavController.
 */
fun navControllerOf(fragment: androidx.fragment.app.Fragment) = fragment.findNavController()
/** The fragment that the container [id] holds, found once on first use. */
fun androidx.fragment.app.FragmentActivity.findViewLazily(id: Int): Lazy<androidx.fragment.app.Fragment?> =
    unsafeLazy { supportFragmentManager.findFragmentById(id) }
