/*
 * Drives one screen that either creates a new rental listing or edits an existing one; edit mode
 * is on when the fragment arguments carry an AddLocalHouseNewReqBean under "data". On start it
 * fetches the option lists (leasepair) into mpairResultBean, fills the form from the edited house
 * if there is one, and then builds the selectable tag and facility chips. Pickers write item names
 * into text views, and getRqBean maps those names back to codes when it builds a request. commit
 * validates that request, checks contacts and possible duplicate owners, and hands off to
 * LocalAddLeaseHsPresent. The selected chips live in the hash and hashpt maps, and picked photos
 * live in photoslist.
 */
package com.brirelia.fangwa.ui.localhsmanage.lease.addhourse;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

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
import com.brirelia.fangwa.bean.ConView;
import com.brirelia.fangwa.bean.NewHouseDetailBean;
import com.brirelia.fangwa.bean.PrivoRegionItem;
import com.brirelia.fangwa.bean.dropmenu.newhs.CityMenuParentItem;
import com.brirelia.fangwa.demo.LocationDemo;
import com.brirelia.fangwa.lib.base.BaseQuickAdapter;
import com.brirelia.fangwa.lib.base.BaseViewHolder;
import com.brirelia.fangwa.net.BaseObserver;
import com.brirelia.fangwa.net.NetUtil;
import com.brirelia.fangwa.net.RequstBean.ContactBean;
import com.brirelia.fangwa.net.RequstBean.ContactQueryReqBean;
import com.brirelia.fangwa.net.RequstBean.LocalOldHouseResultBean;
import com.brirelia.fangwa.net.RequstBean.PairResultBean;
import com.brirelia.fangwa.net.RequstBean.RegionResultBean;
import com.brirelia.fangwa.net.RequstBean.newhsmenuresult.NewHsCityMemuResultBean;
import com.brirelia.fangwa.net.RequstBean.rentmenuresult.AddLocalHouseNewReqBean;
import com.brirelia.fangwa.ui.commom.baseview.BaseFragment;
import com.brirelia.fangwa.ui.commom.widget.FlowLayout;
import com.brirelia.fangwa.ui.localhsmanage.lease.repeatLeaseHouse.RepeatLeaseHouseActivity;
import com.brirelia.fangwa.ui.localhsmanage.sale.oldhourse.addhourse.LocalAddHsFragment;
import com.brirelia.fangwa.utils.DialogUtil;
import com.brirelia.fangwa.utils.MoneyValueFilter;
import com.brirelia.fangwa.utils.SelectDialogUtil;
import com.brirelia.fangwa.utils.StringUtil;
import com.brirelia.fangwa.utils.TimeUtil;
import com.brirelia.fangwa.utils.ToastUtil;
import com.brirelia.fangwa.utils.glide.ImageLoadUtils;

import io.reactivex.functions.Consumer;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Acts as the view for LocalAddLeaseHsPresent and keeps every piece of form state in fields. The
 * presenter pulls the request through getRqBean and the photo list through getPhotosListFile, and
 * it reports back through onSu, onBack and onFailed.
 */
public class LocalAddLeaseHsFragment extends BaseFragment implements LocalAddLeaseHsContract.IPageView {


    /**
     * Reads oldHouseBean and the views, which only initView assigns, so initView has to run first.
     * Both branches load the option lists before they build the chips, because the chip lists and
     * every picker read from mpairResultBean.
     */
    @Override
    public void initData() {
        // Edit mode hides the contact section and two detail blocks. This matches commit, which
        // skips the contact check when oldHouseBean is set.
        if (oldHouseBean != null) {
            layout_detail3.setVisibility(View.GONE);
            l_houseContact.setVisibility(View.GONE);
            layout_item5.setVisibility(View.GONE);

            //一开始要初始化
            showDialogProgress("");
            NetUtil.getInstance().leasepair(getThisFragment(), new BaseObserver<PairResultBean>() {
                @Override
                public void onHandleSuccess(PairResultBean pairResultBean) {
                    // init() runs before any getList or getItemCode call on the fresh bean.
                    mpairResultBean = pairResultBean;
                    mpairResultBean.init();
                    // Custom tags of the edited house are appended to the "标签" list first, so each
                    // one already has an item when initChangeData looks up its code and when
                    // initLData draws the chips.
                    getAllTags(oldHouseBean);
                    hideDialogProgress();
                    // initChangeData fills hash and hashpt and then calls back synchronously. The
                    // chips are drawn only after that, so they come up with the house's selections
                    // already shown.
                    initChangeData(oldHouseBean, new LocalAddHsFragment.Vcalback() {
                        @Override
                        public void onsucess() {
                            initLData(mpairResultBean.getList("标签"));
                            initLDatapt(mpairResultBean.getList("配套"));
                            // The auto-advance watchers are attached only after initChangeData has
                            // set the room, hall and toilet fields, so pre-filling does not make
                            // focus jump between them.
                            addText();
                        }
                    });
                }

                @Override
                public void onHandleError(int code, String msg) {
                    super.onHandleError(code, msg);
                    hideDialogProgress();
                    // Without option lists the form cannot map names to codes, so a failed load
                    // shows a dialog and closes the activity once it is dismissed.
                    DialogUtil.getInstance().showDialogSUcess(getActivity(), "网络异常", R.drawable.cue_expression1, new DialogUtil.ResultCallBack() {
                        @Override
                        public void onResult(String s) {
                            getActivity().finish();
                        }
                    });
                }
            });
        } else {
            //一开始要初始化
            showDialogProgress("");
            // Add-mode load. hash and hashpt are empty here, so every chip starts unselected.
            NetUtil.getInstance().leasepair(getThisFragment(), new BaseObserver<PairResultBean>() {
                @Override
                public void onHandleSuccess(PairResultBean pairResultBean) {
                    hideDialogProgress();
                    mpairResultBean = pairResultBean;
                    mpairResultBean.init();
                    initLData(mpairResultBean.getList("标签"));
                    initLDatapt(mpairResultBean.getList("配套"));
                    addText();
                }

                @Override
                public void onHandleError(int code, String msg) {
                    super.onHandleError(code, msg);
                    hideDialogProgress();
                    DialogUtil.getInstance().showDialogSUcess(getActivity(), "网络异常", R.drawable.cue_expression1, new DialogUtil.ResultCallBack() {
                        @Override
                        public void onResult(String s) {
                            getActivity().finish();
                        }
                    });
                }
            });
        }
        // The presenter is created right after the request starts. The network callbacks arrive
        // later, so mainPresent is set by the time commit can run.
        mainPresent = new LocalAddLeaseHsPresent(this);

        // Defaults the region to the user's own province, city and district. In edit mode
        // initChangeData later replaces the ids and the label with the house's.
        provinceId = UserCenter.getOurInstance().getUserBean(getContext()).getData().getProvinceId();
        cityId = UserCenter.getOurInstance().getUserBean(getContext()).getData().getCityId();
        disId = UserCenter.getOurInstance().getUserBean(getContext()).getData().getDistrictId();
        // The label is "province-city-district". showRegionPicker splits it on "-" to preselect
        // the wheel, so the separator must stay in step with it.
        t_city.setText(UserCenter.getOurInstance().getUserBean(getContext()).getData().getProvince() + "-" + UserCenter.getOurInstance().getUserBean(getContext()).getData().getCity() + "-" + UserCenter.getOurInstance().getUserBean(getContext()).getData().getDistrict());

        initTopBar(oldHouseBean == null ? "添加房源信息" : "修改房源信息");

        // Edit mode hides the whole photo block (the grid's grandparent). The existing photos stay
        // in photoslist from initView and still go into the request.
        if (oldHouseBean != null) {
            ((View) photoslistview.getParent().getParent()).setVisibility(View.GONE);
        }
    }

    TextView t_city;
    TextView t_street;
    /**
     * In add mode getRqBean sends catalog "0" when chec_0 is checked and "1" otherwise. In edit
     * mode the edited house's catalog is kept.
     */
    RadioButton chec_1;
    RadioButton chec_0;

    @Override
    public boolean isModify() {
        return oldHouseBean != null;
    }

    /**
     * Turns each contact row into a ContactBean, in row order. A row with both fields empty is
     * skipped. A row with only a name or only a phone stops the check and returns null. Example:
     * rows ("A", 11-digit phone) and ("", "") give a list of one contact.
     */
    private ArrayList<ContactBean> checkName(boolean showToast) {
        ArrayList<ContactBean> contactBeans = new ArrayList<>();
        for (ConView conView : contactViews) {
            String name = conView.getEdt_contact1_name().getText().toString();
            String phone = conView.getEdt_contact1_phone().getText().toString();
            // Half-filled rows are rejected before length is tested, so the user hears about a
            // missing field before a badly formed number.
            if (!StringUtil.isStringEmpty(name) && StringUtil.isStringEmpty(phone)) {
                if (showToast) showToast("请填写联系人号码");
                return null;
            } else if (!StringUtil.isStringEmpty(phone) && StringUtil.isStringEmpty(name)) {
                if (showToast) showToast("请填写联系人名称");
                return null;
            } else if (!StringUtil.isStringEmpty(phone) && !StringUtil.isStringEmpty(name)) {
                // The phone must be exactly 11 characters; no check of digits happens here. When
                // showToast is true, any other length ends the check with null.
                if (phone.length() != 11) {
                    if (showToast) {
                        showToast("请填写正确格式联系人号码");
                        return null;
                    }
                } else {
                    ContactBean contact = new ContactBean();
                    contact.setName(name);
                    contact.setPhone(phone);
                    // Gender is "0" when the men radio is checked and "1" for anything else,
                    // including when neither radio is checked.
                    if (conView.getRb_contact1_chec_men().isChecked()) {
                        contact.setGender("0");
                    } else {
                        contact.setGender("1");
                    }
                    // The relation label shown in the row is turned into its code through the
                    // "业主关系" list, the same list the row's picker offers.
                    contact.setRelation(mpairResultBean.getItemCode("业主关系", conView.getTv_contact1_relation().getText().toString()));
                    contactBeans.add(contact);
                }
            }
        }
        // If no row is complete, for example a single empty row, the result is null rather than an
        // empty list, so commit's null test stops the submit.
        if (contactBeans.size() == 0) {
            contactBeans = null;
            if (showToast) showToast("请填写联系人名称");
        }

        return contactBeans;
    }

    @Override
    public void showListProgress(String msg) {

    }

    @Override
    public void hideListProgress() {

    }


    /**
     * Each layout_detailN is a collapsible section, and img_itemN is the arrow inside its header
     * row. initView wires the header rows (the arrows' parents) to toggle them.
     */
    LinearLayout layout_detail1;
    LinearLayout layout_detail3;
    LinearLayout l_houseContact;
    TextView tv_add_contact;
    ImageView img_item1;
    LinearLayout layout_detail2;
    ImageView img_item2;
    LinearLayout layout_item5;
    ImageView img_item3;
    LinearLayout layout_detail4;
    ImageView img_item4;
    TextView t_commit;

    /**
     * mFlowLayout holds the "标签" chips plus the trailing add chip. flowLayoutdeta holds the "配套"
     * chips.
     */
    FlowLayout mFlowLayout;
    FlowLayout flowLayoutdeta;

    /**
     * These text views show item names chosen in pickers. getRqBean turns each name back into a
     * code with mpairResultBean.getItemCode under the same key the picker used.
     */
    TextView t_zx;
    TextView t_loucen;
    TextView t_totalloucen;
    TextView t_jg;
    TextView t_dt;
    TextView t_cw;
    TextView t_tdxz;
    TextView t_premisesPermit;
    TextView t_rentType;
    TextView t_payment;
    TextView t_source;
    TextView t_lookWay;
    TextView t_trustProperty;
    TextView t_lx;
    TextView t_location;
    TextView t_nd;
    TextView t_cx;
    TextView t_presentSituation;
    TextView t_handoverDate;
    TextView t_trustDate;

    /**
     * Free-text inputs copied into the request as typed. edt_xqadress is also overwritten with the
     * address returned by the location screen.
     */
    EditText edt_xqname;
    EditText edt_xqadress;
    EditText edt_building;
    EditText edt_unit;
    EditText edt_roomNumber;
    EditText edt_room;
    EditText edt_hall;
    EditText edt_toilet;
    EditText edt_balcony;
    EditText edt_buildingArea;
    EditText edt_usageArea;
    EditText edt_xxxq;
    EditText edt_zxxq;
    EditText edt_stair;
    EditText edt_household;
    EditText edt_nearRoad;
    EditText edt_comment;
    EditText edt_rentprice;
    EditText edt_dealPrice;
    EditText edt_minPrice;
    EditText edt_finalPrice;
    LinearLayout ll_contact_contain;
    LinearLayout ll_add_contact;
    /**
     * One ConView per inflated contact row, in the order the rows were added. Rows are only
     * appended, so index order equals on-screen order.
     */
    ArrayList<ConView> contactViews = new ArrayList<>();

    MyAdapter photosAdapter;
    RecyclerView photoslistview;
    /**
     * Holds real photo entries only. The adapter receives a copy with an "add" placeholder
     * appended by changeList, so an adapter position below the placeholder is also an index here.
     */
    ArrayList<String> photoslist = new ArrayList<>();
    /**
     * Selected tags keyed by item code with the item name as value. Codes starting with "qwjadd_"
     * mark tags the user typed in.
     */
    HashMap<String, String> hash = new HashMap<>();
    /**
     * tags, ctags and detail are reused output buffers. Each getter clears and refills the same
     * list object, so a list returned earlier changes on the next call.
     */
    ArrayList<String> tags = new ArrayList<>();
    ArrayList<String> ctags = new ArrayList<>();
    ArrayList<String> detail = new ArrayList<>();

    /**
     * Non-null exactly in edit mode. isModify, getRqBean, commit and initData all branch on it.
     */
    AddLocalHouseNewReqBean oldHouseBean;
    NewHouseDetailBean oldHouseBeanDetail;
    /**
     * Null until leasepair succeeds. Every picker, getRqBean and checkName read from it.
     */
    PairResultBean mpairResultBean;
    /**
     * Set to the adapter type ("zs") when the add cell is tapped, so onActivityResult knows which
     * list receives the picked images.
     */
    String addtype;//用来判断 点了那个

    @Override
    public void onFailed(int code, String msg) {

    }


    private LocalAddLeaseHsPresent mainPresent;

    /**
     * args may carry the AddLocalHouseNewReqBean to edit under "data". initView reads that key,
     * and its absence means add mode.
     */
    public static LocalAddLeaseHsFragment newInstance(Bundle args) {

        LocalAddLeaseHsFragment fragment = new LocalAddLeaseHsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static LocalAddLeaseHsFragment newInstance() {
        return newInstance(null);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_local_add_hs_lease;
    }

    /**
     * Binds every view, wires the click handlers and sets up the photo grid. It also reads the
     * edit-mode bean, which initData depends on.
     */
    @Override
    public void initView(View v) {
        layout_detail1 = v.findViewById(R.id.layout_detail1);
        img_item1 = v.findViewById(R.id.img_item1);
        layout_detail2 = v.findViewById(R.id.layout_detail2);
        img_item2 = v.findViewById(R.id.img_item2);
        layout_detail3 = v.findViewById(R.id.layout_detail3);
        img_item3 = v.findViewById(R.id.img_item3);
        layout_detail4 = v.findViewById(R.id.layout_detail4);
        img_item4 = v.findViewById(R.id.img_item4);
        t_commit = v.findViewById(R.id.t_commit);
        layout_item5 = v.findViewById(R.id.layout_item5);
        chec_1 = v.findViewById(R.id.chec_1);
        chec_0 = v.findViewById(R.id.chec_0);

        // Every tap on the submit button runs the full commit path, validation included.
        RxView.clicks(t_commit)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        commit();
                    }
                });

        // Each of the four headers flips its section. A collapsed section gets the up arrow and an
        // expanded one the down arrow, so the icon reflects the state after the tap.
        RxView.clicks(((View) img_item1.getParent()))
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (LocalAddLeaseHsFragment.this.layout_detail1.getVisibility() == View.VISIBLE) {
                            LocalAddLeaseHsFragment.this.layout_detail1.setVisibility(View.GONE);
                            img_item1.setImageResource(R.drawable.calculator_up);
                        } else {
                            LocalAddLeaseHsFragment.this.layout_detail1.setVisibility(View.VISIBLE);
                            img_item1.setImageResource(R.drawable.calculator_down);
                        }
                    }
                });
        RxView.clicks(((View) img_item2.getParent()))
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (LocalAddLeaseHsFragment.this.layout_detail2.getVisibility() == View.VISIBLE) {
                            LocalAddLeaseHsFragment.this.layout_detail2.setVisibility(View.GONE);
                            img_item2.setImageResource(R.drawable.calculator_up);
                        } else {
                            LocalAddLeaseHsFragment.this.layout_detail2.setVisibility(View.VISIBLE);
                            img_item2.setImageResource(R.drawable.calculator_down);
                        }
                    }
                });
        RxView.clicks(((View) img_item3.getParent()))
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (LocalAddLeaseHsFragment.this.layout_detail3.getVisibility() == View.VISIBLE) {
                            LocalAddLeaseHsFragment.this.layout_detail3.setVisibility(View.GONE);
                            img_item3.setImageResource(R.drawable.calculator_up);
                        } else {
                            LocalAddLeaseHsFragment.this.layout_detail3.setVisibility(View.VISIBLE);
                            img_item3.setImageResource(R.drawable.calculator_down);
                        }
                    }
                });
        RxView.clicks(((View) img_item4.getParent()))
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (LocalAddLeaseHsFragment.this.layout_detail4.getVisibility() == View.VISIBLE) {
                            LocalAddLeaseHsFragment.this.layout_detail4.setVisibility(View.GONE);
                            img_item4.setImageResource(R.drawable.calculator_up);

                        } else {
                            LocalAddLeaseHsFragment.this.layout_detail4.setVisibility(View.VISIBLE);
                            img_item4.setImageResource(R.drawable.calculator_down);

                        }
                    }
                });

        // Four-column photo grid. The adapter is tagged "zs", the value its click handlers and
        // onActivityResult compare against.
        photoslistview = v.findViewById(R.id.photoslistview);
        photoslistview.setNestedScrollingEnabled(false);
        photoslistview.setHasFixedSize(true);
        photoslistview.setFocusable(false);
        photosAdapter = new MyAdapter(R.layout.addpi, new ArrayList<String>(), getActivity(), "zs");
        GridLayoutManager f = new GridLayoutManager(getActivity(), 4);
        photoslistview.setLayoutManager(f);
        photoslistview.setAdapter(photosAdapter);

        // getArguments() is dereferenced directly, so this screen must be created with a Bundle.
        oldHouseBean = (AddLocalHouseNewReqBean) getArguments().getSerializable("data");
        if (oldHouseBean != null) {
            photoslist.addAll(oldHouseBean.getPhotos());
        }
        // The grid gets its first data here: the edited house's photos, or nothing, plus the
        // trailing add cell.
        photosAdapter.setNewData(changeList(photoslist));

        // Leaving asks for confirmation first. Only the "ok" answer from the dialog finishes the
        // activity, and any other answer keeps the form.
        initBack(0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtil.getInstance().showDialogTop3(getActivity(), "是否确认放弃编辑?", "", "确认", "取消", new DialogUtil.ResultCallBack() {
                    @Override
                    public void onResult(String s) {
                        if (s.equals("ok")) {
                            onBack();
                        }
                    }
                });
            }
        });
        layout_detail3 = v.findViewById(R.id.layout_detail3);
        l_houseContact = v.findViewById(R.id.l_houseContact);
        t_city = v.findViewById(R.id.t_city);
        t_street = v.findViewById(R.id.t_street);
        t_cx = v.findViewById(R.id.t_cx);
        t_nd = v.findViewById(R.id.t_nd);
        mFlowLayout = (FlowLayout) v.findViewById(R.id.flowLayouttags);
        flowLayoutdeta = (FlowLayout) v.findViewById(R.id.flowLayoutdeta);
        t_zx = v.findViewById(R.id.t_zx);
        t_loucen = v.findViewById(R.id.t_loucen);
        t_totalloucen = v.findViewById(R.id.t_totalloucen);
        t_jg = v.findViewById(R.id.t_jg);
        t_dt = v.findViewById(R.id.t_dt);
        t_cw = v.findViewById(R.id.t_cwqk);
        t_tdxz = v.findViewById(R.id.t_tdxz);
        t_premisesPermit = v.findViewById(R.id.t_premisesPermit);
        t_rentType = v.findViewById(R.id.t_rentType);
        t_payment = v.findViewById(R.id.t_payment);
        t_presentSituation = v.findViewById(R.id.t_presentSituation);
        t_source = v.findViewById(R.id.t_source);
        t_handoverDate = v.findViewById(R.id.t_handoverDate);
        ll_add_contact = v.findViewById(R.id.ll_add_contact);
        ll_contact_contain = v.findViewById(R.id.ll_contact_contain);
        // The first contact row is added here, so a new form starts with one row.
        // ll_contact_contain has to be bound first because addContview adds to it.
        addContview();
        tv_add_contact = v.findViewById(R.id.tv_add_contact);
        t_trustProperty = v.findViewById(R.id.t_trustProperty);
        t_lookWay = v.findViewById(R.id.t_lookWay);

        edt_stair = v.findViewById(R.id.edt_stair);
        edt_household = v.findViewById(R.id.edt_household);
        t_lx = v.findViewById(R.id.t_lx);
        t_location = v.findViewById(R.id.t_location);
        edt_xqname = v.findViewById(R.id.edt_xqname);
        edt_building = v.findViewById(R.id.edt_building);
        edt_unit = v.findViewById(R.id.edt_unit);
        edt_roomNumber = v.findViewById(R.id.edt_roomNumber);
        edt_room = v.findViewById(R.id.edt_room);
        edt_hall = v.findViewById(R.id.edt_hall);
        edt_toilet = v.findViewById(R.id.edt_toilet);
        edt_balcony = v.findViewById(R.id.edt_balcony);
        edt_xqadress = v.findViewById(R.id.edt_address);
        edt_buildingArea = v.findViewById(R.id.edt_buildingArea);
        edt_usageArea = v.findViewById(R.id.edt_usageArea);
        edt_xxxq = v.findViewById(R.id.edt_xxxq);
        edt_zxxq = v.findViewById(R.id.edt_zxxq);
        edt_nearRoad = v.findViewById(R.id.edt_nearRoad);
        edt_comment = v.findViewById(R.id.edt_comment);
        edt_rentprice = v.findViewById(R.id.edt_rentprice);
        edt_rentprice_year = v.findViewById(R.id.edt_rentprice_year);
        // Both rent fields share MoneyValueFilter, so text reaching the watchers below has already
        // passed that filter.
        edt_rentprice.setFilters(new InputFilter[]{new MoneyValueFilter()});
        edt_rentprice_year.setFilters(new InputFilter[]{new MoneyValueFilter()});
        edt_dealPrice = v.findViewById(R.id.edt_dealPrice);
        edt_minPrice = v.findViewById(R.id.edt_minPrice);
        edt_finalPrice = v.findViewById(R.id.edt_finalPrice);
        t_handoverDate = v.findViewById(R.id.t_handoverDate);
        t_trustDate = v.findViewById(R.id.t_trustDate);
        // The monthly and yearly rent fields keep each other in step through these two watchers.
        // initChangeData's setText on the monthly field also fires one, so the yearly field is
        // filled in edit mode too.
        edt_rentprice.addTextChangedListener(rentPriceWatcher);
        edt_rentprice_year.addTextChangedListener(rentPriceYearWatcher);

        RxView.clicks((View) tv_add_contact.getParent())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        addContview();
                    }
                });
        // Picker pattern repeated for each option field: hide the keyboard, show the list stored
        // under the key, and write the chosen item's name into the label. The index options1
        // points into the same getList result that was shown.
        RxView.clicks((View) t_zx.getParent())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        hideSoftInput();
                        SelectDialogUtil.getInstance().show("装修", getActivity(), mpairResultBean.getList("装修"), null, null, new SelectDialogUtil.SelectCallBack() {
                            @Override
                            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                                t_zx.setText(mpairResultBean.getList("装修").get(options1).getName());
                            }
                        });
                    }
                });
        // Date pickers show only year, month and day (the first three type flags).
        // TimeUtil.getDateString formats the value that goes into the request unchanged.
        RxView.clicks((View) t_handoverDate.getParent())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        hideSoftInput();
                        TimePickerView pvTime = new TimePickerView.Builder(getActivity(), new TimePickerView.OnTimeSelectListener() {
                            @Override
                            public void onTimeSelect(Date date, View v) {
                                t_handoverDate.setText(TimeUtil.getDateString(date));
                            }
                        }).setType(new boolean[]{true, true, true, false, false, false})
                                .setLabel("年", "月", "日", "时", "分", "秒").build();
                        pvTime.show();
                    }
                });
        RxView.clicks((View) t_trustDate.getParent())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        hideSoftInput();
                        TimePickerView pvTime = new TimePickerView.Builder(getActivity(), new TimePickerView.OnTimeSelectListener() {
                            @Override
                            public void onTimeSelect(Date date, View v) {
                                t_trustDate.setText(TimeUtil.getDateString(date));
                            }
                        }).setType(new boolean[]{true, true, true, false, false, false})
                                .setLabel("年", "月", "日", "时", "分", "秒").build();
                        pvTime.show();
                    }
                });
        RxView.clicks((View) t_loucen.getParent())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        hideSoftInput();
                        SelectDialogUtil.getInstance().show("楼层", getActivity(), mpairResultBean.getList("楼层"), null, null, new SelectDialogUtil.SelectCallBack() {
                            @Override
                            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                                t_loucen.setText(mpairResultBean.getList("楼层").get(options1).getName());
                            }
                        });
                    }
                });
        RxView.clicks((View) t_jg.getParent())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        hideSoftInput();
                        SelectDialogUtil.getInstance().show("结构", getActivity(), mpairResultBean.getList("结构"), null, null, new SelectDialogUtil.SelectCallBack() {
                            @Override
                            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                                t_jg.setText(mpairResultBean.getList("结构").get(options1).getName());
                            }
                        });
                    }
                });
        RxView.clicks((View) t_dt.getParent())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        hideSoftInput();
                        SelectDialogUtil.getInstance().show("电梯", getActivity(), mpairResultBean.getList("电梯"), null, null, new SelectDialogUtil.SelectCallBack() {
                            @Override
                            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                                t_dt.setText(mpairResultBean.getList("电梯").get(options1).getName());
                            }
                        });
                    }
                });
        RxView.clicks((View) t_cw.getParent())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        hideSoftInput();
                        SelectDialogUtil.getInstance().show("车位", getActivity(), mpairResultBean.getList("车位"), null, null, new SelectDialogUtil.SelectCallBack() {
                            @Override
                            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                                t_cw.setText(mpairResultBean.getList("车位").get(options1).getName());
                            }
                        });
                    }
                });
        RxView.clicks((View) t_tdxz.getParent())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        hideSoftInput();
                        SelectDialogUtil.getInstance().show("土地性质", getActivity(), mpairResultBean.getList("土地性质"), null, null, new SelectDialogUtil.SelectCallBack() {
                            @Override
                            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                                t_tdxz.setText(mpairResultBean.getList("土地性质").get(options1).getName());
                            }
                        });
                    }
                });
        RxView.clicks((View) t_premisesPermit.getParent())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        hideSoftInput();
                        SelectDialogUtil.getInstance().show("房本", getActivity(), mpairResultBean.getList("房本"), null, null, new SelectDialogUtil.SelectCallBack() {
                            @Override
                            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                                t_premisesPermit.setText(mpairResultBean.getList("房本").get(options1).getName());
                            }
                        });
                    }
                });
        RxView.clicks((View) t_totalloucen.getParent())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        hideSoftInput();
                        SelectDialogUtil.getInstance().show("总楼层", getActivity(), mpairResultBean.getList("总楼层"), null, null, new SelectDialogUtil.SelectCallBack() {
                            @Override
                            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                                t_totalloucen.setText(mpairResultBean.getList("总楼层").get(options1).getName());
                            }
                        });
                    }
                });
        RxView.clicks((View) t_lx.getParent())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        hideSoftInput();
                        SelectDialogUtil.getInstance().show("类型", getActivity(), mpairResultBean.getList("类型"), null, null, new SelectDialogUtil.SelectCallBack() {
                            @Override
                            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                                t_lx.setText(mpairResultBean.getList("类型").get(options1).getName());
                            }
                        });
                    }
                });
        // The location screen is opened with request code 111. Its answer is handled in
        // onActivityResult by result code, not request code.
        RxView.clicks((View) t_location.getParent())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        startActivityForResult(new Intent(getActivity(), LocationDemo.class), 111);
                    }
                });
        RxView.clicks((View) t_nd.getParent())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        hideSoftInput();
                        SelectDialogUtil.getInstance().show("年代", getActivity(), mpairResultBean.getList("年代"), null, null, new SelectDialogUtil.SelectCallBack() {
                            @Override
                            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                                t_nd.setText(mpairResultBean.getList("年代").get(options1).getName());
                            }
                        });
                    }
                });
        RxView.clicks((View) t_cx.getParent())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        hideSoftInput();
                        SelectDialogUtil.getInstance().show("朝向", getActivity(), mpairResultBean.getList("朝向"), null, null, new SelectDialogUtil.SelectCallBack() {
                            @Override
                            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                                t_cx.setText(mpairResultBean.getList("朝向").get(options1).getName());
                            }
                        });
                    }
                });
        RxView.clicks((View) t_presentSituation.getParent())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        hideSoftInput();
                        SelectDialogUtil.getInstance().show("现状", getActivity(), mpairResultBean.getList("现状"), null, null, new SelectDialogUtil.SelectCallBack() {
                            @Override
                            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                                t_presentSituation.setText(mpairResultBean.getList("现状").get(options1).getName());
                            }
                        });
                    }
                });
        RxView.clicks((View) t_rentType.getParent())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        hideSoftInput();
                        SelectDialogUtil.getInstance().show("出租类型", getActivity(), mpairResultBean.getList("出租类型"), null, null, new SelectDialogUtil.SelectCallBack() {
                            @Override
                            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                                t_rentType.setText(mpairResultBean.getList("出租类型").get(options1).getName());
                            }
                        });
                    }
                });
        RxView.clicks((View) t_payment.getParent())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        hideSoftInput();
                        SelectDialogUtil.getInstance().show("付款方式", getActivity(), mpairResultBean.getList("付款方式"), null, null, new SelectDialogUtil.SelectCallBack() {
                            @Override
                            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                                t_payment.setText(mpairResultBean.getList("付款方式").get(options1).getName());
                            }
                        });
                    }
                });
        RxView.clicks((View) t_source.getParent())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        hideSoftInput();
                        SelectDialogUtil.getInstance().show("来源", getActivity(), mpairResultBean.getList("来源"), null, null, new SelectDialogUtil.SelectCallBack() {
                            @Override
                            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                                t_source.setText(mpairResultBean.getList("来源").get(options1).getName());
                            }
                        });
                    }
                });
        RxView.clicks((View) t_trustProperty.getParent())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        hideSoftInput();
                        SelectDialogUtil.getInstance().show("委托性质", getActivity(), mpairResultBean.getList("委托性质"), null, null, new SelectDialogUtil.SelectCallBack() {
                            @Override
                            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                                t_trustProperty.setText(mpairResultBean.getList("委托性质").get(options1).getName());
                            }
                        });
                    }
                });
        RxView.clicks((View) t_lookWay.getParent())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        hideSoftInput();
                        SelectDialogUtil.getInstance().show("看房方式", getActivity(), mpairResultBean.getList("看房方式"), null, null, new SelectDialogUtil.SelectCallBack() {
                            @Override
                            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                                t_lookWay.setText(mpairResultBean.getList("看房方式").get(options1).getName());
                            }
                        });
                    }
                });
        RxView.clicks((View) t_trustProperty.getParent())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        hideSoftInput();
                        SelectDialogUtil.getInstance().show("委托性质", getActivity(), mpairResultBean.getList("委托性质"), null, null, new SelectDialogUtil.SelectCallBack() {
                            @Override
                            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                                t_trustProperty.setText(mpairResultBean.getList("委托性质").get(options1).getName());
                            }
                        });
                    }
                });
        // Opens the province-city-district picker. sele fetches the region tree on first use.
        RxView.clicks((View) t_city.getParent())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        hideSoftInput();
                        sele();
                    }
                });
        // Streets depend on the chosen district, so the picker refuses to open until disId is set.
        RxView.clicks((View) t_street.getParent())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        hideSoftInput();
                        if (StringUtil.isStringEmpty(disId)) {
                            ToastUtil.showToast(getContext(), "请选择区域");
                            return;
                        }
                        // The query is by cityId, and the reply is searched for the entry whose id
                        // matches disId. The match is kept in a field so the selection callback
                        // indexes the same streets list that was shown.
                        NetUtil.getInstance().districtQuery(getThisFragment(), cityId, new BaseObserver<NewHsCityMemuResultBean>() {
                            @Override
                            public void onHandleSuccess(NewHsCityMemuResultBean newHsCityMemuResultBean) {
                                newHsCityMemuResultBeanse = null;
                                for (CityMenuParentItem m : newHsCityMemuResultBean.getData()) {
                                    if (disId.equals("" + m.getId())) {
                                        newHsCityMemuResultBeanse = m;
                                        break;
                                    }
                                }
                                if (newHsCityMemuResultBeanse != null && newHsCityMemuResultBeanse.getStreets2().size() > 0) {
                                    // Preselects the wheel on the street already shown, as
                                    // resolved by MyApp.getstr, before the streets list is
                                    // offered.
                                    int index = MyApp.getIns().getstr(t_street.getText().toString(), newHsCityMemuResultBeanse.getStreets2());
                                    SelectDialogUtil.getInstance().show(index, "街道", getActivity(), newHsCityMemuResultBeanse.getStreets2(), null, null, new SelectDialogUtil.SelectCallBack() {
                                        @Override
                                        public void onOptionsSelect(int options1, int options2, int options3, View v) {
                                            // streetId and the label change together. getRqBean
                                            // sends streetId and falls back to the edited house's
                                            // street only when streetId is empty.
                                            streetId = "" + newHsCityMemuResultBeanse.getStreets2().get(options1).getId();
                                            t_street.setText(newHsCityMemuResultBeanse.getStreets2().get(options1).getName());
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


    EditText edt_rentprice_year;
    /**
     * Monthly to yearly: the value is multiplied by 12 and formatted, for example 1500 becomes
     * "18000". The yearly watcher is detached during setText so the two watchers do not keep
     * rewriting each other. Clearing the field leaves the yearly value as it was.
     */
    TextWatcher rentPriceWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            String price = edt_rentprice.getText().toString();
            if (!StringUtil.isStringEmpty(price)) {
                edt_rentprice_year.removeTextChangedListener(rentPriceYearWatcher);
                edt_rentprice_year.setText(decimalFormat.format(Double.valueOf(price) * 12));
                edt_rentprice_year.addTextChangedListener(rentPriceYearWatcher);
            }
        }
    };

    /**
     * Keeps at most two decimals and drops trailing zeros: 18000.0 gives "18000" and 1000/12 gives
     * "83.33".
     */
    DecimalFormat decimalFormat = new DecimalFormat("#.##");


    /**
     * Yearly to monthly: the value is divided by 12. Because the monthly watcher is detached while
     * writing, the yearly text stays as typed; entering 1000 shows 83.33 monthly and keeps 1000,
     * not 999.96.
     */
    TextWatcher rentPriceYearWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            String price = edt_rentprice_year.getText().toString();
            if (!StringUtil.isStringEmpty(price)) {
                edt_rentprice.removeTextChangedListener(rentPriceWatcher);
                edt_rentprice.setText(decimalFormat.format((Double.valueOf(price) * 1.0 / 12)));
                edt_rentprice.addTextChangedListener(rentPriceWatcher);
            }
        }
    };

    /**
     * Stay 0.0 until the location screen returns or edit data loads. getRqBean sends them as
     * strings, so an unset position goes out as "0.0".
     */
    double la = 0.0;
    double lo = 0.0;

    /**
     * Filled by commit in add mode only. getRqBean copies it into the request, so in edit mode the
     * contact list sent is empty.
     */
    ArrayList<ContactBean> contactBeans;

    /**
     * Checks the required fields in a fixed order and stops at the first gap with a toast. Each
     * check calls getRqBean again and builds a fresh request from the current views. Picker-based
     * fields are checked by their mapped code, not by the text shown.
     */
    public void commit() {
        if (StringUtil.isStringEmpty(getRqBean().getName())) {
            showToast("请输入小区名称");
            return;
        } else if (StringUtil.isStringEmpty(getRqBean().getType())) {
            showToast("请选择类型");
            return;
        } else if (StringUtil.isStringEmpty(getRqBean().getCityId() == null ? null : (getRqBean().getCityId().toString()))) {
            showToast("请选择城市");
            return;
        } else if (StringUtil.isStringEmpty(getRqBean().getDistrictId() == null ? null : (getRqBean().getDistrictId().toString()))) {
            showToast("请选择区域");
            return;
        } else if (StringUtil.isStringEmpty(getRqBean().getLocation())) {
            showToast("请选择定位地址");
            return;
        } else if (StringUtil.isStringEmpty(getRqBean().getAddress())) {
            showToast("请输入详细地址");
            return;
        } else if (StringUtil.isStringEmpty(getRqBean().getFloor())) {
            showToast("请选择楼层");
            return;
        } else if (StringUtil.isStringEmpty(getRqBean().getTotal())) {
            showToast("请选择总楼层");
            return;
        } else if (StringUtil.isStringEmpty(getRqBean().getRoom())) {
            showToast("请输入室");
            return;
        } else if (StringUtil.isStringEmpty(getRqBean().getHall())) {
            showToast("请输入厅");
            return;
        } else if (StringUtil.isStringEmpty(getRqBean().getToilet())) {
            showToast("请输入卫");
            return;
        } else if (StringUtil.isStringEmpty(getRqBean().getBuildingArea())) {
            showToast("请输入建筑面积");
            return;
        } else if (StringUtil.isStringEmpty(getRqBean().getEcoration())) {
            showToast("请选择装修状况");
            return;
        } else if (StringUtil.isStringEmpty(getRqBean().getDirection())) {
            showToast("请选择朝向");
            return;
        } else if (StringUtil.isStringEmpty(getRqBean().getRentPrice())) {
            showToast("请输入租金");
            return;
        } else if (StringUtil.isStringEmpty(getRqBean().getRentType())) {
            showToast("请选择出租类型");
            return;
        } else if (StringUtil.isStringEmpty(getRqBean().getPayment())) {
            showToast("请选择付款方式");
            return;
        }

        // Only new houses go through the contact check. A null result has already shown its toast,
        // so the method just returns.
        if (oldHouseBean == null) {
            contactBeans = this.checkName(true);
            if (contactBeans == null) {
                return;
            }
        }
        // isModify is true exactly when oldHouseBean is set; repeatOK is set once the duplicates
        // screen answered "commit again" (2002), so the contact check is not repeated.
        if (isModify() || repeatOK) {
            // The submit happens only for the "中介" role or in edit mode. For any other role a new
            // house passes validation and nothing is sent.
            if (UserCenter.getOurInstance().getRoleName().equals("中介") || oldHouseBean != null) {
                this.mainPresent.requestData("");
            }
        } else {
            // Asks for listings matching any entered contact phone. Only the total matters here,
            // so the first page with a limit of 10 is enough.
            ContactQueryReqBean cq = new ContactQueryReqBean();
            for (ContactBean contactBean : contactBeans) {
                cq.getPhones().add(contactBean.getPhone());
            }
            cq.setLimit(10);
            cq.setPage(1);

            NetUtil.getInstance().rentContactQuery(getThisFragment(), cq, new BaseObserver<LocalOldHouseResultBean>() {
                @Override
                public void onHandleSuccess(LocalOldHouseResultBean resultBean) {
                    if (resultBean.getData().getTotal() > 0) {
                        // Duplicates found: "ok" opens the duplicates screen with the phone list,
                        // and its result codes 2001 and 2002 come back through onActivityResult.
                        // The other choice submits at once under the same role rule.
                        DialogUtil.getInstance().showDialogTop5(getContext(), "该业主已有房源被录入", "请核实是否有重复房源", "查看详情", "继续发布", new DialogUtil.ResultCallBack() {
                            @Override
                            public void onResult(String s) {
                                if (s.equals("ok")) {
                                    Intent intent = new Intent(getActivity(), RepeatLeaseHouseActivity.class);
                                    intent.putExtra("phones", cq.getPhones());
                                    startActivityForResult(intent, 111);
                                } else {
                                    if (UserCenter.getOurInstance().getRoleName().equals("中介") || oldHouseBean != null) {
                                        mainPresent.requestData("");
                                    }
                                }
                            }
                        });
                    } else {
                        if (UserCenter.getOurInstance().getRoleName().equals("中介") || oldHouseBean != null) {
                            mainPresent.requestData("");
                        }
                    }
                }
            });
        }
    }


    /**
     * Builds a new request from the current state on every call and never reuses an earlier one.
     * Edit mode carries the id, catalog and a fallback street from oldHouseBean, and add mode
     * takes the catalog from the radio buttons.
     */
    @Override
    public AddLocalHouseNewReqBean getRqBean() {
        AddLocalHouseNewReqBean addHouseReqBean = new AddLocalHouseNewReqBean();
        if (oldHouseBean != null) {
            addHouseReqBean.setId(oldHouseBean.getId());
            if (!StringUtil.isStringEmpty(streetId)) {
                addHouseReqBean.setStreetId(Long.valueOf(streetId));
            } else {
                addHouseReqBean.setStreetId(oldHouseBean.getStreetId());
            }
            addHouseReqBean.setCatalog(oldHouseBean.getCatalog());
        } else {
            addHouseReqBean.setCatalog(chec_0.isChecked() ? "0" : "1");
            // A new house with no street picked sends a null street id rather than failing on
            // Long.valueOf.
            addHouseReqBean.setStreetId(streetId == null ? null : Long.valueOf(streetId));
        }


        addHouseReqBean.setName(edt_xqname.getText().toString());
        // The region ids are held as strings and converted here with StringUtil.StringToLong.
        // commit then checks the city and district ids through their toString.
        addHouseReqBean.setProvinceId(StringUtil.StringToLong(provinceId));
        addHouseReqBean.setCityId(StringUtil.StringToLong(cityId));
        addHouseReqBean.setDistrictId(StringUtil.StringToLong(disId));
        addHouseReqBean.setLatitude(la + "");
        addHouseReqBean.setLongitude(lo + "");
        // Picker labels become codes here. A label that is not an item name under its key maps to
        // whatever getItemCode returns for an unknown name, and commit's emptiness checks test
        // that result.
        addHouseReqBean.setFloor(mpairResultBean.getItemCode("楼层", t_loucen.getText().toString()));
        addHouseReqBean.setTotal(mpairResultBean.getItemCode("总楼层", t_totalloucen.getText().toString()));
        addHouseReqBean.setAddress(edt_xqadress.getText().toString());
        addHouseReqBean.setDirection(mpairResultBean.getItemCode("朝向", t_cx.getText().toString()));
        addHouseReqBean.setRoom(edt_room.getText().toString());
        addHouseReqBean.setRentPrice(edt_rentprice.getText().toString());
        addHouseReqBean.setBuildingArea(edt_buildingArea.getText().toString());
        addHouseReqBean.setEcoration(mpairResultBean.getItemCode("装修", t_zx.getText().toString()));
        addHouseReqBean.setRoomNumber(edt_roomNumber.getText().toString());
        addHouseReqBean.setHall(edt_hall.getText().toString());
        addHouseReqBean.setToilet(edt_toilet.getText().toString());
        addHouseReqBean.setBalcony(edt_balcony.getText().toString());
        addHouseReqBean.setLocation(t_location.getText().toString());
        addHouseReqBean.setBuilding(StringUtil.StringNull(edt_building.getText().toString()));
        addHouseReqBean.setUnit(StringUtil.StringNull(edt_unit.getText().toString()));
        addHouseReqBean.setStair(StringUtil.StringNull(edt_stair.getText().toString()));
        addHouseReqBean.setHousehold(StringUtil.StringNull(edt_household.getText().toString()));
        addHouseReqBean.setType(StringUtil.StringNull(mpairResultBean.getItemCode("类型", t_lx.getText().toString())));
        addHouseReqBean.setStructure(StringUtil.StringNull(mpairResultBean.getItemCode("结构", t_jg.getText().toString())));
        addHouseReqBean.setElevator(StringUtil.StringNull(mpairResultBean.getItemCode("电梯", t_dt.getText().toString())));
        addHouseReqBean.setPark(StringUtil.StringNull(mpairResultBean.getItemCode("车位", t_cw.getText().toString())));
        addHouseReqBean.setUsageArea(StringUtil.StringNull(edt_usageArea.getText().toString()));
        addHouseReqBean.setLandProperty(StringUtil.StringNull(mpairResultBean.getItemCode("土地性质", t_tdxz.getText().toString())));
        addHouseReqBean.setYear(StringUtil.StringNull(mpairResultBean.getItemCode("年代", t_nd.getText().toString())));
        addHouseReqBean.setPremisesPermit(StringUtil.StringNull(mpairResultBean.getItemCode("房本", t_premisesPermit.getText().toString())));
        addHouseReqBean.setPrimarySchool(StringUtil.StringNull(edt_xxxq.getText().toString()));
        addHouseReqBean.setMiddleSchool(StringUtil.StringNull(edt_zxxq.getText().toString()));
        addHouseReqBean.setNearRoad(StringUtil.StringNull(edt_nearRoad.getText().toString()));
        addHouseReqBean.setComment(StringUtil.StringNull(edt_comment.getText().toString()));
        addHouseReqBean.setDealPrice(StringUtil.StringNull(edt_dealPrice.getText().toString()));
        addHouseReqBean.setMinPrice(StringUtil.StringNull(edt_minPrice.getText().toString()));
        addHouseReqBean.setFinalPrice(StringUtil.StringNull(edt_finalPrice.getText().toString()));
        addHouseReqBean.setRentType(StringUtil.StringNull(mpairResultBean.getItemCode("出租类型", t_rentType.getText().toString())));
        addHouseReqBean.setPayment(StringUtil.StringNull(mpairResultBean.getItemCode("付款方式", t_payment.getText().toString())));
        addHouseReqBean.setSource(StringUtil.StringNull(mpairResultBean.getItemCode("来源", t_source.getText().toString())));
        addHouseReqBean.setPresentSituation(StringUtil.StringNull(mpairResultBean.getItemCode("现状", t_presentSituation.getText().toString())));
        addHouseReqBean.setTrustProperty(StringUtil.StringNull(mpairResultBean.getItemCode("委托性质", t_trustProperty.getText().toString())));
        addHouseReqBean.setLookWay(StringUtil.StringNull(mpairResultBean.getItemCode("看房方式", t_lookWay.getText().toString())));
        addHouseReqBean.setOrderNo(StringUtil.StringNull(orderNo));
        addHouseReqBean.setHandoverDate(StringUtil.StringNull(t_handoverDate.getText().toString()));
        addHouseReqBean.setTrustDate(StringUtil.StringNull(t_trustDate.getText().toString()));

        // Edit mode carries over lists the form itself does not edit: key user, contracts,
        // certificate photos and exclusive photos.
        if (oldHouseBean != null && oldHouseBean.getPhotos() != null) {
            addHouseReqBean.getPhotos().addAll(oldHouseBean.getPhotos());
        }
        if (oldHouseBean != null && oldHouseBean.getKeyUserResponse() != null) {
            addHouseReqBean.setKeyUserId(oldHouseBean.getKeyUserResponse().getId());
        }
        if (oldHouseBean != null && oldHouseBean.getContracts() != null) {
            addHouseReqBean.getContracts().addAll(oldHouseBean.getContracts());
        }
        if (oldHouseBean != null && oldHouseBean.getCertificatePhotos() != null) {
            addHouseReqBean.getCertificatePhotos().addAll(oldHouseBean.getCertificatePhotos());
        }
        if (oldHouseBean != null && oldHouseBean.getExclusivePhotos() != null) {
            addHouseReqBean.getExclusivePhotos().addAll(oldHouseBean.getExclusivePhotos());
        }
        // Photos come from photoslist through checkFile2, which keeps the entries
        // StringUtil.isSystemFile rejects. getPhotosListFile returns the complementary set.
        addHouseReqBean.setPhotos(checkFile2(photoslist));
        addHouseReqBean.setTags(getTasg());
        addHouseReqBean.setCtags(getCTasg());
        addHouseReqBean.setDetails(getDetails());
        // The contact list is never null. It is empty when commit has not collected contacts, as
        // in edit mode.
        ArrayList<ContactBean> contacts = new ArrayList<>();
        if (contactBeans != null && contactBeans.size() > 0) {
            contacts.addAll(contactBeans);
        }
        addHouseReqBean.setCompanyHouseContactRequests(contacts);
        return addHouseReqBean;
    }

    /**
     * Works on a copy, so photoslist keeps all of its entries.
     */
    public static ArrayList<String> checkFile2(ArrayList<String> list) {
        ArrayList<String> l = new ArrayList<>();
        l.addAll(list);
        Iterator<String> it = l.iterator();
        while (it.hasNext()) {
            String s = it.next();
            if (StringUtil.isSystemFile(s)) {
                it.remove();
            }
        }
        return l;
    }

    /**
     * Filters the given list in place and returns that same object. Called through
     * getPhotosListFile, it removes every entry from photoslist for which isSystemFile is false.
     */
    public static ArrayList<String> checkFile(ArrayList<String> list) {
        Iterator<String> it = list.iterator();
        while (it.hasNext()) {
            String s = it.next();
            if (!StringUtil.isSystemFile(s)) {
                it.remove();
            }

        }
        return list;
    }


    @Override
    public ArrayList<String> getPhotosListFile() {
        return checkFile(photoslist);
    }

    @Override
    public ArrayList<String> getExclusivePhotosListFile() {
        return null;
    }


    /**
     * Returns the codes of selected tags that came from the option list, skipping user-typed ones.
     * Example: hash {"12": "A", "qwjadd_B": "B"} gives ["12"]. Order follows HashMap iteration.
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
     * Returns the names, not the codes, of user-typed tags. With the same example hash the result
     * is ["B"].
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
     * Selected facilities keyed by item code with the name as value. There is no limit on how many
     * can be selected.
     */
    HashMap<String, String> hashpt = new HashMap<>();


    /**
     * Returns the codes of the selected facilities. Order follows HashMap iteration.
     */
    public ArrayList<String> getDetails() {
        detail.clear();
        for (Map.Entry<String, String> entry : hashpt.entrySet()) {
            detail.add(entry.getKey());
        }
        return detail;
    }


    /**
     * Region ids as strings. They come from the user profile, the region picker or the edited
     * house, and the picker sets them to "" when the chosen level has no children.
     */
    String provinceId;
    String cityId;
    String disId;
    String streetId;

    /**
     * Returns "" whenever StringUtil.isStringEmpty reports the value empty, and the value
     * unchanged otherwise.
     */
    public String noEmpty(String value) {
        if (StringUtil.isStringEmpty(value)) {
            return "";
        } else {
            return value;
        }
    }

    /**
     * Offers camera or gallery. The result arrives in onActivityResult under CHOOSE_REQUEST.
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
                // Button index 0 opens the camera and 1 opens the gallery. The cancel button does
                // not reach this listener.
                if (index == 0) {
                    PictureFileUtil.openCamera(getActivity(), true, true, 15, 2);
                } else if (index == 1) {

                    PictureFileUtil.openGallery(getActivity(), true, false, 15, 2);

                }
            }
        }).show();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // CHOOSE_REQUEST is the request code used by the picture selector. addtype records which adapter
        // opened the picker, and only "zs" photos are stored here.
        if (resultCode == Activity.RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            // The selector may return several items at once. Each compressed path is appended in
            // order, and then the grid is rebuilt with the add cell last.
            if (addtype.equals("zs")) {
                for (LocalMedia l : selectList) {
                    photoslist.add(l.getCompressPath());
                }
                photosAdapter.setNewData(changeList(photoslist));
            } else if (addtype.equals("dj")) {

            }
        }
        // Matched on result code alone. The location screen and the duplicates screen are both
        // started with request code 111, and only the location answer carries "la", "lo" and
        // "address". The address fills both the location label and the address field.
        if (resultCode == 111) {
            la = data.getDoubleExtra("la", 0);
            lo = data.getDoubleExtra("lo", 0);

            t_location.setText(data.getStringExtra("address"));
            edt_xqadress.setText(data.getStringExtra("address"));
        }else if(resultCode==2001){
          // The duplicates screen asked to leave, so this screen closes without submitting.
          getActivity().finish();
        }else if(resultCode==2002){
            repeatOK=true;
            // commit runs validation again and then goes straight to the submit branch, because
            // repeatOK is now true.
            commit();
        }
    }


    /**
     * Nothing resets it, so after one confirmation any later commit on this screen skips the
     * duplicate query.
     */
    boolean repeatOK=false;

    /**
     * For each user-typed tag of the edited house that the "标签" list does not already contain,
     * appends an item whose code is "qwjadd_" plus the name. The hasItem test keeps a name from
     * being added twice.
     */
    private ArrayList<PairResultBean.Item> getAllTags(AddLocalHouseNewReqBean oldHouseBeanDetail) {
        for (String tag : oldHouseBeanDetail.getCtags()) {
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
     * isrun blocks a second tap while a request or a picker setup is under way, and every path
     * clears it again.
     */
    public void sele() {
        if (isrun) {
            return;
        }
        isrun = true;
        // The region tree is fetched once and then reused from region. After a failed request the
        // next tap tries again, because region is still null.
        if (region == null) {
            showDialogProgress("");
            NetUtil.getInstance().regionQuery(getThisFragment(), new BaseObserver<RegionResultBean>() {
                @Override
                public void onHandleSuccess(RegionResultBean cityResultBean) {
                    region = cityResultBean;
                    hideDialogProgress();
                    showRegionPicker(region);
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
            showRegionPicker(region);
            isrun = false;
        }
    }

    RegionResultBean region;
    boolean isrun = false;


    /**
     * Splits the current label on "-" to get up to three names and asks MyApp.getSelect for the
     * matching wheel positions. Example: "P-C" gives ["P", "C", ""].
     */
    void showRegionPicker(RegionResultBean cityResultBean) {
        String[] selects = new String[]{"", "", ""};
        String[] selects2 = t_city.getText().toString().split("-");
        if (selects2.length >= 1) {
            if (!StringUtil.isStringEmpty(selects2[0])) {
                selects[0] = selects2[0];
            }
        }

        if (selects2.length >= 2) {
            if (!StringUtil.isStringEmpty(selects2[1])) {
                selects[1] = selects2[1];
            }
        }

        if (selects2.length >= 3) {
            if (!StringUtil.isStringEmpty(selects2[2])) {
                selects[2] = selects2[2];
            }
        }
        int[] index = MyApp.getIns().getSelect(selects[0], selects[1], selects[2], cityResultBean.getData());
        ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
        ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
        ArrayList<PrivoRegionItem> jsonBean = cityResultBean.getData();
        ArrayList<PrivoRegionItem> options1Items = jsonBean;
        // Builds the second and third wheel lists in parallel with the provinces. A level with no
        // children gets a single "" so that index i in each list still belongs to province i.
        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<String> CityList = new ArrayList<>();//该省的城市列表（第二级）

            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）

            if (jsonBean.get(i).getCitys() == null || jsonBean.get(i).getCitys().size() == 0) {
                CityList.add("");//添加城市
                ArrayList<String> City_AreaList = new ArrayList<>();//该城市的所有地区列表
                City_AreaList.add("");
                Province_AreaList.add(City_AreaList);//添加该省所有地区数据
            } else {
                for (int c = 0; c < jsonBean.get(i).getCitys().size(); c++) {//遍历该省份的所有城市
                    String CityName = jsonBean.get(i).getCitys().get(c).getName();
                    CityList.add(CityName);//添加城市
                    ArrayList<String> City_AreaList = new ArrayList<>();//该城市的所有地区列表
                    //如果无地区数据，添加空字符串，防止数据为null 导致三个选项长度不匹配造成崩溃
                    if (jsonBean.get(i).getCitys().get(c).getDistricts() == null
                            || jsonBean.get(i).getCitys().get(c).getDistricts().size() == 0) {
                        City_AreaList.add("");
                    } else {
                        if (jsonBean.get(i).getCitys().get(c).getDistricts() != null) {
                            for (int d = 0; d < jsonBean.get(i).getCitys().get(c).getDistricts().size(); d++) {//该城市对应地区所有数据
                                String AreaName = jsonBean.get(i).getCitys().get(c).getDistricts().get(d).getName();
                                City_AreaList.add(AreaName);//添加该城市所有地区数据
                            }
                        }
                    }

                    Province_AreaList.add(City_AreaList);//添加该省所有地区数据
                }
            }

            //添加城市数据
            options2Items.add(CityList);
//添加地区数据
            options3Items.add(Province_AreaList);
        }


        SelectDialogUtil.getInstance().show(index[0], index[1], index[2], "", getActivity(), options1Items, options2Items, options3Items, new SelectDialogUtil.SelectCallBack() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // Reads ids from the same region tree the wheels were built from, so options1 to
                // options3 are valid indexes into it.
                provinceId = cityResultBean.getData().get(options1).getId();
                String adres = "";
                String pre = cityResultBean.getData().get(options1).getName();
                String city = "";
                String dis = "";
                // When a level has no children, the ids below it are set to "", which the street
                // handler and commit treat as not chosen. Example: a city without districts leaves
                // disId "" and the label "P-C".
                if (cityResultBean.getData().get(options1).getCitys() != null && cityResultBean.getData().get(options1).getCitys().size() > 0) {
                    cityId = cityResultBean.getData().get(options1).getCitys().get(options2).getId();
                    city = cityResultBean.getData().get(options1).getCitys().get(options2).getName();
                    if (cityResultBean.getData().get(options1).getCitys().get(options2).getDistricts() != null && cityResultBean.getData().get(options1).getCitys().get(options2).getDistricts().size() > 0) {
                        disId = cityResultBean.getData().get(options1).getCitys().get(options2).getDistricts().get(options3).getId();
                        dis = cityResultBean.getData().get(options1).getCitys().get(options2).getDistricts().get(options3).getName();
                    } else {
                        disId = "";
                    }
                } else {
                    disId = "";
                    cityId = "";
                }
                adres = pre;
                if (!StringUtil.isStringEmpty(city)) {
                    adres = adres + "-" + city;
                    if (!StringUtil.isStringEmpty(dis)) {
                        adres = adres + "-" + dis;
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


    @Override
    public void onBack() {
        getActivity().finish();
    }

    @Override
    public void onSu() {
        // The caller receives result code 1 once a submit has succeeded, and then the activity
        // finishes.
        getActivity().setResult(1);
        onBack();
    }

    /**
     * Formats as "yyyy-MM-dd" with a new formatter on each call.
     */
    public String getTime(Date date) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        return formatter.format(date);
    }


    /**
     * Rebuilds every facility chip from mVals. A chip's selected state lives in its view tag as a
     * Boolean, and hashpt is updated to match: codes shown unselected are removed, while codes not
     * in mVals are left alone.
     */
    private void initLDatapt(final ArrayList<PairResultBean.Item> mVals) {
        flowLayoutdeta.removeAllViews();
        for (int i = 0; i < mVals.size(); i++) {
            TextView tv = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.flow_item2, mFlowLayout, false);
            tv.setText(mVals.get(i).getName());
            if (oldHouseBeanDetail != null) {
                if (!init) {
                    boolean ta = oldHouseBeanDetail.hasTag(mVals.get(i).getName());
                    tv.setTag(ta);
                } else {
                    if (hashpt.get(mVals.get(i).getCode()) != null) {
                        tv.setTag(true);
                    } else {
                        tv.setTag(false);
                    }
                }
            } else {

                if (hashpt.get(mVals.get(i).getCode()) != null) {
                    tv.setTag(true);
                } else {
                    tv.setTag(false);
                }
            }
            // This block makes hashpt agree with the tag, so rebuilding the chips never changes
            // the facilities that get submitted.
            if ((boolean) tv.getTag()) {
                tv.setBackgroundResource(R.drawable.flow_item_bg);
                tv.setTextColor(Color.parseColor("#51cac3"));
                hashpt.put(mVals.get(i).getCode(), mVals.get(i).getName());
            } else {
                hashpt.remove(mVals.get(i).getCode());
                tv.setBackgroundResource(R.drawable.flow_item_bg2);
                tv.setTextColor(Color.parseColor("#939393"));
            }

            final int finalI = i;
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tap flips the tag first and then applies the colours and the map change
                    // for the new state.
                    tv.setTag(!(boolean) tv.getTag());
                    if ((boolean) tv.getTag()) {
                        tv.setBackgroundResource(R.drawable.flow_item_bg);
                        tv.setTextColor(Color.parseColor("#51cac3"));
                        hashpt.put(mVals.get(finalI).getCode(), mVals.get(finalI).getName());
                    } else {
                        hashpt.remove(mVals.get(finalI).getCode());
                        tv.setBackgroundResource(R.drawable.flow_item_bg2);
                        tv.setTextColor(Color.parseColor("#939393"));
                    }
                }
            });
            flowLayoutdeta.addView(tv);
        }


    }

    /**
     * Same scheme as initLData's facility twin, for tags held in hash, with two differences: at
     * most 5 tags can be selected, and a trailing chip lets the user type a new tag.
     */
    private void initLData(final ArrayList<PairResultBean.Item> mVals) {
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

            final int finalI = i;
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Example of the limit: with 5 tags already selected, a tap on a sixth flips
                    // it on, finds hash at 5, flips it back and shows the toast, so neither the
                    // chip nor hash changes.
                    tv.setTag(!(boolean) tv.getTag());
                    if ((boolean) tv.getTag()) {
                        if (hash.size() >= 5) {
                            tv.setTag(false);
                            ToastUtil.showToast(getContext(), "不能超过5个标签");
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

        TextView tv = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.flow_item2, mFlowLayout, false);
        tv.setText("+添加");
        tv.setBackgroundResource(R.drawable.flow_item_bg2);
        tv.setTextColor(Color.parseColor("#939393"));
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same limit is checked before the input dialog opens, because a new tag is
                // selected as soon as it is added.
                if (hash.size() >= 5) {
                    ToastUtil.showToast(getContext(), "不能超过5个标签");
                    return;
                }
                DialogUtil.getInstance().showEditcContentDialogLimit(getActivity(), 4, "标签", "", "", "请输入标签内容（最多4个字）", new DialogUtil.ResultCallBack() {
                    @Override
                    public void onResult(String s) {
                        // A name already in the "标签" list is refused, so a typed tag cannot
                        // duplicate a list tag or another typed one.
                        if (mpairResultBean.hasItem("标签", s) != null) {
                            ToastUtil.showToast(getActivity(), "该标签已存在");
                            return;
                        }
                        PairResultBean.Item itme = new PairResultBean.Item();
                        itme.setName(s);
                        itme.setCode("qwjadd_" + s);
                        mpairResultBean.getList("标签").add(itme);
                        // The new tag is put in hash before the redraw. Since init is true by
                        // then, the redraw reads selection from hash and shows the new chip as
                        // selected.
                        hash.put(itme.getCode(), itme.getName());
                        initLData(mpairResultBean.getList("标签"));
                    }
                });
            }
        });
        tv.setTag(false);
        mFlowLayout.addView(tv);
        // Marks that the first build has finished. Later rebuilds, such as after adding a tag,
        // take selection from hash.
        init = true;
    }

    /**
     * Chooses where the chip builders get their first selection state. Before the first build it
     * can come from oldHouseBeanDetail; afterwards it comes from the maps.
     */
    boolean init = false;

    /**
     * Draws the grid of photo cells. The "add" placeholder becomes the upload cell without a
     * delete button, and every other item is a thumbnail with one. type is fixed when the adapter
     * is built.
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
        protected void convert(final BaseViewHolder helper, String item) {
            if (item.equals("add")) {
                helper.setVisible(R.id.img_del, false);
                ImageView head = helper.getView(R.id.img_upload);
                head.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Records which adapter opened the picker before clic starts it, because
                        // onActivityResult reads addtype to route the result.
                        addtype = type;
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
                        if (type.equals("zs")) {
                            // The adapter position can be used as a photoslist index because the
                            // placeholder is always the last cell. The grid is then rebuilt from
                            // the shorter list.
                            photoslist.remove(helper.getAdapterPosition());
                            photosAdapter.setNewData(changeList(photoslist));
                        } else if (type.equals("dj")) {
                        }
                    }
                });


                ImageView head = helper.getView(R.id.img_upload);
                head.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
                ImageLoadUtils.getInstance().loadHouseImg(mActivity, head, NetUtil.autoGetThumbnailPicture(item));
            }
        }
    }

    /**
     * Copies the list and appends the "add" sentinel. Example: ["a.jpg"] gives ["a.jpg", "add"],
     * and an empty list gives ["add"] alone.
     */
    ArrayList<String> changeList(ArrayList<String> lsit) {
        ArrayList<String> slls = new ArrayList<>();
        slls.addAll(lsit);
        slls.add("add");
        return slls;
    }


    /**
     * Copies the edited house into the form. Picker fields receive their labels directly, and
     * getRqBean later maps them back to codes by those labels. The region ids and label replace
     * the defaults initData set from the user profile.
     */
    void initChangeData(AddLocalHouseNewReqBean houseNewReqBean, LocalAddHsFragment.Vcalback vcalback) {
        la = Double.valueOf(houseNewReqBean.getLatitude());
        lo = Double.valueOf(houseNewReqBean.getLongitude());
        edt_xqname.setText(houseNewReqBean.getName());


        t_lx.setText(houseNewReqBean.getType());

        // The ids are kept as strings. A null Long becomes the text "null" through String.valueOf,
        // except for the street id, which stays null.
        provinceId = String.valueOf(houseNewReqBean.getProvinceId());
        cityId = String.valueOf(houseNewReqBean.getCityId());
        disId = String.valueOf(houseNewReqBean.getDistrictId());
        t_city.setText(houseNewReqBean.getProvince() + "-" + houseNewReqBean.getCity() + "-" + houseNewReqBean.getDistrict());
        streetId = houseNewReqBean.getStreetId() == null ? null : String.valueOf(houseNewReqBean.getStreetId());
        t_street.setText(houseNewReqBean.getStreet());

        t_location.setText(houseNewReqBean.getLocation());
        t_zx.setText(houseNewReqBean.getEcoration());
        t_cx.setText(houseNewReqBean.getDirection());
        t_nd.setText(houseNewReqBean.getYear());
        t_loucen.setText(houseNewReqBean.getFloor());
        t_totalloucen.setText(houseNewReqBean.getTotal());
        t_jg.setText(houseNewReqBean.getStructure());
        t_dt.setText(houseNewReqBean.getElevator());
        t_cw.setText(houseNewReqBean.getPark());
        t_tdxz.setText(houseNewReqBean.getLandProperty());
        t_premisesPermit.setText(houseNewReqBean.getPremisesPermit());
        t_rentType.setText(houseNewReqBean.getRentType());
        t_payment.setText(houseNewReqBean.getPayment());
        t_source.setText(houseNewReqBean.getSource());
        t_handoverDate.setText(houseNewReqBean.getHandoverDate());
        t_trustProperty.setText(houseNewReqBean.getTrustProperty());
        t_lookWay.setText(houseNewReqBean.getLookWay());
        t_trustDate.setText(houseNewReqBean.getTrustDate());
        t_presentSituation.setText(houseNewReqBean.getPresentSituation());

        // Typed and list tags are both keyed by the code getItemCode finds for the name. The typed
        // ones resolve because getAllTags added items for them beforehand.
        for (String tag : houseNewReqBean.getCtags()) {
            hash.put(mpairResultBean.getItemCode("标签", tag), tag);
        }
        for (String tag : houseNewReqBean.getTags()) {
            hash.put(mpairResultBean.getItemCode("标签", tag), tag);
        }
        for (String tag : houseNewReqBean.getDetails()) {
            hashpt.put(mpairResultBean.getItemCode("配套", tag), tag);
        }

        edt_xqname.setText(houseNewReqBean.getName());
        edt_xqadress.setText(houseNewReqBean.getAddress());
        edt_xxxq.setText(houseNewReqBean.getPrimarySchool());
        edt_zxxq.setText(houseNewReqBean.getMiddleSchool());
        edt_building.setText(houseNewReqBean.getBuilding());
        edt_unit.setText(houseNewReqBean.getUnit());
        edt_roomNumber.setText(houseNewReqBean.getRoomNumber());
        edt_room.setText(houseNewReqBean.getRoom());
        edt_hall.setText(houseNewReqBean.getHall());
        edt_toilet.setText(houseNewReqBean.getToilet());
        edt_balcony.setText(houseNewReqBean.getBalcony());
        edt_buildingArea.setText(StringUtil.ClearZero(houseNewReqBean.getBuildingArea()));
        edt_usageArea.setText(StringUtil.ClearZero(houseNewReqBean.getUsageArea()));
        edt_stair.setText(houseNewReqBean.getStair());
        edt_household.setText(houseNewReqBean.getHousehold());
        edt_nearRoad.setText(houseNewReqBean.getNearRoad());
        edt_comment.setText(houseNewReqBean.getComment());
        // Setting the monthly rent fires rentPriceWatcher, which fills the yearly field with
        // twelve times that value.
        edt_rentprice.setText(StringUtil.ClearZero(houseNewReqBean.getRentPrice()));
        edt_dealPrice.setText(StringUtil.ClearZero(houseNewReqBean.getDealPrice()));
        edt_minPrice.setText(StringUtil.ClearZero(houseNewReqBean.getMinPrice()));
        edt_finalPrice.setText(StringUtil.ClearZero(houseNewReqBean.getFinalPrice()));
        // Called at the end so that the chips built by the callback see the hash and hashpt
        // entries filled above.
        vcalback.onsucess();

    }

    /**
     * Single-method completion callback with the same shape as the LocalAddHsFragment callback
     * that initChangeData takes.
     */
    public interface Vcalback {
        public void onsucess();
    }

    /**
     * Inflates one contact row and wraps its widgets in a ConView. The row is added to
     * contactViews and to the container in the same step, which keeps checkName's order equal to
     * the screen order.
     */
    private void addContview() {
        View v = LayoutInflater.from(getActivity()).inflate(R.layout.addcontract_item, null, false);

        EditText edt_contact1_name = v.findViewById(R.id.edt_contact1_name);
        EditText edt_contact1_phone = v.findViewById(R.id.edt_contact1_phone);
        RadioButton rb_contact1_chec_men = v.findViewById(R.id.rb_contact1_chec_men);
        RadioButton rb_contact1_chec_women = v.findViewById(R.id.rb_contact1_chec_women);
        ConView conView = new ConView();
        conView.setEdt_contact1_name(edt_contact1_name);
        conView.setEdt_contact1_phone(edt_contact1_phone);
        conView.setRb_contact1_chec_men(rb_contact1_chec_men);
        conView.setRb_contact1_chec_women(rb_contact1_chec_women);
        TextView tv_contact1_relation = v.findViewById(R.id.tv_contact1_relation);
        conView.setTv_contact1_relation(tv_contact1_relation);
        RxView.clicks((View) tv_contact1_relation.getParent())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        hideSoftInput();
                        // The relation picker uses the "业主关系" list, the same key checkName uses to
                        // turn the chosen label into a code.
                        SelectDialogUtil.getInstance().show("业主关系", getActivity(), mpairResultBean.getList("业主关系"), null, null, new SelectDialogUtil.SelectCallBack() {
                            @Override
                            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                                tv_contact1_relation.setText(mpairResultBean.getList("业主关系").get(options1).getName());                      }
                        });
                    }
                });

        contactViews.add(conView);
        ll_contact_contain.addView(v);
    }

    /**
     * Moves input forward once a digit is typed: room goes to hall, hall to toilet and toilet to
     * balcony. showSoftInputFromWindow receives the next field each time.
     */
    public void addText() {

        edt_room.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!StringUtil.isStringEmpty(edt_room.getText().toString())) {
                    if (edt_room.getText().toString().length() >= 1) {
                        showSoftInputFromWindow(getActivity(), edt_hall);
                    }
                }
            }
        });

        edt_hall.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!StringUtil.isStringEmpty(edt_hall.getText().toString())) {
                    if (edt_hall.getText().toString().length() >= 1) {
                        showSoftInputFromWindow(getActivity(), edt_toilet);
                    }
                }
            }
        });
        edt_toilet.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!StringUtil.isStringEmpty(edt_toilet.getText().toString())) {
                    if (edt_toilet.getText().toString().length() >= 1) {
                        showSoftInputFromWindow(getActivity(), edt_balcony);
                    }
                }
            }
        });


    }

    String orderNo;

    /**
     * Hides the keyboard for whichever view has focus. It does nothing when there is no focused
     * view, the view has no window token, or the input method manager is not active.
     */
    private void hideSoftInput() {
        View v = getActivity().getCurrentFocus();
        if (v != null) {
            if (v.getWindowToken() != null) {
                InputMethodManager manager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                boolean isOpen = manager.isActive();
                if (isOpen) {
                    manager.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
        }

    }

    /**
     * The district entry matched by the street handler. It is kept in a field so the picker
     * callback reads the same streets list that was shown.
     */
    CityMenuParentItem newHsCityMemuResultBeanse;

}
