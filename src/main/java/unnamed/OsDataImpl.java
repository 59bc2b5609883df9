/*
 * Immutable value holding an OS release string, a code name and a root flag, with equality,
 * hashing and toString over all three. equals accepts any SessionData.OsData and compares through
 * its accessors, so it can match other implementations.
 */
package unnamed;

import java.util.Objects;

public final class OsDataImpl extends SessionData.OsData {
    public final String osRelease;
    public final String osCodeName;
    public final boolean isRooted;

    public OsDataImpl(String osRelease, String osCodeName, boolean isRooted) {
        // Both strings must be non-null, which lets equals and hashCode call methods on them
        // without checks.
        this.osRelease = Objects.requireNonNull(osRelease, "Null osRelease");
        this.osCodeName = Objects.requireNonNull(osCodeName, "Null osCodeName");
        this.isRooted = isRooted;
    }

    @Override
    public boolean isRooted() {
        return isRooted;
    }

    @Override
    public String osCodeName() {
        return osCodeName;
    }

    @Override
    public String osRelease() {
        return osRelease;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof SessionData.OsData) {
            SessionData.OsData other = (SessionData.OsData) o;
            return this.osRelease.equals(other.osRelease()) && this.osCodeName.equals(other.osCodeName()) && this.isRooted == other.isRooted();
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each step XORs in a field hash and multiplies by 1000003; the flag contributes 1231 for
        // true or 1237 for false, the same values Boolean.hashCode uses.
        return ((((this.osRelease.hashCode() ^ 1000003) * 1000003) ^ this.osCodeName.hashCode()) * 1000003) ^ (this.isRooted ? 1231 : 1237);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("OsData{osRelease=");
        sb.append(this.osRelease);
        sb.append(", osCodeName=");
        sb.append(this.osCodeName);
        sb.append(", isRooted=");
        sb.append(this.isRooted);
        sb.append("}");
        return sb.toString();
    }
}
