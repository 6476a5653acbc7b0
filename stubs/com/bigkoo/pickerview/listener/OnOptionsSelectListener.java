/*
 * Stand-in for Android-PickerView OnOptionsSelectListener: told the index chosen on each of the
 * three levels.
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
