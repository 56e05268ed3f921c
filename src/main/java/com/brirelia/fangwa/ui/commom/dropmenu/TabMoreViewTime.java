/*
 * Provides a start-date and end-date filter panel. Tapping either field opens a year-month-day
 * picker, and the chosen date is formatted, kept as a pending value and shown in that field. Each
 * getter copies its pending value into the committed value. cancle copies the committed values
 * back into the pending values and the fields, and clearSelect empties all four values. initDatas
 * must supply the callback before the confirm or reset button is tapped, because both click
 * handlers call it.
 */
package com.brirelia.fangwa.ui.commom.dropmenu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bigkoo.pickerview.TimePickerView;
import com.jakewharton.rxbinding2.view.RxView;
import com.brirelia.fangwa.R;

import io.reactivex.functions.Consumer;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 描述： 更多 时间
 **/
public class TabMoreViewTime extends LinearLayout {
    /**
     * Host callback fired by the confirm and reset buttons; it stays null until initDatas runs.
     */
    ActionCallBack actionback;
    TextView et_min, et_max, t_sure, t_reset;
    /**
     * The plain fields hold committed dates and the Temp fields hold the latest picker choices;
     * cancle restores Temp from the plain fields.
     */
    String dataStart, dataEnd, dataStartTemp, dataEndTemp;

    /**
     * Reading commits the pending start date, so a later cancle falls back to this value instead
     * of an earlier one.
     */
    public String getDataStart() {
        return dataStart = dataStartTemp;
    }

    public String getDataEnd() {
        return dataEnd = dataEndTemp;
    }

    /**
     * Must be called before either button is tapped, or the click handler calls onOk on null.
     */
    public void initDatas(TabMoreViewTime.ActionCallBack callbacl) {
        actionback = callbacl;
    }

    public TabMoreViewTime(Context context) {
        super(context);
        initView(context);
    }

    public TabMoreViewTime(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public TabMoreViewTime(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Sets the pending and committed values together, so a cancle right after this shows these
     * same dates.
     */
    public void setselect(String start, String end) {
        dataStart = start;
        dataStartTemp = start;
        dataEnd = end;
        dataEndTemp = end;
        et_max.setText(end);
        et_min.setText(dataStartTemp);
    }

    /**
     * Builds a new formatter on each call and uses the default time zone, giving a four-digit
     * year, a two-digit month and a two-digit day joined by hyphens.
     */
    public String getTime(Date date) {//时间的格式化
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        return formatter.format(date);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.tabmoretime, this, true);
        et_min = findViewById(R.id.et_min);
        et_max = findViewById(R.id.et_max);
        t_sure = findViewById(R.id.t_sure);
        t_reset = findViewById(R.id.t_reset);

        // Each tap builds and shows a new picker, so no picker state carries over between taps.
        RxView.clicks(et_min)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // The setType flags below show year, month and day only and hide hour,
                        // minute and second, so the picked Date carries no useful time of day.
                        TimePickerView timePickerView = new TimePickerView.Builder(context, new com.bigkoo.pickerview.TimePickerView.OnTimeSelectListener() {
                            @Override
                            public void onTimeSelect(Date date, View v) {
                                // Only the pending value changes here; the committed start date
                                // changes when getDataStart is next read.
                                dataStartTemp = getTime(date);
                                et_min.setText(dataStartTemp);
                            }
                        }).setType(new boolean[]{true, true, true, false, false, false})
                                .setTextColorCenter(ContextCompat.getColor(context, R.color.colorPrimary))////设置选中项的颜色
                                .setTextColorOut(ContextCompat.getColor(context, R.color.colorText)) ////设置没有被选中项的颜色
                                .setSubmitColor(ContextCompat.getColor(context, R.color.colorPrimary))//确定按钮文字颜色
                                .setCancelColor(ContextCompat.getColor(context, R.color.colorText))//取消按钮文字颜色
                                .setTitleText("开始时间").build();
                        timePickerView.show();
                    }
                });

        RxView.clicks(et_max)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        TimePickerView timePickerView = new TimePickerView.Builder(context, new com.bigkoo.pickerview.TimePickerView.OnTimeSelectListener() {
                            @Override
                            public void onTimeSelect(Date date, View v) {
                                dataEndTemp = getTime(date);
                                et_max.setText(dataEndTemp);
                            }
                        }).setType(new boolean[]{true, true, true, false, false, false})
                                .setTextColorCenter(ContextCompat.getColor(context, R.color.colorPrimary))////设置选中项的颜色
                                .setTextColorOut(ContextCompat.getColor(context, R.color.colorText)) ////设置没有被选中项的颜色
                                .setSubmitColor(ContextCompat.getColor(context, R.color.colorPrimary))//确定按钮文字颜色
                                .setCancelColor(ContextCompat.getColor(context, R.color.colorText))//取消按钮文字颜色
                                .setTitleText("结束时间")
                                .build();
                        timePickerView.show();
                    }
                });

        // Only notifies the host, which is expected to read the dates through the getters and so
        // commit them.
        RxView.clicks(t_sure)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        actionback.onOk();
                    }
                });

        RxView.clicks(t_reset)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Clearing comes before onOk, so a host that reads the getters inside the
                        // callback receives empty strings.
                        clearSelect();
                        actionback.onOk();
                    }
                });

    }

    public interface ActionCallBack {
        public abstract void onOk();

        public abstract void onReset();
    }

    /**
     * Uses empty strings rather than null for all four values, so the getters return "" after a
     * reset.
     */
    public void clearSelect() {
        dataStart = "";
        dataEnd = "";
        dataStartTemp = "";
        dataEndTemp = "";
        et_max.setText(dataEndTemp);
        et_min.setText(dataStartTemp);
    }

    /**
     * Discards picks not yet committed; before any commit the values are null, and TextView shows
     * null text as empty.
     */
    public void cancle() {
        dataStartTemp = dataStart;
        dataEndTemp = dataEnd;
        et_max.setText(dataEndTemp);
        et_min.setText(dataStartTemp);
    }
}
