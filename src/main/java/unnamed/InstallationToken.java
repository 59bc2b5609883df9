/*
 * Immutable ScanInfo that holds a token with its creation and expiration timestamps, exposed as
 * label, start time and end time. Equality and hashing use those three values, and equals compares
 * against any ScanInfo through its getters.
 */
package unnamed;

public final class InstallationToken extends ScanInfo {
    public final String token;
    public final long expirationTimestamp;
    public final long creationTimestamp;

    public InstallationToken(String str, long j, long j2, InstallationTokenBuilder installationTokenBuilder) {
        this.token = str;
        this.expirationTimestamp = j;
        this.creationTimestamp = j2;
    }

    @Override
    public String getLabel() {
        return this.token;
    }

    @Override
    public long getStartTime() {
        return this.creationTimestamp;
    }

    @Override
    public long getEndTime() {
        return this.expirationTimestamp;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Any ScanInfo with the same label and times counts as equal, not only another
        // InstallationToken.
        if (!(obj instanceof ScanInfo)) {
            return false;
        }
        ScanInfo scanInfo = (ScanInfo) obj;
        // token must be non-null, or equals throws NullPointerException.
        return this.token.equals(scanInfo.getLabel()) && this.expirationTimestamp == scanInfo.getEndTime() && this.creationTimestamp == scanInfo.getStartTime();
    }

    @Override
    public int hashCode() {
        long j = this.expirationTimestamp;
        long j2 = this.creationTimestamp;
        // Each long is folded to an int by XORing its upper and lower halves, then mixed in with
        // multiply-by-1000003 and XOR steps. For example, a timestamp of 0x100000001 folds to
        // 0x100000000, which casts to int 0.
        return ((((this.token.hashCode() ^ 1000003) * 1000003) ^ ((int) (j ^ (j >>> 32)))) * 1000003) ^ ((int) (j2 ^ (j2 >>> 32)));
    }

    @Override
    public String toString() {
        String str = this.token;
        long j = this.expirationTimestamp;
        long j2 = this.creationTimestamp;
        // 108 is only an initial capacity; the builder grows when the token and numbers need more
        // room.
        StringBuilder sb = new StringBuilder(str.length() + 108);
        sb.append("InstallationTokenResult{token=");
        sb.append(str);
        sb.append(", tokenExpirationTimestamp=");
        sb.append(j);
        sb.append(", tokenCreationTimestamp=");
        sb.append(j2);
        sb.append("}");
        return sb.toString();
    }
}
