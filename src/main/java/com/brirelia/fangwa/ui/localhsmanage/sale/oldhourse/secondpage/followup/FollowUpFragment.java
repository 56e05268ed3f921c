/*
 * Lets the user write a follow-up note for a house and submits it. initView wires the back button
 * and the commit clicks. addProcess checks the text, builds an AddProcessBean from the fragment
 * arguments and the host activity's intent, and posts it through one of two NetUtil calls chosen
 * by the "qz" argument. Each success shows a dialog whose dismissal closes the activity.
 */
package com.brirelia.fangwa.ui.localhsmanage.sale.oldhourse.secondpage.followup;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.jakewharton.rxbinding2.view.RxView;
import com.brirelia.fangwa.R;
import com.brirelia.fangwa.net.BaseObserver;
import com.brirelia.fangwa.net.NetUtil;
import com.brirelia.fangwa.net.RequstBean.AddProcessBean;
import com.brirelia.fangwa.net.RequstBean.BaseBean;
import com.brirelia.fangwa.ui.commom.baseview.BaseFragment;
import com.brirelia.fangwa.utils.DialogUtil;
import com.brirelia.fangwa.utils.StringUtil;
import com.brirelia.fangwa.utils.ToastUtil;

import io.reactivex.functions.Consumer;

public class FollowUpFragment extends BaseFragment implements FollowUpContract.IPageView {
    EditText edt_p;
    TextView t_commit;
    private FollowUpPresent mainPresent;

    /**
     * Expects "data" (the house id) and optionally "qz" in args; FollowUpActivity builds this
     * bundle.
     */
    public static FollowUpFragment newInstance(Bundle args) {
        FollowUpFragment fragment = new FollowUpFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onBack() {
        getActivity().finish();
    }

    public String getHouseId() {
        return getArguments().getString("data");
    }

    /**
     * Passes null arguments.
     */
    public static FollowUpFragment newInstance() {
        return newInstance(null);
    }

    @Override
    public void showListProgress(String msg) {

    }

    @Override
    public void hideListProgress() {

    }

    @Override
    public void initData() {
        // The presenter is created here, while addProcess talks to NetUtil directly.
        mainPresent = new FollowUpPresent(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_write_follow_up;
    }

    @Override
    public void initView(View v) {
        initTopBar("写跟进");
        edt_p = (EditText) v.findViewById(R.id.edt_p);
        t_commit = (TextView) v.findViewById(R.id.t_commit);
        initBack(0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBack();
            }
        });
        // Each emitted click of the commit view starts one submission attempt.
        RxView.clicks(t_commit).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                addProcess();
            }
        });
    }

    private void addProcess() {
        // The note must have at least 10 characters: a 9-character entry shows the toast and sends
        // nothing, and the empty check handles the blank case first.
        if (StringUtil.isStringEmpty(edt_p.getText().toString()) || edt_p.getText().toString().length() < 10) {
            ToastUtil.showToast(getContext(), "跟进内容不少于10个字");
            return;
        }
        AddProcessBean processBean = new AddProcessBean();
        processBean.setHouseId(getHouseId());
        // "10" is used only when the host intent carries no houseType extra.
        String houseType = "10";

        // Read from the activity's intent directly rather than from the copy in the fragment
        // arguments.
        if (getActivity().getIntent().getStringExtra("houseType") != null)
            houseType = getActivity().getIntent().getStringExtra("houseType");

        processBean.setHouseType(houseType);
        processBean.setComment(edt_p.getText().toString());
        // qz true uses localAddProcessqz; false or a missing flag uses localAddProcess.
        if (getArguments().getBoolean("qz"))
            NetUtil.getInstance().localAddProcessqz(getThisFragment(), processBean, new BaseObserver<BaseBean>() {
                @Override
                public void onHandleSuccess(BaseBean resultBean) {
                    DialogUtil.getInstance().showDialogSUcess(getActivity(), "抢占成功", R.drawable.cue_expression1, new DialogUtil.ResultCallBack() {
                        @Override
                        public void onResult(String s) {
                            // Result code 897 is set before finishing so the launching screen can
                            // tell this path apart.
                            getActivity().setResult(897);
                            getActivity().finish();
                        }
                    });
                }

                @Override
                public void onHandleError(int code, String msg) {
                    // Errors are left to BaseObserver's default handling, and the page stays open
                    // for another attempt.
                    super.onHandleError(code, msg);
                }
            });
        else
            NetUtil.getInstance().localAddProcess(getThisFragment(), processBean, new BaseObserver<BaseBean>() {
                @Override
                public void onHandleSuccess(BaseBean resultBean) {
                    DialogUtil.getInstance().showDialogSUcess(getActivity(), "提交成功", R.drawable.cue_expression1, new DialogUtil.ResultCallBack() {
                        @Override
                        public void onResult(String s) {
                            // Closes the activity without setting a result code.
                            onBack();
                        }
                    });
                }

                @Override
                public void onHandleError(int code, String msg) {
                    super.onHandleError(code, msg);
                }
            });
    }
}
