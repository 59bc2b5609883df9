/*
 * Factory contract that produces a JsonAdapter for a TypeToken, given the JsonParser for looking
 * up other adapters.
 */
package unnamed;

public interface TypeAdapterFactory {
    <T> JsonAdapter<T> create(JsonParser parser, TypeToken<T> typeToken);
}
