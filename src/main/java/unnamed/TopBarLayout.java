/*
 * View-binding holder for the activity_credit_scoring layout. inflate builds the view tree and
 * keeps the root ConstraintLayout and the TopBarView; getView, and getRoot through ViewProvider,
 * return that root.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.jalmevex.mobile.R;
import com.jalmevex.uicomponents.topbar.TopBarView;

public final class TopBarLayout implements ViewProvider {
    public final ConstraintLayout rootLayout;
    public final TopBarView topBar;

    public TopBarLayout(ConstraintLayout rootLayout, ConstraintLayout topBarContainer, TopBarView topBar) {
        this.rootLayout = rootLayout;
        this.topBar = topBar;
    }

    /** Inflates activity_credit_scoring, the layout these views come from. */
    public static TopBarLayout inflate(LayoutInflater inflater) {
        // Inflated with a null parent and attachToRoot false, so no parent layout params apply
        // until the caller adds the view to a container.
        View view = inflater.inflate(R.layout.activity_credit_scoring, null, false);
        // The root must be a ConstraintLayout or the cast throws; findViewById returns null if an
        // id is not in the layout.
        return new TopBarLayout((ConstraintLayout) view, view.findViewById(R.id.topBarContainer), view.findViewById(R.id.topBar));
    }

    @Override
    public View getView() {
        return this.rootLayout;
    }
}
