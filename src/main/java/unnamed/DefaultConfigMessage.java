/*
 * Passes DefaultConfigHolder's default instance to the BaseActivity constructor and adds nothing
 * else.
 */
package unnamed;

public final class DefaultConfigMessage extends BaseActivity implements LiteMessageOrBuilder
{
    public DefaultConfigMessage()
    {
        super(DefaultConfigHolder.getDefaultInstance());
    }

}
