package unnamed;

/**
 * What an active-passive scan's phases share with it: the scan's listeners for their errors and
 * instructions, whether a passed phase is reported on (shouldNotify), whether the selfie
 * countdown is running, and whether errors restart it (enabled).
 */
public final class ActivePassiveEventListenerSet {
    public Listener sessionHolderCallback;
    public PrimaryErrorListener activePassiveCallbackB;
    public PrimaryInstructionListener activePassiveCallbackC;
    public SecondaryErrorListener activePassiveCallbackD;
    public SecondaryInstructionListener activePassiveCallbackE;
    public ResetListener resetListener;
    public boolean shouldNotify = true;
    public boolean isCountingDown;
    public boolean enabled = true;

    public interface Listener {
    }

    public interface PrimaryErrorListener {
    }

    public interface PrimaryInstructionListener {
    }

    public interface SecondaryErrorListener {
    }

    public interface SecondaryInstructionListener {
    }

    public interface ResetListener {
    }
}
