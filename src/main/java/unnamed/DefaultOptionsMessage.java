/*
 * Passes SettingsMessage's default instance to the BaseActivity constructor and adds nothing else.
 */
package unnamed;

public final class DefaultOptionsMessage extends BaseActivity implements LiteMessageOrBuilder
{
    public DefaultOptionsMessage()
    {
        super(SettingsMessage.getDefaultInstance());
    }

}
