/*
 * Holds one process-wide HashMap shared by every caller, with no synchronization of its own.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class SharedRegistry {
    public static final Map registry = new HashMap<>();
}
