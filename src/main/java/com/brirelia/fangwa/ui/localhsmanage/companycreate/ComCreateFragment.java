/*
 * Builds the company-creation form: text inputs, a three-level region picker, scale and type
 * pickers backed by a cached pair lookup, a photo grid and a verification-code button. The region
 * ids start from the logged-in user's data and are replaced when a region is picked. The pair
 * lookup is loaded once while the view is set up; it fills the two pickers and turns their
 * displayed names back into codes. Picked photo paths build up in list, which the grid always
 * shows with a trailing "add" tile. The code and submit buttons call into the presenter, and the
 * form's values are handed out through the IPageView getters.
 */
package com.brirelia.fangwa.ui.localhsmanage.companycreate;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.brirelia.fangwa.lib.base.BaseQuickAdapter;
import com.brirelia.fangwa.lib.base.BaseViewHolder;
import com.brirelia.fangwa.net.BaseObserver;
import com.brirelia.fangwa.net.NetUtil;
import com.brirelia.fangwa.net.RequstBean.PairResultBean;
import com.brirelia.fangwa.net.RequstBean.RegionResultBean;
import com.brirelia.fangwa.ui.commom.baseview.BaseFragment;
import com.brirelia.fangwa.utils.SelectDialogUtil;
import com.brirelia.fangwa.utils.StringUtil;
import com.brirelia.fangwa.utils.ToastUtil;
import com.brirelia.fangwa.utils.glide.ImageLoadUtils;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class ComCreateFragment extends BaseFragment implements ComCreateContract.IPageView {
    /**
     * Created in initData with this fragment as its view; the code button and the submit button
     * both call it.
     */
    private ComCreatePresent mainPresent;
    /**
     * Stores args as the fragment arguments; the no-argument overload passes null, so
     * getArguments() then returns null.
     */
    public static ComCreateFragment newInstance(Bundle args) {
        ComCreateFragment fragment = new ComCreateFragment();
        fragment.setArguments(args);
        return fragment;
    }
    public static ComCreateFragment newInstance() {
        return newInstance(null);
    }
    @Override
    public void initData() {
        mainPresent = new ComCreatePresent(this);

    }
    @Override
    public int getLayoutId() {
        return R.layout.fragment_add_com;
    }
    LinearLayout root;
    TextView t_code,t_type,t_gm,t_oks,t_city;
    EditText edt_com, edt_num, edt_mendian, edt_adress, edt_phone, edt_code;
    RecyclerView listview;
    MyAdapter myAdapter;
    /**
     * Province, city and district ids returned by getprin, getcity and getDis. They are seeded
     * from the user's data and overwritten by the region picker, which sets an empty string for a
     * level the picked province or city does not have.
     */
    String prid,cityId,disId;
    RegionResultBean region;
    /**
     * Each item is either a local image path or the sentinel "add", which changeList always places
     * last.
     */
    public class MyAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        Activity mActivity;

        public MyAdapter(int layoutResId, List<String> data, Activity activity) {
            super(layoutResId, data);
            this.mActivity = activity;
        }

        @Override
        protected void convert(BaseViewHolder helper, final String item) {
            // The "add" tile hides its delete icon, opens the camera/gallery sheet when tapped and
            // loads an empty path as its image.
            if (item.equals("add")) {
                helper.setVisible(R.id.img_del, false);
                final ImageView head = helper.getView(R.id.img_upload);
                head.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        clic();
                    }
                });
                ImageLoadUtils.getInstance().loadImg(mActivity, head, "");
            } else {
                helper.setVisible(R.id.img_del, true);
                ImageView img_del = helper.getView(R.id.img_del);
                img_del.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Because "add" is always last, a photo tile's adapter position equals its
                        // index in list. For example, list [a,b] is shown as [a,b,add]; deleting b
                        // removes list[1], and the grid is rebuilt as [a,add].
                        list.remove(helper.getAdapterPosition());
                        myAdapter.setNewData(changeList(list));
                    }
                });
                final ImageView head = helper.getView(R.id.img_upload);
                head.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
                ImageLoadUtils.getInstance().loadHouseImg(mActivity, head, item);
            }
        }
    }

    /**
     * Copies the list before adding "add", so list itself never holds the sentinel. [p1] becomes
     * [p1,add], and an empty list becomes just [add].
     */
    ArrayList<String> changeList(ArrayList<String> lsit) {
        ArrayList<String> slls = new ArrayList<>();
        slls.addAll(lsit);
        slls.add("add");
        return slls;
    }

    /**
     * Holds the compressed paths of the picked images; getListFile hands out this same instance
     * rather than a copy.
     */
    ArrayList<String> list = new ArrayList<>();

    /**
     * Shows an action sheet with a cancel button and two choices. Choice index 0 ("拍照") opens the
     * camera and index 1 ("相册") opens the gallery. Selections come back only through
     * onActivityResult.
     */
    void clic() {
        ActionSheet.createBuilder(getActivity(), getFragmentManager())
                .setCancelButtonTitle("取消")
                .setOtherButtonTitles("拍照", "相册")
                .setCancelableOnTouchOutside(true).setListener(new ActionSheet.ActionSheetListener() {
            @Override
            public void onDismiss(ActionSheet actionSheet, boolean isCancel) {
            }

            @Override
            public void onOtherButtonClick(ActionSheet actionSheet, int index) {
                if (index == 0) {
                    PictureFileUtil.openCamera(getActivity(), true, true, 15, 2);
                } else if (index == 1) {
                    PictureFileUtil.openGallery(getActivity(), true, false, 15, 2);
                }
            }
        }).show();
    }

    @Override
    public void initView(View v) {
        initTopBar("创建公司");
        root = v.findViewById(R.id.root);
        t_code = v.findViewById(R.id.t_getcode);
        edt_com = v.findViewById(R.id.edt_com);
        edt_num = v.findViewById(R.id.edt_num);
        edt_mendian = v.findViewById(R.id.edt_mendian);
        t_city = v.findViewById(R.id.t_city);
        // These ids stay as the submitted values if the user never opens the region picker.
        prid=UserCenter.getOurInstance().getUserBean(getContext()).getData().getProvinceId();
        cityId=UserCenter.getOurInstance().getUserBean(getContext()).getData().getCityId();
        disId=UserCenter.getOurInstance().getUserBean(getContext()).getData().getDistrictId();
        // Shown as province-city-district. showRegionPicker splits this text on "-" to preselect
        // the current region in the picker.
        t_city.setText(UserCenter.getOurInstance().getUserBean(getContext()).getData().getProvince() + "-" + UserCenter.getOurInstance().getUserBean(getContext()).getData().getCity() +
                "-" + UserCenter.getOurInstance().getUserBean(getContext()).getData().getDistrict());
        // Clicks are taken on the row that contains t_city, not on the text view alone, so a tap
        // anywhere on the row opens the picker.
        RxView.clicks((View) t_city.getParent()).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                sele();
            }
        });

        edt_adress = v.findViewById(R.id.edt_adress);
        listview = v.findViewById(R.id.listview);
        // With nested scrolling off and focus disabled, the photo grid scrolls with the enclosing
        // page and does not take focus away from the inputs.
        listview.setNestedScrollingEnabled(false);
        listview.setHasFixedSize(true);
        listview.setFocusable(false);
        myAdapter = new MyAdapter(R.layout.addpi, new ArrayList<String>(), getActivity());
        // Lays the photos out in four columns.
        GridLayoutManager f = new GridLayoutManager(getActivity(), 4);
        listview.setLayoutManager(f);
        listview.setAdapter(myAdapter);
        // list starts empty, so at first the grid shows only the "add" tile.
        myAdapter.setNewData(changeList(list));
        edt_phone = v.findViewById(R.id.edt_phone);
        edt_code = v.findViewById(R.id.edt_code);
        t_type = v.findViewById(R.id.t_type);
        t_gm = v.findViewById(R.id.t_gm);
        t_oks = v.findViewById(R.id.t_oks);
        // Scale picker: getPair may fetch the lookup first, then the options listed under "规模" are
        // shown. The picked name is written to t_gm, and getScale later maps that text back to a
        // code.
        RxView.clicks((View) t_gm.getParent()).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                getPair(new PairCallBack() {
                    @Override
                    public void sucess(final PairResultBean mpairResultBean) {


                        SelectDialogUtil.getInstance().show("规模", getActivity(), mpairResultBean.getList("规模"), null, null, new SelectDialogUtil.SelectCallBack() {
                            @Override
                            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                                t_gm.setText(mpairResultBean.getList("规模").get(options1).getName());
                            }
                        });
                    }
                });
            }
        });

        // Type picker: works the same way with the "类型" list and t_type, which getType reads.
        RxView.clicks((View) t_type.getParent()).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                getPair(new PairCallBack() {
                    @Override
                    public void sucess(final PairResultBean mpairResultBean) {


                        SelectDialogUtil.getInstance().show("类型", getActivity(), mpairResultBean.getList("类型"), null, null, new SelectDialogUtil.SelectCallBack() {
                            @Override
                            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                                t_type.setText(mpairResultBean.getList("类型").get(options1).getName());
                            }
                        });
                    }
                });
            }
        });
        initBack(0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBack();
            }
        });
        // The phone field must not be empty before a code is requested. The countdown text and the
        // button's enabled state come back through showCodeBtnText and btnEnable.
        RxView.clicks(t_code).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (StringUtil.isStringEmpty(getMobile())) {
                    ToastUtil.showToast(getActivity(), "联系电话不能为空");
                    return;
                }
                mainPresent.getCode();
            }
        });

        RxView.clicks(t_oks).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                mainPresent.requestData();
            }
        });
        // Preloads the pair lookup with no callback, so nothing is shown; this fills
        // mpairResultBean for later picker taps and for getScale and getType.
        getPair(null);
    }
    PairResultBean mpairResultBean;
    /**
     * A cached lookup goes straight to the callback. Otherwise the lookup is fetched under a
     * progress dialog, init() is called on it and it is cached before the callback runs. On error
     * the cache stays null and the callback is never called, so the next tap tries the fetch
     * again.
     */
    void getPair(final PairCallBack pairCallBack) {
        if (mpairResultBean == null) {
            showDialogProgress("");
            NetUtil.getInstance().creatComPair(getThisFragment(), new BaseObserver<PairResultBean>() {
                @Override
                public void onHandleSuccess(PairResultBean pairResultBean) {
                    mpairResultBean = pairResultBean;
                    mpairResultBean.init();
                    hideDialogProgress();
                    if (pairCallBack != null) {
                        pairCallBack.sucess(mpairResultBean);
                    }
                }

                @Override
                public void onHandleError(int code, String msg) {
                    super.onHandleError(code, msg);
                    hideDialogProgress();
                }
            });
        } else {
            if (pairCallBack != null) {
                pairCallBack.sucess(mpairResultBean);
            }
        }
    }

    interface PairCallBack {
        void sucess(PairResultBean mpairResultBean);
    }
    @Override
    public void onBack() {
        getActivity().finish();
    }

    @Override
    public void onSu() {
        // Sets result code 1 before finishing, so the activity that started this page receives 1.
        getActivity().setResult(1);
        onBack();
    }

    @Override
    public void onFailed(int code, String msg) {

    }

    @Override
    public String getName() {
        return edt_com.getText().toString();
    }

    @Override
    public String getDepartment() {
        return edt_mendian.getText().toString();
    }

    @Override
    public String getprin() {
        return prid;
    }
    @Override
    public String getcity() {
        return cityId;
    }
    @Override
    public String getDis() {
        return disId;
    }

    @Override
    public String getMobile() {
        return edt_phone.getText().toString();
    }

    @Override
    public String getAddress() {
        return edt_adress.getText().toString();
    }

    @Override
    public String getCaptcha() {
        return edt_code.getText().toString();
    }

    @Override
    public String getScale() {
        // Needs the pair lookup to have loaded, because mpairResultBean stays null until the first
        // successful fetch.
        return mpairResultBean.getItemCode("规模", t_gm.getText().toString());
    }

    @Override
    public String getType() {
        return mpairResultBean.getItemCode("类型", t_type.getText().toString());
    }

    @Override
    public String getCredit() {
        return edt_num.getText().toString();
    }

    @Override
    public void showCodeBtnText(String min) {
        t_code.setText(min);
    }
    @Override
    public void btnEnable(boolean enable) {
        t_code.setEnabled(enable);
    }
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
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Paths are added only for a RESULT_OK result under PictureConfig.CHOOSE_REQUEST. Each
        // LocalMedia adds its compressed path, so picking the same image twice adds it twice.
        if (resultCode == Activity.RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            // 图片选择结果回调
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            for (LocalMedia l : selectList) {
                list.add(l.getCompressPath());
            }
            myAdapter.setNewData(changeList(list));
        }

    }
    boolean isrun;
    /**
     * isrun blocks a second region request or a second dialog while one is being prepared. It is
     * cleared on success, on error and on the cached path. The region tree is fetched once and
     * kept in region.
     */
    public void sele() {
        if(isrun){
            return;
        }
        isrun=true;
        if (region == null) {
            showDialogProgress("");
            NetUtil.getInstance().regionQuery(getThisFragment(), new BaseObserver<RegionResultBean>() {
                @Override
                public void onHandleSuccess(RegionResultBean cityResultBean) {
                    region = cityResultBean;
                    hideDialogProgress();
                    showRegionPicker(region);
                    isrun=false;
                }

                @Override
                public void onHandleError(int code, String msg) {
                    super.onHandleError(code, msg);
                    hideDialogProgress();
                    isrun=false;
                }
            });
        }else{
            showRegionPicker(region);
            isrun=false;
        }
    }

    ArrayList<PrivoRegionItem> options1Items;
    ArrayList<CityRegionItem> options2Items;
    ArrayList<DisRegionItem> options3Items;
    /**
     * Works out the starting wheel positions from the current t_city text, then builds city and
     * district name lists that run parallel to the province list.
     */
    void showRegionPicker(final RegionResultBean cityResultBean){
        String[] selects={"","",""};
        // "P-C-D" gives selects ["P","C","D"], while "P" alone gives ["P","",""]; a part that is
        // missing or empty stays "".
        String[] selects2 = t_city.getText().toString().split("-");
        if (selects2 != null && selects2.length >= 1&&!StringUtil.isStringEmpty(selects2[0])) {
            selects[0]=selects2[0];
        }
        if (selects2 != null && selects2.length >= 2&&!StringUtil.isStringEmpty(selects2[1])) {
            selects[1]=selects2[1];
        }
        if (selects2 != null && selects2.length >= 3&&!StringUtil.isStringEmpty(selects2[2])) {
            selects[2]=selects2[2];
        }
        // The three indexes from getSelect become the starting positions of the three wheels in
        // the dialog.
        int[] index=MyApp.getIns().getSelect(selects[0],selects[1],selects[2],cityResultBean.getData());
        new ArrayList<>();
        ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
        ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
        ArrayList<PrivoRegionItem> jsonBean = cityResultBean.getData();
        ArrayList<PrivoRegionItem> options1Items = jsonBean;
        /**
         * 添加城市数据
         */
        /**
         * 添加地区数据
         */
        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<String> CityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();

            // A province with no cities gets one "" city holding one "" district, i.e. CityList
            // [""] and Province_AreaList [[""]], so that every wheel index still points at an
            // entry.
            if (jsonBean.get(i).getCitys() == null||jsonBean.get(i).getCitys().size()==0) {
                CityList.add("");
                ArrayList<String> City_AreaList = new ArrayList<>();
                City_AreaList.add("");
                Province_AreaList.add(City_AreaList);
            } else {
                for (int c = 0; c < jsonBean.get(i).getCitys().size(); c++) {//遍历该省份的所有城市
                    String CityName = jsonBean.get(i).getCitys().get(c).getName();
                    CityList.add(CityName);//添加城市
                    ArrayList<String> City_AreaList = new ArrayList<>();//该城市的所有地区列表
                    //如果无地区数据，建议添加空字符串，防止数据为null 导致三个选项长度不匹配造成崩溃
                    if (jsonBean.get(i).getCitys().get(c).getDistricts() == null||jsonBean.get(i).getCitys().get(c).getDistricts().size()==0) {
                        City_AreaList.add("");
                    } else {
                        if (jsonBean.get(i).getCitys().get(c).getDistricts() != null) {
                            for (int d = 0; d < jsonBean.get(i).getCitys().get(c).getDistricts().size(); d++) {//该城市对应地区所有数据
                                String AreaName = jsonBean.get(i).getCitys().get(c).getDistricts().get(d).getName();
                                City_AreaList.add(AreaName);//添加地区
                            }
                        }
                    }
                    Province_AreaList.add(City_AreaList);//添加该省所有地区数据
                }
            }
            options2Items.add(CityList);
            options3Items.add(Province_AreaList);
        }
        SelectDialogUtil.getInstance().show(index[0],index[1],index[2],"",getActivity(), options1Items, options2Items,options3Items,new SelectDialogUtil.SelectCallBack() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // The indexes are resolved against the region tree, not against the name lists. A
                // "" placeholder at any level gives an empty id and an empty name.
                prid=cityResultBean.getData().get(options1).getId();
                String pre=cityResultBean.getData().get(options1).getName();
                String adres;
                String city,dis;
                if(cityResultBean.getData().get(options1).getCitys()==null||cityResultBean.getData().get(options1).getCitys().size()<=0){
                    cityId="";
                    city="";
                    disId="";
                    dis="";
                }else{
                    cityId=  cityResultBean.getData().get(options1).getCitys().get(options2).getId();
                    city=cityResultBean.getData().get(options1).getCitys().get(options2).getName();
                    if(cityResultBean.getData().get(options1).getCitys().get(options2).getDistricts()==null||cityResultBean.getData().get(options1).getCitys().get(options2).getDistricts().size()<=0){
                        dis="";
                        disId="";
                    }else{
                        disId=  cityResultBean.getData().get(options1).getCitys().get(options2).getDistricts().get(options3).getId();
                        dis=cityResultBean.getData().get(options1).getCitys().get(options2).getDistricts().get(options3).getName();
                    }
                }
                // The text is joined with "-": "P-C-D", "P-C" when there is no district, or just
                // "P" when there is no city. Other cases are not used. This is the format
                // showRegionPicker parses the next time it opens.
                adres=pre;
                if(!StringUtil.isStringEmpty(city)){
                    adres+="-"+city;
                    if(!StringUtil.isStringEmpty(dis)){
                        adres+="-"+dis;
                        t_city.setText(adres);
                    }else{
                        t_city.setText(adres);
                    }
                }else{
                    t_city.setText(adres);
                }



            }
        });
    }
}
