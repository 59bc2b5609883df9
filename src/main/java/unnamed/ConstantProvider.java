/*
 * Instance factory that ignores the ServiceLocator and returns, on each call, the object it was
 * built with.
 */
package unnamed;

public final class ConstantProvider implements InstanceFactory {
    public final Object value;

    public ConstantProvider(Object value) {
        this.value = value;
    }

    @Override
    public final Object provide(ServiceLocator serviceLocator) {
        return this.value;
    }
}
