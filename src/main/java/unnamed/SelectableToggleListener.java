/*
 * Handles a click on one item of a multi-select bottom picker. Each click flips the item's
 * selected flag, makes the adapter redraw all rows, and then passes the item to the adapter's
 * click callback.
 */
package unnamed;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import com.jalmevex.uicomponents.bottompicker.multi.MultipleBottomPickerRecyclerAdapter;

public final class SelectableToggleListener implements View.OnClickListener {

    public final MultipleBottomPickerRecyclerAdapter adapter;
    public final CriteriaFilter selectable;

    public SelectableToggleListener(CriteriaFilter selectable,
                                    MultipleBottomPickerRecyclerAdapter adapter) {
        this.selectable = selectable;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View v) {
        CriteriaFilter selectableType = selectable;
        MultipleBottomPickerRecyclerAdapter adapter = this.adapter;
        // Throws if either captured reference is null, before any state changes.
        Intrinsics.checkNotNullParameter(selectableType, "$selectableType");
        Intrinsics.checkNotNullParameter(adapter, "");
        // The flag is toggled before the redraw and the callback, so both of them see the new
        // state.
        selectableType.setSelected(!selectableType.getSelected());
        adapter.notifyDataSetChanged();
        adapter.getOnClickListener().invoke(selectableType);
    }
}
