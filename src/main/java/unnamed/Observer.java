/*
 * Callback interface receiving a Disposable on subscribe, each value of type T, an error, and a
 * completion signal.
 */
package unnamed;

public interface Observer<T> {
    void onSubscribe(Disposable disposable);

    void onNext(T t);

    void onError(Throwable throwable);

    void onComplete();
}
