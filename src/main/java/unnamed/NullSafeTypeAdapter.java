/*
 * Wraps another adapter so that JSON nulls never reach it: reading a NULL token yields null, and
 * writing a null value emits a JSON null.
 */
package unnamed;

import com.google.gson.stream.JsonToken;

public class NullSafeTypeAdapter extends BaseTypeAdapter {

    public final BaseTypeAdapter delegate;

    public NullSafeTypeAdapter(BaseTypeAdapter delegate) {
        this.delegate = delegate;
    }

    @Override
    public Object read(JsonTokenReader in) {
        if (in.peek() == JsonToken.NULL) {
            // Consumes the null token so the reader moves past it.
            in.nextNull();
            return null;
        }

        return delegate.read(in);
    }

    @Override
    public void write(JsonTokenWriter out, Object value) {
        if (value == null) {
            out.nullValue();
        } else {
            delegate.write(out, value);
        }
    }
}
