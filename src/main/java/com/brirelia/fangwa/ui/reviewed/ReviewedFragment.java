/*
 * Shows and submits the identity review form: a name, a company, and front and back ID pictures.
 * initView binds the views, makes each picture slot open either a picker or a preview, and derives
 * canEdite from the "me" and "other" arguments. initData then builds the ReviewedPresent, fills
 * the form from cached user data when it is not editable, and sets the status, the title and the
 * submit button. Picked images come back through onActivityResult, which stores the File and
 * clears the matching stored path in the presenter so that the new picture is uploaded.
 */
package com.brirelia.fangwa.ui.reviewed;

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
import com.brirelia.fangwa.bean.Photo;
import com.brirelia.fangwa.bean.UserBean;
import com.brirelia.fangwa.ui.commom.baseview.BaseFragment;
import com.brirelia.fangwa.ui.commom.photoview.PhotoViewActivity;
import com.brirelia.fangwa.utils.DialogUtil;
import com.brirelia.fangwa.utils.StringUtil;
import com.brirelia.fangwa.utils.glide.ImageLoadUtils;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ReviewedFragment extends BaseFragment implements ReviewedContract.IPageView {
    EditText edt_name;
    /**
     * t_state is the review status badge; t_state_r holds the rejection reason and is only visible
     * for the 未通过 status.
     */
    TextView t_msg, t_state ,t_state_r;
    ImageView img_upload1, img_upload2 ;
    EditText edt_content;
    /**
     * These overlays are shown once a slot holds a stored or newly picked picture, and hidden for
     * an editable empty form or a passed review.
     */
    ImageView img_upload2top ,img_upload1top ;
    /**
     * When true, the form starts empty for new input; when false, initData loads the stored name,
     * company and pictures. It is set in initView.
     */
    boolean canEdite ;
     private ReviewedPresent mainPresent;
       public static ReviewedFragment newInstance(Bundle args) {
        ReviewedFragment fragment = new ReviewedFragment();
        fragment.setArguments(args);
        return fragment;
    }
    public static ReviewedFragment newInstance() {
       return newInstance(new Bundle());
    }

    /**
     * Reads canEdite, so initView must already have run. mainPresent has to exist before
     * chengeView, which writes the stored paths into it.
     */
    @Override
    public void initData() {
        mainPresent = new ReviewedPresent(this) ;
        chengeView(canEdite) ;

        initBack(0, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBack();
            }
        });
        initTopBar("身份审核");
        // A passed review gets no submit button, so the stored data can only be viewed.
        if (UserCenter.getOurInstance().getUserBean(getActivity()).getData().getAuths().equals("已通过")){

        }else {
            initRight("提交", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Taps are ignored while a progress dialog is up, so a running submit is not
                    // started a second time.
                    if (isDialogShow()){
                      return;
                    }
                    // file1 and file2 stay null until a picture is picked; the presenter and model
                    // then rely on the stored paths.
                    mainPresent.requestData(file1 , file2 );
                }
            });
        }
        hideDialogProgress() ;
        t_msg.setText(UserCenter.getOurInstance().getUserBean(getContext()).getData().getMobile());
    }
    /**
     * Pictures picked in this session: file1 is for the front slot, file2 for the back slot.
     */
    File file1 ,file2 ;
    @Override
    public int getLayoutId() {
        return R.layout.fragment_reviewed;
    }

    @Override
    public void initView(View v) {
        edt_name=  (EditText) v.findViewById(R.id.edt_name);
        t_msg=   (TextView) v.findViewById(R.id.t_msg);
        t_state=   (TextView) v.findViewById(R.id.t_state);
        t_state_r=   (TextView) v.findViewById(R.id.t_state_r);
        img_upload1 = (ImageView) v.findViewById(R.id.img_upload1);
        img_upload2 = (ImageView) v.findViewById(R.id.img_upload2);
        edt_content = (EditText) v.findViewById(R.id.edt_content);
        img_upload2top=  (ImageView) v.findViewById(R.id.img_upload2top);
        img_upload1top=  (ImageView) v.findViewById(R.id.img_upload1top);
          // In preview mode, a tap opens the stored front picture in PhotoViewActivity as one
          // Photo group holding one address. Otherwise it opens the camera/gallery sheet for this
          // slot under key name1.
          RxView.clicks(img_upload1).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (preiviewPicture){
                    // If the stored front picture path is empty, the tap does nothing.
                    if (!StringUtil.isStringEmpty(UserCenter.getOurInstance().getUserBean(getActivity()).getData().getIdCardFront())){
                        ArrayList<Photo> list=new ArrayList<>();
                        Photo pp=new Photo();
                        pp.setName("效果图");
                        ArrayList<String> arrayList=new ArrayList<>();
                        arrayList.add(UserCenter.getOurInstance().getUserBean(getActivity()).getData().getIdCardFront());
                        pp.setItems(arrayList);
                        list.add(pp);
                        Intent intent=new Intent(getActivity(), PhotoViewActivity.class);
                        intent.putExtra("currentPosition",0);
                        intent.putExtra("show",false);
                        intent.putExtra("data",list);
                        startActivityCheckFastClick(intent);
                    }
                }else {
                    callBack = new ShowImgeCallBack(img_upload1  ,"name1" );
                    callBack.get() ;
                }
            }
        });
        // Works like the front slot, but uses the stored back picture and key name2.
        RxView.clicks(img_upload2).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (preiviewPicture){
                    if (!StringUtil.isStringEmpty(UserCenter.getOurInstance().getUserBean(getActivity()).getData().getIdCardBack())){
                        ArrayList<Photo> list=new ArrayList<>();
                        Photo pp=new Photo();
                        pp.setName("效果图");
                        ArrayList<String> arrayList=new ArrayList<>();
                        arrayList.add(UserCenter.getOurInstance().getUserBean(getActivity()).getData().getIdCardBack());
                        pp.setItems(arrayList);
                        list.add(pp);
                        Intent intent=new Intent(getActivity(), PhotoViewActivity.class);
                        intent.putExtra("currentPosition",0);
                        intent.putExtra("show",false);
                        intent.putExtra("data",list);
                        startActivityCheckFastClick(intent);
                    }
                }else {
                    callBack = new ShowImgeCallBack(img_upload2, "name2" );
                    callBack.get();
                }
            }
        });
        // Example: me=false gives canEdite=true, an empty form. me=true with other=false gives
        // false, so stored data is loaded. other=true always gives true.
        canEdite = !getArguments().getBoolean("me" );
        if (getArguments().getBoolean("other")){
            canEdite = true ;
        }

    }

    /**
     * Only a successful result for the picture chooser request is handled. The first selected
     * item's compressed path is used, and callBack, set by the slot tap that opened the picker,
     * decides which slot receives it.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK  && requestCode == PictureConfig.CHOOSE_REQUEST) {
            // 图片选择
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            callBack.showImage( selectList.get(0).getCompressPath());
            if (callBack.key.equals("name1")){
                file1 =  callBack.getFile() ;
                img_upload1top.setVisibility(View.VISIBLE);
                // Clearing the stored path makes the model upload this new file instead of reusing
                // the old server picture.
                mainPresent.setPath1("");
            }else  if (callBack.key.equals("name2")){
                file2 =  callBack.getFile() ;
                img_upload2top.setVisibility(View.VISIBLE);
                mainPresent.setPath2("");
            }
        }
    }
    /**
     * Replaced on every non-preview slot tap, so a picker result goes to whichever slot was tapped
     * last.
     */
    ShowImgeCallBack callBack ;
    /**
     * Links one picture slot (its ImageView and key name1 or name2) to a picker launch, and keeps
     * the File chosen for it.
     */
    public class  ShowImgeCallBack  {
        ImageView img ;
        String key ;
        public File getFile() {
            return file;
        }

        File file;
        public ShowImgeCallBack(ImageView img , String key) {
            this.img = img;
            this.key = key ;
        }
        /**
         * Shows an action sheet: index 0 ("拍照") opens the camera and index 1 ("相册") the gallery.
         * Cancel or a tap outside does nothing.
         */
        public void  get (){
            ActionSheet.Builder builder = ActionSheet.createBuilder(getActivity(), getFragmentManager())
                    .setCancelButtonTitle("取消")
                    .setCancelableOnTouchOutside(true)
                    .setListener(new ActionSheet.ActionSheetListener() {
                        @Override
                        public void onDismiss(ActionSheet actionSheet,
                                              boolean isCancel) {
                        }

                        @Override
                        public void onOtherButtonClick(ActionSheet actionSheet, int index) {
                            if (index == 0) {
                                PictureFileUtil.openCamera(getActivity(), true, true, 1, 1);
                            } else if (index == 1) {
                                PictureFileUtil.openGallery(getActivity(), true, false, 1, 1);
                            }
                        }
                    });
            builder.setOtherButtonTitles("拍照", "相册");
            builder.show();
        }


        /**
         * Keeps the compressed file for upload and shows it in this slot's ImageView.
         */
        public void showImage(String compressPath) {
            file = new File(compressPath);
           ImageLoadUtils.getInstance(). loadReImage(getActivity(), img ,compressPath);
        }
    }

    @Override
    public void onBack() {
        getActivity().finish();
    }

    /**
     * Sets the cached user's auth to "1" and shows a success dialog. When the dialog's callback
     * runs, it sets result code 3332 on the activity and closes it.
     */
    @Override
    public void onSuccess() {
        UserCenter.getOurInstance().getUserBean(getContext()).getData().setAuth("1");
        DialogUtil.getInstance(). showDialogSUcess(getActivity(), "提交成功", R.drawable.cue_expression, new DialogUtil.ResultCallBack() {
            @Override
            public void onResult(String data) {
                getActivity().setResult(3332);
                onBack();
            }
        });
    }

    /**
     * Name and company are read fresh on each call, so the presenter sees the current text both at
     * validation and at submission.
     */
    @Override
    public String getName() {
        return edt_name.getText().toString() ;
    }

    @Override
    public String getCompany() {
        return edt_content.getText().toString();
    }

    @Override
    public void showListProgress(String msg) {

    }

    @Override
    public void hideListProgress() {

    }

    /**
     * For a non-editable form, the stored front and back paths go into the presenter so a submit
     * can reuse them without uploading. The stored company and name fill the text fields, and the
     * getIdCardFrontLong/getIdCardBackLong values are loaded into the slots. An editable form only
     * hides the overlays. Either way, showState then applies the review status.
     */
    private void chengeView(boolean Edite) {
       if (! Edite){
           mainPresent.setPath1(UserCenter.getOurInstance().getUserBean(getActivity()).getData().getIdCardFront());
           mainPresent.setPath2(UserCenter.getOurInstance().getUserBean(getActivity()).getData().getIdCardBack());
           edt_content.setText(UserCenter.getOurInstance().getUserBean(getActivity()).getData().getCompany());
           edt_name.setText(UserCenter.getOurInstance().getNames());
           ImageLoadUtils.getInstance().   loadHouseImg(getActivity(), img_upload1, UserCenter.getOurInstance().getUserBean(getActivity()).getData().getIdCardFrontLong());
           ImageLoadUtils.getInstance().   loadHouseImg(getActivity(), img_upload2, UserCenter.getOurInstance().getUserBean(getActivity()).getData().getIdCardBackLong());
           img_upload2top.setVisibility(View.VISIBLE);
           img_upload1top.setVisibility(View.VISIBLE);
      }else {
           img_upload2top.setVisibility(View.GONE);
           img_upload1top.setVisibility(View.GONE);
       }
        showState();
    }
   /**
    * First resets to editable: no preview, every input enabled, reason hidden. It then adjusts by
    * the cached status string. 未认证 and unknown values hide the badge; 审核中 shows it; 已通过 turns
    * picture taps into previews and locks both text fields; 未通过 shows the badge and the rejection
    * reason.
    */
   public void showState() {
       preiviewPicture = false ;
       img_upload1.setEnabled(true);
       img_upload2.setEnabled(true);
       edt_content.setEnabled(true);
       edt_name.setEnabled(true);
       t_state_r.setVisibility(View.GONE);
        UserBean userBean= UserCenter.getOurInstance().getUserBean(getActivity()) ;
        if (userBean != null) {
            String sta=userBean.getData().getAuths();
            if(sta.equals("未认证")) {
                t_state.setVisibility(View.GONE);
                t_state.setText("未认证");
                t_state.setBackgroundResource(R.drawable.kuanstate1);

            }else if (sta.equals("审核中")){
                t_state.setVisibility(View.VISIBLE);
                t_state.setText("审核中");
                t_state.setBackgroundResource(R.drawable.kuanstate1);
            }else if (sta.equals("已通过")){
                t_state.setText("已通过");
                t_state.setBackgroundResource(R.drawable.kuanstate2);
                t_state.setVisibility(View.VISIBLE );
                img_upload2top.setVisibility(View.GONE);
                img_upload1top.setVisibility(View.GONE);
                // The image views stay enabled; preiviewPicture alone turns their taps into
                // previews.
                preiviewPicture = true ;
                edt_content.setEnabled(false);
                edt_name.setEnabled(false);

            }else if (sta.equals("未通过")){
                t_state_r.setText(UserCenter.getOurInstance().getUserBean(getActivity()).getData().getReject());
                t_state.setText("未通过");
                t_state.setBackgroundResource(R.drawable.kuanstate3);
                t_state.setVisibility(View.VISIBLE );
                t_state_r.setVisibility(View.VISIBLE);
           }else {
                t_state.setText("未认证");
                t_state.setBackgroundResource(R.drawable.kuanstate1);
                t_state.setVisibility( View.GONE) ;
            }

        }else {
            t_state.setVisibility( View.GONE) ;
            t_state.setText("未认证");
            t_state.setBackgroundResource(R.drawable.kuanstate1);
        }
    }
    /**
     * When true, tapping a picture slot opens the stored picture instead of the picker. Only
     * showState sets it.
     */
    boolean preiviewPicture  ;

}
