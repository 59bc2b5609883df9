/*
 * A registry of lite extensions keyed by IdentityKey. getInstance creates the shared instance
 * lazily and sets it to EMPTY the first time. The boolean constructor builds EMPTY around an
 * immutable empty map, so that registry can never hold entries.
 */
package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class LiteExtensionRegistry {
    public static volatile LiteExtensionRegistry instance = null;
    public static volatile LiteExtensionRegistry fullInstance = null;
    public static final LiteExtensionRegistry EMPTY = new LiteExtensionRegistry(true);
    public final Map<IdentityKey, RegisteredExtension<?, ?>> extensionsByNumber;

    public LiteExtensionRegistry() {
        this.extensionsByNumber = new HashMap<>();
    }

    public static LiteExtensionRegistry getInstance() {
        // The volatile field is read once into a local variable, so the fast path costs a single
        // volatile read.
        LiteExtensionRegistry extensionRegistry = instance;
        if (extensionRegistry == null) {
            synchronized (LiteExtensionRegistry.class) {
                extensionRegistry = instance;
                // A second check under the class lock makes concurrent first callers agree on one
                // instance.
                if (extensionRegistry == null) {
                    extensionRegistry = EMPTY;
                    instance = extensionRegistry;
                }
            }
        }
        return extensionRegistry;
    }

    public LiteExtensionRegistry(boolean z) {
        // The flag is ignored. Calling put on this map throws UnsupportedOperationException.
        this.extensionsByNumber = Collections.emptyMap();
    }
}
