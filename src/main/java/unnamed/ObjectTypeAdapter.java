/*
 * Reads any JSON value into plain Java lists, maps, strings, doubles, booleans or null. For
 * writing, it defers to the adapter for the value's runtime class. FACTORY offers this adapter
 * only when the requested raw type is exactly Object, and read recurses into itself for nested
 * arrays and objects.
 */
package unnamed;

import com.google.gson.internal.LinkedTreeMap;

import java.util.ArrayList;
import java.util.Objects;

public final class ObjectTypeAdapter extends TypeAdapter<Object> {

    public static final TypeAdapterFactory FACTORY = new TypeAdapterFactory() {
        @Override
        public <T> TypeAdapter<T> create(JsonParser gson, TypeToken<T> type) {
            if (type.rawType == Object.class) {
                return (TypeAdapter<T>)(new ObjectTypeAdapter(gson));
            }
            return null;
        }
    };

    public final JsonParser gson;

    public ObjectTypeAdapter(JsonParser gson) {
        this.gson = gson;
    }

    @Override
    public Object read(JsonReader in) {
        // Nested values recurse and numbers always come back as Double: [1, {"a": true}] yields an
        // ArrayList holding 1.0 and a LinkedTreeMap mapping a to true. A token outside the listed
        // cases throws IllegalStateException.
        switch (in.peek().ordinal()) {
            case 0:
                ArrayList<Object> list = new ArrayList<>();
                in.beginArray();
                while (in.hasNext())
                    list.add(read(in));
                in.endArray();
                return list;
            case 2:
                LinkedTreeMap<String, Object> map = new LinkedTreeMap<>();
                in.beginObject();
                while (in.hasNext())
                    map.put(in.nextName(), read(in));
                in.endObject();
                return map;
            case 5:
                return in.nextString();
            case 6:
                return in.nextDouble();
            case 7:
                return in.nextBoolean();
            case 8:
                in.nextNull();
                return null;
            default:
                throw new IllegalStateException();
        }
    }

    @Override
    public void write(JsonWriter out, Object value) {
        if (value == null) {
            out.nullValue();
            return;
        }
        JsonParser ob = gson;
        Class<?> type = value.getClass();

        Objects.requireNonNull(ob);
        TypeAdapter adapter = ob.getAdapter(new TypeToken<Object>((Class<Object>) type));
        // The lookup resolved back to this adapter, as for a bare new Object(). An empty {} is
        // written instead of calling write again on the same value.
        if (adapter instanceof ObjectTypeAdapter) {
            out.beginObject();
            out.endObject();
        } else {
            adapter.write(out, value);
        }
    }
}
