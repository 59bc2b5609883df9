/*
 * Passes ScoredTextMessage's default instance to BaseActivity and adds nothing more.
 */
package unnamed;

public final class DefaultSettingsMessage extends BaseActivity implements MessageOrBuilder {
    public DefaultSettingsMessage() {
        super(ScoredTextMessage.getDefaultInstance());
    }
}
