/*
 * Singleton MessageEncoder for LandmarkOptions values. When the class loads, the static block
 * builds two single-entry maps keyed by annotation type, holding ProtobufTag field numbers 1 and
 * 2. Each map goes to StringUtils.copyMap, and the copy is not kept.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_face.zzct;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;

public final class LandmarkOptionsEncoder implements MessageEncoder {
  public static final LandmarkOptionsEncoder INSTANCE = new LandmarkOptionsEncoder();

  static {
    HashMap intermediateMap = new HashMap();
    Annotation annotation = new ProtobufTag(1, zzct.DEFAULT);
    intermediateMap.put(annotation.annotationType(), annotation);
    if (intermediateMap == null) {
      Collections.emptyMap();
    } else {
      StringUtils.copyMap(intermediateMap);
    }

    HashMap intermediateMap2 = new HashMap();
    Annotation contourAnnotation = new ProtobufTag(2, zzct.DEFAULT);
    intermediateMap2.put(contourAnnotation.annotationType(), contourAnnotation);
    if (intermediateMap2 == null) {
      Collections.emptyMap();
    } else {
      StringUtils.copyMap(intermediateMap2);
    }
  }

  @Override
  public final void encode(Object value, Object context) {
    // value must be a LandmarkOptions and context an EncodingContext2; any other type raises
    // ClassCastException at these casts.
    LandmarkOptions options = (LandmarkOptions) value;
    EncodingContext2 encodingContext = (EncodingContext2) context;
    throw null;
  }
}
