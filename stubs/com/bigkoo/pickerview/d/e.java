/*
 * Stand-in for Android-PickerView OnOptionsSelectListener, under the name its callers use: told
 * the index chosen on each of the three levels.
 */
package com.bigkoo.pickerview.d;

import android.view.View;

public interface e {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
