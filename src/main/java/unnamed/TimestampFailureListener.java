/*
 * When a task fails, writes the captured timestamp into the target helper's lastTimestamp; the
 * exception itself is not read.
 */
package unnamed;

public final class TimestampFailureListener implements FailureListener {
    public final VisionModelHelper target;
    public final long timestamp;

    public TimestampFailureListener(VisionModelHelper target, long timestamp) {
        this.target = target;
        this.timestamp = timestamp;
    }

    @Override
    public final void onFailure(Exception e) {
        VisionModelHelper target = this.target;
        target.lastTimestamp.set(this.timestamp);
    }
}
