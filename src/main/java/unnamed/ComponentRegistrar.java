/*
 * Interface for a source that returns a list of Component entries of any type parameter.
 */
package unnamed;

import java.util.List;

public interface ComponentRegistrar {
    List<Component<?>> getComponents();
}
