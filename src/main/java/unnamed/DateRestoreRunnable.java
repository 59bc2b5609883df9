/*
 * Restores a DateBottomPicker's dialog from the picker's stored dates. The start date moves every
 * wheel to its matching position, and then the min and max dates are applied as bounds. A date
 * that is null is skipped, and so is its step. A date that is set needs the picker's binding to be
 * non-null, or checkNotNull throws.
 */
package unnamed;

import com.jalmevex.uicomponents.inputfield.DateBottomPicker;
import com.github.florent37.singledateandtimepicker.SingleDateAndTimePicker;
import com.github.florent37.singledateandtimepicker.widget.WheelPicker;
import com.jalmevex.mobile.databinding.DialogDatePickerBinding;

import java.util.Calendar;
import java.util.Date;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class DateRestoreRunnable implements Runnable {
    public final DateBottomPicker owner;

    public DateRestoreRunnable(DateBottomPicker dateBottomPicker) {
        this.owner = dateBottomPicker;
    }

    public final void run() {
        DateBottomPicker dateBottomPicker = this.owner;
        int i = DateBottomPicker.DEFAULT_MODE;
        // Throws NullPointerException if the runnable was built with a null picker, so no field is
        // read from it.
        Intrinsics.checkNotNullParameter(dateBottomPicker, "");
        Date date = dateBottomPicker.startDate;
        if (date != null) {
            // Goes through Calendar.setTime and getTime, so time holds the same instant as
            // startDate.
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            DialogDatePickerBinding pickerBinding = dateBottomPicker.binding;
            Intrinsics.checkNotNull(pickerBinding);
            SingleDateAndTimePicker dateTimePicker = pickerBinding.datePicker;
            Objects.requireNonNull(dateTimePicker);
            Date time = calendar.getTime();
            // Move every wheel to the position of the selected date.
            for (WheelPicker wheelPicker : dateTimePicker.u) {
                wheelPicker.setSelectedItemPosition(wheelPicker.g(time));
            }
            if (dateTimePicker.C) {
                dateTimePicker.e();
            }
        }
        // The bounds are applied only after the wheels have been positioned, and each is applied
        // only when that date is set. With only maxDate set, just setMaxDate runs.
        Date date2 = dateBottomPicker.minDate;
        if (date2 != null) {
            DialogDatePickerBinding pickerBinding2 = dateBottomPicker.binding;
            Intrinsics.checkNotNull(pickerBinding2);
            pickerBinding2.datePicker.setMinDate(date2);
        }
        Date date3 = dateBottomPicker.maxDate;
        if (date3 != null) {
            DialogDatePickerBinding pickerBinding3 = dateBottomPicker.binding;
            Intrinsics.checkNotNull(pickerBinding3);
            pickerBinding3.datePicker.setMaxDate(date3);
        }
    }
}
