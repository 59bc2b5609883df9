/*
 * Converts a response body into an object of type T by reading JSON through the given adapter. The
 * reader is created once per body and stored on it. The body is always closed after reading,
 * whether or not the read succeeds.
 */
package unnamed;

import com.google.gson.JsonIOException;
import com.google.gson.stream.JsonToken;

import java.io.Reader;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Objects;

public final class GsonResponseBodyConverter<T> implements Converter {
    public final JsonParser gson;
    public final JsonAdapter<T> adapter;

    public GsonResponseBodyConverter(JsonParser jsonParser, JsonAdapter<T> adapter) {
        this.gson = jsonParser;
        this.adapter = adapter;
    }

    public Object convert(Object o) {
        ErrorBody responseBody = (ErrorBody) o;
        JsonParser jsonParser = this.gson;
        Reader reader = responseBody.reader;
        // A reader already stored on the body is reused; otherwise one is built and stored.
        if (reader == null) {
            DataSource source = responseBody.getSource();
            ContentType contentType = responseBody.getContentType();
            // UTF-8 is used unless the content type names a charset that Java can load.
            Charset charset = StandardCharsets.UTF_8;
            if (contentType != null) {
                try {
                    String str = contentType.charsetName;
                    if (str != null) {
                        charset = Charset.forName(str);
                    }
                } catch (IllegalArgumentException unused) {
                }
            }
            reader = new ErrorBody.CharsetReader(source, charset);
            responseBody.reader = reader;
        }
        Objects.requireNonNull(jsonParser);
        JsonTokenReader tokenReader = new JsonTokenReader(reader);
        // The parser's lenient setting is copied onto each new token reader.
        tokenReader.lenient = jsonParser.lenient;
        Object result;
        try {
            result = this.adapter.read(tokenReader);
            // Trailing content after the first value is rejected. For example, "{}{}" reads one
            // object and then fails here.
            if (tokenReader.peek() != JsonToken.END_DOCUMENT) {
                throw new JsonIOException("JSON document was not fully consumed.");
            }
        } finally {
            // Runs even when the adapter or the trailing-content check throws.
            responseBody.close();
        }
        return result;
    }
}
