/*
 * Builder-style subclass of BaseActivity that starts from MessageDefaults' default instance.
 */
package unnamed;

public final class MessageBuilder3 extends BaseActivity implements MessageOrBuilder {
    public MessageBuilder3() {
        super(MessageDefaults.getDefaultInstance());
    }
}
