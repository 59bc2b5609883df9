/*
 * Immutable key/value pair for a crash report custom attribute, with value-based equality against
 * any CustomAttribute implementation.
 */
package unnamed;

public final class CustomAttributeImpl extends CrashReport.CustomAttribute {
    public final String key;
    public final String value;

    public CustomAttributeImpl(String key, String value, CustomAttributeBuilder builder) {
        this.key = key;
        this.value = value;
    }

    @Override
    public String getKey() {
        return this.key;
    }

    @Override
    public String getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof CrashReport.CustomAttribute) {
            CrashReport.CustomAttribute other = (CrashReport.CustomAttribute) obj;
            // Compares through the getters, so an attribute from another implementation with an
            // equal key and value counts as equal. Key and value must be non-null, since equals
            // and hashCode dereference them.
            if (this.key.equals(other.getKey()) && this.value.equals(other.getValue())) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Mixes the key and value hashes using 1000003. It uses only the fields equals compares.
        return ((this.key.hashCode() ^ 1000003) * 1000003) ^ this.value.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder builder = StringUtils.newBuilder("CustomAttribute{key=");
        builder.append(this.key);
        builder.append(", value=");
        return StringUtils.appendAndBuild(builder, this.value, "}");
    }
}
