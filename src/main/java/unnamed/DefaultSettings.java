/*
 * Subclass of BaseActivity constructed around SettingsMessage.getDefaultInstance(), adding no
 * behavior of its own.
 */
package unnamed;

public final class DefaultSettings extends BaseActivity implements MessageOrBuilder {
    public DefaultSettings() {
        super(SettingsMessage.getDefaultInstance());
    }
}
