/*
 * Abstract base that describes a backend error by its message, its numeric code and a retryable
 * flag.
 */
package unnamed;

public abstract class BackendError
{
    public abstract String getMessage();

    public abstract int getCode();

    public abstract boolean isRetryable();
}
