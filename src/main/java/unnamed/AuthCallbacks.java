/*
 * Holds two optional listeners for an authentication result: one receives the parsed response
 * model, the other an error message string.
 */
package unnamed;

import com.evnefen.licensing.models.networkingModels.AuthResponseModel;

public class AuthCallbacks {

    public interface SuccessListener {
        public void onSuccess(AuthResponseModel authResponse);
    }

    public interface ErrorListener {
        public void onError(String error);
    }

    public SuccessListener successListener;
    public ErrorListener errorListener;

}
