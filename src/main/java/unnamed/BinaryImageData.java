/*
 * Immutable value holder for one loaded binary image in a crash report: base address, size, name
 * and an optional uuid, exposed through the base type's getters. equals accepts any object of the
 * base type and compares the four values through its getters, so an object of another subclass
 * with the same values is equal to this one. hashCode mixes the same four values, so equal objects
 * hash alike.
 */
package unnamed;

public final class BinaryImageData extends CrashReport.Session.Event.Application.Execution.BinaryImageBase {

    public final long baseAddress;
    public final long size;
    public final String name;
    public final String uuid;

    public BinaryImageData(long baseAddress, long size, String name, String uuid) {
        this.baseAddress = baseAddress;
        this.size = size;
        this.name = name;
        this.uuid = uuid;
    }

    @Override
    public long getBaseAddress() {
        return baseAddress;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public long getSize() {
        return size;
    }

    @Override
    public String getUuid() {
        return uuid;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof CrashReport.Session.Event.Application.Execution.BinaryImageBase) {
            CrashReport.Session.Event.Application.Execution.BinaryImageBase other = (CrashReport.Session.Event.Application.Execution.BinaryImageBase) obj;
            // name must be non-null here and in hashCode, while uuid may be null on either side;
            // two null uuids count as equal.
            if (baseAddress == other.getBaseAddress() && size == other.getSize() && name.equals(other.getName())) {
                String str = uuid;
                if (str == null ? other.getUuid() == null : str.equals(other.getUuid())) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return false;
    }

    @Override
    public int hashCode() {
        long j = baseAddress;
        long j2 = size;
        // Each long is folded to an int by xor of its high and low halves, and the running value
        // is xor-ed and multiplied by 1000003 in turn. The trailing ^ 0 leaves the value unchanged
        // before uuid's hash, or 0 when uuid is null, is mixed in.
        int hashCode = ((((((((int) (j ^ (j >>> 32))) ^ 1000003) * 1000003) ^ ((int) (j2 ^ (j2 >>> 32)))) * 1000003) ^ name.hashCode()) * 1000003) ^ 0;
        String str = uuid;
        return hashCode ^ (str == null ? 0 : str.hashCode());
    }

    @Override
    public String toString() {
        StringBuilder sb = StringUtils.newBuilder("BinaryImage{baseAddress=");
        sb.append(baseAddress);
        sb.append(", size=");
        sb.append(size);
        sb.append(", name=");
        sb.append(name);
        sb.append(", uuid=");
        return StringUtils.finish(sb, uuid, "}");
    }
}
