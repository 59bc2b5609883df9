/*
 * Passes the default SessionConfig instance to BaseActivity's constructor and adds no behavior.
 */
package unnamed;

public final class ActiveLivenessFragment extends BaseActivity implements MessageOrBuilder {
    public ActiveLivenessFragment() {
        super(SessionConfig.getDefaultInstance());
    }
}
