package unnamed;

import android.view.View;
import androidx.viewbinding.ViewBinding;

/**
 * Provides a View of the layout.
 */
public interface ViewProvider extends ViewBinding {
    /**
     * @return the root View for the layout.
     */
    View getView();

    @Override
    default View getRoot() {
        return getView();
    }
}
