// Stand-in for Android-PickerView 3.x TimePickerView (not on Maven Central).
package com.bigkoo.pickerview;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.view.BasePickerView;

import java.util.Calendar;
import java.util.Date;

/**
 * Picks a date and time in year, month, day, hour, minute and second columns (each shown or not
 * by setType), starting at now; years run from 1900 to 2100. Hidden columns keep now's values.
 */
public class TimePickerView extends BasePickerView {

    private static final int START_YEAR = 1900;
    private static final int END_YEAR = 2100;

    private final OnTimeSelectListener timeSelectListener;
    private final boolean[] type;
    private final String[] labels;
    private final Calendar date = Calendar.getInstance();
    private final NumberPicker[] columns = new NumberPicker[6];

    private TimePickerView(Builder builder) {
        super(builder.context, builder.title, builder.textColorCenter, builder.submitColor, builder.cancelColor);
        this.timeSelectListener = builder.timeSelectListener;
        this.type = builder.type;
        this.labels = builder.labels;
    }

    @Override
    protected void addColumns(LinearLayout row) {
        int[] min = {START_YEAR, 1, 1, 0, 0, 0};
        int[] max = {END_YEAR, 12, date.getActualMaximum(Calendar.DAY_OF_MONTH), 23, 59, 59};
        int[] value = {date.get(Calendar.YEAR), date.get(Calendar.MONTH) + 1, date.get(Calendar.DAY_OF_MONTH),
                date.get(Calendar.HOUR_OF_DAY), date.get(Calendar.MINUTE), date.get(Calendar.SECOND)};
        for (int i = 0; i < 6; i++) {
            NumberPicker column = addColumn(row, labels[i]);
            column.setMinValue(min[i]);
            column.setMaxValue(max[i]);
            column.setValue(value[i]);
            column.setWrapSelectorWheel(false);
            ((View) column.getParent()).setVisibility(type[i] ? View.VISIBLE : View.GONE);
            columns[i] = column;
        }
        // The day column follows the length of the picked month.
        NumberPicker.OnValueChangeListener monthChanged = (picker, oldVal, newVal) -> {
            Calendar month = Calendar.getInstance();
            month.clear();
            month.set(columns[0].getValue(), columns[1].getValue() - 1, 1);
            columns[2].setMaxValue(month.getActualMaximum(Calendar.DAY_OF_MONTH));
        };
        columns[0].setOnValueChangedListener(monthChanged);
        columns[1].setOnValueChangedListener(monthChanged);
    }

    @Override
    protected void onSubmit() {
        if (timeSelectListener != null) {
            Calendar picked = Calendar.getInstance();
            picked.clear();
            picked.set(columns[0].getValue(), columns[1].getValue() - 1, columns[2].getValue(),
                    columns[3].getValue(), columns[4].getValue(), columns[5].getValue());
            // Android-PickerView passes the clicked view as the second argument, but this stub
            // always passes null.
            timeSelectListener.onTimeSelect(picked.getTime(), null);
        }
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    public static class Builder {
        private final Context context;
        private final OnTimeSelectListener timeSelectListener;
        private boolean[] type = {true, true, true, true, true, true};
        private String[] labels = {"年", "月", "日", "时", "分", "秒"};
        private String title = "";
        private int textColorCenter = 0xFF2A2A2A;
        private int submitColor = 0xFF057DFF;
        private int cancelColor = 0xFF057DFF;

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.timeSelectListener = listener;
        }

        /** Which of year, month, day, hour, minute and second are shown. */
        public Builder setType(boolean[] type) {
            this.type = type;
            return this;
        }

        public Builder setLabel(String label_year, String label_month, String label_day, String label_hours,
                                String label_mins, String label_seconds) {
            this.labels = new String[]{label_year, label_month, label_day, label_hours, label_mins, label_seconds};
            return this;
        }

        public Builder setTextColorCenter(int textColorCenter) {
            this.textColorCenter = textColorCenter;
            return this;
        }

        /** Kept for the API: the platform wheel draws every row in the centre colour. */
        public Builder setTextColorOut(int textColorOut) {
            return this;
        }

        public Builder setSubmitColor(int submitColor) {
            this.submitColor = submitColor;
            return this;
        }

        public Builder setCancelColor(int cancelColor) {
            this.cancelColor = cancelColor;
            return this;
        }

        public Builder setTitleText(String title) {
            this.title = title;
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }
}
