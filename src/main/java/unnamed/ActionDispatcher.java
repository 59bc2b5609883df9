package unnamed;

import java.util.Collections;
import java.util.Iterator;
import java.util.TreeMap;

/**
 * Holds two groups of handlers keyed by position and runs them, in key order, against an event.
 */
public final class ActionDispatcher {

    public final TreeMap<Integer, ScriptFunction> primaryActions = new TreeMap();
    public final TreeMap<Integer, ScriptFunction> secondaryActions = new TreeMap();

    /**
     * Calls a handler with the wrapped event.
     *
     * @param collector   the scope the handler runs in
     * @param action      the handler to call
     * @param gestureitem the wrapped event
     * @return the handler's numeric result as an int, or -1 when the result is not a number
     */
    public static final int evaluateAction(ScriptScope collector, ScriptFunction action, ScriptValue gestureitem) {
        ScriptValue result = action.invoke(collector, Collections.singletonList(gestureitem));
        if (!(result instanceof NumberValue)) {
            return -1;
        } else {
            return ViewExtensions.toInt(result.numberValue());
        }
    }

    /**
     * Runs every primary handler, then every secondary handler, against the event.
     *
     * @param collector    the scope the handlers run in
     * @param gestureEvent the event to run the handlers against
     */
    public final void dispatch(ScriptScope collector, ScriptEvent gestureEvent) {
        EventScriptValue gestureItem = new EventScriptValue(gestureEvent);
        Iterator actionintiterator = this.primaryActions.keySet().iterator();

        while (actionintiterator.hasNext()) {
            int actionint = ((Number) actionintiterator.next()).intValue();
            EventData cloneEvent = gestureEvent.data.clone();
            int result = evaluateAction(collector, (ScriptFunction) this.primaryActions.get(actionint), gestureItem);
            // A result of 2 or -1 restores the event data saved before the call.
            if (result == 2 || result == -1) {
                gestureEvent.data = cloneEvent;
            }
        }
        Iterator secondaryintiterator = this.secondaryActions.keySet().iterator();
        while (secondaryintiterator.hasNext()) {
            int actionint = ((Number) secondaryintiterator.next()).intValue();
            evaluateAction(collector, (ScriptFunction) this.secondaryActions.get(actionint), gestureItem);
        }

    }
}
