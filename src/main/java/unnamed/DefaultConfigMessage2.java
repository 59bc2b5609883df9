/*
 * Both constructors hand the value of uu6.t() to ModelAdapterBase.
 */
package unnamed;

public final class DefaultConfigMessage2 extends ModelAdapterBase implements ModelAdapterContract {
    public DefaultConfigMessage2() {
        super(uu6.t());
    }

    public DefaultConfigMessage2(su6 su6) {
        super(uu6.t());
    }
}
