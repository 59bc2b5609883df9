package unnamed;

import retrofit2.Response;

/**
 * Receives the outcome of an HttpCall: its response, or the failure that kept it from one.
 */
public interface ErrorHandler2<T> {
    void onResponse(HttpCall<T> call, Response<T> response);

    void onFailure(HttpCall<T> call, Throwable t);
}
