package unnamed;

/**
 * Messages the scanners hand themselves.
 */
public final class ScanMessages {
    /**
     * The user started the scan: it passes on to the phase handler.
     */
    public static OverlayMessage userStarted() {
        OverlayMessage message = new OverlayMessage(false);
        message.passed = true;
        return message;
    }
}
