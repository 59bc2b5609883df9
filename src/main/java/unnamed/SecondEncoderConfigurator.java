/*
 * Exposes a single ConfigurationInterface instance for SecondEncodedMessage values. When the class
 * loads, its static block builds one FieldTagAnnotation for each of the field tags 1 and 2, both
 * with the default zzdi encoding. It places each annotation in a map keyed by that annotation's
 * type.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_barcode.zzdi;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;

public final class SecondEncoderConfigurator implements ConfigurationInterface {

  /**
   * Created ahead of the static block, because static initializers run from top to bottom.
   */
  public static final SecondEncoderConfigurator INSTANCE = new SecondEncoderConfigurator();

  // Builds the properties for field tags 1 and 2; the resulting maps are not kept.
  static {
    zzdi firstEncoding = zzdi.DEFAULT;
    // Using annotationType() as the key leaves each map with at most one entry per annotation
    // type.
    Annotation firstTag = new FieldTagAnnotation(1, firstEncoding);
    HashMap firstProperties = new HashMap<>();
    firstProperties.put(firstTag.annotationType(), firstTag);
    if (firstProperties == null) {
      Collections.emptyMap();
    } else {
      CollectionsUtil.unmodifiableCopy(firstProperties);
    }
    zzdi secondEncoding = zzdi.DEFAULT;
    Annotation secondTag = new FieldTagAnnotation(2, secondEncoding);
    HashMap secondProperties = new HashMap<>();
    secondProperties.put(secondTag.annotationType(), secondTag);
    if (secondProperties == null) {
      Collections.emptyMap();
    } else {
      CollectionsUtil.unmodifiableCopy(secondProperties);
    }
  }

  @Override
  public final void configure(Object obj, Object context) {
    // Either cast throws ClassCastException if the arguments are of other types.
    SecondEncodedMessage message = (SecondEncodedMessage) obj;
    ConfigWriter objectEncoderContext = (ConfigWriter) context;
    throw null;
  }

}
