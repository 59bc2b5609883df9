/*
 * Provides one shared PropertyEncoder, INSTANCE, whose class initialiser prepares an annotation
 * map for each of the field numbers 1 to 4, and whose configure method takes a TextMessage
 * together with an EncodingContext2.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_text_common.zzcy;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;

public final class TextEncoderConfig2 implements PropertyEncoder {
  /**
   * INSTANCE is assigned before the static block below runs, because static initialisers execute
   * in source order.
   */
  public static final TextEncoderConfig2 INSTANCE = new TextEncoderConfig2();

  // Builds the property map for each of the field numbers 1 to 4.
  static {
    zzcy tag1 = zzcy.DEFAULT;
    // Every field repeats the same steps: a TextAnnotation carrying the field number and
    // zzcy.DEFAULT, a one-entry HashMap keyed by that annotation's annotationType(), then a call
    // to MapUtils.toImmutableMap.
    Annotation annotation1 = new TextAnnotation(1, tag1);
    HashMap<Class<? extends Annotation>, Annotation> map1 = new HashMap<>();
    map1.put(annotation1.annotationType(), annotation1);
    if (map1 == null) {
      Collections.emptyMap();
    } else {
      MapUtils.toImmutableMap(map1);
    }
    zzcy tag2 = zzcy.DEFAULT;
    Annotation annotation2 = new TextAnnotation(2, tag2);
    HashMap<Class<? extends Annotation>, Annotation> map2 = new HashMap<>();
    map2.put(annotation2.annotationType(), annotation2);
    if (map2 == null) {
      Collections.emptyMap();
    } else {
      MapUtils.toImmutableMap(map2);
    }
    zzcy tag3 = zzcy.DEFAULT;
    Annotation annotation3 = new TextAnnotation(3, tag3);
    HashMap<Class<? extends Annotation>, Annotation> map3 = new HashMap<>();
    map3.put(annotation3.annotationType(), annotation3);
    if (map3 == null) {
      Collections.emptyMap();
    } else {
      MapUtils.toImmutableMap(map3);
    }
    zzcy tag4 = zzcy.DEFAULT;
    Annotation annotation4 = new TextAnnotation(4, tag4);
    HashMap<Class<? extends Annotation>, Annotation> map4 = new HashMap<>();
    map4.put(annotation4.annotationType(), annotation4);
    if (map4 == null) {
      Collections.emptyMap();
    } else {
      MapUtils.toImmutableMap(map4);
    }
  }

  @Override
  public final void configure(Object obj, Object obj2) {
    // A first argument that is not a TextMessage, or a second that is not an EncodingContext2,
    // fails with ClassCastException.
    TextMessage textMessage = (TextMessage) obj;
    EncodingContext2 encodingContext = (EncodingContext2) obj2;
    throw null;
  }
}
