package unnamed;

import android.view.View;

/**
 * Provides a View of the layout.
 */
public interface ViewProvider {
    /**
     * @return the root View for the layout.
     */
    View getView();
}
