/*
 * Builder whose constructor passes the ProtoOptions default instance to BaseActivity.
 */
package unnamed;

public final class ModelBuilder extends BaseActivity implements MessageOrBuilder {
    public ModelBuilder() {
        super(ProtoOptions.getDefaultInstance());
    }
}
