/*
 * Shows the pre-review screen for the identity check: the registered mobile number from the stored
 * user bean, plus two clickable text views. Both clicks go through MyApp.getIns().changeEdtal with
 * this fragment and a callback, and only that callback's onsucc decides what happens next.
 * initView binds the view fields and initData then writes to t_msg, so initData depends on
 * initView having run first.
 */
package com.brirelia.fangwa.ui.reviewed.beforereview;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.jakewharton.rxbinding2.view.RxView;
import com.brirelia.fangwa.R;
import com.brirelia.fangwa.application.MyApp;
import com.brirelia.fangwa.application.UserCenter;
import com.brirelia.fangwa.ui.commom.baseview.BaseFragment;
import com.brirelia.fangwa.ui.reviewed.ReviewedActivity;

import io.reactivex.functions.Consumer;

public class BeforeReviewedFragment extends BaseFragment {

    /**
     * Bound in initView and null until then; t_into and t_res only get click subscriptions, while
     * t_msg receives the mobile text.
     */
    TextView t_into;
    TextView t_res;
    TextView t_msg;

    /**
     * Passing null leaves the fragment without arguments, which this fragment never reads.
     */
    public static BeforeReviewedFragment newInstance(Bundle args) {
        BeforeReviewedFragment fragment = new BeforeReviewedFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static BeforeReviewedFragment newInstance() {
        return newInstance(null);
    }

    @Override
    public void initData() {
        // The back action finishes the whole host activity, not just this fragment.
        initBack(0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        initTopBar("身份审核");
        // Prefixes the mobile number from the stored user bean's data with the label text.
        t_msg.setText("注册手机号为：" + UserCenter.getOurInstance().getUserBean(getContext()).getData().getMobile());

        // The callback here is empty, so any effect of this call comes from changeEdtal itself.
        MyApp.getIns().changeEdtal(this, new MyApp.CallBacl() {
            @Override
            public void onsucc() {
            }
        });

    }

    /*
     * 初始化布局ID
     * */
    @Override
    public int getLayoutId() {
        return R.layout.fragment_beforreviewed;
    }

    @Override
    public void initView(View view) {
        t_msg = view.findViewById(R.id.t_msg);
        t_into = view.findViewById(R.id.t_into);
        t_res = view.findViewById(R.id.t_res);
        // Each tap runs changeEdtal again; on success the host activity gets result code 333 and
        // closes.
        RxView.clicks(t_into).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                MyApp.getIns().changeEdtal(BeforeReviewedFragment.this, new MyApp.CallBacl() {
                    @Override
                    public void onsucc() {
                        getActivity().setResult(333);
                        getActivity().finish();
                    }
                });
            }
        });
        RxView.clicks(t_res).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                MyApp.getIns().changeEdtal(BeforeReviewedFragment.this, new MyApp.CallBacl() {
                    @Override
                    public void onsucc() {
                        // The host activity is finished first, and the review screen is started
                        // for result with request code 111 only when UserCenter.isNoUp() returns
                        // true.
                        getActivity().finish();
                       //去审核
                        if(UserCenter.getOurInstance().isNoUp()) {
                            startActivityForResult(new Intent(getActivity(), ReviewedActivity.class), 111);
                        }

                    }
                });
            }
        });
    }


    /**
     * Both list-progress hooks are overridden as no-ops.
     */
    @Override
    public void showListProgress(String msg) {
    }

    @Override
    public void hideListProgress() {
    }
}
