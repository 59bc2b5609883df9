/*
 * Concrete ViewModelBase that adds no state or behaviour of its own.
 */
package unnamed;

public class CacheEntryImpl extends ViewModelBase {
}
