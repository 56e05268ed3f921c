// Stand-in for Android-PickerView 3.x OptionsPickerView (not on Maven Central).
package com.bigkoo.pickerview;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.model.IPickerViewData;
import com.bigkoo.pickerview.view.BasePickerView;

import java.util.List;

/**
 * Picks one option in up to three linked columns: the second column shows options2.get(i) for
 * the first column's pick i, the third options3.get(i).get(j). An item shows its
 * getPickerViewText() if it is an IPickerViewData, else its toString().
 */
public class OptionsPickerView<T> extends BasePickerView {

    private final OnOptionsSelectListener optionsSelectListener;
    private final int[] selected;
    private final NumberPicker[] columns = new NumberPicker[3];
    private List<T> options1;
    private List<List<T>> options2;
    private List<List<List<T>>> options3;

    private OptionsPickerView(Builder builder) {
        super(builder.context, builder.title, builder.textColorCenter, builder.submitColor, builder.cancelColor);
        this.optionsSelectListener = builder.optionsSelectListener;
        this.selected = builder.selected;
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        this.options1 = options1Items;
        this.options2 = options2Items;
        this.options3 = options3Items;
    }

    @Override
    protected void addColumns(LinearLayout row) {
        for (int i = 0; i < 3; i++) {
            columns[i] = addColumn(row, null);
        }
        setValues(columns[0], texts(options1), selected[0]);
        refresh(selected[1], selected[2]);
        columns[0].setOnValueChangedListener((picker, oldVal, newVal) -> refresh(0, 0));
        columns[1].setOnValueChangedListener((picker, oldVal, newVal) -> refresh(newVal, 0));
    }

    /** Fills the second and third columns for the current picks before them. */
    private void refresh(int second, int third) {
        int i = columns[0].getValue();
        List<T> list2 = options2 != null && i < options2.size() ? options2.get(i) : null;
        setValues(columns[1], texts(list2), second);
        int j = columns[1].getValue();
        List<T> list3 = options3 != null && i < options3.size() && options3.get(i) != null
                && j < options3.get(i).size() ? options3.get(i).get(j) : null;
        setValues(columns[2], texts(list3), third);
    }

    private static String[] texts(List<?> items) {
        if (items == null) {
            return new String[0];
        }
        String[] texts = new String[items.size()];
        for (int i = 0; i < texts.length; i++) {
            Object item = items.get(i);
            texts[i] = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
        }
        return texts;
    }

    @Override
    protected void onSubmit() {
        if (optionsSelectListener != null) {
            int[] picked = new int[3];
            for (int i = 0; i < 3; i++) {
                picked[i] = ((View) columns[i].getParent()).getVisibility() == View.VISIBLE ? columns[i].getValue() : 0;
            }
            // Android-PickerView passes the clicked view as the last argument, but this stub
            // always passes null.
            optionsSelectListener.onOptionsSelect(picked[0], picked[1], picked[2], null);
        }
    }

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    public static class Builder {
        private final Context context;
        private final OnOptionsSelectListener optionsSelectListener;
        private final int[] selected = new int[3];
        private String title = "";
        private int textColorCenter = 0xFF2A2A2A;
        private int submitColor = 0xFF057DFF;
        private int cancelColor = 0xFF057DFF;

        public Builder(Context context, OnOptionsSelectListener listener) {
            this.context = context;
            this.optionsSelectListener = listener;
        }

        public Builder setSelectOptions(int option1) {
            selected[0] = option1;
            return this;
        }

        public Builder setSelectOptions(int option1, int option2, int option3) {
            selected[0] = option1;
            selected[1] = option2;
            selected[2] = option3;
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

        public <T> OptionsPickerView<T> build() {
            return new OptionsPickerView<T>(this);
        }
    }
}
