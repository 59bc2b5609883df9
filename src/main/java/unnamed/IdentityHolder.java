package unnamed;

import com.evnefen.identity.EvnefenIdentity;

/**
 * The ID scan whose configuration an audit is sent under.
 */
public final class IdentityHolder {
    public final EvnefenIdentity identity = EvnefenIdentity.getBuiltInstance();
}
