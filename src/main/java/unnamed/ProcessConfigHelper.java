/*
 * Offers two prefix tests for config keys. Loading the class builds a string from the process ids,
 * and the constructor only reads the package name.
 */
package unnamed;

import android.content.Context;
import android.os.Process;

public final class ProcessConfigHelper {
    public static boolean isConfigKey(String str) {
        // True only for keys that start with "config.". For example, "config.a" matches and
        // "app.config.a" does not.
        return str.startsWith("config.");
    }

    public static boolean isConfigKeyAnywhere(String str) {
        // Also accepts ".config." anywhere, so "app.config.a" matches. Both tests throw
        // NullPointerException on a null key.
        return str.startsWith("config.") || str.contains(".config.");
    }

    // Builds a log prefix from the process ids; the result is not kept.
    static {
        int myUid = Process.myUid();
        int myPid = Process.myPid();
        // 39 is only a starting capacity; the builder grows if the ids are longer.
        StringBuilder stringBuilder = new StringBuilder(39);
        stringBuilder.append("UID: [");
        stringBuilder.append(myUid);
        stringBuilder.append("]  PID: [");
        stringBuilder.append(myPid);
        stringBuilder.append("] ");
        String prefix = String.valueOf(stringBuilder.toString());
        String str = "SplitInstallInfoProvider";
        if (str.length() != 0) {
            prefix.concat(str);
        } else {
            new String(prefix);
        }
    }

    public ProcessConfigHelper(Context context) {
        context.getPackageName();
    }
}
