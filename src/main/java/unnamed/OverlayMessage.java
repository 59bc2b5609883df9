package unnamed;

/**
 * What a phase leaves for the overlay when it ends: a verification text (shown only when enabled)
 * and whether the scan passed.
 */
public class OverlayMessage {
    public final boolean enabled;
    public String text;
    public boolean passed;

    public OverlayMessage(boolean enabled) {
        this.enabled = enabled;
    }
}
