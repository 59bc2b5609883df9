/*
 * Base of a JSON value tree that offers checked downcasts to object and scalar nodes and renders
 * itself as lenient JSON text through a shared adapter.
 */
package unnamed;

import java.io.IOException;
import java.io.StringWriter;

public abstract class JsonValue {

    public JsonObjectNode asObject() {
        if (this instanceof JsonObjectNode) {
            return (JsonObjectNode) this;
        }
        // The message uses toString, so it embeds the value's JSON text.
        throw new IllegalStateException("Not a JSON Object: " + this);
    }

    public String asString() {
        // Fails unless overridden, naming the concrete class.
        throw new UnsupportedOperationException(getClass().getSimpleName());
    }

    @Override
    public String toString() {
        try {
            StringWriter stringWriter = new StringWriter();
            JsonTextWriter jsonWriter = new JsonTextWriter(stringWriter);
            jsonWriter.lenient = true;
            JsonAdapters.JSON_VALUE.write(jsonWriter, this);
            return stringWriter.toString();
        } catch (IOException e) {
            // StringWriter never throws IOException, so reaching here means a broken assumption.
            throw new AssertionError(e);
        }
    }

    public ScalarValue asScalar() {
        if (this instanceof ScalarValue) {
            return (ScalarValue) this;
        }
        throw new IllegalStateException("Not a JSON Primitive: " + this);
    }
}
