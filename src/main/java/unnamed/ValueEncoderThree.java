/*
 * Singleton encoder for FaceMessage values written through a ConfigWriter. When the class loads,
 * its static block builds ProtobufTag annotations for tags 1 and 2, both with zzct.DEFAULT. Each
 * annotation is placed in a single-entry map keyed by its annotation type.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_face.zzct;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;

public final class ValueEncoderThree implements ConfigurationInterface {
    public static final ValueEncoderThree INSTANCE = new ValueEncoderThree();

    static {
        zzct defaultValue = zzct.DEFAULT;
        // The map is keyed by annotation type, so each tag gets its own map; a second tag put into
        // the same map would replace the first.
        Annotation annotation = new ProtobufTag(1, defaultValue);
        HashMap fieldMap = new HashMap<>();
        fieldMap.put(annotation.annotationType(), annotation);
        if (fieldMap == null) {
            Collections.emptyMap();
        } else {
            CollectionsUtil.unmodifiableMap(fieldMap);
        }

        zzct defaultValue2 = zzct.DEFAULT;
        Annotation annotation2 = new ProtobufTag(2, defaultValue2);
        HashMap fieldMap2 = new HashMap<>();
        fieldMap2.put(annotation2.annotationType(), annotation2);
        if (fieldMap2 == null) {
            Collections.emptyMap();
        } else {
            CollectionsUtil.unmodifiableMap(fieldMap2);
        }
    }

    @Override
    public final void encode(Object obj, Object context) {
        // Either cast throws ClassCastException for arguments other than a FaceMessage and a
        // ConfigWriter.
        FaceMessage face = (FaceMessage) obj;
        ConfigWriter writer = (ConfigWriter) context;

        throw null;
    }
}
