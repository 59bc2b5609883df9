/*
 * Opens a batch on the owner's service, then dispatches one session record with its callback. It
 * uses the source-aware path only when the record's source returns a non-null id.
 */
package unnamed;

public final class DispatchTask implements Runnable {
    public final EventCallback callback;

    public final SessionRecord event;

    public final EventManager owner;

    @Override
    public final void run() {
        owner.service.beginBatch();
        if (event.source.getSourceId() == null) {
            owner.service.dispatchPlain(event, callback);
        } else {
            owner.service.dispatchWithSource(event, callback);
        }
    }

    public DispatchTask(final EventManager owner, final SessionRecord event, final EventCallback callback) {
        this.owner = owner;
        this.event = event;
        this.callback = callback;
    }
}
