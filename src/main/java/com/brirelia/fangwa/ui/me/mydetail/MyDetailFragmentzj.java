/*
 * Shows and edits the signed-in user's profile: name, gender, avatar, province/city/district, work
 * details, four commission choices and an introduction. initView finds the views, wires the click
 * handlers and fills the fields from UserCenter's stored user bean. initData creates
 * MyDetailPresent with this fragment as its view, sets up the save and back buttons and loads the
 * commission option lists. Until save, edits change only the on-screen text, the three region ids
 * and fhead. Save checks all three region ids, then asks the presenter to submit; gere and getHead
 * return the form contents and the picked avatar file through the view contract. The region tree
 * is fetched on first use and kept for the cascading pickers.
 */
package com.brirelia.fangwa.ui.me.mydetail;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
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

public class MyDetailFragmentzj extends BaseFragment implements MyDetailContract.IPageView {


    TextView t_sex;
    TextView t_name;
    TextView t_phone;

    /**
     * Labels for the region, work, store, company, auth, hotline and the four commission fields.
     * Their current text is what gere sends, so a label's text doubles as the form value.
     */
    TextView t_city, t_dis, t_dis_work,t_mendin,t_com,t_sh,t_xs,t_mm1,t_mm2,t_mm3,t_mm4;
    TextView t_pr;

    LinearLayout myhead, myname, mysex,myphone;
    TextView t_logout;
    ImageView img_myhead;
    /**
     * Created in initData with this fragment as its view; save calls requestData on it.
     */
    private MyDetailPresent mainPresent;
    /**
     * Stays null until a cropped image comes back in onActivityResult, so getHead returns null
     * when the avatar was not changed.
     */
    File fhead;
    EditText edt_fw;

    /**
     * 省数据
     */
    ArrayList<PrivoRegionItem> options1Items;
    /**
     * 市数据
     */
    ArrayList<CityRegionItem> options2Items;
    /**
     * 区数据
     */
    ArrayList<DisRegionItem> options3Items;
    /**
     * Region tree from the first successful regionQuery; once set, later picker opens reuse it
     * instead of querying again.
     */
    RegionResultBean cachedRegion;
    /**
     * Ids of the chosen province, city and district. They start from the stored user bean and are
     * cleared downstream when a higher level is re-picked. Save refuses to run while any of them
     * is empty.
     */
    String prid;
    String cityId;
    String disId;

    /**
     * Android recreates fragments through a public no-argument constructor, so this must stay.
     */
    public MyDetailFragmentzj() {
    }

    /**
     * Attaches the given bundle, which may be null, as the fragment's arguments.
     */
    public static MyDetailFragmentzj newInstance(Bundle args) {
        MyDetailFragmentzj fragment = new MyDetailFragmentzj();
        fragment.setArguments(args);
        return fragment;
    }

    public static MyDetailFragmentzj newInstance() {

        return newInstance(null);
    }

    /**
     * Commission option lists from the yongjin call; null until that response arrives, and the
     * four commission dialogs do nothing while it is null.
     */
    PairResultBean mpairResultBean;
    /**
     * Reads t_name, t_sex, t_phone and img_myhead, which are only assigned in initView, so
     * initView must already have run when this is called.
     */
    @Override
    public void initData() {
        mainPresent=new MyDetailPresent(this);
        initTopBar("我的资料");
        // Checks run in order province, city, district, and only the first missing one is
        // reported. Example: prid is set but cityId is "" after a new province was picked, so
        // "请选择城市" is shown and no request is made.
        initRight("保存", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (StringUtil.isStringEmpty(prid)) {
                    ToastUtil.showToast(getActivity(), "请选择省份");
                    return;
                }
                if (StringUtil.isStringEmpty(cityId)) {
                    ToastUtil.showToast(getActivity(), "请选择城市");
                    return;
                }
                if (StringUtil.isStringEmpty(disId)) {
                    ToastUtil.showToast(getActivity(), "请选择区域");
                    return;
                }
                mainPresent.requestData();
            }
        });
        initBack(0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBack();
            }
        });

        t_name.setText(UserCenter.getOurInstance().getName());
        // Gender and mobile come from the stored user bean's data, while the name and head come
        // from separate UserCenter getters.
        t_sex.setText(UserCenter.getOurInstance().getUserBean(getActivity()).getData().getGender());
        t_phone.setText(UserCenter.getOurInstance().getUserBean(getActivity()).getData().getMobile());

        String head = UserCenter.getOurInstance().getHead();
        // Loads the thumbnail form of the stored head path into the avatar view; a newly picked
        // image replaces it in onActivityResult.
        ImageLoadUtils.getInstance().loadHeadImage(getContext(), img_myhead, NetUtil.getThumbnailPicture(head));

        // Fetches the commission choices asynchronously. init() runs on the bean before any dialog
        // reads its lists, and storing it is what enables the four commission dialogs.
        NetUtil.getInstance().yongjin(getThisFragment(),new  BaseObserver<PairResultBean>() {
            @Override
            public void onHandleSuccess(PairResultBean pairResultBean) {
                mpairResultBean = pairResultBean;
                mpairResultBean.init();
            }
        });

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mydetailzj;
    }

    @Override
    public void initView(View v) {

        t_city = (TextView) v.findViewById(R.id.t_city);

        t_dis = (TextView) v.findViewById(R.id.t_dis);

        t_pr = (TextView) v.findViewById(R.id.t_pr);
        // The click is bound to the label's parent row, so tapping anywhere in the row opens the
        // province picker; 1, 2 and 3 select province, city and district in sele.
        RxView.clicks((View) t_pr.getParent()).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                sele(1);

            }
        });
        RxView.clicks((View) t_city.getParent()).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                sele(2);
            }
        });
        RxView.clicks((View) t_dis.getParent()).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                sele(3);
            }
        });

        edt_fw= (EditText) v.findViewById(R.id.edt_fw);

        t_city = (TextView) v.findViewById(R.id.t_city);
        t_dis_work = (TextView) v.findViewById(R.id.t_dis_work);

        t_mendin = (TextView) v.findViewById(R.id.t_mendian);
        t_com = (TextView) v.findViewById(R.id.t_com);

        t_sh = (TextView) v.findViewById(R.id.t_sh);
        // Only users whose role name is not "个人" open ReviewedActivity. "data" is passed as false
        // and "me" as the negation of UserCenter's isNoUp flag. For "个人" the tap does nothing.
        RxView.clicks(t_sh).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {

                if(!UserCenter.getOurInstance().getRoleName().equals("个人")){
                    Intent intent=new Intent(getActivity(), ReviewedActivity.class);
                    intent.putExtra("data",false);
                    intent.putExtra("me",!UserCenter.getOurInstance().isNoUp());
                    startActivityCheckFastClick(intent);
                }

            }
        });
        t_xs = (TextView) v.findViewById(R.id.t_xs);

        t_mm1= (TextView) v.findViewById(R.id.t_mm1);
        t_mm2= (TextView) v.findViewById(R.id.t_mm2);
        t_mm3= (TextView) v.findViewById(R.id.t_mm3);
        t_mm4= (TextView) v.findViewById(R.id.t_mm4);
        RxView.clicks(t_mm1).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (mpairResultBean == null) {
                    return;
                }
                // Shows the "first" list as a single-level picker. The chosen index is looked up
                // again in the same list and only its name is written to the label, and gere later
                // sends that name.
                SelectDialogUtil.getInstance().show( "甲方佣金（买卖）",getActivity(), mpairResultBean.getList("first"),null,null, new SelectDialogUtil.SelectCallBack() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        t_mm1.setText(mpairResultBean.getList("first").get(options1).getName());


                    }
                });
            }
        });
        RxView.clicks(t_mm2).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (mpairResultBean == null) {
                    return;
                }
                // Same flow as the first commission field, using the "second" list.
                SelectDialogUtil.getInstance().show( "乙方佣金（买卖）",getActivity(), mpairResultBean.getList("second"),null,null, new SelectDialogUtil.SelectCallBack() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        t_mm2.setText(mpairResultBean.getList("second").get(options1).getName());


                    }
                });
            }
        });
        RxView.clicks(t_mm3).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (mpairResultBean == null) {
                    return;
                }
                // Same flow, using the "rentFirst" list.
                SelectDialogUtil.getInstance().show( "甲方佣金（租赁）",getActivity(), mpairResultBean.getList("rentFirst"),null,null, new SelectDialogUtil.SelectCallBack() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        t_mm3.setText(mpairResultBean.getList("rentFirst").get(options1).getName());

                    }
                });
            }
        });
        RxView.clicks(t_mm4).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (mpairResultBean == null) {
                    return;
                }
                // Same flow, using the "rentSecond" list.
                SelectDialogUtil.getInstance().show("乙方佣金（租赁）",getActivity(), mpairResultBean.getList("rentSecond"),null,null, new SelectDialogUtil.SelectCallBack() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        t_mm4.setText(mpairResultBean.getList("rentSecond").get(options1).getName());

                    }
                });
            }
        });

        myhead = (LinearLayout) v.findViewById(R.id.myhead);
        myname = (LinearLayout) v.findViewById(R.id.myname);
        mysex = (LinearLayout) v.findViewById(R.id.mysex);
        myphone= (LinearLayout) v.findViewById(R.id.myphone);

        t_logout = (TextView) v.findViewById(R.id.t_logout);

        img_myhead = (ImageView) v.findViewById(R.id.img_myhead);

        t_name = (TextView) v.findViewById(R.id.t_name);
        t_sex = (TextView) v.findViewById(R.id.t_sex);
        t_phone = (TextView) v.findViewById(R.id.t_phone);

        RxView.clicks(myhead).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // Button index 0 opens the camera and index 1 the gallery, both with cropping. The
                // picked image arrives later in onActivityResult, not here.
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
                                    PictureFileUtil.openCameraCrop(getActivity(), true);
                                } else if (index == 1) {
                                    PictureFileUtil.openGalleryCrop(getActivity(), false);
                                }
                            }
                        }).show();
            }
        });
        // Only changes the label text; the new gender is sent on save by reading t_sex in gere.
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

                // Opens an edit dialog prefilled with the current name; the returned text replaces
                // the label and is saved only through gere.
                DialogUtil.getInstance().
                        showEditNameDialog(getContext(), "修改姓名", "", t_name.getText().toString(),
                                new DialogUtil.ResultCallBack() {
                                    @Override
                                    public void onResult(String res) {
                                        t_name.setText(res);
                                    }
                                });


            }
        });
        // Phone row taps are ignored, and gere does not send the phone, so the number is
        // display-only here.
        RxView.clicks(myphone).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
            }
        });
        // The logout label is hidden, so its handler below only fires if something makes it
        // visible again. It would give the host activity result code 231 and then finish it.
        t_logout.setVisibility(View.GONE);
        RxView.clicks(t_logout).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                getActivity().setResult(231);
                onBack();


            }
        });

        // The hotline, store, company and work-area rows share one pattern: an edit dialog
        // prefilled with the label's text whose result overwrites the label. Nothing is sent until
        // save.
        RxView.clicks((View) t_xs.getParent()).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                DialogUtil.getInstance().
                        showEditcContentDialog(getContext(), "销售热线", "", t_xs.getText().toString(),"",
                                new DialogUtil.ResultCallBack() {
                                    @Override
                                    public void onResult(String res) {
                                        t_xs.setText(res);
                                    }
                                });


            }
        });
        RxView.clicks((View) t_mendin.getParent()).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                DialogUtil.getInstance().
                        showEditcContentDialog(getContext(), "所属门店", "",  t_mendin.getText().toString(),"",
                                new DialogUtil.ResultCallBack() {
                                    @Override
                                    public void onResult(String res) {
                                        t_mendin.setText(res);
                                    }
                                });


            }
        });
        RxView.clicks((View) t_com.getParent()).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                DialogUtil.getInstance().
                        showEditcContentDialog(getContext(), "所属企业", "",  t_com.getText().toString(),"",
                                new DialogUtil.ResultCallBack() {
                                    @Override
                                    public void onResult(String res) {
                                        t_com.setText(res);
                                    }
                                });


            }
        });
        RxView.clicks((View) t_dis_work.getParent()).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                DialogUtil.getInstance().
                        showEditcContentDialog(getContext(), "工作区域", "",  t_dis_work.getText().toString(),"",
                                new DialogUtil.ResultCallBack() {
                                    @Override
                                    public void onResult(String res) {
                                        t_dis_work.setText(res);
                                    }
                                });


            }
        });

        // Row taps around the auth label do nothing; only taps on t_sh itself are handled above.
        RxView.clicks((View) t_sh.getParent()).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
            }
        });

        // Seeding the ids from the stored user lets save pass without re-picking a region the user
        // already has.
        prid=UserCenter.getOurInstance().getUserBean(getContext()).getData().getProvinceId();
        cityId=UserCenter.getOurInstance().getUserBean(getContext()).getData().getCityId();
        disId=UserCenter.getOurInstance().getUserBean(getContext()).getData().getDistrictId();

        // Every label is filled from the stored user bean, so reopening the screen shows saved
        // values, not unsaved edits. t_sh shows the auth text, which gere does not send back.
        t_dis_work.setText(UserCenter.getOurInstance().getUserBean(getContext()).getData().getWorkarea());
        t_city.setText(UserCenter.getOurInstance().getUserBean(getContext()).getData().getCity());
        t_pr.setText(UserCenter.getOurInstance().getUserBean(getContext()).getData().getProvince());
        t_dis.setText(UserCenter.getOurInstance().getUserBean(getContext()).getData().getDistrict());
        t_mendin.setText(UserCenter.getOurInstance().getUserBean(getContext()).getData().getDepartment());
        t_mendin.setText(UserCenter.getOurInstance().getUserBean(getContext()).getData().getDepartment());
        t_com.setText(UserCenter.getOurInstance().getUserBean(getContext()).getData().getCompany());
        t_xs.setText(UserCenter.getOurInstance().getUserBean(getContext()).getData().getHotline());
        t_sh.setText(UserCenter.getOurInstance().getUserBean(getContext()).getData().getAuths());
        t_mm1.setText( UserCenter.getOurInstance().getUserBean(getContext()).getData().getFirstCommission());
        t_mm2.setText(  UserCenter.getOurInstance().getUserBean(getContext()).getData().getSecondCommission());
        t_mm3.setText(  UserCenter.getOurInstance().getUserBean(getContext()).getData().getRentFirstCommission());
        t_mm4.setText(  UserCenter.getOurInstance().getUserBean(getContext()).getData().getRentSecondCommission());
        edt_fw.setText(UserCenter.getOurInstance().getUserBean(getContext()).getData().getIntroduce());

    }

    /**
     * Finishes the whole hosting activity rather than popping only this fragment.
     */
    @Override
    public void onBack() {
        getActivity().finish();
    }

    /**
     * No progress indicator is shown for this page; both progress callbacks are left empty.
     */
    @Override
    public void showListProgress(String msg) {

    }

    @Override
    public void hideListProgress() {

    }



    /**
     * Builds the save request from the current label texts plus the three region ids. The phone,
     * auth label and avatar are not part of it; the avatar file is exposed separately through
     * getHead.
     */
    @Override
    public UserreqBean gere() {
        UserreqBean b=new UserreqBean();
        b.setName(t_name.getText().toString());
        b.setProvinceId(prid);
        b.setDistrictId(disId);
        b.setCityId(cityId);
        b.setGender(t_sex.getText().toString());
        b.setCompany(t_com.getText().toString());
        b.setHotline(t_xs.getText().toString());
        b.setDepartment(t_mendin.getText().toString());
        b.setWorkarea(t_dis_work.getText().toString());
        b.setFirstCommission(t_mm1.getText().toString());
        b.setSecondCommission(t_mm2.getText().toString());
        b.setRentFirstCommission(t_mm3.getText().toString());
        b.setRentSecondCommission(t_mm4.getText().toString());
        b.setIntroduce(edt_fw.getText().toString());

        return b;
    }

    @Override
    public File getHead() {
        return fhead;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // Only PictureConfig.CHOOSE_REQUEST with RESULT_OK is handled. Any other result leaves
            // fhead and the avatar unchanged.
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                // 图片选择结果回调
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                // Both picker paths request cropping, so the first selected item's crop path is
                // used. fhead keeps it for getHead and the preview loads from the same path.
                String path=selectList.get(0).getCutPath();
                fhead=new File(path);

                ImageLoadUtils.getInstance().loadReImage(getContext(), img_myhead,path);
            }
        }

    }

    /**
     * While no region tree is cached, each call starts a regionQuery and opens the picker from its
     * response. Once cachedRegion is set, the picker opens at once from memory.
     */
    public void sele(int type) {
        if (cachedRegion == null) {
            NetUtil.getInstance().regionQuery(getThisFragment(), new BaseObserver<RegionResultBean>() {
                @Override
                public void onHandleSuccess(RegionResultBean cityResultBean) {
                    cachedRegion = cityResultBean;
                    showRegionPicker( cachedRegion, type);
                }
            });
        } else {

            showRegionPicker(cachedRegion, type);
        }


    }
     /**
      * Picks one level of the province, city, district cascade. Each level is located by passing
      * the current label text to MyApp's getSelect1/2/3 and using the returned index. Cities need
      * a province id and districts need a city id first.
      */
     void showRegionPicker(RegionResultBean cityResultBean, int type) {
        if(type==2){
            if (StringUtil.isStringEmpty(prid)) {
                ToastUtil.showToast(getContext(), "请选择省");
                return;
            }

        }else  if(type==3){
            if (StringUtil.isStringEmpty(cityId)) {
                ToastUtil.showToast(getContext(), "请选择市");
                return;
            }
        }

        // Current label texts, in province, city, district order, used to find the preselected
        // index for each level.
        String select[] = {"", "", ""};
        select[0] = t_pr.getText().toString();
        select[1] = t_city.getText().toString();
        select[2] = t_dis.getText().toString();
        int selectIndex[] = {0, 0, 0};
        options1Items = new ArrayList<>();
        options2Items = new ArrayList<>();
        options3Items = new ArrayList<>();

        ArrayList<PrivoRegionItem> jsonBean = cityResultBean.getData();
        options1Items = jsonBean;
        // A new province clears both lower ids and labels. Example: picking the third province
        // sets prid to its id and blanks city and district, so save is blocked until both are
        // picked again.
        if (type == 1) {
            selectIndex[0] = MyApp.getIns().getSelect1(select[0], options1Items);
            SelectDialogUtil.getInstance().show(selectIndex[0],"请选择省", getActivity(), options1Items, null, null, new SelectDialogUtil.SelectCallBack() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    prid= options1Items.get(options1).getId();
                    cityId= "";
                    disId= "";
                    t_pr.setText( options1Items.get(options1).getName());
                    t_city.setText("");
                    t_dis.setText("");
                }
            });

        } else if (type == 2) {
            selectIndex[0] = MyApp.getIns().getSelect1(select[0], options1Items);
             // The city list is taken from whichever province the index for the current province
             // label points to, not looked up by prid.
             options2Items=jsonBean.get(selectIndex[0]).getCitys();


            if(options2Items==null||options2Items.size()==0){
                ToastUtil.showToast(getContext(),"该省份没有城市数据");
                return;
            }
            selectIndex[1] = MyApp.getIns().getSelect2(select[1], options2Items);
            // Picking a city clears only the district id and label; the province stays as it was.
            SelectDialogUtil.getInstance().show(selectIndex[1],"请选择城市", getActivity(), options2Items, null, null, new SelectDialogUtil.SelectCallBack() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    cityId=options2Items.get(options1).getId();
                     disId="";
                    t_city.setText(options2Items.get(options1).getName());
                    t_dis.setText("");
                }
            });

        }
        if (type == 3) {

            // Walks down the tree with the indices for the current province and city labels to
            // reach that city's district list.
            selectIndex[0] = MyApp.getIns().getSelect1(select[0], options1Items);
            options2Items = jsonBean.get(selectIndex[0]).getCitys();
            selectIndex[1] = MyApp.getIns().getSelect2(select[1], options2Items);
            options3Items = jsonBean.get(selectIndex[0]).getCitys().get(selectIndex[1]).getDistricts();

            if(options3Items==null||options3Items.size()==0){
                ToastUtil.showToast(getContext(),"该省份没有区域数据");
            return;
            }
            selectIndex[2] = MyApp.getIns().getSelect3(select[2], options3Items);
            // Picking a district only sets disId and its label; no lower level needs clearing.
            SelectDialogUtil.getInstance().show(selectIndex[2],"请选择区域", getActivity(), options3Items, null, null, new SelectDialogUtil.SelectCallBack() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    disId=  options3Items.get(options1).getId();
                    t_dis.setText(options3Items.get(options1).getName());
                }
            });
        }

    }

}
