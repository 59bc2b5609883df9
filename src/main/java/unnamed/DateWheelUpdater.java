/*
 * Runnable that compares the picker's current date with y, after passing both through a.a. If the
 * current date is later, it resets every wheel in u from y.
 */
package unnamed;

import com.github.florent37.singledateandtimepicker.SingleDateAndTimePicker;
import com.github.florent37.singledateandtimepicker.widget.WheelPicker;

import java.util.Date;

public class DateWheelUpdater implements Runnable {
    public final SingleDateAndTimePicker picker;

    public DateWheelUpdater(SingleDateAndTimePicker singleDateAndTimePicker) {
        this.picker = singleDateAndTimePicker;
    }

    @Override // java.lang.Runnable
    public void run() {
        SingleDateAndTimePicker singleDateAndTimePicker = this.picker;
        // Does nothing while y is null.
        if (singleDateAndTimePicker.y != null) {
            Date date = singleDateAndTimePicker.getDate();
            // Wheels are moved back when the selected date lies after the limit date
            if (singleDateAndTimePicker.a.a(date).after(singleDateAndTimePicker.a.a(singleDateAndTimePicker.y))) {
                for (WheelPicker wheelPicker : this.picker.u) {
                    // Each wheel maps y through its own g and passes the result to its r, so each
                    // wheel does its own conversion.
                    wheelPicker.r(wheelPicker.g(this.picker.y));
                }
            }
        }
    }
}
