/*
 * Environment failure callback bound to an IdentityHolder owner.
 */
package unnamed;

import com.evnefen.environment.EvnefenEnvironment;
import com.evnefen.environment.exceptions.EnvironmentException;

import java.util.Objects;

public final class EnvironmentErrorListener implements EvnefenEnvironment.OnFailureListener {
    public final IdentityHolder owner;

    public EnvironmentErrorListener(IdentityHolder owner) {
        this.owner = owner;
    }

    @Override
    public final void onFailure(EnvironmentException e) {
        // Throws NullPointerException if the listener was built with a null owner. Otherwise it
        // goes on to read the exception's localized message.
        Objects.requireNonNull(this.owner);
        e.getLocalizedMessage();
    }
}
