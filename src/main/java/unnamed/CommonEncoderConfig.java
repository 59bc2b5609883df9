/*
 * Provides one shared PropertyEncoder, INSTANCE, whose class initialiser prepares an annotation
 * map for each of the field numbers 1 and 2, and whose configure method takes a CommonConfig
 * together with an EncodingContext2.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_common.zzag;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;

public final class CommonEncoderConfig implements PropertyEncoder {
  public static final CommonEncoderConfig INSTANCE = new CommonEncoderConfig();

  // Builds the property map for each of the field numbers 1 and 2.
  static {
    zzag tag1 = zzag.DEFAULT;
    // Each step wraps the field number and zzag.DEFAULT in a CommonAnnotation, stores it in a
    // one-entry HashMap keyed by its annotationType(), and passes that map to
    // MapUtils.toImmutableMap.
    Annotation annotation1 = new CommonAnnotation(1, tag1);
    HashMap<Class<? extends Annotation>, Annotation> map1 = new HashMap<>();
    map1.put(annotation1.annotationType(), annotation1);
    if (map1 == null) {
      Collections.emptyMap();
    } else {
      MapUtils.toImmutableMap(map1);
    }
    zzag tag2 = zzag.DEFAULT;
    Annotation annotation2 = new CommonAnnotation(2, tag2);
    HashMap<Class<? extends Annotation>, Annotation> map2 = new HashMap<>();
    map2.put(annotation2.annotationType(), annotation2);
    if (map2 == null) {
      Collections.emptyMap();
    } else {
      MapUtils.toImmutableMap(map2);
    }
  }

  @Override
  public final void configure(Object obj, Object obj2) {
    // An argument of any other type fails these casts with ClassCastException.
    CommonConfig commonConfig = (CommonConfig) obj;
    EncodingContext2 encodingContext = (EncodingContext2) obj2;
    throw null;
  }
}
