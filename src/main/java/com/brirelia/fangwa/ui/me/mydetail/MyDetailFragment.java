/*
 * Profile editing screen: it shows name, gender, phone and head image from UserCenter and lets the
 * user change the name, gender and head image. Edits stay in the views and in fhead. The save
 * button calls MyDetailPresent.requestData, and gere and getHead expose the edits. A picked head
 * image arrives through onActivityResult, which the host activity forwards.
 */
package com.brirelia.fangwa.ui.me.mydetail;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baoyz.actionsheet.ActionSheet;
import com.jaldavik.chaui.util.PictureFileUtil;
import com.jakewharton.rxbinding2.view.RxView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.brirelia.fangwa.R;
import com.brirelia.fangwa.application.UserCenter;
import com.brirelia.fangwa.bean.UserreqBean;
import com.brirelia.fangwa.net.NetUtil;
import com.brirelia.fangwa.ui.commom.baseview.BaseFragment;
import com.brirelia.fangwa.utils.DialogUtil;
import com.brirelia.fangwa.utils.glide.ImageLoadUtils;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.List;

public class MyDetailFragment extends BaseFragment implements MyDetailContract.IPageView {


    private MyDetailPresent mainPresent;


    /**
     * args may be null; the no-argument factory passes null.
     */
    public static MyDetailFragment newInstance(Bundle args) {
        MyDetailFragment fragment = new MyDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static MyDetailFragment newInstance() {

        return newInstance(null);
    }

    /**
     * The presenter is created before the save button is wired, because the button's listener
     * calls it.
     */
    @Override
    public void initData() {
        mainPresent = new MyDetailPresent(this);

        initTopBar("我的资料");
        initRight("保存", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mainPresent.requestData();
            }
        });

        initBack(0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBack();
            }
        });
        // The name comes from getName, while gender and phone come from the stored user bean's
        // data.
        t_name.setText(UserCenter.getOurInstance().getName());
        t_sex.setText(UserCenter.getOurInstance().getUserBean(getActivity()).getData().getGender());
        t_phone.setText(UserCenter.getOurInstance().getUserBean(getActivity()).getData().getMobile());

        String head= UserCenter.getOurInstance().getHead();
        // The head is loaded from the thumbnail address built by NetUtil.getThumbnailPicture.
        ImageLoadUtils.getInstance().loadHeadImage(getContext(),img_myhead, NetUtil.getThumbnailPicture(head));


    }
    LinearLayout myhead;
    LinearLayout myname;
    LinearLayout mysex;
    LinearLayout myphone;
    TextView t_logout;
    ImageView img_myhead;
    TextView t_name;
    TextView t_sex;
    TextView t_phone;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mydetail;
    }

    /**
     * Binds the row views and subscribes to their clicks; each row opens a picker or dialog that
     * writes only into this screen's views.
     */
    @Override
    public void initView(View v) {
        myhead=v.findViewById(R.id.myhead);
        myname=v.findViewById(R.id.myname);
        mysex=v.findViewById(R.id.mysex);
        myphone=v.findViewById(R.id.myphone);
        t_logout=v.findViewById(R.id.t_logout);
        img_myhead=v.findViewById(R.id.img_myhead);
        t_name=v.findViewById(R.id.t_name);
        t_sex=v.findViewById(R.id.t_sex);
        t_phone=v.findViewById(R.id.t_phone);
        RxView.clicks(myhead).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // Index 0 of the sheet opens the camera and index 1 the gallery, both with
                // cropping.
                ActionSheet.createBuilder(getActivity(), getFragmentManager())
                        .setCancelButtonTitle("取消")
                        .setOtherButtonTitles("拍照", "相册")
                        .setCancelableOnTouchOutside(true)
                        .setListener(new ActionSheet.ActionSheetListener() {
                            @Override
                            public void onDismiss(ActionSheet actionSheet, boolean isCancel) {

                            }

                            @Override
                            public void onOtherButtonClick(ActionSheet actionSheet, int index) {
                                if (index == 0) {
                                    //启动相机以及剪切
                                    PictureFileUtil.openCameraCrop(getActivity(), true);
                                } else if (index == 1) {
                                    //启动相册以及剪切
                                    PictureFileUtil.openGalleryCrop(getActivity(), false);

                                }
                            }
                        }).show();
            }
        });
        RxView.clicks(mysex).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                ActionSheet.createBuilder(getActivity(), getFragmentManager())
                        .setCancelButtonTitle("取消")
                        .setOtherButtonTitles("男", "女")
                        .setCancelableOnTouchOutside(true)
                        .setListener(new ActionSheet.ActionSheetListener() {
                            @Override
                            public void onDismiss(ActionSheet actionSheet, boolean isCancel) {

                            }

                            @Override
                            public void onOtherButtonClick(ActionSheet actionSheet, int index) {
                                // The chosen label is written straight into t_sex, and gere later
                                // sends that text as the gender.
                                if (index == 0) {
                                    t_sex.setText("男");
                                } else if (index == 1) {
                                    t_sex.setText("女");
                                }
                            }
                        }).show();
            }
        });
        RxView.clicks(myname).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // The dialog is seeded with the current name; the edited value replaces t_name and
                // is sent only when save is pressed.
                DialogUtil.getInstance().showEditNameDialog(getContext(), "修改姓名","", t_name.getText().toString(), new DialogUtil.ResultCallBack() {
                    @Override
                    public void onResult(String s) {
                        t_name.setText(s);

                    }
                });
            }
        });
        RxView.clicks(myphone).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
            }
        });
        // The logout row is hidden, so its click handler below runs only if the row is made
        // visible.
        t_logout.setVisibility(View.GONE);
        RxView.clicks(t_logout).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
               // Sets result code 231 on the host activity, then finishes it through onBack.
               getActivity().setResult(231);
                onBack();
            }
        });
    }

    /**
     * Finishes the whole host activity rather than popping the fragment.
     */
    @Override
    public void onBack() {

        getActivity().finish();

    }

    @Override
    public UserreqBean gere() {
        UserreqBean userreqBean = new UserreqBean();
        userreqBean.setName(t_name.getText().toString());
        userreqBean.setGender(t_sex.getText().toString());
        return userreqBean;
    }

    /**
     * Set only after a successful image pick; null until then.
     */
    File fhead;

    @Override
    public File getHead() {


        return fhead;
    }

    @Override
    public void showListProgress(String msg) {

    }

    @Override
    public void hideListProgress() {

    }

    /**
     * Handles only a successful picture-selector result: the first selected item's cropped path
     * becomes fhead and is previewed in img_myhead.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //图片选择回调
        if (resultCode == Activity.RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            String head = selectList.get(0).getCutPath();
            fhead = new File(head);
            ImageLoadUtils.getInstance().loadReImage(getContext(), img_myhead, head);
        }
    }

}
