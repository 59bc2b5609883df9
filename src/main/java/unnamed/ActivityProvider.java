package unnamed;

import com.jalmevex.uicomponents.topbar.TopBarView;

/**
 * The host activity that owns the top bar the screens configure. The other getters are the names
 * that the screens reach the same bar by.
 */
public interface ActivityProvider {
    TopBarView getTopBar();

    default TopBarView getToolbar() {
        return getTopBar();
    }

    default TopBarView getTitleBar() {
        return getTopBar();
    }

    default TopBarView getNavigation() {
        return getTopBar();
    }

    default TopBarView getSecondaryToolbar() {
        return getTopBar();
    }

    default TopBarView get() {
        return getTopBar();
    }

    default TopBarView requireTopBarView() {
        return getTopBar();
    }

    /** Closes the host activity. */
    void finish();
}
