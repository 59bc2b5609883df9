/*
 * Single-method callback interface that hands one value of type T to whoever implements it.
 */
package unnamed;

public interface Callback<T> {
    void accept(T t);
}
