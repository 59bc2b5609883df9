/*
 * Supplies a SessionConfig and a session id. DefaultProvider assembles one fixed configuration in
 * its constructor and returns that same instance from every getConfig call; its session id is
 * always 0.
 */
package unnamed;

import android.util.ArrayMap;

import java.util.ArrayList;
import java.util.HashSet;

public interface ResultProvider2 {
    SessionConfig getConfig();
    int getSessionId();

    final class DefaultProvider implements ResultProvider2 {
        public final SessionConfig config;

        public DefaultProvider() {
            HashSet set = new HashSet();

            ModuleRegistry moduleRegistry = ModuleRegistry.create();
            ArrayList<Module> modules = new ArrayList<>();

            ArrayMap<String, Integer> flagsMap = new ArrayMap<>();
            Flags flags = new MapFlags(flagsMap);

            Object featureRequest = SessionConfig.DEFAULT;
            // Built from a freshly created HashSet, so the feature list starts empty. The modules
            // list is also empty, and -1 and false are passed straight to SessionConfig.
            ArrayList featureList = new ArrayList<>(set);

            Catalog catalog = Catalog.create(moduleRegistry);
            Flags emptyFlags = Flags.EMPTY;

            // Copy every key and value into a new Flags instance
            ArrayMap<String, Integer> newFlagsMap = new ArrayMap<>();
            for (String key : flags.keys()) {
                newFlagsMap.put(key, flags.value(key));
            }
            Flags newFlags = new Flags(newFlagsMap);

            config = new SessionConfig(featureList, catalog, -1, modules, false, newFlags);
        }

        @Override
        public int getSessionId() {
            return 0;
        }

        @Override
        public SessionConfig getConfig() {
            return config;
        }
    }
}
