package unnamed;

import android.util.Log;

import com.evnefen.livenessdetection.models.networkingModels.AuditRequestModel;

/**
 * An audit's environment has loaded (the audit is recorded in the log: the environment data names
 * no audit address), or the passive phase's authorization has its token (it becomes the phase's
 * message, which the next phases send with the selfie, and the phase ends).
 */
public final class SuccessListener implements com.evnefen.environment.EvnefenEnvironment.OnSuccessListener, ProcessorSetup.SuccessListener {
    public final SessionManager session;
    public final AuditRequestModel auditRequest;
    public final PassiveLivenessProcessor processor;

    public SuccessListener(SessionManager session, AuditRequestModel auditRequest) {
        this.session = session;
        this.auditRequest = auditRequest;
        this.processor = null;
    }

    public SuccessListener(PassiveLivenessProcessor processor) {
        this.session = null;
        this.auditRequest = null;
        this.processor = processor;
    }

    @Override
    public void onSuccess(EnvironmentModel model) {
        Log.i("EvnefenLiveness", "Audit: " + new com.google.gson.Gson().toJson(auditRequest));
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onAuthorized(String token) {
        processor.message = token;
        processor.setResult(processor.result);
    }
}
