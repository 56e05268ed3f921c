/*
 * Collects a handwritten signature and turns it into an agreement on the server. When the confirm
 * button is tapped, the drawn signature is saved as a PNG under external storage and uploaded. The
 * value returned by the upload is passed to agreement creation together with the id, building,
 * floor, door and unit arguments. The role of the current user decides which slot that value
 * fills. Only after both requests succeed does it call the registered callback and go back. A
 * progress dialog spans the whole chain and is hidden on every exit path.
 */
package com.brirelia.fangwa.ui.lookhistory.detail;

import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brirelia.fangwa.R;
import com.brirelia.fangwa.application.UserCenter;
import com.brirelia.fangwa.bean.HistoryHouseBean;
import com.brirelia.fangwa.net.BaseObserver;
import com.brirelia.fangwa.net.NetUtil;
import com.brirelia.fangwa.net.RequstBean.AddagreemResultBean;
import com.brirelia.fangwa.net.RequstBean.PictureResultBean;
import com.brirelia.fangwa.ui.commom.baseview.BaseFragment;
import com.brirelia.fangwa.utils.DensityUtil;
import com.brirelia.fangwa.utils.ToastUtil;
import com.venusic.handwrite.view.HandWriteView;

import java.io.File;
import java.io.IOException;

public class QmFragment extends BaseFragment {


    /**
     * Callers put the record's string keys into the bundle; a key the caller did not put in comes
     * back from getString as null and is sent to the server as null.
     */
    public static QmFragment newInstance(Bundle args) {
        QmFragment fragment = new QmFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static QmFragment newInstance() {
        return newInstance(new Bundle());
    }

    @Override
    public int getLayoutId() {
        return R.layout.qm;
    }

    int state;
    HandWriteView view;
    LinearLayout container;


    TextView t_oks;
    EditText edt1, edt2, edt3;
    TextView t_lookname, t_phone, t_looktime, t_time;
    HistoryHouseBean mlookHourseDetailResultBean;

    /**
     * Lets the fragment that opened this screen react once the agreement has been created; the
     * listener must be set before the confirm button is tapped, because the success path calls it
     * directly.
     */
    public interface CallBAc {
        void onsucce();
    }

    CallBAc callBAc;

    public CallBAc getCallBAc() {
        return callBAc;
    }

    public void setCallBAc(CallBAc callBAc) {
        this.callBAc = callBAc;
    }

    @Override
    public void initView(View mainView) {
        view = mainView.findViewById(R.id.view);
        view.setPaintWidth(4, 8);
        // The signing area is as wide as the screen and three quarters as tall, e.g. a 1080 px
        // wide screen gives a 1080 × 810 px pad.
        view.setLayoutParams(new LinearLayout.LayoutParams(DensityUtil.getScreenWidth(), DensityUtil.getScreenWidth() * 3 / 4));
        container = (LinearLayout) mainView.findViewById(R.id.container);
        t_oks = (TextView) mainView.findViewById(R.id.t_oks);
        t_oks.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Nothing is saved or uploaded until something has been drawn; an empty pad only
                // shows a toast.
                if (QmFragment.this.view.isSign()) {
                    try {
                        showDialogProgress("正在生成协议..");
                        String id = getArguments().getString("id");
                        String building = getArguments().getString("building");
                        String floor = getArguments().getString("floor");
                        String door = getArguments().getString("door");
                        String unit = getArguments().getString("unit");
                        File file = null;
                        // Directories are created on demand so the first save on a device does not
                        // fail for a missing folder.
                        File path = new File(Environment.getExternalStorageDirectory() + "/qm/");
                        if (!path.exists()) {
                            path.mkdirs();
                        }
                        // The file name is fixed, so each confirm overwrites the previous
                        // signature image before uploading it.
                        file = new File(path.getAbsolutePath() + "/qm.png");
                        // This save can throw IOException, which skips both requests and lands in
                        // the catch below.
                        QmFragment.this.view.save(file.getAbsolutePath(), false, 10, false);
                        NetUtil.getInstance().uploadImg(getThisFragment(), file, new BaseObserver<PictureResultBean>() {
                            @Override
                            public void onHandleSuccess(PictureResultBean lookHourseResultBean) {
                                String us = "";
                                String ins = "";
                                // the uploaded signature goes to the agent or the individual slot by role
                                if (UserCenter.getOurInstance().getRoleName().equals("中介")) {
                                    us = lookHourseResultBean.getData();
                                    ins = "";
                                } else if (UserCenter.getOurInstance().getRoleName().equals("个人")) {
                                    ins = lookHourseResultBean.getData();
                                    us = "";
                                }
                                NetUtil.getInstance().agreementCreate(getThisFragment(), id, building, floor, door, unit, ins, us, new BaseObserver<AddagreemResultBean>() {
                                    @Override
                                    public void onHandleSuccess(AddagreemResultBean addagreemBean) {
                                        // The dialog is hidden before the callback runs, since the
                                        // callback may finish the hosting activity.
                                        hideDialogProgress();
                                        callBAc.onsucce();
                                        onBack();
                                    }

                                    @Override
                                    public void onHandleError(int code, String msg) {
                                        super.onHandleError(code, msg);
                                        hideDialogProgress();
                                    }
                                });
                            }

                            @Override
                            public void onHandleError(int code, String msg) {
                                super.onHandleError(code, msg);
                                hideDialogProgress();
                            }
                        });

                    } catch (IOException e) {
                        e.printStackTrace();
                        hideDialogProgress();
                        ToastUtil.showToast(getActivity(), "签名保存失败~");
                    }
                } else {
                    ToastUtil.showToast(getActivity(), "您没有签名~");
                }
            }
        });
        // Tapping the container closes the screen without saving or uploading anything.
        container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBack();
            }
        });
        mlookHourseDetailResultBean = (HistoryHouseBean) getArguments().getSerializable("data");
    }


    @Override
    public void initData() {


    }


    @Override
    public void showListProgress(String text) {

    }

    @Override
    public void hideListProgress() {

    }
}
