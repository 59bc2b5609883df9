package unnamed;

import android.view.View;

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
        SelectableItem selectableType = selectable;
        MultipleBottomPickerRecyclerAdapter adapter = this.adapter;
        NullChecks.checkParameter(selectableType, "$selectableType");
        NullChecks.checkParameter(adapter, "");
        selectableType.selected = ! selectableType.selected;
        adapter.a.b();
        adapter.itemClickListener.h(selectableType);
    }
}
