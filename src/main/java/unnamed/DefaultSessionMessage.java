/*
 * Constructs a BaseActivity around the DocumentMessage default instance.
 */
package unnamed;

public final class DefaultSessionMessage extends BaseActivity implements MessageOrBuilder {
    public DefaultSessionMessage() {
        super(DocumentMessage.getDefaultInstance());
    }
}
