package unnamed;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * A request that is sent when execute is called, on the calling thread.
 */
public class PendingCall {
    public final OkHttpClient client;
    public final HttpRequest request;

    public PendingCall(OkHttpClient client, HttpRequest request) {
        this.client = client;
        this.request = request;
    }

    /**
     * A request that OkHttp cannot form, such as one with a blank header name or no URL, fails
     * like a request that cannot be sent.
     */
    public HttpReply execute() throws IOException {
        Request okRequest;
        try {
            Request.Builder builder = new Request.Builder().url(request.url);
            for (String[] header : request.headers) {
                builder.addHeader(header[0], header[1]);
            }
            builder.method(request.method, request.body == null ? null : request.body.body);
            okRequest = builder.build();
        } catch (IllegalArgumentException | NullPointerException e) {
            throw new IOException(e.getMessage(), e);
        }

        try (Response response = client.newCall(okRequest).execute()) {
            return new HttpReply(response.code(), response.message(), response.body() == null ? "" : response.body().string());
        }
    }
}
