package unnamed;

import android.content.Context;
import android.util.Log;

import com.evnefen.environment.EvnefenEnvironment;
import com.evnefen.livenessdetection.models.networkingModels.AuditRequestModel;

/**
 * Sends an ID scan's audit record once the environment has loaded. The environment data names no
 * audit address, so the record goes to the log; an environment that can't be had drops it.
 */
public final class AuditRequestTask implements Runnable {
    public final IdentityHolder holder;
    public final Context context;
    public final AuditRequestModel auditRequest;

    public AuditRequestTask(IdentityHolder holder, Context context, AuditRequestModel auditRequest) {
        this.holder = holder;
        this.context = context;
        this.auditRequest = auditRequest;
    }

    @Override
    public final void run() {
        EvnefenEnvironment.getInstance(context)
                .addOnSuccessListener(model -> Log.i("EvnefenIdentity", "Audit: " + new com.google.gson.Gson().toJson(auditRequest)))
                .addOnFailureListener(new EnvironmentErrorListener(holder))
                .getEnvironmentData(holder.identity.getConfiguration().getEnvironmentKey());
    }
}
