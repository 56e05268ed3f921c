/*
 * Drives a form for adding or editing a new-development listing. It binds dozens of inputs, seven
 * photo grids and a row of tag chips, then builds an AddHouseNewReqBean and hands the submit to
 * NewFabuPresent. initView binds the views and reads the optional data argument. initData then
 * loads the dictionary through NetUtil.newpair; when editing, it first loads the stored detail and
 * fills every field from it. Dropdown text views show dictionary names that getRqBean maps back to
 * codes, the photo lists feed both the grids and the presenter, and hash holds the selected tags,
 * while picker and location results return through onActivityResult.
 */
package com.brirelia.fangwa.ui.fabu.newh;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baoyz.actionsheet.ActionSheet;
import com.bigkoo.pickerview.TimePickerView;
import com.jaldavik.chaui.util.PictureFileUtil;
import com.jakewharton.rxbinding2.view.RxView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.brirelia.fangwa.R;
import com.brirelia.fangwa.application.MyApp;
import com.brirelia.fangwa.application.UserCenter;
import com.brirelia.fangwa.bean.NewHouseBean;
import com.brirelia.fangwa.bean.NewHouseDetailBean;
import com.brirelia.fangwa.bean.Photo;
import com.brirelia.fangwa.bean.dropmenu.newhs.CityMenuParentItem;
import com.brirelia.fangwa.demo.LocationDemo;
import com.brirelia.fangwa.lib.base.BaseQuickAdapter;
import com.brirelia.fangwa.lib.base.BaseViewHolder;
import com.brirelia.fangwa.lib.citypicker.bean.BaseCity;
import com.brirelia.fangwa.lib.citypicker.bin.CityPicker;
import com.brirelia.fangwa.lib.citypicker.callback.IOnCityPickerCheckedCallBack;
import com.brirelia.fangwa.net.BaseObserver;
import com.brirelia.fangwa.net.NetUtil;
import com.brirelia.fangwa.net.RequstBean.NewHouseDetailResultBean;
import com.brirelia.fangwa.net.RequstBean.PairResultBean;
import com.brirelia.fangwa.net.RequstBean.newhsmenuresult.NewHsCityMemuResultBean;
import com.brirelia.fangwa.net.RequstBean.rentmenuresult.AddHouseNewReqBean;
import com.brirelia.fangwa.ui.commom.baseview.BaseFragment;
import com.brirelia.fangwa.ui.commom.widget.FlowLayout;
import com.brirelia.fangwa.ui.ye.VipBuyActivity;
import com.brirelia.fangwa.ui.ye.pay.PaySecondFragment;
import com.brirelia.fangwa.utils.DialogUtil;
import com.brirelia.fangwa.utils.LogUtil;
import com.brirelia.fangwa.utils.MoneyValueFilter;
import com.brirelia.fangwa.utils.SelectDialogUtil;
import com.brirelia.fangwa.utils.StringUtil;
import com.brirelia.fangwa.utils.ToastUtil;
import com.brirelia.fangwa.utils.glide.ImageLoadUtils;

import io.reactivex.functions.Consumer;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewFabuFragment extends BaseFragment implements NewFabuContract.IPageView {

    /**
     * Seven photo grids, each paired with one adapter and one path list below. The adapter type
     * strings xg, wz, hb, sj, pt, yb and hx tie each grid to its list.
     */
    RecyclerView listview;
    RecyclerView listviewwz;
    RecyclerView listviewhb;
    RecyclerView listviewsj;
    RecyclerView listviewpt;
    RecyclerView listviewyb;
    RecyclerView listviewhx;
    MyAdapter myAdapter;
    MyAdapter myAdapterwz;
    MyAdapter myAdapterhb;
    MyAdapter myAdaptersj;
    MyAdapter myAdapterpt;
    MyAdapter myAdapteryb;
    MyAdapter myAdapterhx;
    /**
     * Selected tags, keyed by dictionary code with the tag name as value. Codes that start with
     * qwjadd_ mark tags the user typed, or stored tags that had no dictionary match. Its size is
     * the count that the taps check against the five-tag cap.
     */
    HashMap<String, String> hash = new HashMap<>();
    /**
     * Backing photo path lists, one per grid. They never hold the add sentinel; only the copies
     * made by changeList carry it. In edit mode they start with the stored photos, and picked
     * files are appended as compressed local paths.
     */
    ArrayList<String> list = new ArrayList<>();
    ArrayList<String> listwz = new ArrayList<>();
    ArrayList<String> listhb = new ArrayList<>();
    ArrayList<String> listsj = new ArrayList<>();
    ArrayList<String> listpt = new ArrayList<>();
    ArrayList<String> listyb = new ArrayList<>();
    ArrayList<String> listhx = new ArrayList<>();
    /**
     * Reused output buffers that getTasg and getCTasg clear and refill on each call, so a caller
     * holding an earlier result sees it change.
     */
    ArrayList<String> tags = new ArrayList<>();
    ArrayList<String> ctags = new ArrayList<>();
    /**
     * Coordinates sent with the request. They stay 0.0 until the location screen returns or edit
     * mode parses the stored values.
     */
    double la = 0.0;
    double lo = 0.0;
    /**
     * Region ids for the request. cityId and disId start from the user profile, and streetId
     * starts null. Picking a city clears both lower ids to empty, and picking a district clears
     * the street id.
     */
    String cityId;
    /**
     * Set only by the payment callback. getRqBean sends it, so it is null when no payment took
     * place.
     */
    String orderNo;
    String disId;
    String streetId;
    /**
     * Listing passed under the data argument. Non-null means edit mode, which decides the title,
     * the locked rows and the request id.
     */
    NewHouseBean oldHouseBean;
    TextView t_city;
    TextView t_dis;
    TextView t_street;
    TextView t_cx;
    TextView t_nd;
    TextView t_zx;
    TextView t_cq;
    TextView t_lx;
    TextView t_adress;
    TextView t_gn;
    TextView t_salstate;
    TextView t_kaip;
    TextView t_jiaofan;
    FlowLayout mFlowLayout;
    EditText edt_xqname;
    EditText edt_gcjd;
    EditText edt_xqadress;
    EditText edt_salphone;
    EditText edt_kfs;
    EditText edt_salhuxin;
    EditText edt_salprice;
    EditText edt_zbprice;
    EditText edt_zdarea;
    EditText edt_jzarea;
    EditText edt_rjl;
    EditText edt_lhl;
    EditText edt_totalhu;
    EditText edt_cwcount;
    EditText edt_cwb;
    EditText edt_xxxq;
    EditText edt_zxxq;
    EditText edt_wygs;
    EditText edt_wyfsy;
    EditText edt_xkzh;
    private NewFabuPresent mainPresent;

    public NewFabuFragment() {
    }

    /**
     * The args Bundle may carry a serializable NewHouseBean under data to open the form in edit
     * mode. The no-argument overload passes null, which opens the form for a new listing.
     */
    public static NewFabuFragment newInstance(Bundle args) {
        NewFabuFragment fragment = new NewFabuFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static NewFabuFragment newInstance() {
        return newInstance(null);
    }

    /**
     * Branches on oldHouseBean, so initView must already have read it and bound the views. In edit
     * mode the dictionary is requested only after the stored detail has loaded, because getAllTags
     * and initLData read oldHouseBeanDetail. In add mode it is requested at once, and only
     * dictionary tags are shown.
     */
    @Override
    public void initData() {
        if (oldHouseBean != null) {
            initChangeData(oldHouseBean, new Vcalback() {
                @Override
                public void onsucess() {
                    // Stored tags with no dictionary match are merged into the tag list so they
                    // still render as chips.
                    NetUtil.getInstance().newpair(getThisFragment(), new BaseObserver<PairResultBean>() {
                        @Override
                        public void onHandleSuccess(PairResultBean pairResultBean) {
                            mpairResultBean = pairResultBean;
                            mpairResultBean.init();
                            initLData(getAllTags(oldHouseBeanDetail));
                        }
                    });
                }
            });
            // Name, city, district and street cannot be changed while editing. The parent rows
            // take the clicks, so it is the parents that are disabled. initChangeData re-enables
            // the street row when the stored listing has no street.
            edt_xqname.setEnabled(false);
            ((View) t_city.getParent()).setEnabled(false);
            ((View) t_dis.getParent()).setEnabled(false);
            ((View) t_street.getParent()).setEnabled(false);
        } else {
            //获取字典表
            NetUtil.getInstance().newpair(getThisFragment(), new BaseObserver<PairResultBean>() {
                @Override
                public void onHandleSuccess(PairResultBean pairResultBean) {
                    mpairResultBean = pairResultBean;
                    mpairResultBean.init();
                    initLData(mpairResultBean.getList("标签"));
                }
            });
        }
        mainPresent = new NewFabuPresent(this);
        initTopBar(oldHouseBean == null ? "添加房源信息" : "修改房源信息");
        NewHouseBean oldHouseBeanCopy = this.oldHouseBean;
        // Submit checks fields in a fixed order and stops at the first missing value with a toast,
        // so the user sees one problem at a time. Each check builds a fresh request through
        // getRqBean. Dictionary fields are checked by the code that getRqBean looks up for the
        // shown name.
        initRight("提交", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (StringUtil.isStringEmpty(getRqBean().getName())) {
                    showToast("请输入项目名称");
                    return;
                }
                if (StringUtil.isStringEmpty(getRqBean().getCityId())) {
                    showToast("请选择项目城市");
                    return;
                }
                if (StringUtil.isStringEmpty(getRqBean().getDistrictId())) {
                    showToast("请选择项目区域");
                    return;
                }
                if (StringUtil.isStringEmpty(getRqBean().getAddress())) {
                    showToast("请输入项目地址");
                    return;
                }
                if (StringUtil.isStringEmpty(getRqBean().getSaleAddress())) {
                    showToast("请输入售楼地址");
                    return;
                }
                if (StringUtil.isStringEmpty(getRqBean().getSaleStatus())) {
                    showToast("请选择销售状态");
                    return;
                }
                if (StringUtil.isStringEmpty(getRqBean().getPhone())) {
                    showToast("请选择销售电话");
                    return;
                }
                if (StringUtil.isStringEmpty(getRqBean().getCompany())) {
                    showToast("请输入开发商");
                    return;
                }
                if (StringUtil.isStringEmpty(getRqBean().getProperty())) {
                    showToast("请输入建筑类型");
                    return;
                }
                if (StringUtil.isStringEmpty(getRqBean().getPropertyYears())) {
                    showToast("请输入产权年限");
                    return;
                }
                if (StringUtil.isStringEmpty(getRqBean().getEcoration())) {
                    showToast("请输入装修状况");
                    return;
                }
                if (StringUtil.isStringEmpty(getRqBean().getDirection())) {
                    showToast("请输入楼盘朝向");
                    return;
                }
                // At least one photo in any of the seven categories is enough. For example, a
                // single photo in the hx grid with every other list empty passes.
                if (getListFile().size() <= 0 && getListFilewz().size() <= 0 && getListFilehb().size() <= 0 && getListFilesj().size() <= 0 && getListFilept().size() <= 0 && getListFileyb().size() <= 0 && getListFilehx().size() <= 0) {
                    showToast("图片不能为空！");
                    return;
                }
                // Accounts whose role name is 开发商 submit directly with an empty order number.
                // Others first see the fee dialog, priced with the first entry of the 价格
                // dictionary list. Answer 2 opens payment and submits with the returned order
                // number; any other answer goes to requestDataWt.
                if (UserCenter.getOurInstance().getRoleName().equals("开发商")) {
                    mainPresent.requestData("");
                } else {
                    DialogUtil.getInstance().showfbDialog(mpairResultBean.getList("价格").get(0).getName(), getActivity(), new DialogUtil.ResultCallBack() {
                        @Override
                        public void onResult(String s) {
                            if (s.equals("2")) {
                                // The payment screen receives the price text, type 1, and the
                                // price item code converted to a string.
                                Bundle b = new Bundle();
                                b.putString("price", mpairResultBean.getList("价格").get(0).getName());
                                b.putInt("type", 1);
                                b.putString("item", mpairResultBean.getList("价格").get(0).getCode() + "");
                                PaySecondFragment p = PaySecondFragment.newInstance(b);
                                p.setCallbakc(new PaySecondFragment.Cllback() {
                                    @Override
                                    public void onsuccess(String oerdrno) {
                                        // Stored so that later getRqBean calls also carry the paid
                                        // order number.
                                        orderNo = oerdrno;
                                        mainPresent.requestData(oerdrno);
                                    }
                                });
                                luanchFragment(p);
                            } else {
                                mainPresent.requestDataWt();
                            }
                        }
                    });
                }
            }
        });
        initBack(0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBack();
            }
        });
    }

    /**
     * Handles two failure codes from the presenter with dialogs; other codes are ignored here. For
     * 1001, an answer of ok opens the VIP purchase screen. For 1002, an answer of ok sets activity
     * result 12321 and closes the form, so the caller can react to that code.
     */
    @Override
    public void onFailed(int code, String msg) {
        if (code == 1001) {
            DialogUtil.getInstance().showDialogQUANxian(getActivity(), "发布次数用光了", "升级为VIP，获免费发布权限", "放弃发布", new DialogUtil.ResultCallBack() {
                @Override
                public void onResult(String s) {
                    if (s.equals("ok")) {
                        Intent intent = new Intent(getActivity(), VipBuyActivity.class);
                        startActivityCheckFastClick(intent);
                    }
                }
            });
        } else if (code == 1002) {
            DialogUtil.getInstance().showDialogQUANxian(getActivity(), "发布房源数已达到上限，您可以删除非优质房源", "去删除", "放弃发布", new DialogUtil.ResultCallBack() {
                @Override
                public void onResult(String s) {
                    if (s.equals("ok")) {
                        getActivity().setResult(12321);
                        onBack();
                    }
                }
            });
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_fabunew;
    }

    /**
     * Returns a copy of the path list with the add sentinel appended, leaving the backing list
     * untouched. For example, [a.jpg, b.jpg] becomes [a.jpg, b.jpg, add], so the grid always ends
     * with the add cell. An empty list shows only that cell.
     */
    ArrayList<String> changeList(ArrayList<String> lsit) {
        ArrayList<String> slls = new ArrayList<String>();
        slls.addAll(lsit);
        slls.add("add");
        return slls;
    }

    /**
     * Offers camera or gallery: index 0 is the first other button (拍照) and 1 is the second (相册).
     * The chosen photos come back through onActivityResult, which reads addtype to pick the grid,
     * so addtype must be set before this runs.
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
                            PictureFileUtil.openCamera(getActivity(), true, true, 15, PictureConfig.MULTIPLE);
                        } else if (index == 1) {
                            PictureFileUtil.openGallery(getActivity(), true, false, 15, PictureConfig.MULTIPLE);
                        }
                    }
                }).show();
    }

    /**
     * Formats the picked date as yyyy-MM-dd in the default time zone, with a new formatter made on
     * each call.
     */
    public String getTime(Date date) {

        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");

        return formatter.format(date);

    }

    /**
     * Binds every view, sets up the seven grids and installs the click handlers for all pickers.
     * It also reads oldHouseBean from the arguments, which initData depends on.
     */
    @Override
    public void initView(View v) {
        // Each grid has nested scrolling turned off and refuses focus. setHasFixedSize tells the
        // RecyclerView that content changes do not change its own size.
        listview = v.findViewById(R.id.listview);
        listview.setNestedScrollingEnabled(false);
        listview.setHasFixedSize(true);
        listview.setFocusable(false);
        listviewwz = v.findViewById(R.id.listviewwz);
        listviewwz.setNestedScrollingEnabled(false);
        listviewwz.setHasFixedSize(true);
        listviewwz.setFocusable(false);
        listviewhb = v.findViewById(R.id.listviewhb);
        listviewhb.setNestedScrollingEnabled(false);
        listviewhb.setHasFixedSize(true);
        listviewhb.setFocusable(false);
        listviewsj = v.findViewById(R.id.listviewsj);
        listviewsj.setNestedScrollingEnabled(false);
        listviewsj.setHasFixedSize(true);
        listviewsj.setFocusable(false);
        listviewpt = v.findViewById(R.id.listviewpt);
        listviewpt.setNestedScrollingEnabled(false);
        listviewpt.setHasFixedSize(true);
        listviewpt.setFocusable(false);
        listviewyb = v.findViewById(R.id.listviewybj);
        listviewyb.setNestedScrollingEnabled(false);
        listviewyb.setHasFixedSize(true);
        listviewyb.setFocusable(false);
        listviewhx = v.findViewById(R.id.listviewhx);
        listviewhx.setNestedScrollingEnabled(false);
        listviewhx.setHasFixedSize(true);
        listviewhx.setFocusable(false);
        // Each adapter gets its type string, which the add and delete handlers use to find the
        // matching path list. Every grid uses four columns.
        myAdapter = new MyAdapter(R.layout.addpi, new ArrayList<>(), getActivity(), "xg");
        myAdapterwz = new MyAdapter(R.layout.addpi, new ArrayList<>(), getActivity(), "wz");
        myAdapterhb = new MyAdapter(R.layout.addpi, new ArrayList<>(), getActivity(), "hb");
        myAdaptersj = new MyAdapter(R.layout.addpi, new ArrayList<>(), getActivity(), "sj");
        myAdapterpt = new MyAdapter(R.layout.addpi, new ArrayList<>(), getActivity(), "pt");
        myAdapteryb = new MyAdapter(R.layout.addpi, new ArrayList<>(), getActivity(), "yb");
        myAdapterhx = new MyAdapter(R.layout.addpi, new ArrayList<>(), getActivity(), "hx");
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 4);
        listview.setLayoutManager(layoutManager);
        listview.setAdapter(myAdapter);
        GridLayoutManager layoutManagerWz = new GridLayoutManager(getActivity(), 4);
        listviewwz.setLayoutManager(layoutManagerWz);
        listviewwz.setAdapter(myAdapterwz);
        GridLayoutManager layoutManagerHb = new GridLayoutManager(getActivity(), 4);
        listviewhb.setLayoutManager(layoutManagerHb);
        listviewhb.setAdapter(myAdapterhb);
        GridLayoutManager layoutManagerSj = new GridLayoutManager(getActivity(), 4);
        listviewsj.setLayoutManager(layoutManagerSj);
        listviewsj.setAdapter(myAdaptersj);
        GridLayoutManager layoutManagerPt = new GridLayoutManager(getActivity(), 4);
        listviewpt.setLayoutManager(layoutManagerPt);
        listviewpt.setAdapter(myAdapterpt);
        GridLayoutManager layoutManagerYb = new GridLayoutManager(getActivity(), 4);
        listviewyb.setLayoutManager(layoutManagerYb);
        listviewyb.setAdapter(myAdapteryb);
        GridLayoutManager layoutManagerHx = new GridLayoutManager(getActivity(), 4);
        listviewhx.setLayoutManager(layoutManagerHx);
        listviewhx.setAdapter(myAdapterhx);
        // A missing Bundle or a missing key both leave oldHouseBean null and the form in add mode.
        // In edit mode the grids stay empty until initChangeData fills them.
        oldHouseBean = getArguments() == null ? null : (NewHouseBean) getArguments().getSerializable("data");
        if (oldHouseBean != null) {
            LogUtil.error("oldHouseBean:oldHouseBean");
        } else {
            myAdapter.setNewData(changeList(list));
            myAdapterwz.setNewData(changeList(listwz));
            myAdapterhb.setNewData(changeList(listhb));
            myAdaptersj.setNewData(changeList(listsj));
            myAdapterpt.setNewData(changeList(listpt));
            myAdapteryb.setNewData(changeList(listyb));
            myAdapterhx.setNewData(changeList(listhx));
        }
        t_city = v.findViewById(R.id.t_city);
        t_dis = v.findViewById(R.id.t_dis);
        t_street = v.findViewById(R.id.t_street);
        // City and district default to the user profile. The street id is left unset, so a street
        // has to be picked.
        cityId = UserCenter.getOurInstance().getUserBean(getContext()).getData().getCityId();
        disId = UserCenter.getOurInstance().getUserBean(getContext()).getData().getDistrictId();
        t_city.setText(UserCenter.getOurInstance().getUserBean(getContext()).getData().getCity());
        t_dis.setText(UserCenter.getOurInstance().getUserBean(getContext()).getData().getDistrict());
        t_cx = v.findViewById(R.id.t_cx);
        t_nd = v.findViewById(R.id.t_nd);
        mFlowLayout = v.findViewById(R.id.flowLayouttags);
        t_zx = v.findViewById(R.id.t_zx);
        t_cq = v.findViewById(R.id.t_cq);
        t_lx = v.findViewById(R.id.t_lx);
        t_adress = v.findViewById(R.id.t_adress);
        t_salstate = v.findViewById(R.id.t_salstate);
        t_kaip = v.findViewById(R.id.t_kaip);
        t_jiaofan = v.findViewById(R.id.t_jiaofan);
        edt_xqname = v.findViewById(R.id.edt_xqname);
        edt_gcjd = v.findViewById(R.id.edt_gcjd);
        t_gn = v.findViewById(R.id.t_gn);
        edt_xqadress = v.findViewById(R.id.edt_xqadress);
        edt_salphone = v.findViewById(R.id.edt_salphone);
        edt_kfs = v.findViewById(R.id.edt_kfs);
        edt_salhuxin = v.findViewById(R.id.edt_salhuxin);
        edt_salprice = v.findViewById(R.id.edt_salprice);
        edt_zbprice = v.findViewById(R.id.edt_zbprice);
        edt_zdarea = v.findViewById(R.id.edt_zdarea);
        edt_jzarea = v.findViewById(R.id.edt_jzarea);
        // The land area, building area and both price fields use MoneyValueFilter to limit what
        // can be typed.
        edt_zdarea.setFilters(new InputFilter[]{new MoneyValueFilter()});
        edt_jzarea.setFilters(new InputFilter[]{new MoneyValueFilter()});
        edt_salprice.setFilters(new InputFilter[]{new MoneyValueFilter()});
        edt_zbprice.setFilters(new InputFilter[]{new MoneyValueFilter()});
        edt_rjl = v.findViewById(R.id.edt_rjl);
        edt_lhl = v.findViewById(R.id.edt_lhl);
        edt_totalhu = v.findViewById(R.id.edt_totalhu);
        edt_cwcount = v.findViewById(R.id.edt_cwcount);
        edt_cwb = v.findViewById(R.id.edt_cwb);
        edt_xxxq = v.findViewById(R.id.edt_xxxq);
        edt_zxxq = v.findViewById(R.id.edt_zxxq);
        edt_wygs = v.findViewById(R.id.edt_wygs);
        edt_wyfsy = v.findViewById(R.id.edt_wyfsy);
        edt_xkzh = v.findViewById(R.id.edt_xkzh);
        // The date pickers show only year, month and day, per the three leading true flags. They
        // write the yyyy-MM-dd text that getRqBean sends as is.
        RxView.clicks((View) t_jiaofan.getParent()).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                TimePickerView timePickerView = new TimePickerView.Builder(getActivity(), new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调
                        t_jiaofan.setText(getTime(date));
                    }
                }).setType(new boolean[]{true, true, true, false, false, false}).setTextColorCenter(ContextCompat.getColor(getActivity(), R.color.colorPrimary))
                        .setTextColorOut(ContextCompat.getColor(getActivity(), R.color.colorText))
                        .setSubmitColor(ContextCompat.getColor(getActivity(), R.color.colorPrimary))
                        .setCancelColor(ContextCompat.getColor(getActivity(), R.color.colorText)).setTitleText("日期选择").build();
                timePickerView.show();
            }
        });
        RxView.clicks((View) t_kaip.getParent()).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                TimePickerView timePickerView = new TimePickerView.Builder(getActivity(), new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调
                        t_kaip.setText(getTime(date));
                    }
                }).setType(new boolean[]{true, true, true, false, false, false}).setTextColorCenter(ContextCompat.getColor(getActivity(), R.color.colorPrimary))
                        .setTextColorOut(ContextCompat.getColor(getActivity(), R.color.colorText))
                        .setSubmitColor(ContextCompat.getColor(getActivity(), R.color.colorPrimary))
                        .setCancelColor(ContextCompat.getColor(getActivity(), R.color.colorText)).setTitleText("日期选择").build();
                timePickerView.show();
            }
        });

        // Every dictionary picker follows one pattern: show the named list from mpairResultBean
        // and write the chosen item's name. getRqBean later maps that name back to a code. These
        // pickers rely on the newpair request from initData having returned.
        RxView.clicks((View) t_zx.getParent()).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                SelectDialogUtil.getInstance().show("装修状况", getActivity(), mpairResultBean.getList("装修状况"), null, null, new SelectDialogUtil.SelectCallBack() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        t_zx.setText(mpairResultBean.getList("装修状况").get(options1).getName());
                    }
                });
            }
        });
        RxView.clicks((View) t_salstate.getParent()).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                SelectDialogUtil.getInstance().show("销售状态", getActivity(), mpairResultBean.getList("销售状态"), null, null, new SelectDialogUtil.SelectCallBack() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        t_salstate.setText(mpairResultBean.getList("销售状态").get(options1).getName());
                    }
                });
            }
        });
        RxView.clicks((View) t_lx.getParent()).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                SelectDialogUtil.getInstance().show("建筑类型", getActivity(), mpairResultBean.getList("建筑类型"), null, null, new SelectDialogUtil.SelectCallBack() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        t_lx.setText(mpairResultBean.getList("建筑类型").get(options1).getName());
                    }
                });
            }
        });
        // The reply from the location screen is matched in onActivityResult by result code 111. It
        // supplies la, lo and the address text.
        RxView.clicks((View) t_adress.getParent()).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                startActivityForResult(new Intent(getActivity(), LocationDemo.class), 111);
            }
        });
        RxView.clicks((View) t_nd.getParent()).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                SelectDialogUtil.getInstance().show("年代", getActivity(), mpairResultBean.getList("年代"), null, null, new SelectDialogUtil.SelectCallBack() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        t_nd.setText(mpairResultBean.getList("年代").get(options1).getName());
                    }
                });
            }
        });
        RxView.clicks((View) t_cx.getParent()).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                SelectDialogUtil.getInstance().show("楼盘朝向", getActivity(), mpairResultBean.getList("楼盘朝向"), null, null, new SelectDialogUtil.SelectCallBack() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        t_cx.setText(mpairResultBean.getList("楼盘朝向").get(options1).getName());
                    }
                });
            }
        });
        RxView.clicks((View) t_gn.getParent()).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                SelectDialogUtil.getInstance().show("供暖方式", getActivity(), mpairResultBean.getList("供暖方式"), null, null, new SelectDialogUtil.SelectCallBack() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        t_gn.setText(mpairResultBean.getList("供暖方式").get(options1).getName());
                    }
                });
            }
        });
        RxView.clicks((View) t_cq.getParent()).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                SelectDialogUtil.getInstance().show("产权年限", getActivity(), mpairResultBean.getList("产权年限"), null, null, new SelectDialogUtil.SelectCallBack() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        t_cq.setText(mpairResultBean.getList("产权年限").get(options1).getName());
                    }
                });
            }
        });
        // Choosing a city clears the district and street ids to empty and resets their labels.
        // This way no district or street from the previous city is submitted.
        RxView.clicks((View) t_city.getParent()).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                CityPicker.with(getContext())
                .setOnCityPickerCallBack(new IOnCityPickerCheckedCallBack() {
                    @Override
                    public void onCityPickerChecked(BaseCity baseCity) {
                        LogUtil.error("baseCity:" + baseCity.getReid());
                        cityId = baseCity.getReid();
                        //清空//
                        disId = "";
                        streetId = "";
                        t_city.setText(baseCity.getCityName());
                        t_dis.setText("请选择区域");
                        t_street.setText("请选择街道");
                    }
                }).openS();
            }
        });
        RxView.clicks((View) t_dis.getParent()).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // The district list is fetched fresh on each tap, and the current label preselects
                // the matching row through MyApp.getDis. The empty-city check runs inside the
                // callback, after the request has returned.
                NetUtil.getInstance().districtQuery(getThisFragment(), cityId, new BaseObserver<NewHsCityMemuResultBean>() {
                    @Override
                    public void onHandleSuccess(NewHsCityMemuResultBean newHsCityMemuResultBean) {
                        //获取区域
                        if (StringUtil.isStringEmpty(cityId)) {
                            ToastUtil.showToast(getContext(), "请选择城市");
                            return;
                        }
                        ArrayList<CityMenuParentItem> co = newHsCityMemuResultBean.getData();
                        int index = MyApp.getIns().getDis(t_dis.getText().toString(), co);
                        SelectDialogUtil.getInstance().show(index, "区域", getActivity(), co, null, null, new SelectDialogUtil.SelectCallBack() {
                            @Override
                            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                                // Picking a district clears the street id, because the street list
                                // depends on the chosen district.
                                disId = "" + co.get(options1).getId();
                                streetId = "";
                                t_dis.setText(co.get(options1).getName());
                                t_street.setText("请选择街道");
                            }
                        });
                    }
                });

            }
        });
        // Streets come from the same district query the district picker uses. The result is
        // searched for the item whose id, as a string, equals disId, and that item's street list
        // is shown. No matching district or an empty street list gives a toast instead.
        RxView.clicks((View) t_street.getParent()).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                //获取街道
                if (StringUtil.isStringEmpty(disId)) {
                    ToastUtil.showToast(getContext(), "请选择区域");
                    return;
                }
                NetUtil.getInstance().districtQuery(getThisFragment(), cityId, new BaseObserver<NewHsCityMemuResultBean>() {
                    @Override
                    public void onHandleSuccess(NewHsCityMemuResultBean newHsCityMemuResultBean) {
                        // Kept in a field so the selection callback reads the streets of the
                        // district found in this response.
                        newHsCityMemuResultBeanse = null;
                        for (CityMenuParentItem m : newHsCityMemuResultBean.getData()) {
                            if (disId.equals("" + m.getId())) {
                                newHsCityMemuResultBeanse = m;
                                break;
                            }
                        }
                        if (newHsCityMemuResultBeanse != null && newHsCityMemuResultBeanse.getStreets().size() > 0) {
                            int index = MyApp.getIns().getstr(t_street.getText().toString(), newHsCityMemuResultBeanse.getStreets());
                            SelectDialogUtil.getInstance().show(index, "街道", getActivity(), newHsCityMemuResultBeanse.getStreets(), null, null, new SelectDialogUtil.SelectCallBack() {
                                @Override
                                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                                    streetId = "" + newHsCityMemuResultBeanse.getStreets().get(options1).getId();
                                    t_street.setText(newHsCityMemuResultBeanse.getStreets().get(options1).getName());
                                }
                            });
                        } else {
                            ToastUtil.showToast(getActivity(), "没有数据！");
                        }
                    }
                });
            }
        });
    }

    private void update() {

    }


    /**
     * Closes the whole host activity, not only this fragment.
     */
    @Override
    public void onBack() {
        getActivity().finish();
    }

    /**
     * Sets activity result 1 before closing, so the caller can tell a completed submit from a
     * plain back.
     */
    @Override
    public void onSu() {
        getActivity().setResult(1);
        onBack();
    }

    /**
     * Grid adapter for one photo category. An item equal to add renders the add cell; any other
     * item is a path or URL shown with a delete button. type names the category and routes taps to
     * the enclosing fragment's matching list and adapter.
     */
    public class MyAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        Activity mActivity;
        String type;

        public MyAdapter(int layoutResId, List data, Activity activity, String type) {
            super(layoutResId, data);
            this.mActivity = activity;
            this.type = type;
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            // The add cell hides the delete icon and records this grid's type in addtype before
            // opening the picker sheet.
            if (item.equals("add")) {
                helper.setVisible(R.id.img_del, false);
                ImageView head = (ImageView) helper.getView(R.id.img_upload);
                head.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        addtype = type;
                        clic();
                    }
                });
                ImageLoadUtils.getInstance().loadImg(mActivity, head, "");
            } else {
                // Delete removes by adapter position from the backing list. This lines up because
                // changeList keeps the photos first, in list order, with add last. The adapter is
                // then reset from a new copy: deleting the second item of [a, b, add] leaves the
                // list [a] and shows [a, add].
                helper.setVisible(R.id.img_del, true);
                ImageView img_del = (ImageView) helper.getView(R.id.img_del);
                img_del.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (type.equals("xg")) {
                            list.remove(helper.getAdapterPosition());
                            myAdapter.setNewData(changeList(list));
                        } else if (type.equals("wz")) {
                            listwz.remove(helper.getAdapterPosition());
                            myAdapterwz.setNewData(changeList(listwz));
                        } else if (type.equals("hb")) {
                            listhb.remove(helper.getAdapterPosition());
                            myAdapterhb.setNewData(changeList(listhb));
                        } else if (type.equals("sj")) {
                            listsj.remove(helper.getAdapterPosition());
                            myAdaptersj.setNewData(changeList(listsj));
                        } else if (type.equals("pt")) {
                            listpt.remove(helper.getAdapterPosition());
                            myAdapterpt.setNewData(changeList(listpt));
                        } else if (type.equals("yb")) {
                            listyb.remove(helper.getAdapterPosition());
                            myAdapteryb.setNewData(changeList(listyb));
                        } else if (type.equals("hx")) {
                            listhx.remove(helper.getAdapterPosition());
                            myAdapterhx.setNewData(changeList(listhx));
                        }
                    }
                });
                // The photo's own listener is replaced with an empty one. Holders are reused, so a
                // holder that last showed the add cell would otherwise still open the picker.
                ImageView head = (ImageView) helper.getView(R.id.img_upload);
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
     * Run by initChangeData once the stored listing has loaded and every field is filled.
     */
    public interface Vcalback {
        public void onsucess();
    }

    /**
     * Builds a new request from the current screen state on every call, with nothing cached. The
     * id is set only in edit mode. Dictionary-backed text views are turned back into codes by
     * getItemCode using the displayed name, so their text must match a dictionary name.
     * Coordinates are sent as text, for example 0.0 when no location was picked.
     */
    @Override
    public AddHouseNewReqBean getRqBean() {
        AddHouseNewReqBean addHouseReqBean = new AddHouseNewReqBean();
        if (oldHouseBean != null) {
            addHouseReqBean.setId(oldHouseBean.getId());
        }
        addHouseReqBean.setCityId(cityId);
        addHouseReqBean.setDistrictId(disId);
        addHouseReqBean.setStreetId(streetId);
        addHouseReqBean.setLatitude(la + "");
        addHouseReqBean.setLongitude(lo + "");
        addHouseReqBean.setOrderNo(orderNo);
        addHouseReqBean.setName(edt_xqname.getText().toString());
        addHouseReqBean.setSaleAddress(t_adress.getText().toString());
        addHouseReqBean.setAddress(edt_xqadress.getText().toString());
        addHouseReqBean.setSaleStatus(mpairResultBean.getItemCode("销售状态", t_salstate.getText().toString()));
        addHouseReqBean.setPhone(edt_salphone.getText().toString());
        addHouseReqBean.setCompany(edt_kfs.getText().toString());
        addHouseReqBean.setProperty(mpairResultBean.getItemCode("建筑类型", t_lx.getText().toString()));
        addHouseReqBean.setPropertyYears(mpairResultBean.getItemCode("产权年限", t_cq.getText().toString()));
        addHouseReqBean.setEcoration(mpairResultBean.getItemCode("装修状况", t_zx.getText().toString()));
        addHouseReqBean.setDirection(mpairResultBean.getItemCode("楼盘朝向", t_cx.getText().toString()));
        addHouseReqBean.setHeating(mpairResultBean.getItemCode("供暖方式", t_gn.getText().toString()));
        addHouseReqBean.setProgress(edt_gcjd.getText().toString());
        addHouseReqBean.setApartment(edt_salhuxin.getText().toString());
        addHouseReqBean.setOpening(t_kaip.getText().toString());
        addHouseReqBean.setHandover(t_jiaofan.getText().toString());
        addHouseReqBean.setAverageUnit(edt_salprice.getText().toString());
        addHouseReqBean.setNearbyUnit(edt_zbprice.getText().toString());
        // Both covered and area take the value of edt_zdarea, while edt_jzarea feeds builtup.
        addHouseReqBean.setCovered(edt_zdarea.getText().toString());
        addHouseReqBean.setArea(edt_zdarea.getText().toString());
        addHouseReqBean.setBuiltup(edt_jzarea.getText().toString());
        addHouseReqBean.setVolumeRate(edt_rjl.getText().toString());
        addHouseReqBean.setGreeningRate(edt_lhl.getText().toString());
        addHouseReqBean.setPropertyCompany(edt_wygs.getText().toString());
        addHouseReqBean.setNumber(edt_totalhu.getText().toString());
        addHouseReqBean.setParkNumber(edt_cwcount.getText().toString());
        addHouseReqBean.setParkRatio(edt_cwb.getText().toString());
        addHouseReqBean.setYear(mpairResultBean.getItemCode("年代", t_nd.getText().toString()));
        addHouseReqBean.setPrimarySchool(edt_xxxq.getText().toString());
        addHouseReqBean.setMiddleSchool(edt_zxxq.getText().toString());
        addHouseReqBean.setPropertyFee(edt_wyfsy.getText().toString());
        // tags carries dictionary codes, and ctags carries the names of user-added tags.
        addHouseReqBean.setTags(getTasg());
        addHouseReqBean.setCtags(getCTasg());
        addHouseReqBean.setPresalePermit(edt_xkzh.getText().toString());
        return addHouseReqBean;
    }

    /**
     * Dictionary lists keyed by Chinese category names. It stays null until the newpair request
     * started in initData returns.
     */
    PairResultBean mpairResultBean;
    CityMenuParentItem newHsCityMemuResultBeanse;

    /**
     * Appends to the 标签 list each stored tag name that has no dictionary item, coded as qwjadd_
     * plus the name, and returns that same list. The dictionary list is changed in place, so later
     * getList calls include these items. For example, stored tags [A, X] with only A in the
     * dictionary add X under code qwjadd_X.
     */
    private ArrayList<PairResultBean.Item> getAllTags(NewHouseDetailBean oldHouseBeanDetail) {
        for (String tag : oldHouseBeanDetail.getTags()) {
            if (mpairResultBean.hasItem("标签", tag) == null) {
                PairResultBean.Item itme = new PairResultBean.Item();
                itme.setName(tag);
                itme.setCode("qwjadd_" + tag);
                mpairResultBean.getList("标签").add(itme);
            }
        }
        return mpairResultBean.getList("标签");
    }

    /**
     * Collects the names, not the codes, of selected tags whose code has the qwjadd_ prefix. For
     * example, hash {c1: A, qwjadd_X: X} gives [X] here, while getTasg gives [c1]. HashMap
     * iteration order is not defined, so the order of the result may vary.
     */
    public ArrayList<String> getCTasg() {
        ctags.clear();
        for (Map.Entry<String, String> entry : hash.entrySet()) {
            if (entry.getKey().startsWith("qwjadd_")) {
                ctags.add(entry.getValue());
            }
        }
        return ctags;
    }

    /**
     * False until initLData has run once. In edit mode the first build takes selection from the
     * stored listing, and later rebuilds take it from hash so the user's changes survive.
     */
    boolean init;

    /**
     * Rebuilds the chip row from mVals, plus a trailing add chip. Each chip's selected state lives
     * in its view tag as a Boolean, and every build brings hash in line with it: selected codes
     * are put, the others removed. The five-tag cap is checked only when the user taps, not during
     * this rebuild.
     */
    private void initLData(ArrayList<PairResultBean.Item> mVals) {
        mFlowLayout.removeAllViews();
        for (int i = 0; i < mVals.size(); i++) {
            TextView tv = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.flow_item2, mFlowLayout, false);
            tv.setText(mVals.get(i).getName());
            if (oldHouseBeanDetail != null) {
                if (!init) {
                    boolean ta = oldHouseBeanDetail.hasTag(mVals.get(i).getName());
                    tv.setTag(ta);
                } else {
                    if (hash.get(mVals.get(i).getCode()) != null) {
                        tv.setTag(true);
                    } else {
                        tv.setTag(false);
                    }
                }
            } else {
                if (hash.get(mVals.get(i).getCode()) != null) {
                    tv.setTag(true);
                } else {
                    tv.setTag(false);
                }
            }
            if ((boolean) tv.getTag()) {
                tv.setBackgroundResource(R.drawable.flow_item_bg);
                tv.setTextColor(Color.parseColor("#51cac3"));
                hash.put(mVals.get(i).getCode(), mVals.get(i).getName());
            } else {
                hash.remove(mVals.get(i).getCode());
                tv.setBackgroundResource(R.drawable.flow_item_bg2);
                tv.setTextColor(Color.parseColor("#939393"));
            }
            int finalI = i;
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The state flips first. If that selects a sixth tag (hash already holds 5),
                    // it flips back and shows a toast without touching the colors. For example,
                    // with 5 selected, tapping an unselected chip still leaves 5.
                    tv.setTag(!((boolean) tv.getTag()));
                    if ((boolean) tv.getTag()) {
                        if (hash.size() >= 5) {
                            ToastUtil.showToast(getContext(), "不能超过5个标签");
                            tv.setTag(false);
                            return;
                        }
                        tv.setBackgroundResource(R.drawable.flow_item_bg);
                        tv.setTextColor(Color.parseColor("#51cac3"));
                        hash.put(mVals.get(finalI).getCode(), mVals.get(finalI).getName());
                    } else {
                        hash.remove(mVals.get(finalI).getCode());
                        tv.setBackgroundResource(R.drawable.flow_item_bg2);
                        tv.setTextColor(Color.parseColor("#939393"));
                    }
                }
            });
            mFlowLayout.addView(tv);
        }
        // The add chip is not tracked in hash. It refuses when 5 tags are already selected and
        // limits the input to 4 characters.
        TextView tv = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.flow_item2, mFlowLayout, false);
        tv.setText("+添加");
        tv.setBackgroundResource(R.drawable.flow_item_bg2);
        tv.setTextColor(Color.parseColor("#939393"));
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (hash.size() >= 5) {
                    ToastUtil.showToast(getContext(), "不能超过5个标签");
                    return;
                }
                DialogUtil.getInstance().showEditcContentDialogLimit(getActivity(), 4, "标签", "", "", "请输入标签内容（最多4个字）", new DialogUtil.ResultCallBack() {
                    @Override
                    public void onResult(String s) {
                        // A name already in the 标签 list is rejected. Otherwise the new item joins
                        // the dictionary list and is marked selected in hash. The row is then
                        // rebuilt, and the new chip shows as selected because hash holds its code.
                        if (mpairResultBean.hasItem("标签", s) != null) {
                            ToastUtil.showToast(getActivity(), "该标签已存在");
                            return;
                        }
                        PairResultBean.Item itme = new PairResultBean.Item();
                        itme.setName(s);
                        itme.setCode("qwjadd_" + s);
                        mpairResultBean.getList("标签").add(itme);
                        hash.put(itme.getCode(), itme.getName());
                        initLData(mpairResultBean.getList("标签"));
                    }
                });
            }
        });
        tv.setTag(false);
        mFlowLayout.addView(tv);
        init = true;
    }

    /**
     * Each of these returns its live backing list, not a copy. The presenter sees exactly the
     * paths shown in the grids, and the submit check reads their sizes.
     */
    @Override
    public ArrayList<String> getListFile() {
        return list;
    }

    @Override
    public ArrayList<String> getListFilewz() {
        return listwz;
    }

    @Override
    public ArrayList<String> getListFilehb() {
        return listhb;
    }

    @Override
    public ArrayList<String> getListFilesj() {
        return listsj;
    }

    @Override
    public ArrayList<String> getListFilept() {
        return listpt;
    }

    @Override
    public ArrayList<String> getListFileyb() {
        return listyb;
    }

    @Override
    public ArrayList<String> getListFilehx() {
        return listhx;
    }

    @Override
    public void showListProgress(String msg) {

    }

    @Override
    public void hideListProgress() {

    }

    /**
     * Type of the grid whose add cell was tapped last; it stays null until then.
     */
    String addtype;

    /**
     * Picked photos are appended, by compressed path, to the list of the grid named by addtype,
     * and that grid is then rebuilt. The location reply is matched by resultCode 111, checked
     * separately from the picker branch.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (addtype.equals("xg")) {
                for (LocalMedia l : selectList
                ) {
                    list.add(l.getCompressPath());
                }
                myAdapter.setNewData(changeList(list));
            } else if (addtype.equals("wz")) {
                for (LocalMedia l : selectList
                ) {
                    listwz.add(l.getCompressPath());
                }
                myAdapterwz.setNewData(changeList(listwz));
            } else if (addtype.equals("hb")) {
                for (LocalMedia l : selectList
                ) {
                    listhb.add(l.getCompressPath());
                }
                myAdapterhb.setNewData(changeList(listhb));
            } else if (addtype.equals("sj")) {
                for (LocalMedia l : selectList
                ) {
                    listsj.add(l.getCompressPath());
                }
                myAdaptersj.setNewData(changeList(listsj));
            } else if (addtype.equals("pt")) {
                for (LocalMedia l : selectList
                ) {
                    listpt.add(l.getCompressPath());
                }
                myAdapterpt.setNewData(changeList(listpt));
            } else if (addtype.equals("yb")) {
                for (LocalMedia l : selectList
                ) {
                    listyb.add(l.getCompressPath());
                }
                myAdapteryb.setNewData(changeList(listyb));
            } else if (addtype.equals("hx")) {
                for (LocalMedia l : selectList
                ) {
                    listhx.add(l.getCompressPath());
                }
                myAdapterhx.setNewData(changeList(listhx));
            }
        }
        // Missing coordinate extras fall back to 0.
        if (resultCode == 111) {
            la = data.getDoubleExtra("la", 0);
            lo = data.getDoubleExtra("lo", 0);
            t_adress.setText(data.getStringExtra("address"));
        }
    }

    /**
     * Returns the codes of selected dictionary tags and skips qwjadd_ ones. The buffer is cleared
     * first so repeated calls don't duplicate entries.
     */
    public ArrayList<String> getTasg() {
        tags.clear();
        for (Map.Entry<String, String> entry : hash.entrySet()) {
            if (!entry.getKey().startsWith("qwjadd_")) {
                tags.add(entry.getKey());
            }
        }
        return tags;
    }

    /**
     * Turns any value that StringUtil.isStringEmpty accepts into the empty string, so the fill
     * code can pass detail fields straight to setText.
     */
    public String noEmpty(String value){
        if (StringUtil.isStringEmpty(value)){
            return "";
        }
        return value;
    }

    /**
     * The full stored listing in edit mode, null in add mode. initLData uses it to choose where
     * chip selection comes from.
     */
    NewHouseDetailBean oldHouseBeanDetail;

    /**
     * Edit mode fetches the stored listing by id and fills every field from it. It calls vcalback
     * only after oldHouseBeanDetail is set, which the later tag setup requires. If the request
     * fails, nothing is filled, vcalback is never called and the screen closes.
     */
    void initChangeData(NewHouseBean oldHouseBean, Vcalback vcalback) {
        NetUtil.getInstance().mynewDetail(getThisFragment(), oldHouseBean.getId(), new BaseObserver<NewHouseDetailResultBean>() {
            @Override
            public void onHandleSuccess(NewHouseDetailResultBean newHouseDetailResultBean) {
                oldHouseBeanDetail = newHouseDetailResultBean.getData();
                // Photos are grouped by category name. Each known name's photos are appended to
                // the matching list and grid; unknown names are skipped.
                for (Photo photo : oldHouseBeanDetail.getPhotos()
                ) {
                    if (photo.getName().equals("效果图")) {
                        list.addAll(photo.getPhotosAll());
                        myAdapter.setNewData(changeList(list));
                    } else if (photo.getName().equals("位置图")) {
                        listwz.addAll(photo.getPhotosAll());
                        myAdapterwz.setNewData(changeList(listwz));
                    } else if (photo.getName().equals("画报")) {
                        listhb.addAll(photo.getPhotosAll());
                        myAdapterhb.setNewData(changeList(listhb));
                    } else if (photo.getName().equals("实景图")) {
                        listsj.addAll(photo.getPhotosAll());
                        myAdaptersj.setNewData(changeList(listsj));
                    } else if (photo.getName().equals("配套图")) {
                        listpt.addAll(photo.getPhotosAll());
                        myAdapterpt.setNewData(changeList(listpt));
                    } else if (photo.getName().equals("样板间图")) {
                        listyb.addAll(photo.getPhotosAll());
                        myAdapteryb.setNewData(changeList(listyb));
                    } else if (photo.getName().equals("户型图")) {
                        listhx.addAll(photo.getPhotosAll());
                        myAdapterhx.setNewData(changeList(listhx));
                    }
                }
                // Double.valueOf throws on null or non-numeric text, which would stop the fill
                // before the callback runs.
                la = Double.valueOf(oldHouseBeanDetail.getLatitude());
                lo = Double.valueOf(oldHouseBeanDetail.getLongitude());

                // Region ids come from the detail, so getRqBean resends the stored location while
                // those pickers are locked.
                cityId  = oldHouseBeanDetail.getCityId();
                disId  =oldHouseBeanDetail.getDistrictId();
                streetId  = oldHouseBeanDetail.getStreetId();

                t_city.setText(noEmpty(oldHouseBeanDetail.getCity()));
                t_dis.setText(noEmpty(oldHouseBeanDetail.getDistrict()));
                t_street.setText(noEmpty(oldHouseBeanDetail.getStreet()));
                // With no stored street, the street row is unlocked so a street can be chosen.
                if (StringUtil.isStringEmpty(oldHouseBeanDetail.getStreet())){
                    ((View) t_street.getParent()).setEnabled(true);
                }

                edt_gcjd.setText(noEmpty(oldHouseBeanDetail.getProgress()));
                edt_xqname.setText(noEmpty(oldHouseBeanDetail.getTitle()));
                edt_xqadress.setText(noEmpty(oldHouseBeanDetail.getAddress()));
                t_adress.setText(noEmpty(oldHouseBeanDetail.getSaleAddress()));
                edt_salphone.setText(noEmpty(oldHouseBeanDetail.getPhone()));
                edt_kfs.setText(noEmpty(oldHouseBeanDetail.getCompany()));
                edt_salhuxin.setText(noEmpty(oldHouseBeanDetail.getApartment()));
                edt_salprice.setText(noEmpty(oldHouseBeanDetail.getAverageUnit()));
                edt_zbprice.setText(noEmpty(oldHouseBeanDetail.getNearbyUnit()));
                edt_zdarea.setText(noEmpty(oldHouseBeanDetail.getCovered()));
                edt_jzarea.setText(noEmpty(oldHouseBeanDetail.getBuiltup()));
                edt_rjl.setText(noEmpty(oldHouseBeanDetail.getVolumeRate()));
                edt_lhl.setText(noEmpty(oldHouseBeanDetail.getGreeningRate()));
                edt_totalhu.setText(noEmpty(oldHouseBeanDetail.getNumber()));
                edt_cwcount.setText(noEmpty(oldHouseBeanDetail.getParkNumber()));
                edt_cwb.setText(noEmpty(oldHouseBeanDetail.getParkRatio()));
                edt_xxxq.setText(noEmpty(oldHouseBeanDetail.getPrimarySchool()));
                edt_zxxq.setText(noEmpty(oldHouseBeanDetail.getMiddleSchool()));
                edt_wygs.setText(noEmpty(oldHouseBeanDetail.getPropertyCompany()));
                edt_wyfsy.setText(noEmpty(oldHouseBeanDetail.getPropertyFee()));
                edt_xkzh.setText(noEmpty(oldHouseBeanDetail.getPresalePermit()));

                // Dictionary fields show the names from the detail, and getRqBean maps them back
                // to codes at submit.
                t_gn.setText(noEmpty(oldHouseBeanDetail.getHeating()));
                t_salstate.setText(noEmpty(oldHouseBeanDetail.getSaleStatus()));
                t_lx.setText(noEmpty(oldHouseBeanDetail.getProperty()));
                t_cq.setText(noEmpty(oldHouseBeanDetail.getPropertyYears()));
                t_zx.setText(noEmpty(oldHouseBeanDetail.getEcoration()));
                t_cx.setText(noEmpty(oldHouseBeanDetail.getDirection()));
                t_kaip.setText(noEmpty(oldHouseBeanDetail.getOpening()));
                t_jiaofan.setText(noEmpty(oldHouseBeanDetail.getHandover()));
                t_nd.setText(noEmpty(oldHouseBeanDetail.getYear()));
                // Called last, after every field is set.
                vcalback.onsucess();
            }

            @Override
            public void onHandleError(int code, String msg) {
                super.onHandleError(code, msg);
                onBack();
            }
        });
    }
}
