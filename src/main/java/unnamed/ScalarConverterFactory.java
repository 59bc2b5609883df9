/*
 * Supplies converters for String and the eight primitive types with their boxed forms, and returns
 * null for any other type. The request-body lookup picks a converter for each type, while the
 * response-body lookup returns one shared converter for all of them. Types are compared by
 * identity with Class objects, so a parameterized or wildcard type never matches.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import javax.annotation.Nullable;

public final class ScalarConverterFactory extends ValueConverter.Factory {

   @Override
   @Nullable
   public ValueConverter<ErrorBody, ?> requestBodyConverter(Type type, Annotation[] parameterAnnotations, HttpApiClient client) {
      // A wrapper class and its primitive TYPE map to the same converter. For example,
      // Integer.class and int.class both reach IntegerValueConverter, while List<String> fails
      // every test and falls through to null.
      if (type == String.class) {
         return StringConverter.INSTANCE;
      } else if (type != Boolean.class && type != Boolean.TYPE) {
         if (type != Byte.class && type != Byte.TYPE) {
            if (type != Character.class && type != Character.TYPE) {
               if (type != Double.class && type != Double.TYPE) {
                  if (type != Float.class && type != Float.TYPE) {
                     if (type != Integer.class && type != Integer.TYPE) {
                        if (type != Long.class && type != Long.TYPE) {
                           return type != Short.class && type != Short.TYPE ? null : ShortValueExtractor.INSTANCE;
                        } else {
                           return LongValueConverter.INSTANCE;
                        }
                     } else {
                        return IntegerValueConverter.INSTANCE;
                     }
                  } else {
                     return FloatConverter.instance;
                  }
               } else {
                  return DoubleValueConverter.INSTANCE;
               }
            } else {
               return CharacterConverter.INSTANCE;
            }
         } else {
            return ByteValueConverter.INSTANCE;
         }
      } else {
         return BooleanValueConverter.INSTANCE;
      }
   }

   @Override
   @Nullable
   public ValueConverter<?, RequestPayload> responseBodyConverter(Type type, Annotation[] annotations, Annotation[] methodAnnotations, HttpApiClient client) {
      // Accepts the same seventeen Type values as the request side, String plus each primitive and
      // wrapper, and maps them all to one converter; anything else gives null.
      if (type != String.class && type != Boolean.TYPE && type != Boolean.class && type != Byte.TYPE && type != Byte.class && type != Character.TYPE && type != Character.class && type != Double.TYPE && type != Double.class && type != Float.TYPE && type != Float.class && type != Integer.TYPE && type != Integer.class && type != Long.TYPE && type != Long.class && type != Short.TYPE && type != Short.class) {
         return null;
      } else {
         return ScalarResponseConverter.INSTANCE;
      }
   }
}
