/*
 * Collects a bank card's details (card number, bank, branch, holder name, province-city-district
 * and a photo of the card front) and submits them. Tapping the card number opens an edit dialog,
 * and its result triggers a card lookup that fills the bank id and bank name. The region row
 * fetches the region tree once, caches it in regionResult, and shows a three-level picker that
 * writes prid, cityId and disId and the text "province-city-district". The photo picked by camera
 * or gallery arrives in onActivityResult and is kept in list. Submit validates the fields, uploads
 * list.get(0), sends an AddYhkBean carrying the returned image reference, then notifies the host
 * activity and goes back.
 */
package com.brirelia.fangwa.ui.fabu.aaddyhk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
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
import com.brirelia.fangwa.application.MyApp;
import com.brirelia.fangwa.application.UserCenter;
import com.brirelia.fangwa.bean.CityRegionItem;
import com.brirelia.fangwa.bean.DisRegionItem;
import com.brirelia.fangwa.bean.FragmentEvent;
import com.brirelia.fangwa.bean.PrivoRegionItem;
import com.brirelia.fangwa.lib.base.BaseQuickAdapter;
import com.brirelia.fangwa.lib.base.BaseViewHolder;
import com.brirelia.fangwa.net.BaseObserver;
import com.brirelia.fangwa.net.NetUtil;
import com.brirelia.fangwa.net.RequstBean.AddHouseReqBean;
import com.brirelia.fangwa.net.RequstBean.AddYhkBean;
import com.brirelia.fangwa.net.RequstBean.BaseBean;
import com.brirelia.fangwa.net.RequstBean.CardResultBean;
import com.brirelia.fangwa.net.RequstBean.PairResultBean;
import com.brirelia.fangwa.net.RequstBean.PictureResultBean;
import com.brirelia.fangwa.net.RequstBean.RegionResultBean;
import com.brirelia.fangwa.ui.commom.baseview.BaseFragment;
import com.brirelia.fangwa.utils.DialogUtil;
import com.brirelia.fangwa.utils.SelectDialogUtil;
import com.brirelia.fangwa.utils.StringUtil;
import com.brirelia.fangwa.utils.ToastUtil;
import com.brirelia.fangwa.utils.glide.ImageLoadUtils;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class AdyhkFragment extends BaseFragment implements AdyhkContract.IPageView {

    /**
     * Presenter built in initData with this fragment as its page view; the submit handler below
     * calls NetUtil directly instead.
     */
    private AdyhkPresent mainPresent;
    TextView t_send1;
    ImageView img_upload1;
    /**
     * The card number sits in a TextView and changes only through the dialog opened by its click
     * handler; t_name shows the login name.
     */
    TextView edt_yhkh,t_name;//银行卡号
    EditText edt_khyh;//开户银行
    EditText edt_zhname;//支行名称
    EditText edt_name;//真实姓名
    /**
     * Null until the first successful region query in sele; after that every picker opening reuses
     * it without a network call.
     */
    RegionResultBean regionResult;
    TextView t_city;//城市
    CheckBox radio;
    /**
     * Starts empty and is set only by a successful card lookup; submit sends whatever value it
     * holds at that moment.
     */
    String bankid = "";
    /**
     * cityId, disId and prid are set by the region picker; cityId and disId become "" when the
     * chosen province has no cities or the chosen city has no districts.
     */
    String cityId;
    String disId;
    String prid;
    String orderNo;
    ArrayList<PrivoRegionItem> options1Items;
    ArrayList<CityRegionItem> options2Items;
    ArrayList<DisRegionItem> options3Items;
    /**
     * Local file paths of the chosen card photo: replaced in onActivityResult, returned by
     * getListFile, and only index 0 is uploaded on submit.
     */
    ArrayList<String> list=new ArrayList<>();
    /**
     * Arguments are attached with setArguments; the no-argument overload passes null.
     */
    public static AdyhkFragment newInstance(Bundle args) {
        AdyhkFragment fragment = new AdyhkFragment();
        fragment.setArguments(args);

        return fragment;
    }

    public static AdyhkFragment newInstance() {
        return newInstance(null);
    }


    @Override
    public void initData() {
        mainPresent = new AdyhkPresent(this);

        initTopBar("添加银行卡");
        initBack(0, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBack();
            }
        });
    }
    /**
     * Re-entry guard for sele, so repeated taps during a region query start no second query; it is
     * cleared on success, on error and on the cached path.
     */
    boolean isrun;

    @Override
    public void onFailed(int code, String msg) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_fabuyhk;
    }

    /**
     * Offers camera (first button, index 0) or gallery (index 1) with a single-selection limit of
     * 1; the picked image comes back through onActivityResult under CHOOSE_REQUEST.
     */
    void clic() {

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
                            PictureFileUtil.openCamera(AdyhkFragment.this.getActivity(), true,true,1,PictureConfig.SINGLE);
                        } else if (index == 1) {
                            PictureFileUtil.openGallery(AdyhkFragment.this.getActivity(), true,false,1,PictureConfig.SINGLE);
                        }
                    }

                }).show();
    }

    /**
     * Binds the views, fills the holder name fields from the logged-in user's name, and wires four
     * click handlers through RxView: card number, region row, photo and submit.
     */
    @Override
    public void initView(View v) {
        t_send1=v.findViewById(R.id.t_send1);
        img_upload1=v.findViewById(R.id.img_upload1);
        edt_yhkh=v.findViewById(R.id.edt_yhkh);
        edt_khyh=v.findViewById(R.id.edt_khyh);
        edt_zhname=v.findViewById(R.id.edt_zhname);
        edt_name=v.findViewById(R.id.edt_name);
        t_name=v.findViewById(R.id.t_name);
        t_name.setText(UserCenter.getOurInstance().getLoginName());
        edt_name.setText(UserCenter.getOurInstance().getLoginName());
        RxView.clicks(edt_yhkh).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // The dialog opens with the current card number; its result is written back and
                // then looked up, so the bank name follows each edit.
                DialogUtil.getInstance().showYYKEditcContentDialog(getContext(), "银行卡号", "", edt_yhkh.getText().toString(), "", new DialogUtil.ResultCallBack() {
                    @Override
                    public void onResult(String s) {
                        edt_yhkh.setText(s);
                        getcardview(s);

                    }
                });
            }
        });
        t_city=v.findViewById(R.id.t_city);
        radio=v.findViewById(R.id.radio);
        // The click is bound to t_city's parent, so tapping anywhere on the region row opens the
        // picker.
        RxView.clicks((View)t_city.getParent()).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                sele();
            }
        });
        RxView.clicks(img_upload1).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                clic();
            }
        });

        RxView.clicks(t_send1).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // Checks run in order (bank name, region text, branch name, photo) and the first
                // failure shows a toast and stops; card number and holder name are not checked
                // here.
                if (StringUtil.isStringEmpty(edt_khyh.getText().toString())) {
                    ToastUtil.showToast(AdyhkFragment.this.getActivity(), "开户银行名称不能为空");
                    return;
                }
                if (StringUtil.isStringEmpty(t_city.getText().toString())) {
                    ToastUtil.showToast(AdyhkFragment.this.getActivity(), "请选择省市区");
                    return;
                }
                if (StringUtil.isStringEmpty(edt_zhname.getText().toString())) {
                    ToastUtil.showToast(AdyhkFragment.this.getActivity(), "请输入支行名称");
                    return;
                }
                if (list.size() == 0) {
                    ToastUtil.showToast(AdyhkFragment.this.getActivity(), "请上传银行卡正面");
                    return;
                }

                // The progress dialog spans both requests: it is hidden on either error and only
                // after the second request succeeds.
                showDialogProgress("正在上传...");
                // The image is uploaded first because its returned data becomes the cardFront of
                // the card request.
                NetUtil.getInstance().uploadImg(getThisFragment(), new File(list.get(0)), new BaseObserver<PictureResultBean>() {
                    @Override
                    public void onHandleSuccess(PictureResultBean pictureResultBean) {
                        AddYhkBean addYhkBean=new AddYhkBean();
                        addYhkBean.setCard(edt_yhkh.getText().toString());
                        addYhkBean.setBranch(edt_zhname.getText().toString());
                        addYhkBean.setCardFront(pictureResultBean.getData());
                        addYhkBean.setCityId(cityId);
                        addYhkBean.setProvinceId(prid);
                        addYhkBean.setName(edt_name.getText().toString());
                        addYhkBean.setBankId(bankid);
                        addYhkBean.setDistrictId(disId);
                        // A checked box sends mark "0", an unchecked one "1".
                        addYhkBean.setMark(radio.isChecked()?"0":"1");
                        NetUtil.getInstance().addYhk(getThisFragment(),addYhkBean ,new BaseObserver<BaseBean>() {
                            @Override
                            public void onHandleSuccess(BaseBean baseBean) {
                                hideDialogProgress();
                                ToastUtil.showToast(AdyhkFragment.this.getActivity(), "添加成功！");
                                // The host activity is notified with a FragmentEvent before the
                                // fragment leaves.
                                sendMsgToActivity(new FragmentEvent(4,0,"refWliao"));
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

            }
        });

    }

    /**
     * Re-entry guard for getcardview; released on lookup success, on error and on the empty-input
     * branch.
     */
    boolean run;

    /**
     * The contnet argument is not read: the number is taken again from edt_yhkh, trimmed, which
     * holds the same value just set by the dialog. A blank result clears the view and makes no
     * request.
     */
    private void getcardview(final String contnet) {
        if (run) {
            return;
        }
        run = true;
        if (!StringUtil.isStringEmpty(edt_yhkh.getText().toString().trim())) {
            NetUtil.getInstance().cardView(getThisFragment(), edt_yhkh.getText().toString().trim(), new BaseObserver<CardResultBean>() {
                @Override
                public void onHandleSuccess(CardResultBean cardResultBean) {
                    run = false;
                    // Only a successful lookup sets the bank id and fills the bank name field; on
                    // error both keep their previous values.
                    AdyhkFragment.this.bankid = cardResultBean.getData().getBankId();
                    edt_khyh.setText(cardResultBean.getData().getBankName());
                }

                @Override
                public void onHandleError(int code, String msg) {
                    super.onHandleError(code, msg);
                    run = false;

                }

            });
        } else {
            edt_yhkh.setText("");
            run = false;

        }
    }

    /**
     * Uses the cached region tree when present; otherwise queries it under a progress dialog and
     * opens the picker once it arrives.
     */
    public void sele(){
        if (this.isrun) {
            return;
        }
        this.isrun = true;
        if (this.regionResult == null) {
            showDialogProgress("");
            NetUtil.getInstance().regionQuery(getThisFragment(), new BaseObserver<RegionResultBean>() {
                @Override
                public void onHandleSuccess(RegionResultBean cityResultBean) {
                    regionResult = cityResultBean;
                    hideDialogProgress();
                    showRegionPicker(regionResult);
                    isrun = false;
                }
                @Override
                public void onHandleError(int code, String msg) {
                    super.onHandleError(code, msg);
                    hideDialogProgress();
                    isrun = false;
                }

            });
        } else {
            showRegionPicker(regionResult);
            isrun = false;
        }

    }
    PairResultBean mpairResultBean;

    /**
     * The current t_city text is split on "-" to preselect the wheels: "P-C-D" gives {P,C,D}, "P"
     * gives {P,"",""}, and empty text splits to [""], leaving all three "". MyApp's getSelect
     * turns these names into the three start positions.
     */
    void showRegionPicker(final RegionResultBean cityResultBean) {
        String[] selects={"","",""};
        String[] selects2 = t_city.getText().toString().split("-");
        if (selects2.length>=1&&!StringUtil.isStringEmpty(selects2[0])){
            selects[0]=selects2[0];
        }
        if (selects2.length>=2&&!StringUtil.isStringEmpty(selects2[1])){
            selects[1]=selects2[1];
        }
        if (selects2.length>=3&&!StringUtil.isStringEmpty(selects2[2])){
            selects[2]=selects2[2];
        }
        int[] select3 = MyApp.getIns().getSelect(selects[0],selects[1], selects[2], cityResultBean.getData());

        // Builds name lists parallel to the province list: options2Items[i] holds province i's
        // city names and options3Items[i][c] city c's district names. A province without cities
        // gets one "" city with one "" district, and a city without districts gets one ""
        // district, so every wheel has an entry and the indices stay aligned with the data.
        ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
        ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
        ArrayList<PrivoRegionItem> options1Items = cityResultBean.getData();
        for (int i = 0; i < options1Items.size(); i++) {
            ArrayList<String> CityList = new ArrayList<>();


            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();

            if (options1Items.get(i).getCitys() == null||options1Items.get(i).getCitys().size()==0) {
                CityList.add("");
                ArrayList<String> City_AreaList = new ArrayList<>();
                City_AreaList.add("");
                Province_AreaList.add(City_AreaList);
            }else {
                for (int c = 0; c < options1Items.get(i).getCitys().size(); c++) {
                    String CityName = options1Items.get(i).getCitys().get(c).getName();
                    CityList.add(CityName);

                    ArrayList<String> City_AreaList = new ArrayList<>();

                    if (options1Items.get(i).getCitys().get(c).getDistricts()==null||options1Items.get(i).getCitys().get(c).getDistricts().size()==0){
                        City_AreaList.add("");
                    }else {
                        if (options1Items.get(i).getCitys().get(c).getDistricts() != null) {
                            for (int d = 0; d < options1Items.get(i).getCitys().get(c).getDistricts().size(); d++) {
                                String AreaName = options1Items.get(i).getCitys().get(c).getDistricts().get(d).getName();

                                City_AreaList.add(AreaName);
                            }
                        }
                    }

                    Province_AreaList.add(City_AreaList);
                }
            }

            options2Items.add(CityList);
            options3Items.add(Province_AreaList);
        }



        // The callback receives the three wheel indices, which are mapped back into
        // cityResultBean's data below.
        SelectDialogUtil.getInstance().show(select3[0],select3[1],select3[2], "", getActivity(), options1Items, options2Items, options3Items, new SelectDialogUtil.SelectCallBack() {

            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                String adres = "";
                String pre ="";
                String city ="";
                String dis ="";

                // prid is always taken from the chosen province; the city and district ids depend
                // on whether that level exists.
                prid = cityResultBean.getData().get(options1).getId();
                pre = cityResultBean.getData().get(options1).getName();

                //返回的分别是三个级别的选中位置
                if (cityResultBean.getData().get(options1).getCitys() == null||cityResultBean.getData().get(options1).getCitys().size() <= 0) {
                    // With no cities both lower ids are cleared, and the text becomes just the
                    // province name.
                    cityId = "";
                    disId = "";

                } else {
                    cityId = cityResultBean.getData().get(options1).getCitys().get(options2).getId();

                    city = cityResultBean
                            .getData().get(options1).getCitys().get(options2).getName();

                    if (cityResultBean.getData().get(options1).getCitys().get(options2).getDistricts() == null || cityResultBean.getData().get(options1).getCitys()
                            .get(options2).getDistricts().size() <= 0) {

                        disId = "";

                    } else {
                        disId = cityResultBean.getData().get(options1).getCitys().get(options2).getDistricts().get(options3).getId();
                        dis = cityResultBean.getData().get(options1).getCitys()
                                .get(options2).getDistricts().get(options3).getName();

                    }
                }
                // t_city gets "P-C-D", "P-C" or "P"; showRegionPicker splits this same format next
                // time to restore the selection.
                adres = pre;
                if (!StringUtil.isStringEmpty(city)) {
                    adres += "-" + city;
                    if (!StringUtil.isStringEmpty(dis)) {
                        t_city.setText(pre + "-" + city + "-" + dis);
                    } else {
                        t_city.setText(pre + "-" + city);
                    }
                } else {
                    t_city.setText(pre);
                }


            }


        });

    }

    private void update() {

    }

    /**
     * Shows a success dialog; confirming it sets activity result 1 and goes back.
     */
    @Override
    public void onSu() {
        DialogUtil.getInstance().showDialogSUcess(getActivity(), "提交成功", R.drawable.cue_expression, new DialogUtil.ResultCallBack() {
            @Override
            public void onResult(String s) {
                getActivity().setResult(1);
                onBack();
            }
        });
    }

    /**
     * Returns a new, empty request bean on each call.
     */
    @Override
    public AddHouseReqBean getRqBean() {
        return new AddHouseReqBean();
    }

    /**
     * Returns the field itself, so a caller that changes it changes this fragment's selected photo
     * too.
     */
    @Override
    public ArrayList<String> getListFile() {


        return list;
    }

    @Override
    public void showListProgress(String msg) {

    }

    @Override
    public void hideListProgress() {

    }

    @Override
    public void onActivityResult(final int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // Only CHOOSE_REQUEST with RESULT_OK is handled. The previous selection is
                // replaced by the compressed paths, and the first one is previewed.
                case PictureConfig.CHOOSE_REQUEST: {
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    list.clear();
                    for (LocalMedia l : selectList) {
                        // The compressed path is stored, so submit uploads the compressed file
                        // rather than the original.
                        list.add(l.getCompressPath());
                    }
                    ImageLoadUtils.getInstance().loadReImage(getActivity(), img_upload1, list.get(0));
                }
                break;
            }
        }
    }
    /**
     * List adapter over String items that keeps the passed activity; convert binds nothing to the
     * row.
     */
    public class MyAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        Activity mActivity;

        public MyAdapter(int layoutResId, List data, Activity activity) {
            super(layoutResId, data);
            mActivity = activity;
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {

        }



    }


}
