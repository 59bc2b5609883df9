/*
 * Provides one shared PropertyEncoder, INSTANCE, whose class initialiser prepares an annotation
 * map for each of the field numbers 1 and 2, and whose configure method takes a TextDocument
 * together with an EncodingContext2.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_text_common.zzcy;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;

public final class TextMetadataEncoderConfig implements PropertyEncoder {
  public static final TextMetadataEncoderConfig INSTANCE = new TextMetadataEncoderConfig();

  // Builds the property map for each of the field numbers 1 and 2.
  static {
    zzcy tag1 = zzcy.DEFAULT;
    // Each field gets a TextAnnotation with its number and zzcy.DEFAULT, stored under its
    // annotationType() in a one-entry map.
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
  }

  @Override
  public final void configure(Object obj, Object obj2) {
    // Arguments of any other type fail these casts with ClassCastException.
    TextDocument textDocument = (TextDocument) obj;
    EncodingContext2 encodingContext = (EncodingContext2) obj2;
    throw null;
  }
}
