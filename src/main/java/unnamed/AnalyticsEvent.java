/*
 * Holds one analytics event as a name, an origin, a parameter Bundle and a timestamp, and converts
 * it to and from EventPayload, whose params wrap a Bundle in a BundleValue.
 */
package unnamed;

import android.os.Bundle;

public final class AnalyticsEvent {
    public final String name;
    public final String origin;
    public final Bundle params;
    public final long timestamp;

    @Override
    public final String toString() {
        String str = this.origin;
        String str2 = this.name;
        String valueOf = String.valueOf(this.params);
        int length = String.valueOf(str).length();
        int length2 = String.valueOf(str2).length();
        int length3 = valueOf.length();
        // The 21 extra characters are the three fixed labels: "origin=" (7), ",name=" (6) and
        // ",params=" (8); the builder still grows if the estimate is short.
        StringBuilder sb = new StringBuilder(length + 21 + length2 + length3);
        sb.append("origin=");
        sb.append(str);
        sb.append(",name=");
        sb.append(str2);
        sb.append(",params=");
        sb.append(valueOf);
        return sb.toString();
    }

    public AnalyticsEvent(String str, String str2, Bundle bundle, long j) {
        this.name = str;
        this.origin = str2;
        this.params = bundle;
        this.timestamp = j;
    }

    public static AnalyticsEvent fromEvent(EventPayload eventPayload) {
        return new AnalyticsEvent(eventPayload.name, eventPayload.origin, eventPayload.params.toBundle(), eventPayload.timestamp);
    }

    public final EventPayload toEvent() {
        // new Bundle(params) gives the payload its own Bundle instance, so adding or removing keys
        // on one side does not change the other.
        return new EventPayload(this.name, new BundleValue(new Bundle(this.params)), this.origin, this.timestamp);
    }
}
