package unnamed;

/**
 * Watches a scan's phases: begin starts the time limit and runs onStart, each step of progress
 * (advance) starts it again, and when it runs out onFinish runs. The scan's verdict runs
 * primaryCallback (success) or secondaryCallback (failure).
 */
public class PrimaryStateHandler extends CountDownTimerBase {
    public Runnable onStart;
    public Runnable onFinish;
    public Runnable primaryCallback;
    public Runnable secondaryCallback;

    public PrimaryStateHandler() {
        this(30000L);
    }

    public PrimaryStateHandler(long limitMillis) {
        super(limitMillis, 1000L);
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        if (onFinish != null) {
            onFinish.run();
        }
    }

    public void prepare() {
        cancel();
    }

    public void begin() {
        restart();
        if (onStart != null) {
            onStart.run();
        }
    }

    public void advance() {
        if (running) {
            restart();
        }
    }

    public void notifySuccess() {
        cancel();
        if (primaryCallback != null) {
            primaryCallback.run();
        }
    }

    public void notifyFailure() {
        cancel();
        if (secondaryCallback != null) {
            secondaryCallback.run();
        }
    }

    public void release() {
        cancel();
        onStart = null;
        onFinish = null;
        primaryCallback = null;
        secondaryCallback = null;
    }
}
