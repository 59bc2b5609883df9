package unnamed;

import okhttp3.MediaType;

/**
 * A media type such as "application/json; charset=utf-8", over OkHttp's.
 */
public class BodyType {
    public final MediaType mediaType;
    public final String type;

    public BodyType(MediaType mediaType) {
        this.mediaType = mediaType;
        this.type = mediaType.type();
    }

    public static BodyType parse(String value) {
        return new BodyType(MediaType.parse(value));
    }
}
