/*
 * Self-typed builder contract that registers an encoder per class and returns the builder for
 * chaining.
 */
package unnamed;

public interface ConfigurableBuilder<T extends ConfigurableBuilder<T>> {
    <U> T registerExtension(final Class<U> clazz, final u27<? super U> objectEncoder);
}
