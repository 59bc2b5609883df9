/*
 * Holds a request made through Builder. The method starts as GET, and method() sets the method and
 * body together. Headers keeps each name and value pair in a list in the order added, and a name
 * may repeat.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * One request of the scanning SDK: URL, method, headers in the order added, and body.
 */
public class HttpRequest {
    public final String url;
    public final String method;
    public final List<String[]> headers;
    public final HttpBody body;

    public HttpRequest(Builder builder) {
        this.url = builder.url;
        this.method = builder.method;
        // The request shares the builder's header list instead of copying it, so headers added to
        // the builder after build() also appear in the request.
        this.headers = builder.headers.list;
        this.body = builder.body;
    }

    public static class Builder {
        public final Headers headers = new Headers();
        public String url;
        public String method = "GET";
        public HttpBody body;

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        public Builder method(String method, HttpBody body) {
            this.method = method;
            this.body = body;
            return this;
        }

        public HttpRequest build() {
            return new HttpRequest(this);
        }
    }

    public static class Headers {
        public final List<String[]> list = new ArrayList<>();

        public Headers add(String name, String value) {
            list.add(new String[]{name, value});
            return this;
        }
    }
}
