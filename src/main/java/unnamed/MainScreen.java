/*
 * Screen class whose only behavior is passing ScreenServices.create() to the BaseActivity
 * constructor.
 */
package unnamed;

public final class MainScreen extends BaseActivity implements MessageOrBuilder {

    public MainScreen() {
        super(ScreenServices.create());
    }
}
