/*
 * Builder for DefaultMessage that starts from the message's shared default instance.
 */
package unnamed;

public final class DefaultMessageBuilder extends BaseActivity implements MessageOrBuilder {
    public DefaultMessageBuilder() {
        super(DefaultMessage.getDefaultInstance());
    }
}
