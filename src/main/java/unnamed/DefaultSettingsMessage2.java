/*
 * Subclass of BaseActivity whose constructor passes SettingsMessage2's shared default instance to
 * the superclass.
 */
package unnamed;

public final class DefaultSettingsMessage2 extends BaseActivity implements kr4 {
    public DefaultSettingsMessage2() {
        super(SettingsMessage2.getDefaultInstance());
    }
}
