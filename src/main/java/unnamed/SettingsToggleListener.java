/*
 * Switch listener whose kind picks which setting a toggle changes on the owning SettingsFragment's
 * presenter. Kind 0 sets biometric enabled and kind 1 sets cancelable, each with the new checked
 * state.
 */
package unnamed;

import android.widget.CompoundButton;

import com.jalmevex.mobile.ui.dashboard.account.settings.SettingsFragment;

public final class SettingsToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final Object owner;

    public final int kind;

    public SettingsToggleListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean checked) {
        switch(this.kind) {
            case 0: {
                SettingsFragment owner0 = (SettingsFragment) owner;
                int unused = SettingsFragment.ZERO;
                owner0.getPresenter().setBiometricEnabled(checked);
                return;
            }
            case 1: {
                SettingsFragment owner1 = (SettingsFragment) owner;
                int unused = SettingsFragment.ZERO;
                owner1.getPresenter().setCancelable(checked);
                return;
            }
            // Any other kind throws a NullPointerException, since throw null raises one.
            default:
                throw null;
        }
    }
}
