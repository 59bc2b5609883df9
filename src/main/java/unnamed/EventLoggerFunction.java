/*
 * Implements the script function internal.eventLogger. It evaluates its three arguments as event
 * name, timestamp and parameter map, appends an EventRecord to the shared hub's event list and
 * returns undefined.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public final class EventLoggerFunction extends SimpleFunction {
    public final EventHub eventHub;

    public EventLoggerFunction(EventHub eventHub) {
        super("internal.eventLogger");
        this.eventHub = eventHub;
    }

    @Override
    public final EvalValue call(EvaluationContext evaluationContext, List<EvalValue> list) {
        // The argument count is checked against 3, using the function's name, before any argument
        // is evaluated.
        ViewExtensions.requireArgCount(this.name, 3, list);
        EvalValue nameValue = evaluationContext.evaluate(list.get(0));
        String eventName = nameValue.getString();
        EvalValue timeValue = evaluationContext.evaluate(list.get(1));
        // The evaluated number passes through ViewExtensions.truncate and is then cast to long,
        // which drops any remaining fraction.
        long time = (long) ViewExtensions.truncate(timeValue.getNumber());
        EvalValue paramsValue = evaluationContext.evaluate(list.get(2));
        HashMap<String, Object> hashMap = new HashMap<>();
        // A third argument that is not a map gives an empty parameter map rather than an error.
        if (paramsValue instanceof MapValue) {
            MapValue mapValue = (MapValue) paramsValue;
            Objects.requireNonNull(mapValue);
            // Iterates a copy of the key set. Entries whose converted Java value is null are left
            // out of the record.
            for (String key : new ArrayList<>(mapValue.values.keySet())) {
                Object value = ViewExtensions.toJavaValue(mapValue.get(key));
                if (value != null) {
                    hashMap.put(key, value);
                }
            }
        }
        this.eventHub.events.add(new EventRecord(eventName, time, hashMap));
        return EvalValue.UNDEFINED;
    }
}
