/*
 * Drop-down panel for choosing a start and end date. Tapping either field opens a year-month-day
 * picker, and the result goes into a pending value and that field's text. A separate committed
 * pair holds the last accepted range. Reading the range through the getters promotes the pending
 * values to committed, cancle rolls the pending values back, and clearSelect empties both. The
 * confirm and reset buttons report to the ActionCallBack given through initDatas, which must be
 * set before either button is tapped.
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

public class TabDateView extends LinearLayout {

    /**
     * Committed start and end, the values cancle restores; the Temp pair holds what the pickers
     * chose most recently.
     */
    String dataStart;
    String dataEnd;
    String dataStartTemp;
    String dataEndTemp;
    ActionCallBack actionback;

    /**
     * Reading the start also commits it: the pending value is copied into dataStart, so a later
     * cancle returns to this value rather than to the earlier one.
     */
    public String getDataStart() {
        dataStart = dataStartTemp;
        return dataStart;
    }

    /**
     * Same commit-on-read as getDataStart, for the end date.
     */
    public String getDataEnd() {
        dataEnd = dataEndTemp;
        return dataEnd;
    }

    public void initDatas(ActionCallBack callbacl) {
        this.actionback = callbacl;
    }
    public TabDateView(Context context) {
        super(context);
        initView(context);
    }

    public TabDateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public TabDateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }
    /**
     * Sets the pending and committed values together and shows them, so a cancle straight after
     * keeps this range.
     */
    public void setselect(String start,String end){
this.dataStart=start;
        this.dataStartTemp=start;
        this.dataEnd=end;
        this.dataEndTemp=end;
        et_max.setText(end);
        et_min.setText(dataStartTemp);
    }
    /**
     * Formats only the day part as yyyy-MM-dd and drops the time of day; a new formatter is
     * created on each call.
     */
    public String getTime(Date date) {//可根据需要自行截取数据显示
          SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
          return formatter.format(date);
      }

    TextView et_min;
    TextView et_max;
    TextView t_sure;
    TextView t_reset;

    private void initView(final Context context) {
        LayoutInflater.from(context).inflate(
                R.layout.tabdate, this, true);
        et_min = (TextView) findViewById(R.id.et_min);
        et_max = (TextView) findViewById(R.id.et_max);
        t_sure = (TextView) findViewById(R.id.t_sure);
        t_reset = (TextView) findViewById(R.id.t_reset);
        // Each tap builds and shows a new picker. The boolean array enables the year, month and
        // day columns and hides hour, minute and second. The choice changes only the pending
        // start, not dataStart.
        RxView.clicks(et_min).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                TimePickerView timePickerView = new TimePickerView.Builder(context, new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        dataStartTemp = getTime(date);
                        et_min.setText(dataStartTemp);
                    }
                }) .setType(new boolean[]{true,true,true, false, false, false})
                        .setTextColorCenter(ContextCompat.getColor(context, R.color.colorPrimary))
                        .setTextColorOut(ContextCompat.getColor(context,R.color.colorText))
                        .setSubmitColor(ContextCompat.getColor(context,R.color.colorPrimary))
                        .setCancelColor(ContextCompat.getColor(context,R.color.colorText))
                        .setTitleText("起始时间") .build();

                timePickerView.show();
            }
        });
        RxView.clicks(et_max).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                TimePickerView timePickerView = new TimePickerView.Builder(context, new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        dataEndTemp = getTime(date);
                        et_max.setText(dataEndTemp);
                    }
                }) .setType(new boolean[]{true,true,true, false, false, false})
                        .setTextColorCenter(ContextCompat.getColor(context, R.color.colorPrimary))
                        .setTextColorOut(ContextCompat.getColor(context,R.color.colorText))
                        .setSubmitColor(ContextCompat.getColor(context,R.color.colorPrimary))
                        .setCancelColor(ContextCompat.getColor(context,R.color.colorText))
                        .setTitleText("结束时间") .build();

                timePickerView.show();
            }
        });
        RxView.clicks(t_sure).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                actionback.onOk();
            }
        });
        // Reset empties every value and then reports through onOk, not onReset, so the listener
        // receives an empty range as a confirmed choice.
        RxView.clicks(t_reset).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
clearSelect();
                actionback.onOk();
            }
        });


    }

    public void clearSelect() {
        dataStart="";
        dataEnd="";
        dataStartTemp="";
        dataEndTemp="";
        et_max.setText(dataEndTemp);
        et_min.setText(dataStartTemp);
    }

    //返回恢复
    public  void cancle(){
        // Undo for a dismissed panel: the pending values and field texts return to the committed
        // pair, which only setselect, the getters or clearSelect change.
        dataStartTemp=dataStart;
        dataEndTemp=dataEnd;
        et_max.setText(dataEndTemp);
        et_min.setText(dataStartTemp);
    }
    /**
     * Listener for the two buttons; this class calls onOk from both and never calls onReset.
     */
    public   interface  ActionCallBack{
        public void onOk();
        public void onReset();

    }
}
