/*
 * Wraps one OkHttpClient for the SDK's network tasks. newCall pairs that client with an
 * HttpRequest in a PendingCall, and Builder derives a client with other timeouts from an existing
 * one.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * The HTTP client of the scanning SDK's network tasks, over OkHttp.
 */
public class HttpClient {
    public final OkHttpClient client;

    public HttpClient() {
        this.client = new OkHttpClient();
    }

    public HttpClient(Builder builder) {
        this.client = builder.builder.build();
    }

    public PendingCall newCall(HttpRequest request) {
        return new PendingCall(client, request);
    }

    public static class Builder {
        public final OkHttpClient.Builder builder;

        /**
         * Starts from the given client's settings through newBuilder, so only the timeouts set
         * here differ, and the source client stays as it was.
         */
        public Builder(HttpClient client) {
            this.builder = client.client.newBuilder();
        }

        public Builder connectTimeout(long timeout, TimeUnit unit) {
            builder.connectTimeout(timeout, unit);
            return this;
        }

        public Builder readTimeout(long timeout, TimeUnit unit) {
            builder.readTimeout(timeout, unit);
            return this;
        }

        public Builder writeTimeout(long timeout, TimeUnit unit) {
            builder.writeTimeout(timeout, unit);
            return this;
        }
    }
}
