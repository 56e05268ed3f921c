// Stand-in for Android-PickerView 3.x BasePickerView (not on Maven Central): the dialog both pickers share.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

/**
 * A bottom dialog with a bar (取消, title, 确定) over a row of wheel columns. 确定 reports the
 * picked values and closes it; 取消 only closes it.
 */
public abstract class BasePickerView {

    protected final Context context;
    private final String title;
    private final int textColorCenter;
    private final int submitColor;
    private final int cancelColor;
    private Dialog dialog;

    protected BasePickerView(Context context, String title, int textColorCenter, int submitColor, int cancelColor) {
        this.context = context;
        this.title = title;
        this.textColorCenter = textColorCenter;
        this.submitColor = submitColor;
        this.cancelColor = cancelColor;
    }

    /** Adds the wheel columns to the row. */
    protected abstract void addColumns(LinearLayout row);

    /** Reports the picked values. */
    protected abstract void onSubmit();

    /** A wheel column with the centre text colour, added to the row with an optional label after it. */
    protected NumberPicker addColumn(LinearLayout row, String label) {
        LinearLayout cell = new LinearLayout(context);
        cell.setGravity(Gravity.CENTER);
        NumberPicker picker = new NumberPicker(context);
        picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        picker.setTextColor(textColorCenter);
        cell.addView(picker);
        if (label != null && !label.isEmpty()) {
            TextView text = new TextView(context);
            text.setText(label);
            text.setTextColor(textColorCenter);
            cell.addView(text);
        }
        row.addView(cell, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return picker;
    }

    /** Shows values in the column (hiding the column when there are none) and selects one. */
    protected static void setValues(NumberPicker picker, String[] values, int selected) {
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(Math.max(values.length - 1, 0));
        picker.setDisplayedValues(values.length == 0 ? new String[]{""} : values);
        picker.setValue(Math.max(0, Math.min(selected, values.length - 1)));
        picker.setWrapSelectorWheel(false);
        ((View) picker.getParent()).setVisibility(values.length == 0 ? View.GONE : View.VISIBLE);
    }

    public void show() {
        if (dialog == null) {
            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setBackgroundColor(Color.WHITE);
            LinearLayout bar = new LinearLayout(context);
            bar.setGravity(Gravity.CENTER_VERTICAL);
            bar.setBackgroundColor(Color.parseColor("#f5f5f5"));
            bar.addView(barButton("取消", cancelColor, v -> dialog.dismiss()));
            TextView titleView = new TextView(context);
            titleView.setText(title);
            titleView.setGravity(Gravity.CENTER);
            bar.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            bar.addView(barButton("确定", submitColor, v -> {
                onSubmit();
                dialog.dismiss();
            }));
            root.addView(bar);
            LinearLayout row = new LinearLayout(context);
            addColumns(row);
            root.addView(row);
            dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(root);
            Window window = dialog.getWindow();
            if (window != null) {
                window.setGravity(Gravity.BOTTOM);
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }
        dialog.show();
    }

    private TextView barButton(String text, int color, View.OnClickListener listener) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setTextColor(color);
        button.setTextSize(17);
        int pad = (int) (context.getResources().getDisplayMetrics().density * 14);
        button.setPadding(pad, pad, pad, pad);
        button.setOnClickListener(listener);
        return button;
    }
}
