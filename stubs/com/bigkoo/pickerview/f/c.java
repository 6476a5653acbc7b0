/*
 * Stand-in for Android-PickerView TimePickerView (year, month and day), shown by d(); confirm
 * reports the chosen date at the current time of day.
 */
package com.bigkoo.pickerview.f;

import android.content.Context;
import android.view.View;
import android.widget.DatePicker;

import com.bigkoo.pickerview.d.g;

import java.util.Calendar;

public class c extends a {

    private final g listener;
    private DatePicker datePicker;

    public c(Context context, g listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected View createContent() {
        datePicker = new DatePicker(context);
        return datePicker;
    }

    @Override
    protected void onConfirm() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
        listener.onTimeSelect(calendar.getTime(), null);
    }
}
