/*
 * Merges a bundle of default event parameters into the stored defaults and writes the result back.
 * A null bundle resets the stored defaults to a new Bundle. Otherwise, each key is checked: a null
 * value removes the key, and valid String, Long or Double values are copied in. Reserved names and
 * other types are logged and skipped. The merged set is then trimmed to the configured event
 * parameter limit and stored. Finally, it is handed to a DatabaseTask run through the event store.
 */
package unnamed;

import android.os.Bundle;

import java.util.TreeSet;

public final class DefaultParamsTask implements Runnable {
    public final Bundle defaultParams;

    public final MeasurementOwner owner;

    @Override
    public final void run() {
        Bundle bundle2 = defaultParams;
        if (bundle2 == null) {
            owner.host.getPrefs().defaultParams.set(new Bundle());
            return;
        }
        // All edits below are made to the bundle returned here, which is stored again after
        // trimming.
        Bundle extras = owner.host.getPrefs().defaultParams.get();

        for (final String param : bundle2.keySet()) {
            final Object value = bundle2.get(param);
            // Null is let through as an allowed value so it can act as a request to delete the
            // key.
            if (value == null || value instanceof String || value instanceof Long || value instanceof Double) {
                if (ParameterUtils.isReservedName(param)) {
                    owner.host.getLogger().warning.logWithArg("Invalid default event parameter name. Name", param);
                } else {
                    if (value == null) {
                        extras.remove(param);
                    } else {
                        final ParameterUtils parameterUtils = owner.host.getParameterUtils();
                        if (parameterUtils.isValidParam("param", param, 100, value)) {
                            owner.host.getParameterUtils().putParam(extras, param, value);
                        }
                    }
                }
            }
            else {
                // Types the utilities flag as unsupported also log a parameter error event with
                // code 27. Every rejected type, flagged or not, gets the warning below.
                if (owner.host.getParameterUtils().isUnsupportedType(value)) {
                    owner.host.getParameterUtils().logParamEvent(owner.origin, null, 27, null, null, 0, owner.host.config.resolveValue(null, FlagDefinitions.PARAM_ERROR_FLAG));
                }
                owner.host.getLogger().warning.logWithArgs("Invalid default event parameter type. Name, value", param, value);
            }
        }
        owner.host.getParameterUtils();
        final int maxParams = owner.host.config.getEventParamLimit();
        if (extras.size() > maxParams) {
            int n = 0;
            // Keys are walked in sorted order, so the alphabetically first maxParams keys survive.
            // For example, with a limit of 2 and keys b, a, c, the order is a, b, c and only c is
            // removed.
            final TreeSet<String> set = new TreeSet<String>(extras.keySet());
            for (final String key : set) {
                if (++n > maxParams) {
                    extras.remove(key);
                }
            }
            // One error event with code 26 is logged per trim, however many keys were removed.
            owner.host.getParameterUtils().logParamEvent(owner.origin, null, 26, null, null, 0, owner.host.config.resolveValue(null, FlagDefinitions.PARAM_ERROR_FLAG));
            owner.host.getLogger().warning.log("Too many default event parameters set. Discarding beyond event parameter limit");
        }
        final PrefManager prefs = owner.host.getPrefs();
        // The trimmed bundle is the one stored, and it is also the one passed to the DatabaseTask.
        prefs.defaultParams.set(extras);
        EventStore evardb = owner.host.getEventStore();
		evardb.beginTransaction();
        evardb.endTransaction();
		EventCallback batch = evardb.getBatch(false);
		DatabaseTask task = new DatabaseTask(evardb, batch, extras);
        evardb.runInTransaction(task);
    }
    
    public DefaultParamsTask(final MeasurementOwner owner, final Bundle defaultParams) {
        this.owner = owner;
        this.defaultParams = defaultParams;
    }
}
