/*
 * Describes one HTTP call that can run synchronously, be enqueued with a handler, be cancelled, be
 * cloned and be inspected.
 */
package unnamed;

import java.io.IOException;

public interface HttpCall<T> extends Cloneable {
    void cancel();

    HttpCall<T> cloneCall();

    retrofit2.Response<T> execute() throws IOException;

    void enqueue(ErrorHandler2<T> errorHandler2);

    boolean isExecuted();

    okhttp3.Request request();
}
