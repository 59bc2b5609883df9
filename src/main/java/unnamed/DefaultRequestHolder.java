/*
 * Passes the shared LiteMessage default instance to the pm5 superclass constructor.
 */
package unnamed;

public final class DefaultRequestHolder extends pm5 implements MessageOrBuilder64 {

    public DefaultRequestHolder() {
        super(LiteMessage.getDefaultInstance());
    }
}
