/*
 * Constructs a BaseActivity around the EventDefaults default instance.
 */
package unnamed;

public final class DefaultEventMessage extends BaseActivity implements MessageOrBuilder {
    public DefaultEventMessage() {
        super(EventDefaults.getDefaultInstance());
    }
}
