/*
 * Wraps the default DefaultMessageSource instance through BaseActivity's constructor.
 */
package unnamed;

public final class DefaultMessageWrapper extends BaseActivity implements MessageOrBuilder
{
    public DefaultMessageWrapper() {
        super(DefaultMessageSource.getDefaultInstance());
    }
}
