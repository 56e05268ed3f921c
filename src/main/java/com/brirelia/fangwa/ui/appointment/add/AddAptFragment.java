/*
 * Shows the appointment form: date and time pickers, phone, verification code, remarks and an
 * agreement checkbox. Clicks are observed through RxBinding streams. The fragment validates its
 * own fields before delegating to AddAptPresent, which reads them back through the getters and
 * calls the model. The house id and house type are not typed by the user; they come from the
 * fragment arguments that AddAptActivity builds from its intent. Results come back through
 * showCodeBtnText, btnEnable and onBack.
 */
package com.brirelia.fangwa.ui.appointment.add;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.bigkoo.pickerview.TimePickerView;
import com.jakewharton.rxbinding2.view.RxView;
import com.brirelia.fangwa.R;
import com.brirelia.fangwa.net.RetrofitClient;
import com.brirelia.fangwa.ui.commom.baseview.BaseFragment;
import com.brirelia.fangwa.ui.web.WebActivity;
import com.brirelia.fangwa.utils.StringUtil;
import com.brirelia.fangwa.utils.TimeUtil;
import com.brirelia.fangwa.utils.ToastUtil;

import io.reactivex.functions.Consumer;

import java.util.Date;

/**
 * 添加预约
 */
public class AddAptFragment extends BaseFragment implements AddAptContract.IPageView {

    /**
     * Agreement checkbox; it is ticked in initView and must stay ticked for submission to proceed.
     */
    CheckBox check_read;
    TextView check_read_t;
    EditText edt_beizhu;
    EditText edt_phone;
    EditText edt_code;
    TextView t_getcode;
    TextView t_date;
    TextView t_time;
    TextView t_oks;
    /**
     * Created in initData; the click handlers set up in initView dereference it, so it must exist
     * before the first click.
     */
    private AddAptPresent mainPresent;

    public AddAptFragment() {
    }

    /**
     * The Bundle must carry "data" (house id) and "type" (house type), because getHourseid and
     * getHourseType read them from the arguments.
     */
    public static AddAptFragment newInstance(Bundle args) {
        AddAptFragment fragment = new AddAptFragment();
        fragment.setArguments(args);
        return fragment;
    }
    public static AddAptFragment newInstance() {
        return newInstance(null);
    }

    @Override
    public void initData() {
        mainPresent = new AddAptPresent(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_add_apt;
    }

    @Override
    public void initView(View v) {
        initTopBar("预约看房");
        t_getcode= (TextView) v.findViewById(R.id.t_getcode);
        check_read= (CheckBox) v.findViewById(R.id.check_read);
        check_read.setChecked(true);
        check_read_t= (TextView) v.findViewById(R.id.check_read_t);
        edt_beizhu= (EditText) v.findViewById(R.id.edt_beizhu);
        edt_phone= (EditText) v.findViewById(R.id.edt_phone);
        edt_code= (EditText) v.findViewById(R.id.edt_code);
        t_time= (TextView) v.findViewById(R.id.t_time);
        t_date= (TextView) v.findViewById(R.id.t_date);
        t_oks= (TextView) v.findViewById(R.id.t_oks);
        initBack(0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBack();
            }
        });
        // The code request needs a phone number. An empty field stops here with a toast, before
        // the presenter runs its own identical check.
        RxView.clicks(t_getcode).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if(StringUtil.isStringEmpty(getMobile())){
                    ToastUtil.showToast(getActivity(),"联系电话不能为空");
                    return;
                }
                mainPresent.getCode();
            }
        });
        // Tapping the agreement text opens the agreement page in WebActivity, using a URL built
        // from the API host plus a fixed path.
        RxView.clicks(check_read_t).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                Intent io=new Intent(getActivity(), WebActivity.class);
                io.putExtra("title","房娃预约须知");
                io.putExtra("data", RetrofitClient.HOST_URL()+"v1/appointment/agreement");
                startActivityCheckFastClick(io);
            }
        });
        // The click target is the date label's parent view, so the whole row opens the picker and
        // not just the text.
        RxView.clicks( ((View)t_date.getParent())).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // A new picker is built on each click. The six flags follow the label order year,
                // month, day, hour, minute, second, so only the year, month and day wheels are
                // shown. The chosen date is written to t_date in TimeUtil's date format.
                TimePickerView pvTime = new TimePickerView.Builder(getActivity(), new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        t_date.setText(TimeUtil.getDateString(date));
                    }
                }).setType(new boolean[]{true, true, true, false, false, false})
                        .setLabel("年", "月", "日", "时", "分", "秒").build();
                pvTime.show();
            }
        });

        // Same pattern as the date row, but the flags enable only the hour and minute wheels. The
        // result goes to t_time in TimeUtil's time format.
        RxView.clicks( ((View)t_time.getParent())).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                TimePickerView pvTime = new TimePickerView.Builder(getActivity(), new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        t_time.setText(TimeUtil.getTimeString(date));
                    }
                }).setType(new boolean[]{false, false, false, true, true, false})
                        .setLabel("年", "月", "日", "时", "分", "秒").build();
                pvTime.show();
            }
        });
        // Submission checks run in order (date, time, phone, code, agreement) and stop at the
        // first failure, so the user sees one toast at a time.
        RxView.clicks(t_oks).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if(StringUtil.isStringEmpty(getDate())){
                    ToastUtil.showToast(getActivity(),"日期不能为空");
                    return;
                }
                if(StringUtil.isStringEmpty(getTime())){
                    ToastUtil.showToast(getActivity(),"时间不能为空");
                    return;
                }
                if(StringUtil.isStringEmpty(getMobile())){
                    ToastUtil.showToast(getActivity(),"联系电话不能为空");
                    return;
                }
                if(StringUtil.isStringEmpty(getCaptcha())){
                    ToastUtil.showToast(getActivity(),"验证码不能为空");
                    return;
                }
                // The agreement is checked only here; the presenter does not look at the checkbox.
                if(!check_read.isChecked()){
                    ToastUtil.showToast(getActivity(),"同意《房娃预约须知》才能预约");
                    return;
                }
                // The presenter reads all values back through the getters below rather than
                // receiving them as parameters.
                mainPresent.requestData();
            }
        });
    }

    /**
     * Called by the presenter after a successful submission, and also by the back control; it
     * closes the hosting activity.
     */
    @Override
    public void onBack() {
        getActivity().finish();
    }

    @Override
    public void success(String re) {

    }

    @Override
    public String getDate() {
        return t_date.getText().toString();
    }

    @Override
    public String getTime() {
        return t_time.getText().toString();
    }

    /**
     * Reads the "type" argument; it needs non-null arguments, as supplied by AddAptActivity.
     */
    @Override
    public String getHourseType() {
        return getArguments().getString("type");
    }

    @Override
    public String getComment() {
        return edt_beizhu.getText().toString();
    }

    @Override
    public String getMobile() {
        return edt_phone.getText().toString();
    }

    /**
     * Reads the "data" argument as the house id under the same precondition.
     */
    @Override
    public String getHourseid() {
        return getArguments().getString("data");
    }

    @Override
    public String getCaptcha() {
        return edt_code.getText().toString();
    }

    /**
     * Receives countdown text such as "45秒后重试" from the model, via the presenter, while resending
     * is blocked.
     */
    @Override
    public void showCodeBtnText(String min) {
        t_getcode.setText(min);
    }

    @Override
    public void btnEnable(boolean enable) {
        t_getcode.setEnabled(enable);
    }

    @Override
    public void showListProgress(String msg) {

    }

    @Override
    public void hideListProgress() {

    }
}
