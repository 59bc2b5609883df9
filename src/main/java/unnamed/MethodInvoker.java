/*
 * An InstanceFactory that creates objects by reflectively calling a stored method, passing the
 * requested class and a fixed argIndex.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class MethodInvoker extends InstanceFactory {
    public final int argIndex;
    public final Method method;

    public MethodInvoker(Method method, int argIndex) {
        this.method = method;
        this.argIndex = argIndex;
    }

    @Override
    public <T> T newInstance(Class<T> clazz) throws IllegalAccessException, InvocationTargetException {
        // The class is checked before any call is made.
        checkInstantiable(clazz);
        // The null receiver makes this work only for a static method taking a class and an int;
        // the result is cast to T without a check.
        return (T) method.invoke(null, clazz, argIndex);
    }
}
