/*
 * Singleton u27 implementation whose a method takes FaceFeatures and a ConfigWriter. Its class
 * initializer builds a ProtobufTag for field 1 with DEFAULT encoding, puts it in a one-entry
 * HashMap keyed by annotation type and passes that map to SharedHelpers.unmodifiableMap.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_face.zzct;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;

public final class FaceFeatureEncoder implements u27 {
    public static final FaceFeatureEncoder INSTANCE = new FaceFeatureEncoder();

    @Override
    public final void a(Object obj, Object obj2) {
        FaceFeatures faceFeatures = (FaceFeatures) obj;
        ConfigWriter objectEncoderContext = (ConfigWriter) obj2;
        throw null;
    }

    // Field tag annotation 1
    static {
        zzct encoding = zzct.DEFAULT;
        Annotation annotation = new ProtobufTag(1, encoding);
        HashMap map = new HashMap<>();
        map.put(annotation.annotationType(), annotation);
        if (map == null) {
            Collections.emptyMap();
        } else {
            SharedHelpers.unmodifiableMap(map);
        }
    }
}
