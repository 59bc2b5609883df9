/*
 * A shared BaseCloseable that ignores close, update and reset, and whose self returns the same
 * instance.
 */
package unnamed;

public final class EmptyCloseable extends BaseCloseable {
    public static final EmptyCloseable INSTANCE = new EmptyCloseable();

    @Override
    public final void close() {
    }

    @Override
    public final BaseCloseable self() {
        return this;
    }

    @Override
    public final void update(long j) {
    }

    @Override
    public final void reset(long j) {
    }
}
