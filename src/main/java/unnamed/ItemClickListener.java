/*
 * Click handler for one pin keyboard key. On each click it sends the index of the bound model to
 * the adapter's current key-click listener.
 */
package unnamed;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class ItemClickListener implements View.OnClickListener {
    public final PinKeyboardAdapter listener;
    public final BaseFragmentArgs model;

    public ItemClickListener(PinKeyboardAdapter pinKeyboardAdapter, BaseFragmentArgs baseFragmentArgs) {
        this.listener = pinKeyboardAdapter;
        this.model = baseFragmentArgs;
    }

    @Override
    public final void onClick(View view) {
        KeyClickCallback callback;
        PinKeyboardAdapter pinKeyboardAdapter = this.listener;
        BaseFragmentArgs baseFragmentArgs = this.model;
        // Throws if the adapter or the model is null.
        Intrinsics.checkNotNullParameter(pinKeyboardAdapter, "");
        Intrinsics.checkNotNullParameter(baseFragmentArgs, "$model");
        callback = pinKeyboardAdapter.getListener();
        // When no listener is set on the adapter, the click is ignored.
        if (callback != null) {
            // The model must actually be an IndexedScanResult; otherwise the cast throws
            // ClassCastException.
            callback.onKeyClick(((IndexedScanResult) baseFragmentArgs).getIndex());
        }
    }
}
