package unnamed;

import com.jalmevex.uicomponents.inputfield.DateBottomPicker;
import com.github.florent37.singledateandtimepicker.SingleDateAndTimePicker;
import com.github.florent37.singledateandtimepicker.widget.WheelPicker;

import java.util.Calendar;
import java.util.Date;
import java.util.Objects;

public final class DateRestoreRunnable implements Runnable {
    public final DateBottomPicker owner;

    public DateRestoreRunnable(DateBottomPicker dateBottomPicker) {
        this.owner = dateBottomPicker;
    }

    public final void run() {
        DateBottomPicker dateBottomPicker = this.owner;
        int i = DateBottomPicker.DEFAULT_MODE;
        Intrinsics.checkNotNullArgument(dateBottomPicker, "");
        Date date = dateBottomPicker.selectedDate;
        if (date != null) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            PickerBinding pickerBinding = dateBottomPicker.binding;
            Intrinsics.checkNotNull(pickerBinding);
            SingleDateAndTimePicker dateTimePicker = pickerBinding.picker;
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
        Date date2 = dateBottomPicker.maxDate;
        if (date2 != null) {
            PickerBinding pickerBinding2 = dateBottomPicker.binding;
            Intrinsics.checkNotNull(pickerBinding2);
            pickerBinding2.picker.setMaxDate(date2);
        }
        Date date3 = dateBottomPicker.endDate;
        if (date3 != null) {
            PickerBinding pickerBinding3 = dateBottomPicker.binding;
            Intrinsics.checkNotNull(pickerBinding3);
            pickerBinding3.picker.setMaxDate(date3);
        }
    }
}
