/*
 * Runnable that, when run, prepares the owner's queue and then dispatches the stored request to
 * it, so preparation always comes before dispatch.
 */
package unnamed;

public final class DeferredInitTask implements Runnable
{
    public final DeferredTaskOwner owner;
    public final InitRequest request;

    public DeferredInitTask(DeferredTaskOwner owner, InitRequest request)
    {
        this.owner = owner;
        this.request = request;
    }

    @Override
    public final void run()
    {
        this.owner.queue.prepare();
        this.owner.queue.dispatch(request);
    }
}
