package unnamed;

import android.view.View;

import com.jalmevex.uicomponents.bottompicker.BottomPickerRecyclerAdapter;

import java.util.Iterator;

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
        SelectableItem selectedItem = this.selectableType;
        Intrinsics.checkNotNullParameter(bottomPickerRecyclerAdapter, "");
        Intrinsics.checkNotNullParameter(selectedItem, "$selectableType");
        Iterator it = bottomPickerRecyclerAdapter.items.iterator();
        while (it.hasNext()) {
            ((SelectableItem) it.next()).selected = false;
        }
        selectedItem.selected = true;
        bottomPickerRecyclerAdapter.observable.notifyChanged();
        bottomPickerRecyclerAdapter.onClickListener.invoke(selectedItem);
    }
}
