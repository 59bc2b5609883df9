package unnamed;

import com.evnefen.identity.EvnefenIdentity;

/**
 * Whether an ID scan's phase list shows the verification text between phases: the configuration's
 * multi-phase verification setting.
 */
public final class ScanDefaults {
    public static boolean isPhaseListEnabled() {
        return EvnefenIdentity.getBuiltInstance().getConfiguration().isEnableMultiPhaseVerification();
    }
}
