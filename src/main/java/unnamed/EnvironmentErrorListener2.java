/*
 * Failure listener that shows the exception's localized message on the ErrorView given at
 * construction.
 */
package unnamed;

import com.evnefen.environment.EvnefenEnvironment;
import com.evnefen.environment.exceptions.EnvironmentException;

import java.util.Objects;

public final class EnvironmentErrorListener2 implements EvnefenEnvironment.OnFailureListener {
    public final ErrorView delegate;

    @Override
    public final void onFailure(final EnvironmentException ex) {
        final ErrorView errorView = this.delegate;
        // The constructor accepts null, but a null delegate fails here with NullPointerException
        // once a failure arrives.
        Objects.requireNonNull(errorView);
        errorView.showError(ex.getLocalizedMessage());
    }

    public EnvironmentErrorListener2(final ErrorView delegate) {
        this.delegate = delegate;
    }
}
