package unnamed;

import com.evnefen.livenessdetection.EvnefenLivenessDetection;

/**
 * The liveness session whose configuration an audit is sent under.
 */
public final class SessionManager {
    public final EvnefenLivenessDetection configurationHolder = EvnefenLivenessDetection.getBuiltInstance();
}
