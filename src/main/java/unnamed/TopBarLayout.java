package unnamed;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.jalmevex.uicomponents.topbar.TopBarView;

public final class TopBarLayout implements ViewProvider {
    public final ConstraintLayout rootLayout;
    public final TopBarView topBar;

    public TopBarLayout(ConstraintLayout rootLayout, ConstraintLayout topBarContainer, TopBarView topBar) {
        this.rootLayout = rootLayout;
        this.topBar = topBar;
    }

    @Override
    public View getView() {
        return this.rootLayout;
    }
}
