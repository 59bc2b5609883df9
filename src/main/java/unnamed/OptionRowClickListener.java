/*
 * Forwards a click on any view to the held OptionRowView by calling its callOnClick, so the row's
 * own click handling runs.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import com.jalmevex.uicomponents.optionrow.OptionRowView;

import kotlin.jvm.internal.Intrinsics;

public final class OptionRowClickListener implements View.OnClickListener {
    public final OptionRowView optionRowView;

    public OptionRowClickListener(OptionRowView optionRowView) {
        this.optionRowView = optionRowView;
    }

    @Override
    public final void onClick(View view) {
        FrameLayout frameLayout = this.optionRowView;
        int i = OptionRowView.DEFAULT_STATE;
        // Fails with an exception when the row is null, before the click is forwarded.
        Intrinsics.checkNotNullParameter(frameLayout, "");
        frameLayout.callOnClick();
    }
}
