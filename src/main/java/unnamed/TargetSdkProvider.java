/*
 * Reports the app's target SDK level as a decimal string taken from the Context's ApplicationInfo.
 * It returns an empty string when there is no ApplicationInfo. The argument must be a Context.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;

public final class TargetSdkProvider implements ContextAttributeExtractor {
    public static final TargetSdkProvider instance = new TargetSdkProvider();

    @Override
    public final String getTargetSdk(Object obj) {
        ApplicationInfo applicationInfo = ((Context) obj).getApplicationInfo();
        return applicationInfo == null ? "" : String.valueOf(applicationInfo.targetSdkVersion);
    }
}
