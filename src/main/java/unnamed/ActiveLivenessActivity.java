/*
 * Activity that passes the default DetectionConfig instance to BaseActivity's constructor.
 */
package unnamed;

public final class ActiveLivenessActivity extends BaseActivity implements MessageOrBuilder {
    public ActiveLivenessActivity() {
        super(DetectionConfig.getDefaultInstance());
    }
}
