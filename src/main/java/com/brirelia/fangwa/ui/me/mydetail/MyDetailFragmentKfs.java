/*
 * Shows and edits the logged-in user's profile. initView binds every row to a click handler and
 * fills the text fields and the province, city and district ids from the cached user data in
 * UserCenter. initData reads views that initView assigns, so it relies on initView having run
 * first; it sets the title bar, loads name, gender, phone and avatar, and fetches the commission
 * result. Regions are picked in order through sele and showRegionPicker, which cache the region
 * tree from the first query and keep prid, cityId and disId matching the shown names. gere and
 * getHead hand the edited values and the new avatar file to the contract's save path.
 */
package com.brirelia.fangwa.ui.me.mydetail;

import android.annotation.SuppressLint;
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
import com.brirelia.fangwa.application.MyApp;
import com.brirelia.fangwa.application.UserCenter;
import com.brirelia.fangwa.bean.CityRegionItem;
import com.brirelia.fangwa.bean.DisRegionItem;
import com.brirelia.fangwa.bean.PrivoRegionItem;
import com.brirelia.fangwa.bean.UserreqBean;
import com.brirelia.fangwa.net.BaseObserver;
import com.brirelia.fangwa.net.NetUtil;
import com.brirelia.fangwa.net.RequstBean.PairResultBean;
import com.brirelia.fangwa.net.RequstBean.RegionResultBean;
import com.brirelia.fangwa.ui.commom.baseview.BaseFragment;
import com.brirelia.fangwa.ui.reviewed.ReviewedActivity;
import com.brirelia.fangwa.utils.DialogUtil;
import com.brirelia.fangwa.utils.SelectDialogUtil;
import com.brirelia.fangwa.utils.StringUtil;
import com.brirelia.fangwa.utils.ToastUtil;
import com.brirelia.fangwa.utils.glide.ImageLoadUtils;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the view side of MyDetailContract. Its form state lives in the text views plus the three
 * region id strings and the avatar file fhead.
 */
public class MyDetailFragmentKfs extends BaseFragment implements MyDetailContract.IPageView {

    /**
     * extras becomes the fragment's argument bundle; the no-argument overload passes null, so that
     * instance has no arguments.
     */
    public static MyDetailFragmentKfs newInstance(Bundle extras) {
        MyDetailFragmentKfs fragment = new MyDetailFragmentKfs() ;
        fragment.setArguments(extras);
        return fragment;
    }
    public static MyDetailFragmentKfs newInstance() {
        return newInstance(null);
    }

    /**
     * Created in initData and used only by the save button to start the submit.
     */
    private MyDetailPresent mainPresent;

    @Override
    public void initData() {
        mainPresent = new MyDetailPresent(this);
        initTopBar("我的资料");
        // The checks run in order province, city, district, so with all three empty only the
        // province toast appears. requestData runs only once every region id is non-empty.
        initRight("保存", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (StringUtil.isStringEmpty(prid)){
                    ToastUtil.showToast(getActivity(),"请选择省份");
                }else if (StringUtil.isStringEmpty(cityId)){
                    ToastUtil.showToast(getActivity(),"请选择城市");
                }else if (StringUtil.isStringEmpty(disId)){
                    ToastUtil.showToast(getActivity(),"请选择区域");
                }else {
                    mainPresent.requestData();
                }
            }
        });
        initBack(0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyDetailFragmentKfs.this.onBack();
            }
        });
        // Name comes from UserCenter directly, while gender and phone come from the stored user
        // bean's data block.
        t_name.setText(UserCenter.getOurInstance().getName());
        t_sex.setText(UserCenter.getOurInstance().getUserBean(getActivity()).getData().getGender());
        t_phone.setText(UserCenter.getOurInstance().getUserBean(getActivity()).getData().getMobile());
        String head = UserCenter.getOurInstance().getHead();
        // The avatar is loaded from the thumbnail URL that NetUtil.getThumbnailPicture derives
        // from the stored head value, not from the raw value.
        ImageLoadUtils.getInstance().loadHeadImage(getContext(),img_myhead, NetUtil.getThumbnailPicture(head));

        //获取佣金
        NetUtil.getInstance().yongjin(getThisFragment(), new BaseObserver<PairResultBean>() {
            @Override
            public void onHandleSuccess(PairResultBean pairResultBean) {
                mpairResultBean = pairResultBean;
                mpairResultBean.init();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mydetailkfs;
    }
    /**
     * All assigned in initView from the layout; t_logout, t_name and the region labels are also
     * read later by click handlers and gere.
     */
    LinearLayout myhead,myname,mysex, myphone;
    TextView t_logout;
    ImageView img_myhead;
    TextView t_name,t_sex,t_phone,t_city,t_dis,t_xs,t_mendin,t_dis_work,t_com,t_sh,t_pr;
    /**
     * The lint check is suppressed because none of the RxView subscriptions below keep the
     * returned Disposable.
     */
    @SuppressLint("CheckResult")
    @Override
    public void initView(View parentView) {
        t_city=parentView.findViewById(R.id.t_city);
        t_dis=parentView.findViewById(R.id.t_dis);
        t_pr=parentView.findViewById(R.id.t_pr);
        // The click target is the label's parent row. The int passed to sele selects the level: 1
        // is province, 2 is city and 3 is district.
        RxView.clicks((View)t_pr.getParent())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        sele(1);
                    }
                });
        RxView.clicks((View)t_city.getParent())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        sele(2);
                    }
                });
        RxView.clicks((View)t_dis.getParent())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        sele(3);
                    }
                });
        t_dis_work=parentView.findViewById(R.id.t_dis_work);
        t_mendin=parentView.findViewById(R.id.t_mendian);
        t_com=parentView.findViewById(R.id.t_com);
        t_sh=parentView.findViewById(R.id.t_sh);
        t_xs=parentView.findViewById(R.id.t_xs);
        myhead=(LinearLayout)parentView.findViewById(R.id.myhead);
        myname=(LinearLayout)parentView.findViewById(R.id.myname);
        // mysex is assigned inside the call. The listener writes to t_sex, which is assigned
        // further down; that works because it is read only when a click arrives after initView has
        // finished.
        RxView.clicks( mysex=(LinearLayout)parentView.findViewById(R.id.mysex))
                .subscribe(new Consumer<Object>() {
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
                                // Index 0 sets 男 and index 1 sets 女. Cancelling or touching
                                // outside leaves the text as it was, and this text is what gere
                                // sends as the gender.
                                if (index==0){
                                    t_sex.setText("男");
                                }else if (index==1){
                                    t_sex.setText("女");
                                }
                            }
                        }).show();

                    }
                });
        myphone=(LinearLayout)parentView.findViewById(R.id.myphone);
        t_logout=(TextView)parentView.findViewById(R.id.t_logout);
        img_myhead=parentView.findViewById(R.id.img_myhead);
        t_name=parentView.findViewById(R.id.t_name);
        t_sex=parentView.findViewById(R.id.t_sex);
        t_phone=parentView.findViewById(R.id.t_phone);
        // Index 0 opens the camera and index 1 the gallery through PictureFileUtil. The picked
        // image is expected back in onActivityResult under PictureConfig.CHOOSE_REQUEST.
        RxView.clicks( myhead)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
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
                                        if (index==0){
                                            PictureFileUtil.openCameraCrop(getActivity(),true);
                                        }else if (index==1){
                                            PictureFileUtil.openGalleryCrop(getActivity(),false);
                                        }
                                    }
                                }).show();

                    }
                });
        // Opens ReviewedActivity only when the role name is not 个人. The extra "data" is always
        // false and "me" is the negation of isNoUp.
        RxView.clicks(t_sh).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (!UserCenter.getOurInstance().getRoleName().equals("个人")){
                    Intent intent=new Intent(getActivity(), ReviewedActivity.class);
                    intent.putExtra("data",false);
                    intent.putExtra("me",!UserCenter.getOurInstance().isNoUp());
                    startActivityCheckFastClick(intent);
                }

            }
        });
        // The dialog starts with the current name, and its result replaces t_name, which gere
        // later reads as the name to save.
        RxView.clicks(myname).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                DialogUtil.getInstance().showEditNameDialog(getContext(), "修改姓名","",
                        t_name.getText().toString(), new DialogUtil.ResultCallBack() {
                            @Override
                            public void onResult(String data) {
                                t_name.setText(data);
                            }
                        });
            }
        });
        RxView.clicks(myname).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                DialogUtil.getInstance().showEditNameDialog(getContext(), "修改姓名","",
                        t_name.getText().toString(), new DialogUtil.ResultCallBack() {
                            @Override
                            public void onResult(String data) {
                                t_name.setText(data);
                            }
                        });
            }
        });
        RxView.clicks(myphone).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {


            }
        });
        // The logout entry is hidden. Its handler sets result code 231 on the host activity before
        // onBack finishes it, so the caller receives that code.
        t_logout.setVisibility(View.GONE);
        RxView.clicks(t_logout).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
               getActivity().setResult(231);
                onBack();
            }
        });

        // Like the three rows below, it edits a free-text field in a dialog seeded with the
        // current value and writes the result back. gere then sends it as the hotline.
        RxView.clicks((View)t_xs.getParent()).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                    DialogUtil.getInstance().showEditcContentDialog(getContext(),"销售热线","",
                            t_xs.getText().toString(),"",new DialogUtil.ResultCallBack(){
                                @Override
                                public void onResult(String s) {
                                    t_xs.setText(s);
                                }
                            });

            }
        });
        RxView.clicks((View)t_mendin.getParent()).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                DialogUtil.getInstance().showEditcContentDialog(getContext(),"所属项目","",
                        t_mendin.getText().toString(),"",new DialogUtil.ResultCallBack(){
                            @Override
                            public void onResult(String s) {
                                t_mendin.setText(s);
                            }
                        });
            }
        });
        RxView.clicks((View)t_com.getParent()).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                DialogUtil.getInstance().showEditcContentDialog(getContext(),"所属企业","",
                        t_com.getText().toString(),"",new DialogUtil.ResultCallBack(){
                            @Override
                            public void onResult(String s) {
                                t_com.setText(s);
                            }
                        });
            }
        });
        RxView.clicks((View)t_dis_work.getParent()).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                DialogUtil.getInstance().showEditcContentDialog(getContext(),"工作区域","",
                        t_dis_work.getText().toString(),"",new DialogUtil.ResultCallBack(){
                            @Override
                            public void onResult(String s) {
                                t_dis_work.setText(s);
                            }
                        });
            }
        });
     RxView.clicks((View)t_sh.getParent()).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {

            }
        });

        // The ids are preloaded so an unchanged profile passes the save checks. Without them,
        // showRegionPicker would refuse the city and district pickers until a province was chosen
        // again.
        prid= UserCenter.getOurInstance().getUserBean(getContext()).getData().getProvinceId();
        cityId= UserCenter.getOurInstance().getUserBean(getContext()).getData().getCityId();
        disId= UserCenter.getOurInstance().getUserBean(getContext()).getData().getDistrictId();
        // Each text view starts from the matching field of the cached user bean. These values
        // become the dialogs' defaults and gere's output until edited.
        t_dis_work.setText(UserCenter.getOurInstance().getUserBean(getContext()).getData().getWorkarea());
        t_city.setText(UserCenter.getOurInstance().getUserBean(getContext()).getData().getCity());
        t_pr.setText(UserCenter.getOurInstance().getUserBean(getContext()).getData().getProvince());
        t_dis.setText(UserCenter.getOurInstance().getUserBean(getContext()).getData().getDistrict());
        t_mendin.setText(UserCenter.getOurInstance().getUserBean(getContext()).getData().getDepartment());
        t_mendin.setText(UserCenter.getOurInstance().getUserBean(getContext()).getData().getDepartment());
        t_com.setText(UserCenter.getOurInstance().getUserBean(getContext()).getData().getCompany());
        t_xs.setText(UserCenter.getOurInstance().getUserBean(getContext()).getData().getHotline());
        t_sh.setText(UserCenter.getOurInstance().getUserBean(getContext()).getData().getAuths());
    }
    /**
     * Both progress callbacks from the contract are empty, so no list progress is shown on this
     * page.
     */
    @Override
    public void showListProgress(String msg) {

    }

    @Override
    public void hideListProgress() {

    }

    /**
     * Finishing the host activity is the whole back action; the title bar back button and the
     * logout handler both end here.
     */
    @Override
    public void onBack() {
        getActivity().finish();
    }

    /**
     * Builds the save request from the current view text and the three region ids. Phone and the
     * auth text in t_sh are not copied, and the avatar travels separately through getHead.
     */
    @Override
    public UserreqBean gere() {
        UserreqBean userreqBean=new UserreqBean();
        userreqBean.setName(t_name.getText().toString());
        userreqBean.setProvinceId(prid);
       userreqBean.setDistrictId(disId);
        userreqBean.setCityId(cityId);
        userreqBean.setGender(t_sex.getText().toString());
        userreqBean.setCompany(t_com.getText().toString());
        userreqBean.setHotline(t_xs.getText().toString());

       userreqBean.setDepartment(t_mendin.getText().toString());
        userreqBean.setWorkarea(t_dis_work.getText().toString());
        return userreqBean;
    }
    /**
     * Stays null until a picture is chosen. MyDetailMode uploads only when it is non-null and the
     * file exists.
     */
    File fhead;
    @Override
    public File getHead() {
        return fhead;
    }

    /**
     * Only a RESULT_OK answer with PictureConfig.CHOOSE_REQUEST is handled. The first media's cut
     * path becomes fhead and is also shown as a local preview in img_myhead.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // 图片选择结果回调
            if (requestCode == PictureConfig.CHOOSE_REQUEST){
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                String utcPath = selectList.get(0).getCutPath();
                fhead= new File(utcPath);
                ImageLoadUtils.getInstance().loadReImage(getContext(),img_myhead,utcPath);
             }
        }

    }
    /**
     * Set only inside the success callback, so while it is null every click queries the server
     * again. Once set, all later picker opens reuse it without a request.
     */
    RegionResultBean regionResult;
    /**
     * type is passed through unchanged to showRegionPicker once the region data is available,
     * either right away or after the query completes.
     */
    public void sele(final int type){
        if (regionResult==null) {
            //请求数据
            NetUtil.getInstance().regionQuery(getThisFragment(), new BaseObserver<RegionResultBean>() {
                @Override
                public void onHandleSuccess(RegionResultBean cityResultBean) {


                    regionResult = cityResultBean;
                    showRegionPicker(regionResult, type);
                }
            });
        }else {
            showRegionPicker(regionResult, type);
        }
    }
    /**
     * Rebuilt on each picker open. The selection callbacks read them by the position the dialog
     * returns, so each callback relies on the list built in the same call.
     */
    ArrayList<PrivoRegionItem> options1Items;
    ArrayList<CityRegionItem> options2Items;
    ArrayList<DisRegionItem> options3Items;
    String prid,disId,cityId;
    /**
     * A city needs a province id and a district needs a city id. Otherwise it shows a toast and
     * returns before any dialog opens; type 1 has no precondition.
     */
    void showRegionPicker(RegionResultBean cityResultBean, final int type){
        if (type==2) {
            if (StringUtil.isStringEmpty(prid)){
                ToastUtil.showToast(getContext(), "请选择省");
                return;
            }
        }else if (type==3){
            if (StringUtil.isStringEmpty(cityId)) {
                ToastUtil.showToast(getContext(), "请选择市");
                return;
            }
        }
                // The currently shown names are the only link to the tree. They are matched
                // against the lists to find the preselected position at each level.
                String[] selects = {"", "", ""};
                selects[0] = t_pr.getText().toString();
                selects[1] = t_city.getText().toString();
                selects[2] = t_dis.getText().toString();


                // Holds the preselected position for province, city and district. Each stays 0
                // unless set by MyApp's getSelect1, getSelect2 or getSelect3 below.
                int[] index = {0, 0, 0};

                //选项1
                options1Items = new ArrayList<>();
                options2Items = new ArrayList<>();
                options3Items = new ArrayList<>();
                ArrayList<PrivoRegionItem> jsonBean = cityResultBean.getData();
                options1Items = jsonBean;
                if (type == 1) {

                    //获取下标
                    index[0] = MyApp.getIns().getSelect1(selects[0], options1Items);
                    // Only the first position of the callback is used, because a single list is
                    // passed and the second and third lists are null.
                    SelectDialogUtil.getInstance().show(index[0], "请选择省", getActivity(), options1Items, null, null, new SelectDialogUtil.SelectCallBack() {
                        @Override
                        public void onOptionsSelect(int options1, int option2, int options3, View v) {
                            //返回的分别是三个级别的选中位置
                            prid = options1Items.get(options1).getId();
                            cityId ="";
                            disId ="";
                            t_pr.setText(options1Items.get(options1).getName());
                            t_city.setText("");
                            t_dis.setText("");
                        }
                    });

                } else if (type == 2) {

                    // The province position is found again from the shown name, so the city list
                    // comes from whichever province t_pr currently names.
                    index[0] = MyApp.getIns().getSelect1(selects[0], options1Items);

                    //选项2
                    options2Items = jsonBean.get(index[0]).getCitys();

                    // A province with no cities shows a toast and opens no dialog, leaving cityId
                    // unchanged.
                    if (options2Items == null || options2Items.size() == 0) {
                        ToastUtil.showToast(getContext(), "该省份没有城市数据");
                        return;
                    }
                    index[1] = MyApp.getIns().getSelect2(selects[1], options2Items);
                    SelectDialogUtil.getInstance().show(index[1], "请选择城市", getActivity(), options2Items, null, null, new SelectDialogUtil.SelectCallBack() {
                        @Override
                        public void onOptionsSelect(int options1, int option2, int options3, View v) {
                            //返回的分别是三个级别的选中位置
                            cityId = options2Items.get(options1).getId();
                            disId ="";
                            t_city.setText(options2Items.get(options1).getName());
                            t_dis.setText("");
                        }
                    });
                }
                //选项3
                if (type == 3) {
                    // The district list is reached by walking province, then city, using positions
                    // matched from the two shown names.
                    index[0] = MyApp.getIns().getSelect1(selects[0], options1Items);

                    options2Items = jsonBean.get(index[0]).getCitys();
                    index[1] = MyApp.getIns().getSelect2(selects[1], options2Items);
                    options3Items = jsonBean.get(index[0]).getCitys()
                            .get(index[1])
                            .getDistricts();
                    if (options3Items == null || options3Items.size() == 0) {
                        ToastUtil.showToast(getContext(), "该省份没有区域数据");
                        return;
                    }
                    index[2] = MyApp.getIns().getSelect3(selects[2], options3Items);
                    SelectDialogUtil.getInstance().show(index[2], "请选择区域", getActivity(), options3Items, null, null, new SelectDialogUtil.SelectCallBack() {
                        @Override
                        public void onOptionsSelect(int options1, int option2, int options3, View v) {
                            // Picking a district sets only disId and its label, since nothing sits
                            // below it.
                            disId = options3Items.get(options1).getId();
                            t_dis.setText(options3Items.get(options1).getName());
                        }
                    });

                }

    }
    PairResultBean mpairResultBean;
}
