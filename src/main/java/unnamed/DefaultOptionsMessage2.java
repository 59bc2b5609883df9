/*
 * Passes the MotionConfigMessage2 default instance to the BaseActivity constructor and adds
 * nothing else.
 */
package unnamed;

public final class DefaultOptionsMessage2 extends BaseActivity implements MessageLiteOrBuilder {
    public DefaultOptionsMessage2() {
        super(MotionConfigMessage2.getDefaultInstance());
    }
}
