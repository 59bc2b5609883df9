/*
 * Exposes two boolean flags through savedArgWithDefault under fixed keys, each false until it is
 * set.
 */
package unnamed

import androidx.lifecycle.SavedStateHandle

class FeatureShowcaseState(state: SavedStateHandle) : SavedStateViewModel(state) {
    var wasFeatureShowcaseAlreadyShown by savedArgWithDefault("EXTRA_SHOWCASE_SHOWN", false)
    var isUpgradeToRestrictedDialogShown by savedArgWithDefault("EXTRA_UPGRADE_TO_RESTRICETED_SHOWN", false)
}
