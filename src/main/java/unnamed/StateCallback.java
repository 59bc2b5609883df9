/*
 * Callback that receives a state value of type StateT, marked non-null.
 */
package unnamed;

import androidx.annotation.NonNull;

public interface StateCallback<StateT> {

    void onState(@NonNull StateT state);
}
