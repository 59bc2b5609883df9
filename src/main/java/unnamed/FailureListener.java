package unnamed;

import android.util.Log;

import com.evnefen.environment.exceptions.EnvironmentException;
import com.evnefen.scanplan.scan.exceptions.ScanningException;

/**
 * An audit's environment could not be loaded (the audit is dropped, with a line in the log), or
 * the passive phase's authorization failed (the phase fails).
 */
public final class FailureListener implements com.evnefen.environment.EvnefenEnvironment.OnFailureListener, ProcessorSetup.FailureListener {
    public final SessionManager session;
    public final PassiveLivenessProcessor processor;

    public FailureListener(SessionManager session) {
        this.session = session;
        this.processor = null;
    }

    public FailureListener(PassiveLivenessProcessor processor) {
        this.session = null;
        this.processor = processor;
    }

    @Override
    public void onFailure(EnvironmentException exception) {
        Log.w("EvnefenLiveness", "Audit not sent: " + exception.getLocalizedMessage());
    }

    @Override
    public void onFailure(String message) {
        processor.fail(new ScanningException(message));
    }
}
