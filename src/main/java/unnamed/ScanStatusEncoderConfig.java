/*
 * Encoder configuration for scan status messages, shared as one INSTANCE. Its static block handles
 * field numbers 1 to 7 in order: each gets a ProtobufTag with zzdi.DEFAULT, put in a one-entry map
 * keyed by the tag's annotation type, which is then passed to CollectionUtils.unmodifiableMap.
 * encode casts its two arguments to ScanStatusData and EncodingContext2.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_barcode.zzdi;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;

public final class ScanStatusEncoderConfig implements MessageEncoder {

    /**
     * Built before the static block runs, since static initializers run in source order.
     */
    public static final ScanStatusEncoderConfig INSTANCE = new ScanStatusEncoderConfig();

    static {
        // Field number 1; each following block repeats these steps with the next number.
        Annotation keyTag = new ProtobufTag(1, zzdi.DEFAULT);
        HashMap<Class<? extends Annotation>, Annotation> keyAnnotations = new HashMap<>();
        // Keyed by annotationType() so the tag can be looked up by its annotation class.
        keyAnnotations.put(keyTag.annotationType(), keyTag);
        if (keyAnnotations == null) {
            Collections.emptyMap();
        } else {
            CollectionUtils.unmodifiableMap(keyAnnotations);
        }

        // Field number 2; numbers must stay unique within this message.
        Annotation urlTag = new ProtobufTag(2, zzdi.DEFAULT);
        HashMap<Class<? extends Annotation>, Annotation> urlAnnotations = new HashMap<>();
        urlAnnotations.put(urlTag.annotationType(), urlTag);
        if (urlAnnotations == null) {
            Collections.emptyMap();
        } else {
            CollectionUtils.unmodifiableMap(urlAnnotations);
        }

        // Field number 3.
        Annotation formatTag = new ProtobufTag(3, zzdi.DEFAULT);
        HashMap<Class<? extends Annotation>, Annotation> formatAnnotations = new HashMap<>();
        formatAnnotations.put(formatTag.annotationType(), formatTag);
        if (formatAnnotations == null) {
            Collections.emptyMap();
        } else {
            CollectionUtils.unmodifiableMap(formatAnnotations);
        }

        // Field number 4.
        Annotation valueTypeTag = new ProtobufTag(4, zzdi.DEFAULT);
        HashMap<Class<? extends Annotation>, Annotation> valueTypeAnnotations = new HashMap<>();
        valueTypeAnnotations.put(valueTypeTag.annotationType(), valueTypeTag);
        if (valueTypeAnnotations == null) {
            Collections.emptyMap();
        } else {
            CollectionUtils.unmodifiableMap(valueTypeAnnotations);
        }

        // Field number 5.
        Annotation timestampTag = new ProtobufTag(5, zzdi.DEFAULT);
        HashMap<Class<? extends Annotation>, Annotation> timestampAnnotations = new HashMap<>();
        timestampAnnotations.put(timestampTag.annotationType(), timestampTag);
        if (timestampAnnotations == null) {
            Collections.emptyMap();
        } else {
            CollectionUtils.unmodifiableMap(timestampAnnotations);
        }

        // Field number 6.
        Annotation deviceInformationTag = new ProtobufTag(6, zzdi.DEFAULT);
        HashMap<Class<? extends Annotation>, Annotation> deviceInformationAnnotations = new HashMap<>();
        deviceInformationAnnotations.put(deviceInformationTag.annotationType(), deviceInformationTag);
        if (deviceInformationAnnotations == null) {
            Collections.emptyMap();
        } else {
            CollectionUtils.unmodifiableMap(deviceInformationAnnotations);
        }

        // Field number 7, the last of this message.
        Annotation scanOptionDesktopTag = new ProtobufTag(7, zzdi.DEFAULT);
        HashMap<Class<? extends Annotation>, Annotation> scanOptionDesktopAnnotations = new HashMap<>();
        scanOptionDesktopAnnotations.put(scanOptionDesktopTag.annotationType(), scanOptionDesktopTag);
        if (scanOptionDesktopAnnotations == null) {
            Collections.emptyMap();
        } else {
            CollectionUtils.unmodifiableMap(scanOptionDesktopAnnotations);
        }
    }

    @Override // unnamed.MessageEncoder
    public final void encode(Object obj, Object obj2) {
        // A wrong argument type fails here with ClassCastException before anything else.
        ScanStatusData data = (ScanStatusData) obj;
        EncodingContext2 context = (EncodingContext2) obj2;
        throw null;
    }
}
