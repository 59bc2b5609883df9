/*
 * Deprecated two-method contract for objects that can be released or reset.
 */
package unnamed;

@Deprecated
public interface Lifecycle2 {

    void release();

    void reset();
}
