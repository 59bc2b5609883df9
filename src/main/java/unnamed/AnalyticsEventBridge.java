/*
 * Adapts the px6 logging call onto mv6, forwarding each event name and bundle with an empty first
 * argument.
 */
package unnamed;

import android.os.Bundle;

public class AnalyticsEventBridge implements px6 {

    public final mv6 analytics;

    public AnalyticsEventBridge(mv6 mv6) {
        this.analytics = mv6;
    }

    @Override
    public void logEvent(String str, Bundle bundle) {
        this.analytics.a("", str, bundle);
    }
}
