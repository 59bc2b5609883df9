/*
 * Holds the captured property values for one view together with the transitions that apply to it.
 * Two instances are equal when they refer to the same view object and hold equal value maps. The
 * transitions list takes no part in equality or hashing.
 */
package unnamed;

import android.view.View;

import androidx.transition.Transition;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class TransitionValues {
    public final Map<String, Object> values = new HashMap<>();
    public View view;
    public final ArrayList<Transition> transitions = new ArrayList<>();

    @Deprecated
    public TransitionValues() {
    }

    public TransitionValues(View view) {
        this.view = view;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof TransitionValues) {
            TransitionValues values = (TransitionValues)o;
            return this.view == values.view && this.values.equals(values.values);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Requires a non-null view. An instance made with the no-argument constructor and no view
        // set throws NullPointerException here, and so does toString, because it calls hashCode.
        return 31 * this.view.hashCode() + this.values.hashCode();
    }

    @Override
    public String toString() {
        String str = "TransitionValues@" + Integer.toHexString(this.hashCode()) + ":\n";
        String str2 = str + "    view = " + this.view + "\n";
        str2 = str2 + "    values:";
        // Each entry is written as an indented key and value line, in the map's iteration order.
        for (String next : this.values.keySet()) {
            str2 = str2 + "    " + next + ": " + this.values.get(next) + "\n";
        }
        return str2;
    }
}
