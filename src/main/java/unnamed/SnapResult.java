/*
 * Abstract result that reports a numeric code, a message and whether it succeeded.
 */
package unnamed;

public abstract class SnapResult {

    public abstract int getCode();

    public abstract String getMessage();

    public abstract boolean isSuccess();
}
