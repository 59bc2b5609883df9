package unnamed;

/**
 * A response that has been read in full: status code, status message and body.
 */
public class HttpReply {
    public final int code;
    public final String message;
    public final Body body;

    public HttpReply(int code, String message, String body) {
        this.code = code;
        this.message = message;
        this.body = new Body(body);
    }

    public boolean isSuccessful() {
        return code >= 200 && code < 300;
    }

    public static class Body {
        public final String text;

        public Body(String text) {
            this.text = text;
        }

        public String string() {
            return text;
        }
    }
}
