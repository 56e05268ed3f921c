/*
 * Lets a user attach two images and enter a company name, then submit them for business review
 * through BsReviewedPresent. Tapping an image view creates a ShowImgeCallBack that remembers which
 * slot was tapped and opens a camera-or-gallery action sheet. onActivityResult later stores the
 * picked file in file1 or file2 and clears that slot's stored URL so the file is uploaded again.
 * When the arguments carry "me" set to true, the form is pre-filled from the stored user's
 * license, certificate and name. showState then sets the status badge and locks editing once the
 * status is 已通过.
 */
package com.brirelia.fangwa.ui.reviewed.bus;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.baoyz.actionsheet.ActionSheet;
import com.jaldavik.chaui.util.PictureFileUtil;
import com.jakewharton.rxbinding2.view.RxView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.brirelia.fangwa.R;
import com.brirelia.fangwa.application.UserCenter;
import com.brirelia.fangwa.bean.UserBean;
import com.brirelia.fangwa.ui.commom.baseview.BaseFragment;
import com.brirelia.fangwa.utils.DialogUtil;
import com.brirelia.fangwa.utils.glide.ImageLoadUtils;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.List;

public class BsReviewedFragment extends BaseFragment implements BsReviewedContract.IPageView {

    TextView t_state;
    TextView t_state_r;
    TextView t_msg;
    ImageView img_upload1;
    ImageView img_upload2;
    ImageView img_upload2top;
    ImageView img_upload1top;
    EditText edt_content;
    private BsReviewedPresent mainPresent;
    ShowImgeCallBack callBack;
    /**
     * False only when the arguments carry me=true; in that case chengeView shows the saved images
     * and name instead of a blank form.
     */
    boolean canEdite;
    /**
     * Locally picked images for slot 1 and slot 2, null until a pick succeeds. The presenter
     * accepts a missing file when it already has a stored URL for that slot.
     */
    File file1;
    File file2;

    public static BsReviewedFragment newInstance(Bundle args) {
        BsReviewedFragment fragment = new BsReviewedFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static BsReviewedFragment newInstance() {
        return newInstance(null);
    }

    @Override
    public void initData() {
        // The presenter is created here, so mainPresent stays null until initData runs; chengeView
        // on the next line needs it.
        mainPresent = new BsReviewedPresent(this);
        // Reads canEdite, which is set at the end of initView.
        chengeView(canEdite);
        initBack(0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBack();
            }
        });
        initTopBar("身份审核");
        // Submission is offered only while the stored status is not 已通过.
        if(!UserCenter.getOurInstance().getUserBean(getActivity()).getData().getAuths().equals("已通过")) {
            initRight("提交", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Ignores taps while isDialogShow() reports true, so a second tap cannot start
                    // another upload chain while one is running.
                    if (isDialogShow()) {
                        return;
                    }
                    mainPresent.requestData(file1, file2);
                }
            });
        }
        hideDialogProgress();
        t_msg.setText(UserCenter.getOurInstance().getUserBean(getContext()).getData().getMobile());

    }

    /*
     * 初始化布局ID
     * */
    @Override
    public int getLayoutId() {
        return R.layout.fragment_bsreviewed;
    }


    @Override
    public void initView(View view) {
        t_state = view.findViewById(R.id.t_state);
        t_state_r = view.findViewById(R.id.t_state_r);
        t_msg = view.findViewById(R.id.t_msg);
        img_upload1 = view.findViewById(R.id.img_upload1);
        img_upload2 = view.findViewById(R.id.img_upload2);
        img_upload2top = view.findViewById(R.id.img_upload2top);
        img_upload1top = view.findViewById(R.id.img_upload1top);
        edt_content = view.findViewById(R.id.edt_content);
        RxView.clicks(img_upload1).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // Each tap replaces callBack, so the key of the most recent tap decides which slot
                // receives the picked image in onActivityResult.
                callBack = new ShowImgeCallBack(img_upload1, "name1");
                callBack.get();
            }
        });
        RxView.clicks(img_upload2).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                callBack = new ShowImgeCallBack(img_upload2,"name2");
                callBack.get();
            }
        });
        // With no arguments the form is editable; only me=true switches to the read-only pre-fill.
        canEdite = getArguments() == null || !getArguments().getBoolean("me");
    }


    /**
     * When the form is not editable, seeds the presenter's path1 and path2 with the stored license
     * and certificate URLs so that submit can skip the upload. It also loads the long-form URLs
     * into the image views and shows the top overlays. Both branches end with showState, which may
     * hide the overlays again.
     */
    private void chengeView(boolean canEdite) {
        if (!canEdite) {
            mainPresent.setPath1(UserCenter.getOurInstance().getUserBean(getActivity()).getData().getBusinessLicense());
            mainPresent.setPath2(UserCenter.getOurInstance().getUserBean(getActivity()).getData().getTaxCertificate());
            edt_content.setText(UserCenter.getOurInstance().getNames());
            ImageLoadUtils.getInstance().loadHouseImg(getActivity(),img_upload1,UserCenter.getOurInstance().getUserBean(getActivity()).getData().getBusinessLicenseLong());
            ImageLoadUtils.getInstance().loadHouseImg(getActivity(),img_upload2,UserCenter.getOurInstance().getUserBean(getActivity()).getData().getTaxCertificateLong());
            img_upload1top.setVisibility(View.VISIBLE);
            img_upload2top.setVisibility(View.VISIBLE);
        } else {
            img_upload1top.setVisibility(View.GONE);
            img_upload2top.setVisibility(View.GONE);

        }
        showState();
    }


    /**
     * Resets the view to editable with the reject text hidden, then applies the stored status. For
     * example, 未通过 shows the badge on kuanstate3 together with the reject reason, and 已通过 disables
     * both images and the name field. 未认证 and any unrecognised status hide the badge.
     */
    public void showState() {
        t_state_r.setVisibility(View.GONE);
        img_upload1.setEnabled(true);
        img_upload2.setEnabled(true);
        edt_content.setEnabled(true);
        UserBean userBean = UserCenter.getOurInstance().getUserBean(getActivity());
        if (userBean != null) {
            String sta = userBean.getData().getAuths();
            if (sta.equals("未认证")) {
                t_state.setVisibility(View.GONE);
                t_state.setText("未认证");
                t_state.setBackgroundResource(R.drawable.kuanstate1);
            } else if (sta.equals("审核中")) {
                t_state.setVisibility(View.VISIBLE);
                t_state.setText("审核中");
                t_state.setBackgroundResource(R.drawable.kuanstate1);
            } else if (sta.equals("已通过")) {
                t_state.setText("已通过");
                t_state.setBackgroundResource(R.drawable.kuanstate2);
                t_state.setVisibility(View.VISIBLE);
                img_upload2top.setVisibility(View.GONE);
                img_upload1top.setVisibility(View.GONE);
                img_upload1.setEnabled(false);
                img_upload2.setEnabled(false);
                edt_content.setEnabled(false);
            } else if (sta.equals("未通过")) {
                t_state.setText("未通过");
                t_state.setBackgroundResource(R.drawable.kuanstate3);
                t_state.setVisibility(View.VISIBLE);
                t_state_r.setText(UserCenter.getOurInstance().getUserBean(getActivity()).getData().getReject());
                t_state_r.setVisibility(View.VISIBLE);
            } else {
                t_state.setText("未认证");
                t_state.setBackgroundResource(R.drawable.kuanstate1);
                t_state.setVisibility(View.GONE);
            }
        } else {
            // With no stored user, the badge stays hidden and every field stays editable from the
            // reset above.
            t_state.setVisibility(View.GONE);
            t_state.setText("未认证");
            t_state.setBackgroundResource(R.drawable.kuanstate1);
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful picks are handled, and only CHOOSE_REQUEST. Cancelled picks leave
        // file1, file2 and the stored paths unchanged.
        if (resultCode == Activity.RESULT_OK) {
            // 图片、视频、音频选择结果回调

            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // Only the first selected item's compressed path is used.
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    // 例如 LocalMedia 里面返回三种path
                    // 1.media.getPath(); 为原图path
                    // 2.media.getCutPath();为裁剪后path，需判断media.isCut();是否为true
                    // 3.media.getCompressPath();为压缩后path，需判断media.isCompressed();是否为true
                    // 如果裁剪并压缩了，以取压缩路径为准，因为是先裁剪后压缩的
                    callBack.showImage(selectList.get(0).getCompressPath());
                    // Clearing the slot's stored URL makes requestResult upload the newly picked
                    // file instead of reusing the old URL.
                    if (callBack.key.equals("name1")) {
                        file1 = callBack.getFile();
                        img_upload1top.setVisibility(View.VISIBLE);
                        mainPresent.setPath1("");
                    } else if (callBack.key.equals("name2")) {
                        file2 = callBack.getFile();
                        img_upload2top.setVisibility(View.VISIBLE);
                        mainPresent.setPath2("");
                    }
                    break;
            }
        }

    }

    @Override
    public void onBack() {
        getActivity().finish();
    }

    @Override
    public void onSuccess() {
        //提交成功
        UserCenter.getOurInstance().getUserBean(getContext()).getData().setAuth("2");
        // The cached user's auth is set to "2" before this dialog is shown. Result code 3332 is
        // set only when the dialog reports back, and the activity closes right after.
        DialogUtil.getInstance().showDialogSUcess(getActivity(),"提交成功", R.drawable.cue_expression, new DialogUtil.ResultCallBack() {
            @Override
            public void onResult(String result) {
                getActivity().setResult(3332);
                BsReviewedFragment.this.onBack();
            }
        });
    }

    @Override
    public String getCompay() {
        // Returns the raw text of the name field; the presenter treats an empty value as missing.
        return edt_content.getText().toString();
    }

    @Override
    public void showListProgress(String msg) {
    }

    @Override
    public void hideListProgress() {
    }


    /**
     * Binds one image slot, its view and its key name1 or name2, to the picker flow. It holds the
     * picked file after showImage runs.
     */
    public class ShowImgeCallBack {
        File file;
        ImageView img;
        String key;

        public File getFile() {
            return file;
        }

        public ShowImgeCallBack(ImageView img_upload1, String s) {
            img = img_upload1;
            key = s;
        }

        public void get() {
            // Button index 0 opens the camera and index 1 opens the gallery; cancelling or tapping
            // outside does nothing. The chosen image is handled in onActivityResult under
            // PictureConfig.CHOOSE_REQUEST.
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
                                PictureFileUtil.openCamera(getActivity(), true, true,1,1);
                            } else if (index == 1) {
                                PictureFileUtil.openGallery(getActivity(), true, true,1,1);
                            }

                        }
                    }).show();
        }


        //刷新图片
        public void showImage(String path) {
            // Stores the path as a File before loading the image, so getFile returns the latest
            // pick.
            file = new File(path);
            ImageLoadUtils.getInstance().loadReImage(getActivity(), img, path);
        }

    }

}
