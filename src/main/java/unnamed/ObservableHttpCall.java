/*
 * Runs an HttpCall as a one-shot observable. Each subscription clones the call, gives the observer
 * a disposable that cancels the clone, and executes it synchronously. It then emits the response
 * and completion unless the subscription was disposed.
 */
package unnamed;

import io.reactivex.exceptions.CompositeException;

public final class ObservableHttpCall<T> extends ga8<ApiResponse<T>> {
    public final HttpCall<T> call;

    public ObservableHttpCall(HttpCall<T> httpCall) {
        this.call = httpCall;
    }

    @Override
    public void j(ka8<? super ApiResponse<T>> observer) {
        // Cloning gives every subscriber its own call, so subscribing again never reuses an
        // already executed call.
        HttpCall<T> cloneCall = this.call.cloneCall();
        CallDisposable disposable = new CallDisposable(cloneCall);
        observer.b(disposable);
        // A disposal made inside the observer's b callback skips execution entirely.
        if (!disposable.disposed) {
            boolean completing = false;
            try {
                ApiResponse<T> response = cloneCall.execute();
                if (!disposable.disposed) {
                    observer.c(response);
                }
                if (!disposable.disposed) {
                    // Set before onComplete, so an error thrown by onComplete goes to
                    // KoinExtensions.onError instead of back to an already completed observer.
                    completing = true;
                    observer.onComplete();
                }
            } catch (Throwable error) {
                BitmapCropper.throwIfFatal(error);
                if (completing) {
                    KoinExtensions.onError(error);
                } else if (!disposable.disposed) {
                    try {
                        observer.a(error);
                    } catch (Throwable innerError) {
                        BitmapCropper.throwIfFatal(innerError);
                        // When the observer's own error handler throws, both errors are reported
                        // together as a CompositeException.
                        KoinExtensions.onError(new CompositeException(error, innerError));
                    }
                }
            }
        }
    }

    public static final class CallDisposable implements sa8 {
        public final HttpCall<?> call;
        /**
         * volatile, so a dispose called from another thread is seen by the executing thread.
         */
        public volatile boolean disposed;

        public CallDisposable(HttpCall<?> httpCall) {
            this.call = httpCall;
        }

        @Override
        public void dispose() {
            this.disposed = true;
            this.call.cancel();
        }
    }
}
