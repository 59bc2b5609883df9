package unnamed;

/**
 * Watches one step of a phase, with a shorter time limit than PrimaryStateHandler.
 */
public class SecondaryStateHandler extends PrimaryStateHandler {
    public SecondaryStateHandler() {
        super(10000L);
    }
}
