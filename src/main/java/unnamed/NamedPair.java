/*
 * Abstract name and value pair whose two getters are declared non-null.
 */
package unnamed;

import javax.annotation.Nonnull;

public abstract class NamedPair{

    @Nonnull
    public abstract String getName();

    @Nonnull
    public abstract String getValue();
}
