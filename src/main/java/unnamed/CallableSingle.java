/*
 * Runs a Callable once per subscription and sends its non-null result to onSuccess, or sends any
 * thrown error to onError. Nothing is delivered once the observer has disposed.
 */
package unnamed;

import io.reactivex.disposables.ReferenceDisposable;

import java.util.Objects;
import java.util.concurrent.Callable;

public final class CallableSingle<T> extends Single<T> {
    public final Callable<? extends T> callable;

    public CallableSingle(Callable<? extends T> callable) {
        this.callable = callable;
    }

    @Override
    public void subscribeActual(SingleObserver<? super T> singleObserver) {
        Disposable disposable = BitmapCropper.emptyDisposable();
        singleObserver.onSubscribe(disposable);
        // The early return means an observer that disposes inside onSubscribe never triggers the
        // callable.
        ReferenceDisposable referenceDisposable = (ReferenceDisposable) disposable;
        if (referenceDisposable.isDisposed()) {
            return;
        }
        T value;
        try {
            value = this.callable.call();
            // A null result becomes a NullPointerException, which the catch below delivers like
            // any other error.
            Objects.requireNonNull(value, "The callable returned a null value");
        } catch (Throwable th) {
            BitmapCropper.throwIfFatal(th);
            // An error that arrives after disposal goes to reportUndeliverable instead of the
            // observer.
            if (!referenceDisposable.isDisposed()) {
                singleObserver.onError(th);
            } else {
                KoinExtensions.reportUndeliverable(th);
            }
            return;
        }
        if (!referenceDisposable.isDisposed()) {
            singleObserver.onSuccess(value);
        }
    }
}
