/*
 * Shows the borrow-key page and returns through onBack in two ways. One is the back button. The
 * other is a commit button that first shows a "提交成功" success dialog and leaves the page only once
 * the dialog calls back. initData creates a BorrowKeyPresent, which builds its model from this
 * fragment. The fragment's arguments come from newInstance; the hosting activity passes a Bundle
 * holding the Intent's "data" string.
 */
package com.brirelia.fangwa.ui.localhsmanage.sale.oldhourse.secondpage.addcontacts;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.jakewharton.rxbinding2.view.RxView;
import com.brirelia.fangwa.R;
import com.brirelia.fangwa.ui.commom.baseview.BaseFragment;
import com.brirelia.fangwa.utils.DialogUtil;

import io.reactivex.functions.Consumer;

public class BorrowKeyFragment extends BaseFragment implements BorrowKeyContract.IPageView {

    TextView t_key;
    TextView t_commit;
    private BorrowKeyPresent mainPresent;




    /**
     * The Bundle becomes the fragment's arguments as given, so callers choose which keys are
     * present.
     */
    public static BorrowKeyFragment newInstance(Bundle args) {
        BorrowKeyFragment fragment = new BorrowKeyFragment();
        fragment.setArguments(args);
        return fragment;
    }


    public static BorrowKeyFragment newInstance() {
        // Leaves the fragment with null arguments, so any later getArguments() read must handle
        // null.
        return newInstance(null);
    }


    /**
     * 初始化数据
     */
    @Override
    public void initData() {
        mainPresent = new BorrowKeyPresent(this);
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_borrow_key;
    }

    /**
     * 初始化组建
     *
     * @param v
     */
    @Override
    public void initView(View v) {
        // Both the title bar and the back hook come from BaseFragment and need the inflated view,
        // which is why they are set up here and not in initData.
        initTopBar("借钥匙");
        t_key=v.findViewById(R.id.t_key);
        t_commit=v.findViewById(R.id.t_commit);
        initBack(0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBack();
            }
        });

        // RxView.clicks emits once per tap, so each tap on commit opens another dialog.
        RxView.clicks(t_commit).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // onBack runs from the dialog callback and not from the tap itself, so the page
                // stays open until DialogUtil reports a result.
                DialogUtil.getInstance().showDialogSUcess(getActivity(), "提交成功", R.drawable.cue_expression1, new DialogUtil.ResultCallBack() {
                    @Override
                    public void onResult(String result) {
                        onBack();
                    }
                });

            }
        });
        RxView.clicks((View) t_key.getParent()).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
            }
        });
    }




    /**
     * 展示网络请求的进度条
     */
    @Override
    public void showListProgress(String name) {

    }

    /**
     * 去掉网络请求的进度条
     */
    @Override
    public void hideListProgress() {

    }
}
