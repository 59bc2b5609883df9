/*
 * Builds root-hint and extra Bundles from a fixed share payload and the network state, which is
 * read anew from the source on every call.
 */
package unnamed;

import android.os.Bundle;

public class BundleProvider implements BundleSupplier {

    public final SharePayload shareContent;

    public final NetworkStateSource getNetworkState;

    @Override // unnamed.BundleSupplier
    public Bundle getRootHints() {
        // Passes false as the third argument, exactly as getExtras does, so the two bundles differ
        // only in the helper used.
        return ViewExtensions.createRootHints(getNetworkState.getState(), shareContent, false);
    }

    public BundleProvider(SharePresenter.Mode mode, NetworkStateSource stateSource, SharePayload shareContent2,
            boolean flag) {
        getNetworkState = stateSource;
        shareContent = shareContent2;
    }

    @Override // unnamed.BundleSupplier
    public Bundle getExtras() {
        return ViewExtensions.createExtras(getNetworkState.getState(), shareContent, false);
    }
}
