/*
 * Holds one integer constant, LOG_LEVEL, fixed at zero, for use by other classes.
 */
package unnamed;

import java.util.logging.Logger;

public final class Constants {
    public static final int LOG_LEVEL = 0;

    static {
        Logger.getLogger(Constants.class.getName());
    }
}
