/*
 * Source that delivers values of type T to each observer passed to subscribe.
 */
package unnamed;

public interface Subscribable<T> {
    void subscribe(Observer<? super T> observer);
}
