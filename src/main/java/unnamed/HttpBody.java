/*
 * Wraps an OkHttp RequestBody; the two create factories build it from text or bytes, with the
 * media type taken from the given BodyType.
 */
package unnamed;

import okhttp3.RequestBody;

/**
 * A request body of the scanning SDK, over OkHttp's.
 */
public class HttpBody {
    public final RequestBody body;

    public HttpBody(RequestBody body) {
        this.body = body;
    }

    public static HttpBody create(BodyType bodyType, String content) {
        return new HttpBody(RequestBody.create(bodyType.mediaType, content));
    }

    public static HttpBody create(BodyType bodyType, byte[] content) {
        return new HttpBody(RequestBody.create(bodyType.mediaType, content));
    }
}
