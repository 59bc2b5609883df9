/*
 * Builds the handler by passing the default session instance to BaseActivity.
 */
package unnamed;

public final class DefaultSessionHandler extends BaseActivity implements SessionOrBuilder {
    public DefaultSessionHandler() {
        super(SessionDefaults.defaultInstance());
    }
}
