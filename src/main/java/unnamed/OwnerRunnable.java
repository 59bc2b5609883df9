package unnamed;

/**
 * A Runnable that calls {@link TaskOwner#update(boolean)} with {@code false}.
 */
public final class OwnerRunnable implements Runnable {
    public final TaskOwner owner;

    public OwnerRunnable(TaskOwner owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        owner.update(false);
    }
}
