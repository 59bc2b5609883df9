/*
 * Builds JSON array adapters for Collection types, in the style of Gson. create returns null for
 * types that are not collections. For a collection it derives an element type from the type token,
 * looks up that element's adapter from the parser and gets an object constructor for the
 * collection type. CollectionAdapter then reads a JSON array into a newly constructed collection
 * one element at a time, and writes a collection back as a JSON array. JSON null maps to a null
 * collection in both directions.
 */
package unnamed;

import com.google.gson.internal.$Gson$Types;
import com.google.gson.stream.JsonToken;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;
import java.util.Collection;
import java.util.Iterator;

public final class CollectionTypeAdapterFactory implements TypeAdapterFactory {
    public final ConstructorConstructor constructorConstructor;

    public CollectionTypeAdapterFactory(ConstructorConstructor constructorConstructor) {
        this.constructorConstructor = constructorConstructor;
    }

    @Override
    public <T> JsonAdapter<T> create(JsonParser gson, TypeToken<T> typeToken) {
        Type type = typeToken.type;
        Class<? super T> cls = typeToken.rawType;

        // Types that are not Collection subtypes, such as Map or String, get null from this
        // factory.
        if (!Collection.class.isAssignableFrom(cls)) {
            return null;
        }

        Type elementType = $Gson$Types.f(type, cls, Collection.class);
        // A wildcard such as ? extends Number is replaced by its first upper bound, Number.
        if (elementType instanceof WildcardType) {
            elementType = ((WildcardType) elementType).getUpperBounds()[0];
        }

        Type rawElementType;
        // Takes the first type argument of a parameterized element type, e.g. String for an
        // element type of List<String>. Any other element type falls back to Object.
        if (elementType instanceof ParameterizedType) {
            rawElementType = ((ParameterizedType) elementType).getActualTypeArguments()[0];
        } else {
            rawElementType = Object.class;
        }

        TypeToken<?> elementTypeToken = new TypeToken<>(rawElementType);
        JsonAdapter elementTypeAdapter = gson.getAdapter(elementTypeToken);
        ObjectConstructor constructor = constructorConstructor.get(typeToken);

        @SuppressWarnings("unchecked")
        JsonAdapter<T> result = new CollectionAdapter<>(gson, rawElementType, elementTypeAdapter, constructor);

        return result;
    }


    public static final class CollectionAdapter<E> extends JsonAdapter {
        public final JsonAdapter<E> elementAdapter;
        public final ObjectConstructor<? extends Collection<E>> collectionConstructor;

        public CollectionAdapter(JsonParser jsonParser, Type type, JsonAdapter<E> elementAdapter, ObjectConstructor<? extends Collection<E>> constructor) {
            // Element reads and writes go through a RuntimeTypeAdapter built from the parser, the
            // element adapter and the element type.
            this.elementAdapter = new RuntimeTypeAdapter<>(jsonParser, elementAdapter, type);
            this.collectionConstructor = constructor;
        }

        @Override
        public Object read(JsonReader jsonReader) {
            Collection collection;

            // A JSON null is consumed and yields a null collection, not an empty one.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                collection = null;
            } else {
                collection = (Collection) collectionConstructor.get();
                jsonReader.beginArray();

                // Reads until the array ends, so an empty array [] gives an empty collection from
                // the constructor.
                while (jsonReader.hasNext()) {
                    collection.add(elementAdapter.read(jsonReader));
                }
                jsonReader.endArray();
            }
            return collection;
        }

        @Override
        public void write(JsonWriter jsonWriter, Object obj) {
            Collection collection = (Collection) obj;

            // A null collection is written as JSON null, matching how read treats it.
            if (collection == null) {
                jsonWriter.nullValue();
                return;
            }

            jsonWriter.beginArray();

            Iterator it = collection.iterator();
            while (it.hasNext()) {
                elementAdapter.write(jsonWriter, (E) it.next());
            }

            jsonWriter.endArray();
        }
    }
}
