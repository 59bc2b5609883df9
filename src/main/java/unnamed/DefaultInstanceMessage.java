/*
 * Passes DefaultInstanceHolder's default instance to the BaseActivity constructor and adds nothing
 * else.
 */
package unnamed;

public final class DefaultInstanceMessage extends BaseActivity implements LiteMessageOrBuilder
{
    public DefaultInstanceMessage()
    {
        super(DefaultInstanceHolder.getDefaultInstance());
    }

}
