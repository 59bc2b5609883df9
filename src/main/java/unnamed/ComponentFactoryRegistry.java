/*
 * Keeps encoders in a map keyed by class and returns itself from each registration so calls can
 * chain. A separate instances map and a fixed default encoder sit beside it.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Registry of encoders keyed by class.
 */
public final class ComponentFactoryRegistry implements ConfigurableBuilder


{

    public static final int DEFAULT_FLAG = 0;


    public final Map factories = new HashMap();
    public final Map instances = new HashMap();
    public final ValueEncoder defaultFactory = UnknownTypeEncoder.INSTANCE;

    @Override
    public final ConfigurableBuilder registerExtension(Class clazz, ValueEncoder encoder) {
        factories.put(clazz, encoder);
        // Removes any instances entry for the class so it cannot outlast the newly registered
        // encoder.
        instances.remove(clazz);
        return this;
    }
}
