/*
 * Declares how services are looked up by class: directly, as a set, or wrapped in a Provider or
 * Lazy.
 */
package unnamed;

import java.util.Set;

public interface ServiceLocator {
    <T> T get(Class<T> serviceClass);

    <T> Provider<T> getProvider(Class<T> serviceClass);

    <T> Provider<Set<T>> getProviderOfSet(Class<T> serviceClass);

    <T> Set<T> getSet(Class<T> serviceClass);

    <T> Lazy<T> getLazy(Class<T> serviceClass);
}
