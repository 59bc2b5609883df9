/*
 * ValueEncoder singleton for RecordedEvent values, reached through INSTANCE. Class loading runs a
 * static block that builds three ProtobufAnnotation objects numbered 1, 2 and 3, each with
 * zzdi.DEFAULT, and puts each one alone in a HashMap keyed by its annotationType before handing
 * that map to StringUtils.unmodifiableMap.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_barcode.zzdi;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;

public final class AnnotatedEncoderConfig implements ValueEncoder {
  public static final AnnotatedEncoderConfig INSTANCE = new AnnotatedEncoderConfig();

  static {
    zzdi firstEncoding = zzdi.DEFAULT;
    Annotation firstAnnotation = new ProtobufAnnotation(1, firstEncoding);
    HashMap firstMap = new HashMap<>();
    firstMap.put(firstAnnotation.annotationType(), firstAnnotation);
    if (firstMap == null) {
      Collections.emptyMap();
    } else {
      StringUtils.unmodifiableMap(firstMap);
    }
    zzdi secondEncoding = zzdi.DEFAULT;
    Annotation secondAnnotation = new ProtobufAnnotation(2, secondEncoding);
    HashMap secondMap = new HashMap<>();
    secondMap.put(secondAnnotation.annotationType(), secondAnnotation);
    if (secondMap == null) {
      Collections.emptyMap();
    } else {
      StringUtils.unmodifiableMap(secondMap);
    }
    zzdi thirdEncoding = zzdi.DEFAULT;
    Annotation thirdAnnotation = new ProtobufAnnotation(3, thirdEncoding);
    HashMap thirdMap = new HashMap<>();
    thirdMap.put(thirdAnnotation.annotationType(), thirdAnnotation);
    if (thirdMap == null) {
      Collections.emptyMap();
    } else {
      StringUtils.unmodifiableMap(thirdMap);
    }
  }

  @Override
  public final void encode(Object value, Object context) {
    RecordedEvent event = (RecordedEvent) value;
    EncodingContext2 encodingContext = (EncodingContext2) context;
    throw null;
  }
}
