/*
 * Form that collects an end date, an hour and an optional remark for one house, then submits them
 * with NetUtil.addFP. Tapping the parent row of the date or time label opens a picker, and the
 * picker writes formatted text back into that label. The commit button checks both labels and
 * builds an AddfpBean. On success it shows a dialog whose callback sets result 897 and closes the
 * activity. The presenter is created in initData, but the submit path does not go through it.
 */
package com.brirelia.fangwa.ui.localhsmanage.sale.oldhourse.secondpage.fp;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bigkoo.pickerview.TimePickerView;
import com.jakewharton.rxbinding2.view.RxView;
import com.brirelia.fangwa.R;
import com.brirelia.fangwa.net.BaseObserver;
import com.brirelia.fangwa.net.NetUtil;
import com.brirelia.fangwa.net.RequstBean.AddfpBean;
import com.brirelia.fangwa.net.RequstBean.BaseBean;
import com.brirelia.fangwa.ui.commom.baseview.BaseFragment;
import com.brirelia.fangwa.utils.DialogUtil;
import com.brirelia.fangwa.utils.StringUtil;
import com.brirelia.fangwa.utils.TimeUtil;
import com.brirelia.fangwa.utils.ToastUtil;

import io.reactivex.functions.Consumer;

import java.util.Date;

public class FpApplyFragment extends BaseFragment implements FpApplyContract.IPageView  {

    TextView t_date, t_time, t_commit;
    private FpApplyPresent mainPresent;
    /**
     * Attaches the bundle prepared by the host activity as the fragment's arguments, which
     * getHouseId later reads.
     */
    public static FpApplyFragment newInstance(Bundle args) {
        FpApplyFragment fragment = new FpApplyFragment();
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public void onBack(){
        // Finishes the whole host activity rather than popping only this fragment.
        getActivity().finish();
    }

    /**
     * Returns the house id the activity copied from its "data" extra, which is null if that extra
     * was missing.
     */
    public  String  getHouseId(){
        return getArguments().getString("data");
    }

    public static FpApplyFragment newInstance() {
        return newInstance(null);
    }




    @Override
    public void initData() {
        mainPresent = new FpApplyPresent(this);

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_write_fpapply;
    }

    EditText edt_p;
    @Override
    public void initView(View v) {

        initTopBar("封盘申请");
        // The remark field; its text goes into applyComment without any check, so an empty remark
        // is accepted.
        edt_p=v.findViewById(R.id.edt_p);
        t_commit = v.findViewById(R.id.t_commit);
        t_date = v.findViewById(R.id.t_date);
        t_time = v.findViewById(R.id.t_time);

        initBack(0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBack();
            }
        });

        // RxView.clicks emits one event per tap, and each event runs addProcess.
        RxView.clicks(t_commit).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                addProcess();
            }
        });



        // The listener sits on the label's parent view, so a tap anywhere on that row opens the
        // picker; a new picker is built on every tap.
        RxView.clicks((View) t_date.getParent()).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // The six setType flags stand for year, month, day, hour, minute and second; only
                // the first three are on, so the user picks a date and the label gets
                // TimeUtil.getDateString of it.
                TimePickerView.Builder builder = new TimePickerView.Builder(getActivity(), new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        t_date.setText(TimeUtil.getDateString(date));

                    }
                }).setType(new boolean[]{true, true, true, false, false, false})
                        .setLabel("年", "月", "日", "时", "分", "秒");
                TimePickerView pvTime = builder.build();
                pvTime.show();

            }
        });

        RxView.clicks((View) t_time.getParent()).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // Only the hour flag is on, so the user picks an hour and the label shows
                // TimeUtil.getTimeString of that moment.
                TimePickerView.Builder builder = new TimePickerView.Builder(getActivity(), new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        t_time.setText(TimeUtil.getTimeString(date));

                    }
                }).setType(new boolean[]{false, false, false, true, false, false})
                        .setLabel("年", "月", "日", "时", "分", "秒");
                TimePickerView pvTime = builder.build();
                pvTime.show();

            }
        });
    }

    public String getDate() {
        return t_date.getText().toString();
    }

    public String getTime() {
        return t_time.getText().toString();
    }

    private void addProcess() {
        // Date and hour are both required and are checked in that order; the first empty one shows
        // its own toast and stops the submit.
        if (StringUtil.isStringEmpty(t_date.getText().toString())) {
            ToastUtil.showToast(getContext(), "请选择封盘结束日期");
            return;
        }
        if (StringUtil.isStringEmpty(t_time.getText().toString())) {
            ToastUtil.showToast(getContext(), "请选择具体时间");
            return;
        }
        AddfpBean processBean = new AddfpBean();
        processBean.setHouseId(getHouseId());
        // houseType defaults to "10" and is replaced by the activity intent's extra when that
        // extra is non-null; the copy in the fragment arguments is not read.
        String houseType= "10";
        if(getActivity().getIntent().getStringExtra("houseType")!=null)
            houseType=getActivity().getIntent().getStringExtra("houseType");
        processBean.setHouseType(houseType);
        processBean.setApplyComment(edt_p.getText().toString());
        // endTime is the date text, a space, the time text and ":00", so its shape follows
        // whatever the two TimeUtil formatters put into the labels.
        processBean.setEndTime(getDate()+" "+getTime()+":00");

        NetUtil.getInstance().addFP(getThisFragment(), processBean, new BaseObserver<BaseBean>() {
            @Override
            public void onHandleSuccess(BaseBean resultBean) {
                DialogUtil.getInstance().showDialogSUcess(getActivity(), "提交成功，请耐心等待审核", R.drawable.cue_expression1, new DialogUtil.ResultCallBack() {
                    @Override
                    public void onResult(String result) {
                        // The custom result code 897 is set before finish, so the launching screen
                        // receives it in onActivityResult.
                        getActivity().setResult(897);

                        getActivity().finish();
                    }
                });
            }

            @Override
            public void onHandleError(int code, String msg) {
                // Errors are left to BaseObserver's default handling, and the form stays open so
                // the user can submit again.
                super.onHandleError(code, msg);
            }
        });


    }



    /**
     * Both progress hooks from the view interface are empty, so this class shows no progress while
     * a request runs.
     */
    @Override
    public void showListProgress(String msg) {

    }

    @Override
    public void hideListProgress() {

    }
}
