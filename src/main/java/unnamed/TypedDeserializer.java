/*
 * Contract for turning a JsonValue into a T, given the target Type and a DeserializationContext.
 */
package unnamed;

import java.lang.reflect.Type;

public interface TypedDeserializer<T> {
    T deserialize(JsonValue jsonValue, Type type, DeserializationContext context);
}
