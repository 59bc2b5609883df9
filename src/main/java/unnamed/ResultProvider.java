/*
 * Single-method contract for any source that can hand back a ResultData.
 */
package unnamed;

public interface ResultProvider {
    ResultData getResult();
}
