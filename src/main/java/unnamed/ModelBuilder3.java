/*
 * Builder whose constructor passes the DefaultProtoMessage default instance to BaseActivity.
 */
package unnamed;

public final class ModelBuilder3 extends BaseActivity implements MessageOrBuilder {
    public ModelBuilder3() {
        super(DefaultProtoMessage.getDefaultInstance());
    }
}
