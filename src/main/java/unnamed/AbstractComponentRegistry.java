/*
 * Base for service locators: get returns null when getProvider finds no provider, and otherwise
 * the provider's value; getSet reads from getProviderOfSet.
 */
package unnamed;

import java.util.Set;

public abstract class AbstractComponentRegistry implements ServiceLocator {
    @Override
    public <T> T get(Class<T> clazz) {
        Provider<T> provider = getProvider(clazz);
        if (provider == null) {
            return null;
        }
        return provider.get();
    }

    @Override
    public <T> Set<T> getSet(Class<T> clazz) {
        // Unlike get, there is no null check here, so getProviderOfSet has to return a provider
        // for every class asked.
        return this.getProviderOfSet(clazz).get();
    }

}
