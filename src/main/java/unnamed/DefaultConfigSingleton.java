/*
 * Singleton encoder for ConfigFetchResponse values written through a ConfigWriter. When the class
 * loads, its static block builds three ProtobufTag annotations with tags 1, 2 and 3. Each uses
 * zzct.DEFAULT and is wrapped in a single-entry map keyed by its annotation type.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_face.zzct;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;

public final class DefaultConfigSingleton implements ConfigurationInterface {
    /**
     * The class has no instance state, so this one shared object serves every caller.
     */
    public static final DefaultConfigSingleton INSTANCE = new DefaultConfigSingleton();

    static {
        zzct defaultValue = zzct.DEFAULT;
        // Every tag number is paired with the same default value; keying by annotation type gives
        // each map exactly one entry.
        Annotation annotation = new ProtobufTag(1, defaultValue);
        HashMap fieldsMap = new HashMap<>();
        fieldsMap.put(annotation.annotationType(), annotation);
        if (fieldsMap == null) {
            Collections.emptyMap();
        } else {
            CollectionsUtil.unmodifiableMap(fieldsMap);
        }

        zzct defaultValue2 = zzct.DEFAULT;
        Annotation annotation2 = new ProtobufTag(2, defaultValue2);
        HashMap fieldsMap2 = new HashMap<>();
        fieldsMap2.put(annotation2.annotationType(), annotation2);
        if (fieldsMap2 == null) {
            Collections.emptyMap();
        } else {
            CollectionsUtil.unmodifiableMap(fieldsMap2);
        }

        zzct defaultValue3 = zzct.DEFAULT;
        Annotation annotation3 = new ProtobufTag(3, defaultValue3);
        HashMap fieldsMap3 = new HashMap<>();
        fieldsMap3.put(annotation3.annotationType(), annotation3);
        if (fieldsMap3 == null) {
            Collections.emptyMap();
        } else {
            CollectionsUtil.unmodifiableMap(fieldsMap3);
        }
    }

    @Override
    public final void encode(Object obj, Object context) {
        // Either cast throws ClassCastException if the arguments are not a ConfigFetchResponse and
        // a ConfigWriter.
        ConfigFetchResponse response = (ConfigFetchResponse) obj;
        ConfigWriter writer = (ConfigWriter) context;

        throw null;
    }
}
