/*
 * Crash-report user identified by a single string, and equality and hashing use that string alone.
 */
package unnamed;

public final class UserIdentifier extends CrashReport.Session.User {
    public final String identifier;

    @Override
    public String getIdentifier() {
        return this.identifier;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Any CrashReport.Session.User counts as equal when its getIdentifier() matches, not only
        // UserIdentifier instances.
        if (!(obj instanceof CrashReport.Session.User)) {
            return false;
        }
        CrashReport.Session.User other = (CrashReport.Session.User) obj;
        return this.identifier.equals(other.getIdentifier());
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Example: identifier "a" has hash 97, and 1000003 ^ 97 gives 999970.
        return 1000003 ^ this.identifier.hashCode();
    }

    @Override
    public String toString() {
        return StringUtils.appendAndBuild(StringUtils.builderOf("User{identifier="), this.identifier, "}");
    }

    public UserIdentifier(String str) {
        this.identifier = str;
    }
}
