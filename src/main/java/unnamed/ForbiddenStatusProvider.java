/*
 * Resolves every pending task to the fixed integer 403, whatever the task or StatusHolder holds.
 */
package unnamed;

public final class ForbiddenStatusProvider implements ResultResolver {
    public static final ResultResolver INSTANCE = new ForbiddenStatusProvider();

    @Override
    public Object resolve(PendingTask task) {
        Object status = StatusHolder.value;
        return 403;
    }
}
