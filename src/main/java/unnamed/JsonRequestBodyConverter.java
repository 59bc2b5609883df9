/*
 * Serializes a value as a JSON request body. The type adapter writes through a JSON writer into an
 * OutputStreamWriter, which encodes UTF-8 into an in-memory buffer. The buffer's bytes then become
 * a body tagged application/json; charset=UTF-8.
 */
package unnamed;

import java.io.OutputStreamWriter;
import java.nio.charset.Charset;

import okio.ByteString;

public final class JsonRequestBodyConverter<T> implements Converter<T, ByteStringBody> {
    public static final ContentType JSON_MEDIA_TYPE = ContentType.parse("application/json; charset=UTF-8");
    public static final Charset UTF_8 = Charset.forName("UTF-8");
    public final JsonTypeAdapter<T> adapter;
    public final JsonParser gson;

    public JsonRequestBodyConverter(JsonParser jsonParser, JsonTypeAdapter<T> typeAdapter) {
        this.gson = jsonParser;
        this.adapter = typeAdapter;
    }

    @Override
    public ByteStringBody convert(T t) {
        DataBuffer buffer = new DataBuffer();
        BufferOutputStream outputStream = new BufferOutputStream(buffer);
        OutputStreamWriter outputStreamWriter = new OutputStreamWriter(outputStream, UTF_8);
        JsonOutputWriter writer = this.gson.newJsonWriter(outputStreamWriter);
        this.adapter.write(writer, t);
        // The writer is closed before the buffer is read so that characters still held by the
        // writers are flushed into it; reading first could yield a truncated body.
        writer.close();
        ContentType mediaType = JSON_MEDIA_TYPE;
        ByteString content = buffer.readByteString();
        return new ByteStringBody(mediaType, content);
    }
}
