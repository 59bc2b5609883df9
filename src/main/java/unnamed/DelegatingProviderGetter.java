/*
 * Defers work from a dependency provider to a container's executor. Each get() call builds a new
 * ContainerTask from the stored container and provider and returns whatever the executor's submit
 * returns.
 */
package unnamed;

import java.util.Objects;

public final class DelegatingProviderGetter implements Provider {
    public final DependencyProvider provider;
    public final DependencyContainer container;

    public final Object get() {
        DependencyProvider provider = this.provider;
        DependencyContainer container = this.container;
        // Fails with NullPointerException before anything is submitted when the provider is null.
        Objects.requireNonNull(provider);
        return container.executor.submit(new ContainerTask(container, provider));
    }

    public DelegatingProviderGetter(DependencyProvider provider, DependencyContainer container) {
        this.provider = provider;
        this.container = container;
    }
}
