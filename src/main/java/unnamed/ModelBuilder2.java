/*
 * Builder whose constructor passes the ProtoSettings default instance to BaseActivity.
 */
package unnamed;

public final class ModelBuilder2 extends BaseActivity implements MessageOrBuilder {
    public ModelBuilder2() {
        super(ProtoSettings.getDefaultInstance());
    }
}
