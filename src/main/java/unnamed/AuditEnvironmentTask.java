/*
 * Runnable that fetches environment data for a session and sends the outcome to two listeners: a
 * SuccessListener bound to the session and audit request, and a FailureListener bound to the
 * session. The environment key for the fetch is read from the session's current configuration each
 * time the task runs.
 */
package unnamed;

import android.content.Context;

import com.evnefen.environment.EvnefenEnvironment;
import com.evnefen.livenessdetection.models.networkingModels.AuditRequestModel;

import java.util.Objects;

public final class AuditEnvironmentTask implements Runnable {
    public final SessionManager session;
    public final Context context;
    public final AuditRequestModel auditRequest;

    public AuditEnvironmentTask(SessionManager session, Context context, AuditRequestModel auditRequest) {
        this.session = session;
        this.context = context;
        this.auditRequest = auditRequest;
    }

    @Override
    public final void run() {
        SessionManager session = this.session;
        Context context = this.context;
        AuditRequestModel auditRequest = this.auditRequest;

        // A null session throws NullPointerException before any listener is built; the listeners
        // are attached before getEnvironmentData so the outcome reaches them.
        Objects.requireNonNull(session);

        // Request environment data and report the outcome to the listeners
        EvnefenEnvironment.getInstance(context).addOnSuccessListener(new SuccessListener(session, auditRequest))
                .addOnFailureListener(new FailureListener(session))
                .getEnvironmentData(session.configurationHolder.getConfiguration().environmentKey);
    }
}
