/*
 * Stand-in for Android-PickerView OptionsPickerView: three linked NumberPickers, where the second
 * and third levels follow the choice above them; confirm reports the three indexes. Items that are IPickerViewData show
 * getPickerViewText(), others toString().
 */
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.os.Build;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.Collections;
import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {

    private final OnOptionsSelectListener listener;
    private final int textColorCenter;
    private final int contentTextSize;
    private List<T> options1;
    private List<List<T>> options2;
    private List<List<List<T>>> options3;
    private NumberPicker picker1;
    private NumberPicker picker2;
    private NumberPicker picker3;

    public OptionsPickerView(Context context, OnOptionsSelectListener listener, String title, int textColorCenter, int contentTextSize) {
        super(context);
        this.listener = listener;
        this.title = title;
        this.textColorCenter = textColorCenter;
        this.contentTextSize = contentTextSize;
    }

    /** Level-2 and level-3 lists are indexed by the choices above them. */
    public void setPicker(List<T> options1, List<List<T>> options2, List<List<List<T>>> options3) {
        this.options1 = options1;
        this.options2 = options2;
        this.options3 = options3;
    }

    @Override
    protected View createContent() {
        LinearLayout layout = new LinearLayout(context);
        picker1 = newPicker(layout);
        picker2 = newPicker(layout);
        picker3 = newPicker(layout);
        fill(picker1, options1);
        picker1.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fillLevel2();
            }
        });
        picker2.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fillLevel3();
            }
        });
        fillLevel2();
        return layout;
    }

    private NumberPicker newPicker(LinearLayout layout) {
        NumberPicker picker = new NumberPicker(context);
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        // Runs only from API 29, where these setters exist, and colours every row rather than only
        // the centre one as the library does; older devices keep the platform's colour and size.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            picker.setTextColor(textColorCenter);
            if (contentTextSize > 0) {
                picker.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, contentTextSize, context.getResources().getDisplayMetrics()));
            }
        }
        layout.addView(picker, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        return picker;
    }

    private void fillLevel2() {
        fill(picker2, at(options2, picker1.getValue()));
        picker2.setVisibility(options2 == null ? View.GONE : View.VISIBLE);
        fillLevel3();
    }

    private void fillLevel3() {
        fill(picker3, at(at(options3, picker1.getValue()), picker2.getValue()));
        picker3.setVisibility(options3 == null ? View.GONE : View.VISIBLE);
    }

    /** The list at index, or an empty one where the data has none (nothing loaded yet). */
    private static List<?> at(List<?> lists, int index) {
        return lists == null || index >= lists.size() ? Collections.emptyList() : (List<?>) lists.get(index);
    }

    private static void fill(NumberPicker picker, List<?> items) {
        String[] names = new String[Math.max(items.size(), 1)];
        names[0] = "";
        for (int i = 0; i < items.size(); i++) {
            Object item = items.get(i);
            names[i] = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
        }
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(names.length - 1);
        picker.setDisplayedValues(names);
        picker.setValue(0);
    }

    @Override
    protected void onConfirm() {
        listener.onOptionsSelect(picker1.getValue(), picker2.getValue(), picker3.getValue(), null);
    }
}
