/*
 * Maps classes to type encoders and holds a fallback encoder plus a separate overrides map;
 * registering a class replaces its encoder and clears any override for it.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class ConverterRegistry implements ConfigurableBuilder {
   public static final int UNSET = 0;
   public final Map<Class<?>, TypeEncoder<?>> factories = new HashMap();
   public final TypeEncoder defaultEncoder = FallbackEncoder.INSTANCE;
   public final Map overrides = new HashMap();

   @Override
   public <T> ConfigurableBuilder registerExtension(Class<T> type, TypeEncoder<? super T> encoder) {
      factories.put(type, encoder);
      // Dropping the override keeps a class from holding both a fresh encoder and an older
      // override; returning this lets registrations be chained.
      overrides.remove(type);
      return this;
   }
}
