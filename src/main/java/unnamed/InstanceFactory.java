/*
 * Base for creating objects from a Class: subclasses implement newInstance, and checkInstantiable
 * rejects types that cannot be constructed, naming the class in the error.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Modifier;

public abstract class InstanceFactory {
    public static void checkInstantiable(Class<?> cls) {
        int modifiers = cls.getModifiers();
        // Checked before the abstract test because reflection also reports interfaces as abstract.
        // Reversing the order would give interfaces the abstract-class message. Concrete classes
        // pass through with no effect.
        if (Modifier.isInterface(modifiers)) {
            throw new UnsupportedOperationException(CollectionsUtil.newBuilder("Interface can't be instantiated! Interface name: ").append(cls.getName()).toString());
        } else if (!Modifier.isAbstract(modifiers)) {
        } else {
            throw new UnsupportedOperationException(CollectionsUtil.newBuilder("Abstract class can't be instantiated! Class name: ").append(cls.getName()).toString());
        }
    }

    public abstract <T> T newInstance(Class<T> cls) throws IllegalAccessException, InvocationTargetException;
}
