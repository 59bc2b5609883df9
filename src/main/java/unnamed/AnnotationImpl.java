/*
 * Runtime implementation of an annotation that carries a protobuf field tag and an integer
 * encoding; equality, hashing and the string form are all computed from those two values.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_barcode.zzdi;

import java.lang.annotation.Annotation;

public final class AnnotationImpl implements Annotation {
    public final int tag;
    public final zzdi intEncoding;

    public AnnotationImpl(int tag, zzdi intEncoding) {
        this.tag = tag;
        this.intEncoding = intEncoding;
    }

    @Override
    public final Class annotationType() {
        // The annotation type is this class itself, so maps keyed by annotationType() file every
        // instance under the same key.
        return AnnotationImpl.class;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AnnotationImpl)) {
            return false;
        }
        AnnotationImpl annotationImpl = (AnnotationImpl) obj;
        // Both tag and intEncoding must match; intEncoding must be non-null here or equals throws
        // NullPointerException.
        return this.tag == annotationImpl.tag && this.intEncoding.equals(annotationImpl.intEncoding);
    }

    @Override
    public final int hashCode() {
        int i = this.tag;
        // Each member's hash is XORed with a fixed constant and the two results are added; for
        // example tag 1 gives 1 ^ 14552422 = 14552423 for the first term.
        return (i ^ 14552422) + (this.intEncoding.hashCode() ^ 2041407134);
    }

    @Override
    public final String toString() {
        String valueOf = String.valueOf(this.intEncoding);
        int i = this.tag;
        // There is no separator after the tag, so tag 1 prints as "tag=1intEncoding=" followed by
        // the encoding's string.
        StringBuilder sb = new StringBuilder(valueOf.length() + 77);
        sb.append("@com.google.firebase.encoders.proto.Protobuf(tag=");
        sb.append(i);
        sb.append("intEncoding=");
        sb.append(valueOf);
        sb.append(")");
        return sb.toString();
    }
}
