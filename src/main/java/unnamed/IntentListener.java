package unnamed;

import android.content.Intent;

import java.util.List;

/**
 * Receives a list of {@link Intent}s together with the handler for them.
 */
public interface IntentListener {
    void onIntentsResolved(List<Intent> intents, IntentHandler handler);
}
