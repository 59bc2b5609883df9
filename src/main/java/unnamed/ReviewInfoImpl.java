/*
 * Holds the PendingIntent of a review flow. equals, hashCode and toString all depend only on that
 * intent.
 */
package unnamed;

import android.app.PendingIntent;

import com.google.android.play.core.review.ReviewInfo;

import java.util.Objects;

public final class ReviewInfoImpl extends ReviewInfo {
    public final PendingIntent pendingIntent;

    public ReviewInfoImpl(PendingIntent pendingIntent) {
        Objects.requireNonNull(pendingIntent, "Null pendingIntent");
        this.pendingIntent = pendingIntent;
    }

    @Override
    public final PendingIntent a() {
        return this.pendingIntent;
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Matches any ReviewInfo by comparing intents through the a accessor, not only instances
        // of this class.
        if (obj instanceof ReviewInfo) {
            return this.pendingIntent.equals(((ReviewInfo) obj).a());
        }
        return false;
    }

    public final int hashCode() {
        // The hash uses only the intent, in line with equals.
        return this.pendingIntent.hashCode() ^ 1000003;
    }

    public final String toString() {
        String valueOf = String.valueOf(this.pendingIntent);
        int length = valueOf.length();
        // Capacity is the value's length plus 26, the length of the fixed prefix
        // "ReviewInfo{pendingIntent=" and the closing brace.
        return StringUtils.concat(new StringBuilder(length + 26), "ReviewInfo{pendingIntent=", valueOf, "}");
    }
}
