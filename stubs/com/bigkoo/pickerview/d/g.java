/*
 * Stand-in for Android-PickerView OnTimeSelectListener, under the name its callers use: told the
 * chosen date.
 */
package com.bigkoo.pickerview.d;

import android.view.View;

import java.util.Date;

public interface g {
    void onTimeSelect(Date date, View v);
}
