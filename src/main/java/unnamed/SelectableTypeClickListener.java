/*
 * Single-selection click handler for a bottom picker. On click it clears every item in the
 * adapter, marks the held item as selected, redraws the list and passes that item to the adapter's
 * click callback.
 */
package unnamed;

import android.view.View;

import com.jalmevex.uicomponents.bottompicker.BottomPickerRecyclerAdapter;

import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

public final class SelectableTypeClickListener implements View.OnClickListener {
    public final BottomPickerRecyclerAdapter adapter;
    public final CriteriaFilter selectableType;

    public SelectableTypeClickListener(BottomPickerRecyclerAdapter bottomPickerRecyclerAdapter, CriteriaFilter criteriaFilter) {
        this.adapter = bottomPickerRecyclerAdapter;
        this.selectableType = criteriaFilter;
    }

    @Override
    public final void onClick(View view) {
        BottomPickerRecyclerAdapter bottomPickerRecyclerAdapter = this.adapter;
        CriteriaFilter selectedItem = this.selectableType;
        Intrinsics.checkNotNullParameter(bottomPickerRecyclerAdapter, "");
        Intrinsics.checkNotNullParameter(selectedItem, "$selectableType");
        // Every item is cleared first, so the held item ends up as the only one marked selected.
        Iterator it = bottomPickerRecyclerAdapter.getItems().iterator();
        while (it.hasNext()) {
            ((SelectableListItem) it.next()).setSelected(false);
        }
        selectedItem.setSelected(true);
        // The list is redrawn before the callback runs, so the callback already sees the new
        // selection on screen.
        bottomPickerRecyclerAdapter.notifyDataSetChanged();
        // getOnClickListener returns a function object that is invoked with the chosen item.
        bottomPickerRecyclerAdapter.getOnClickListener().invoke(selectedItem);
    }
}
