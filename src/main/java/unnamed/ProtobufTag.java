/*
 * Runtime instance of a protobuf tag annotation. It carries a field tag and its integer encoding,
 * so it can be compared, hashed and printed like an annotation read from source.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_face.zzct;

import java.lang.annotation.Annotation;

public final class ProtobufTag implements Annotation {

    public final int tag;
    public final zzct intEncoding;

    public ProtobufTag(int tag, zzct intEncoding) {
        this.tag = tag;
        this.intEncoding = intEncoding;
    }

    @Override
    public Class annotationType() {
        return ProtobufTag.class;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProtobufTag)) {
            return false;
        }
        ProtobufTag other = (ProtobufTag) obj;
        // intEncoding must be non-null for both equals and hashCode.
        if (tag == other.tag && intEncoding.equals(other.intEncoding)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        int hashCode = intEncoding.hashCode();
        // Sums one term per member, each term being a fixed constant xor-ed with that member's
        // hash, so the same tag and encoding always give the same hash.
        return (tag ^ 0xde0d66) + (hashCode ^ 0x79ad669e);
    }

    @Override
    public String toString() {
        return "@com.google.firebase.encoders.proto.Protobuf(tag=" + tag + "intEncoding=" + intEncoding + ")";
    }
}
