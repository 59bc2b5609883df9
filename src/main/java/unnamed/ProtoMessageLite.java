/*
 * BaseActivity subclass whose constructor passes ProtoRecord's shared default instance to the
 * superclass.
 */
package unnamed;

public final class ProtoMessageLite extends BaseActivity implements kr4 {
    public ProtoMessageLite() {
        super(ProtoRecord.getDefaultInstance());
    }
}
