/*
 * Builds the BaseActivity base from the value of uy4.s().
 */
package unnamed;

public final class DefaultEventMessage2 extends BaseActivity implements kr4 {
    public DefaultEventMessage2() {
        super(uy4.s());
    }
}
