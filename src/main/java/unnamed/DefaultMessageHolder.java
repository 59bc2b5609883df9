/*
 * Passes the shared SimpleProtoMessage default instance to the pm5 superclass constructor.
 */
package unnamed;

public final class DefaultMessageHolder extends pm5 implements MessageOrBuilder64 {

    public DefaultMessageHolder() {
        super(SimpleProtoMessage.getDefaultInstance());
    }
}
