/*
 * Encoder configuration for scan option messages, shared as one INSTANCE. Its static block builds,
 * for field numbers 1 to 6 in order, a ProtobufTag holding that number and zzdi.DEFAULT, puts it
 * in a one-entry map keyed by its annotation type and passes that map to
 * CollectionUtils.unmodifiableMap. encode casts its two arguments to ScanOptionData and
 * EncodingContext2.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_barcode.zzdi;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;

public final class ScanOptionEncoderConfig implements MessageEncoder {

    /**
     * Created before the static block runs, because static initializers run in source order.
     */
    public static final ScanOptionEncoderConfig INSTANCE = new ScanOptionEncoderConfig();

    static {
        // Field number 1; each block repeats the same steps with the next number.
        Annotation barcodeFormatsTag = new ProtobufTag(1, zzdi.DEFAULT);
        HashMap<Class<? extends Annotation>, Annotation> barcodeFormatsAnnotations = new HashMap<>();
        // Keying by annotationType() lets the tag be found by its annotation class.
        barcodeFormatsAnnotations.put(barcodeFormatsTag.annotationType(), barcodeFormatsTag);
        if (barcodeFormatsAnnotations == null) {
            Collections.emptyMap();
        } else {
            CollectionUtils.unmodifiableMap(barcodeFormatsAnnotations);
        }

        // Field number 2; numbers must stay unique within this message.
        Annotation enableMultipleResultsTag = new ProtobufTag(2, zzdi.DEFAULT);
        HashMap<Class<? extends Annotation>, Annotation> enableMultipleResultsAnnotations = new HashMap<>();
        enableMultipleResultsAnnotations.put(enableMultipleResultsTag.annotationType(), enableMultipleResultsTag);
        if (enableMultipleResultsAnnotations == null) {
            Collections.emptyMap();
        } else {
            CollectionUtils.unmodifiableMap(enableMultipleResultsAnnotations);
        }

        // Field number 3.
        Annotation screenRotationTag = new ProtobufTag(3, zzdi.DEFAULT);
        HashMap<Class<? extends Annotation>, Annotation> screenRotationAnnotations = new HashMap<>();
        screenRotationAnnotations.put(screenRotationTag.annotationType(), screenRotationTag);
        if (screenRotationAnnotations == null) {
            Collections.emptyMap();
        } else {
            CollectionUtils.unmodifiableMap(screenRotationAnnotations);
        }

        // Field number 4.
        Annotation scanPlanTag = new ProtobufTag(4, zzdi.DEFAULT);
        HashMap<Class<? extends Annotation>, Annotation> scanPlanAnnotations = new HashMap<>();
        scanPlanAnnotations.put(scanPlanTag.annotationType(), scanPlanTag);
        if (scanPlanAnnotations == null) {
            Collections.emptyMap();
        } else {
            CollectionUtils.unmodifiableMap(scanPlanAnnotations);
        }

        // Field number 5.
        Annotation disableSoundsTag = new ProtobufTag(5, zzdi.DEFAULT);
        HashMap<Class<? extends Annotation>, Annotation> disableSoundsAnnotations = new HashMap<>();
        disableSoundsAnnotations.put(disableSoundsTag.annotationType(), disableSoundsTag);
        if (disableSoundsAnnotations == null) {
            Collections.emptyMap();
        } else {
            CollectionUtils.unmodifiableMap(disableSoundsAnnotations);
        }

        // Field number 6, the last of this message.
        Annotation timeOutTag = new ProtobufTag(6, zzdi.DEFAULT);
        HashMap<Class<? extends Annotation>, Annotation> timeOutAnnotations = new HashMap<>();
        timeOutAnnotations.put(timeOutTag.annotationType(), timeOutTag);
        if (timeOutAnnotations == null) {
            Collections.emptyMap();
        } else {
            CollectionUtils.unmodifiableMap(timeOutAnnotations);
        }
    }

    @Override // unnamed.MessageEncoder
    public final void encode(Object obj, Object obj2) {
        // A wrong argument type fails here with ClassCastException before anything else.
        ScanOptionData data = (ScanOptionData) obj;
        EncodingContext2 context = (EncodingContext2) obj2;
        throw null;
    }
}
