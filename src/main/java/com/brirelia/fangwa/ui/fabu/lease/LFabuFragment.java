/*
 * Runs a form screen that creates or edits a rental listing and passes the collected values to
 * LFabuPresent through the LFabuContract.IPageView callbacks. initView binds the widgets, the
 * pickers and the photo grid. initData then loads the option lists with pairrent, after the stored
 * detail from myrentDetail in edit mode, and builds the tag and facility chips from them. The
 * top-bar submit button checks the form through getRqBean and then calls the presenter. Selected
 * tags are kept in hash, facilities in hashpt, photo paths in list, and the location in la, lo,
 * cityId, disId and streetId; outcomes come back through onSu, onFailed and onActivityResult.
 */
package com.brirelia.fangwa.ui.fabu.lease;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.brirelia.fangwa.bean.LeaseHouseBean;
import com.brirelia.fangwa.bean.LeaseHouseDetailBean;
import com.brirelia.fangwa.bean.dropmenu.newhs.CityMenuParentItem;
import com.brirelia.fangwa.demo.LocationDemo;
import com.brirelia.fangwa.lib.base.BaseQuickAdapter;
import com.brirelia.fangwa.lib.base.BaseViewHolder;
import com.brirelia.fangwa.lib.citypicker.bean.BaseCity;
import com.brirelia.fangwa.lib.citypicker.bin.CityPicker;
import com.brirelia.fangwa.lib.citypicker.callback.IOnCityPickerCheckedCallBack;
import com.brirelia.fangwa.net.BaseObserver;
import com.brirelia.fangwa.net.NetUtil;
import com.brirelia.fangwa.net.RequstBean.AddHouserentReqBean;
import com.brirelia.fangwa.net.RequstBean.PairResultBean;
import com.brirelia.fangwa.net.RequstBean.RentHouseDetailResultBean;
import com.brirelia.fangwa.net.RequstBean.newhsmenuresult.NewHsCityMemuResultBean;
import com.brirelia.fangwa.ui.commom.baseview.BaseFragment;
import com.brirelia.fangwa.ui.commom.widget.FlowLayout;
import com.brirelia.fangwa.ui.fabu.old.FabuFragment;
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

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Form for creating or editing a rental listing. Edit mode is on when the "data" argument holds a
 * LeaseHouseBean. In that mode the stored detail is loaded before the option lists, and name,
 * title, city, district and a stored street are locked.
 */
public class LFabuFragment extends BaseFragment implements LFabuContract.IPageView {
    /**
     * Photo grid. Its adapter is only ever given changeList(list), so the last cell is always the
     * "add" sentinel.
     */
    RecyclerView listview;
    MyAdapter myAdapter;
    TextView t_adress;
    TextView t_city, t_dis, t_street, t_pay, t_way, t_td, t_cx, t_nd;
    /**
     * Ids sent by getRqBean. initView seeds them from the user profile and initChangeData replaces
     * them in edit mode. A new pick at a higher level clears the levels below it: a new city
     * clears disId and streetId, and a new district clears streetId.
     */
    String cityId, disId, streetId;
    FlowLayout flowLayoutdeta;
    FlowLayout mFlowLayout;
    TextView t_totalloucen, t_loucen, t_zx, t_cq, t_dt, t_lx, t_cwqk;
    /**
     * Formats the computed total. "#.##" keeps at most two decimals and drops trailing zeros, so
     * 24.0 shows as "24" and 23.992 as "23.99".
     */
    DecimalFormat decimalFormat = new DecimalFormat("#.##");
    /**
     * Selected facility chips, mapping code to name. getDetails sends the keys. No limit applies
     * to how many can be on.
     */
    HashMap<String, String> hashpt = new HashMap<>();

    /**
     * The bundle may hold a LeaseHouseBean under "data", and initView reads it to choose edit
     * mode. For a new listing, pass a bundle without that key.
     */
    public static LFabuFragment newInstance(Bundle args) {
        LFabuFragment fragment = new LFabuFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Uses an empty bundle, so getArguments in initView is non-null and the form opens for a new
     * listing.
     */
    public static LFabuFragment newInstance() {
        return newInstance(new Bundle());
    }

    /**
     * Fills arr with two drawable ids per facility name. initData calls it first.
     */
    public void initAr() {
        arr.put("床", new ItemShe(R.drawable.rental_facilities_bed1, R.drawable.rental_facilities_bed));
        arr.put("洗衣机", new ItemShe(R.drawable.rental_facilities_washer1, R.drawable.rental_facilities_washer));
        arr.put("空调", new ItemShe(R.drawable.rental_facilities_air1, R.drawable.rental_facilities_air));
        arr.put("冰箱", new ItemShe(R.drawable.rental_facilities_fridge1, R.drawable.rental_facilities_fridge));
        arr.put("消毒柜", new ItemShe(R.drawable.rental_facilities_sterilizer1, R.drawable.rental_facilities_sterilizer));
        arr.put("电视", new ItemShe(R.drawable.rental_facilities_tv1, R.drawable.rental_facilities_tv));
        arr.put("宽带", new ItemShe(R.drawable.rental_facilities_wifi1, R.drawable.rental_facilities_wifi));
        arr.put("阳台", new ItemShe(R.drawable.rental_facilities_balcony1, R.drawable.rental_facilities_balcony));
        arr.put("可做饭", new ItemShe(R.drawable.rental_facilities_kitchen1, R.drawable.rental_facilities_kitchen));
        arr.put("独立卫生间", new ItemShe(R.drawable.rental_facilities_toilet1, R.drawable.rental_facilities_toilet));
    }

    /**
     * Rebuilds the facility chips from the "配置" option list. Each chip keeps its on/off state as a
     * Boolean view tag. In edit mode the start state comes from leaseHouseDetailBean.hasTag2,
     * matched by name; otherwise it starts off. The state is copied into hashpt by code so
     * getDetails sees it.
     */
    private void initLDatapt(final ArrayList<PairResultBean.Item> mVals) {
        // Clearing first makes a repeat call replace the chips instead of adding a second set.
        flowLayoutdeta.removeAllViews();
        for (int i = 0; i < mVals.size(); i++) {
            final TextView tv = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.flow_item2, mFlowLayout, false);
            tv.setText(mVals.get(i).getName()); //匹配老房源标签
            if (leaseHouseDetailBean != null) {
                tv.setTag(leaseHouseDetailBean.hasTag2(mVals.get(i).getName()));
            } else {
                tv.setTag(false);
            }
            if ((Boolean) tv.getTag()) {
                tv.setBackgroundResource(R.drawable.flow_item_bg);
                tv.setTextColor(Color.parseColor("#51cac3"));
                hashpt.put(mVals.get(i).getCode(), mVals.get(i).getName());
            } else {
                // Removing on the off path stops hashpt from keeping a code left over from an
                // earlier build.
                hashpt.remove(mVals.get(i).getCode());
                tv.setBackgroundResource(R.drawable.flow_item_bg2);
                tv.setTextColor(Color.parseColor("#939393"));
            }
            final int finalI = i;
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Flips the stored Boolean, restyles the chip and updates hashpt. Unlike the
                    // tag chips, facilities have no upper limit.
                    tv.setTag(!(Boolean) tv.getTag());
                    if ((Boolean) tv.getTag()) {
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
     * Option lists from pairrent, fetched in initData. It stays null until that call succeeds. The
     * pickers, the add-tag dialog, getAllTags and getRqBean all dereference it.
     */
    PairResultBean mpairResultBean;

    /**
     * Facility name to drawable pair, filled by initAr.
     */
    HashMap<String, ItemShe> arr = new HashMap<>();

    /**
     * Selected tags, mapping code to name, for both stock and custom tags. Custom tags use the
     * code "qwjadd_" + name, which is how getTasg and getCTasg tell them apart. Its size is the
     * count checked against the five-tag limit.
     */
    HashMap<String, String> hash = new HashMap<>();
    /**
     * Reused result list for getCTasg, cleared on each call.
     */
    ArrayList<String> ctags = new ArrayList<>();

    /**
     * Edit mode only: appends each stored tag that is missing from the "标签" list as a custom item
     * with code "qwjadd_" + name, so it gets a chip and hasTag1 can match it by name in initLData.
     * It changes mpairResultBean's list in place and returns that same list. Example: stored tags
     * [A, Z] with only A offered adds Z with code "qwjadd_Z".
     */
    private ArrayList<PairResultBean.Item> getAllTags(LeaseHouseDetailBean oldHouseBeanDetail) {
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
     * Pair of drawable ids kept per facility in arr. The first constructor argument goes to select
     * and the second to noselect.
     */
    public static class ItemShe {
        int select;
        int noselect;

        public ItemShe(int select, int noselect) {
            this.select = select;
            this.noselect = noselect;
        }

        public int getSelect() {
            return select;
        }

        public void setSelect(int select) {
            this.select = select;
        }

        public int getNoselect() {
            return noselect;
        }

        public void setNoselect(int noselect) {
            this.noselect = noselect;
        }
    }

    /**
     * Names of the selected custom tags, which are the entries of hash whose code starts with
     * "qwjadd_". Example: hash {t1=Quiet, qwjadd_Cosy=Cosy} gives [Cosy]. The order follows
     * HashMap iteration.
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

    /*
        获取标签
     */
    public ArrayList<String> getTasg() {
        // Returns codes, not names, of the selected stock tags; custom tags go through getCTasg
        // instead. With the same example the result is [t1]. The shared tags list is cleared
        // first, so each call refills the same instance.
        tags.clear();
        for (Map.Entry<String, String> entry : hash.entrySet()) {
            if (!entry.getKey().startsWith("qwjadd_")) {
                tags.add(entry.getKey());
            }
        }
        return tags;
    }

    /**
     * init becomes true at the end of the first initLData. After that, chip state is read from
     * hash rather than from the stored listing.
     */
    boolean init, edun, topr;

    /**
     * Rebuilds the tag chips and then adds a trailing "+添加" chip. In edit mode the first build
     * asks leaseHouseDetailBean.hasTag1 by name. Every later build, and every build for a new
     * listing, reads hash instead, so a rebuild after adding a custom tag keeps the current picks.
     * Each chip's state is written back into hash, so after a build hash matches the chips shown.
     */
    private void initLData(final ArrayList<PairResultBean.Item> mVals) {
        mFlowLayout.removeAllViews();
        for (int i = 0; i < mVals.size(); i++) {
            final TextView tv = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.flow_item2, mFlowLayout, false);
            tv.setText(mVals.get(i).getName()); //匹配老房源标签

            if (leaseHouseDetailBean != null) {
                if (!init) {
                    boolean ta = leaseHouseDetailBean.hasTag1(mVals.get(i).getName());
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

            if ((Boolean) tv.getTag()) {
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
                    // The tag is flipped before the limit check, so a refused pick has to set it
                    // back to false. When hash already holds five entries a sixth is refused,
                    // while turning a chip off always works.
                    tv.setTag(!(Boolean) tv.getTag());
                    if ((Boolean) tv.getTag()) {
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
        //添加标签
        final TextView tv = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.flow_item2, mFlowLayout, false);
        // The add chip is never put in hash and its tag stays false, so it does not count toward
        // the five-tag limit.
        tv.setText("+添加");
        tv.setBackgroundResource(R.drawable.flow_item_bg2);
        tv.setTextColor(Color.parseColor("#939393"));
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checked before the dialog opens, so the dialog cannot be used to add a sixth tag
                // either.
                if (hash.size() >= 5) {
                    ToastUtil.showToast(getContext(), "不能超过5个标签");
                    return;
                }
                // The dialog helper limits input to 4 characters. A name that matches an existing
                // item in the "标签" list, stock or custom, is rejected with a toast.
                DialogUtil.getInstance().showEditcContentDialogLimit(getActivity(), 4, "标签", "", "", "请输入标签内容（最多4个字）", new DialogUtil.ResultCallBack() {
                    @Override
                    public void onResult(String s) {
                        if (mpairResultBean.hasItem("标签", s) != null) {
                            ToastUtil.showToast(getActivity(), "该标签已存在");
                        } else {
                            // A new custom tag is added to the option list and selected at once,
                            // and then all chips are rebuilt. Because init is already true, the
                            // rebuild reads hash and shows the new chip as on.
                            PairResultBean.Item itme = new PairResultBean.Item();
                            itme.setName(s);
                            itme.setCode("qwjadd_" + s);
                            mpairResultBean.getList("标签").add(itme);
                            hash.put(itme.getCode(), itme.getName());
                            initLData(mpairResultBean.getList("标签"));
                        }
                    }
                });
            }
        });
        tv.setTag(false);
        mFlowLayout.addView(tv);

        // Set last, so that only the first build in edit mode reads from the stored listing.
        init = true;
    }


    /**
     * Edit mode chains the detail load and then pairrent; a new listing only needs pairrent. The
     * chips are built inside the pairrent callback because they need its lists. In edit mode they
     * are also built after the detail, because getAllTags and hasTag1/hasTag2 read
     * leaseHouseDetailBean.
     */
    @Override
    public void initData() {
        initAr();
        if (leaseHouseBean != null) {
            initChangeData(leaseHouseBean, new FabuFragment.Vcalback() {
                @Override
                public void onsucess() {
                    NetUtil.getInstance().pairrent(getThisFragment(), new BaseObserver<PairResultBean>() {
                        @Override
                        public void onHandleSuccess(PairResultBean pairResultBean) {
                            mpairResultBean = pairResultBean;
                            mpairResultBean.init();
                            initLData(getAllTags(leaseHouseDetailBean));
                            initLDatapt(mpairResultBean.getList("配置"));
                        }
                    });
                    // These run right after pairrent is started, not in its callback, so the
                    // fields lock even before the option lists arrive.
                    edt_xiaoquname.setEnabled(false);
                    edt_title.setEnabled(false);
                    ((View) t_city.getParent()).setEnabled(false);
                    ((View) t_dis.getParent()).setEnabled(false);
                    ((View) t_street.getParent()).setEnabled(StringUtil.isStringEmpty(leaseHouseDetailBean.getStreet()));
                }
            });

        } else {
            NetUtil.getInstance().pairrent(getThisFragment(), new BaseObserver<PairResultBean>() {
                @Override
                public void onHandleSuccess(PairResultBean pairResultBean) {
                    mpairResultBean = pairResultBean;
                    mpairResultBean.init();
                    initLData(mpairResultBean.getList("标签"));
                    initLDatapt(mpairResultBean.getList("配置"));
                }
            });
        }
        // Only the submit handler and its payment callback use the presenter, so creating it here
        // is early enough.
        mainPresent = new LFabuPresent(this);
        initTopBar(leaseHouseBean == null ? "添加房源信息" : "修改房源信息");
        // Checks the form in a fixed order, building a new request with getRqBean for each check,
        // and stops at the first empty field with a toast. Rental is checked from the unit-price
        // field, because that is what getRqBean sends.
        initRight("提交", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (StringUtil.isStringEmpty(getRqBean().getTitle())) {
                    showToast("请输入标题");
                    return;
                }
                if (StringUtil.isStringEmpty(getRqBean().getWay())) {
                    showToast("请输入出租类型");
                    return;
                }
                if (StringUtil.isStringEmpty(getRqBean().getRental())) {
                    showToast("请输入租金");
                    return;
                }
                if (StringUtil.isStringEmpty(getRqBean().getPayment())) {
                    showToast("请输入付款方式");
                    return;
                }
                if (StringUtil.isStringEmpty(getRqBean().getRoom())) {
                    showToast("请输入室");
                    return;
                }
                if (StringUtil.isStringEmpty(getRqBean().getHall())) {
                    showToast("请输入厅");
                    return;
                }
                if (StringUtil.isStringEmpty(getRqBean().getToilet())) {
                    showToast("请输入卫");
                    return;
                }
                if (StringUtil.isStringEmpty(getRqBean().getArea())) {
                    showToast("请输入面积");
                    return;
                }
                if (StringUtil.isStringEmpty(getRqBean().getFloor())) {
                    showToast("请输入楼层");
                    return;
                }
                if (StringUtil.isStringEmpty(getRqBean().getTotal())) {
                    showToast("请输入总楼层");
                    return;
                }
                if (StringUtil.isStringEmpty(getRqBean().getName())) {
                    showToast("请输入小区名称");
                    return;
                }
                if (StringUtil.isStringEmpty(getRqBean().getCityId())) {
                    showToast("请选择城市");
                    return;
                }
                if (StringUtil.isStringEmpty(getRqBean().getDistrictId())) {
                    showToast("请选择区域");
                    return;
                }
                if (StringUtil.isStringEmpty(getRqBean().getAddress())) {
                    showToast("请输入地址");
                    return;
                }
                if (StringUtil.isStringEmpty(getRqBean().getProperty())) {
                    showToast("请输入类型");
                    return;
                }
                if (StringUtil.isStringEmpty(getRqBean().getEcoration())) {
                    showToast("请输入装修");
                    return;
                }
                if (StringUtil.isStringEmpty(getRqBean().getDirection())) {
                    showToast("请输入朝向");
                    return;
                }
                // For a new listing published by any role other than the role name tested here, a
                // fee dialog first shows the name of the first "价格" item. A result of "2" opens
                // PaySecondFragment with that price, the item code and type 1. On success, orderNo
                // is stored before requestData so that getRqBean includes it. Any other result
                // calls requestDataWt instead.
                if (!UserCenter.getOurInstance().getRoleName().equals("中介") && leaseHouseBean == null) {
                    DialogUtil.getInstance().showfbDialog(mpairResultBean.getList("价格").get(0).getName(), getActivity(), new DialogUtil.ResultCallBack() {
                        @Override
                        public void onResult(String s) {
                            if (s.equals("2")) {
                                Bundle b = new Bundle();
                                b.putString("price", mpairResultBean.getList("价格").get(0).getName());
                                b.putString("item", mpairResultBean.getList("价格").get(0).getCode() + "");
                                b.putInt("type", 1);
                                PaySecondFragment p = PaySecondFragment.newInstance(b);
                                p.setCallbakc(new PaySecondFragment.Cllback() {
                                    @Override
                                    public void onsuccess(String oerdrno) {
                                        orderNo = oerdrno;
                                        mainPresent.requestData();
                                    }
                                });

                                luanchFragment(p);
                            } else {
                                mainPresent.requestDataWt();
                            }
                        }
                    });
                    // Returning here stops the direct requestData below from also running while
                    // the dialog is open. Edit mode and the tested role reach that call without a
                    // dialog.
                    return;
                }
                mainPresent.requestData();
            }
        });
        // The back button closes the hosting activity through onBack with no result set.
        initBack(0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBack();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_fabul;
    }

    private LFabuPresent mainPresent;

    EditText edt_hall, edt_tol, edt_xiaoquname, edt_area, edt_price, edt_unprice, edt_title, edt_advantage, edt_content, edt_mind;
    EditText edt_room;

    /**
     * Builds a default title from name, rooms, halls, toilets and area, skipping empty parts. It
     * does nothing in edit mode, so a stored title is not overwritten. Example: "Park", 2, 1, 1,
     * 80 gives "Park 2室1厅1卫 80㎡". It runs on each change to those five fields and replaces any
     * title typed by hand.
     */
    public void changeTitle() {
        if (leaseHouseBean != null) {
            return;
        }

        String item1 = edt_xiaoquname.getText().toString();
        String item2 = edt_room.getText().toString();
        String item3 = edt_hall.getText().toString();
        String item4 = edt_tol.getText().toString();
        String item5 = edt_area.getText().toString();

        String show = "";

        if (!StringUtil.isStringEmpty(item1)) {
            show = show + item1 + " ";
        }
        if (!StringUtil.isStringEmpty(item2)) {
            show = show + item2 + "室";
        }

        if (!StringUtil.isStringEmpty(item3)) {
            show = show + item3 + "厅";
        }

        if (!StringUtil.isStringEmpty(item4)) {
            show = show + item4 + "卫";
        }
        if (!StringUtil.isStringEmpty(item5)) {
            show = show + " " + item5 + "㎡";
        }

        edt_title.setText(show);
    }

    /**
     * initData depends on what this sets up: leaseHouseBean, read from the arguments, and every
     * view that the network callbacks fill.
     */
    @Override
    public void initView(View v) {
        listview = v.findViewById(R.id.listview);
        listview.setNestedScrollingEnabled(false);
        listview.setHasFixedSize(true);
        listview.setFocusable(false);
        // Four columns. The adapter starts empty and is given changeList(list) just below.
        myAdapter = new MyAdapter(R.layout.addpi, new ArrayList<String>(), getActivity());
        GridLayoutManager f = new GridLayoutManager(getActivity(), 4);
        listview.setLayoutManager(f);
        listview.setAdapter(myAdapter);
        // getArguments must be non-null; both newInstance overloads set it.
        leaseHouseBean = (LeaseHouseBean) getArguments().getSerializable("data");
        if (leaseHouseBean != null) {
            LogUtil.error("oldHouseBean:" + "oldHouseBean");
            // Stored photo paths go into list so they can be deleted and are returned by
            // getListFile together with new picks.
            list.addAll(leaseHouseBean.getPhotosAll());
            myAdapter.setNewData(changeList(list));

        } else {
            myAdapter.setNewData(changeList(list));
        }

        t_city = v.findViewById(R.id.t_city);
        t_dis = v.findViewById(R.id.t_dis);
        // The defaults for a new listing come from the logged-in user's profile; in edit mode
        // initChangeData overwrites them.
        cityId = UserCenter.getOurInstance().getUserBean(getContext()).getData().getCityId();
        disId = UserCenter.getOurInstance().getUserBean(getContext()).getData().getDistrictId();
        t_city.setText(UserCenter.getOurInstance().getUserBean(getContext()).getData().getCity());
        t_dis.setText(UserCenter.getOurInstance().getUserBean(getContext()).getData().getDistrict());

        t_street = v.findViewById(R.id.t_street);
        t_pay = v.findViewById(R.id.t_pay);
        t_way = v.findViewById(R.id.t_way);
        t_td = v.findViewById(R.id.t_td);
        t_cx = v.findViewById(R.id.t_cx);
        t_nd = v.findViewById(R.id.t_nd);

        flowLayoutdeta = v.findViewById(R.id.flowLayoutdeta);
        mFlowLayout = v.findViewById(R.id.flowLayouttags);

        t_totalloucen = v.findViewById(R.id.t_totalloucen);
        t_zx = v.findViewById(R.id.t_zx);
        t_cq = v.findViewById(R.id.t_cq);
        t_dt = v.findViewById(R.id.t_dt);
        t_lx = v.findViewById(R.id.t_lx);
        t_cwqk = v.findViewById(R.id.t_cwqk);
        t_loucen = v.findViewById(R.id.t_loucen);

        t_adress = v.findViewById(R.id.t_adress);
        // The parent row is the click target here and in each picker below. This opens
        // LocationDemo with request code 111, and the chosen point and address are read in
        // onActivityResult.
        RxView.clicks((View) t_adress.getParent()).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                startActivityForResult(new Intent(getActivity(), LocationDemo.class), 111);
            }
        });

        edt_xiaoquname = v.findViewById(R.id.edt_xqname);

        // Name, hall, room and toilet each get a MyTextWatcher so the default title follows them.
        edt_xiaoquname.addTextChangedListener(new MyTextWatcher());
        edt_hall = v.findViewById(R.id.edt_hall);
        edt_hall.addTextChangedListener(new MyTextWatcher());

        edt_room = v.findViewById(R.id.edt_room);
        edt_room.addTextChangedListener(new MyTextWatcher());
        edt_tol = v.findViewById(R.id.edt_tol);
        edt_tol.addTextChangedListener(new MyTextWatcher());

        edt_title = v.findViewById(R.id.edt_title);
        edt_content = v.findViewById(R.id.edt_content);
        edt_area = v.findViewById(R.id.edt_area);
        edt_price = v.findViewById(R.id.edt_price);
        edt_advantage = v.findViewById(R.id.edt_advantage);
        edt_mind = v.findViewById(R.id.edt_mind);

        edt_unprice = v.findViewById(R.id.edt_unprice);

        edt_area.setFilters(new InputFilter[]{new MoneyValueFilter()});
        edt_price.setFilters(new InputFilter[]{new MoneyValueFilter()});
        edt_unprice.setFilters(new InputFilter[]{new MoneyValueFilter()});

        // t1 and t2 keep the total price and the unit price in step. Each one detaches the other
        // while it writes, so an update does not bounce back and forth.
        edt_unprice.addTextChangedListener(t2);
        edt_price.addTextChangedListener(t1);

        // Once room, hall or toilet is non-empty, it passes the next field (hall, toilet, area) to
        // showSoftInputFromWindow, moving input along the layout.
        edt_room.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!StringUtil.isStringEmpty(edt_room.getText().toString()) && edt_room.getText().toString().length() >= 1) {
                    showSoftInputFromWindow(getActivity(), edt_hall);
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
                if (!StringUtil.isStringEmpty(edt_hall.getText().toString()) && edt_hall.getText().toString().length() >= 1) {
                    showSoftInputFromWindow(getActivity(), edt_tol);
                }
            }
        });

        edt_tol.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!StringUtil.isStringEmpty(edt_tol.getText().toString()) && edt_tol.getText().toString().length() >= 1) {
                    showSoftInputFromWindow(getActivity(), edt_area);
                }
            }
        });

        edt_area.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // A new area recomputes the total from the unit price as area × unit / 10000; for
                // example, 80 × 3000 / 10000 = 24. t1 is detached while writing, so the total
                // change does not recompute the unit price. changeTitle runs afterwards because
                // area is part of the title.
                String area = edt_area.getText().toString();
                String p = edt_unprice.getText().toString();
                if (!StringUtil.isStringEmpty(area) && !StringUtil.isStringEmpty(p)) {
                    edt_price.removeTextChangedListener(t1);
                    edt_price.setText(decimalFormat.format(Double.valueOf(area) * Double.valueOf(p) * 1.0 / 10000));
                    edt_price.addTextChangedListener(t1);
                }
                changeTitle();
            }
        });

        // Each single-choice picker shows one named list from mpairResultBean and writes the
        // chosen item's name into its label. getRqBean later turns that name back into a code with
        // getItemCode under the same key.
        RxView.clicks((View) t_loucen.getParent()).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                SelectDialogUtil.getInstance().show("所在楼层", getActivity(), mpairResultBean.getList("楼层"), null, null, new SelectDialogUtil.SelectCallBack() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        t_loucen.setText(mpairResultBean.getList("楼层").get(options1).getName());
                    }
                });
            }
        });

        RxView.clicks((View) t_totalloucen.getParent()).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                SelectDialogUtil.getInstance().show("总楼层", getActivity(), mpairResultBean.getList("总楼层"), null, null, new SelectDialogUtil.SelectCallBack() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        t_totalloucen.setText(mpairResultBean.getList("总楼层").get(options1).getName());
                    }
                });
            }
        });

        RxView.clicks((View) t_zx.getParent()).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                SelectDialogUtil.getInstance().show("装修", getActivity(), mpairResultBean.getList("装修"), null, null, new SelectDialogUtil.SelectCallBack() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        t_zx.setText(mpairResultBean.getList("装修").get(options1).getName());
                    }
                });
            }
        });

        RxView.clicks((View) t_lx.getParent()).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                SelectDialogUtil.getInstance().show("类型", getActivity(), mpairResultBean.getList("类型"), null, null, new SelectDialogUtil.SelectCallBack() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        t_lx.setText(mpairResultBean.getList("类型").get(options1).getName());
                    }
                });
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
                SelectDialogUtil.getInstance().show("朝向", getActivity(), mpairResultBean.getList("朝向"), null, null, new SelectDialogUtil.SelectCallBack() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        t_cx.setText(mpairResultBean.getList("朝向").get(options1).getName());
                    }
                });
            }
        });

        // Only the label changes here; this picker does not touch the chips in mFlowLayout or
        // hash.
        RxView.clicks((View) t_td.getParent()).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                SelectDialogUtil.getInstance().show("标签", getActivity(), mpairResultBean.getList("标签"), null, null, new SelectDialogUtil.SelectCallBack() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        t_td.setText(mpairResultBean.getList("标签").get(options1).getName());
                    }
                });
            }
        });

        RxView.clicks((View) t_cwqk.getParent()).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                SelectDialogUtil.getInstance().show("车位", getActivity(), mpairResultBean.getList("车位"), null, null, new SelectDialogUtil.SelectCallBack() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        t_cwqk.setText(mpairResultBean.getList("车位").get(options1).getName());
                    }
                });
            }
        });

        RxView.clicks((View) t_cq.getParent()).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                SelectDialogUtil.getInstance().show("产权", getActivity(), mpairResultBean.getList("产权"), null, null, new SelectDialogUtil.SelectCallBack() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        t_cq.setText(mpairResultBean.getList("产权").get(options1).getName());
                    }
                });
            }
        });


        RxView.clicks((View) t_dt.getParent()).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                SelectDialogUtil.getInstance().show("电梯", getActivity(), mpairResultBean.getList("电梯"), null, null, new SelectDialogUtil.SelectCallBack() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        t_dt.setText(mpairResultBean.getList("电梯").get(options1).getName());
                    }
                });
            }
        });

        RxView.clicks((View) t_way.getParent()).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                SelectDialogUtil.getInstance().show("出租类型", getActivity(), mpairResultBean.getList("出租类型"), null, null, new SelectDialogUtil.SelectCallBack() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        t_way.setText(mpairResultBean.getList("出租类型").get(options1).getName());
                    }
                });
            }
        });

        RxView.clicks((View) t_pay.getParent()).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                SelectDialogUtil.getInstance().show("付款方式", getActivity(), mpairResultBean.getList("付款方式"), null, null, new SelectDialogUtil.SelectCallBack() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        t_pay.setText(mpairResultBean.getList("付款方式").get(options1).getName());
                    }
                });
            }
        });

        // A new city clears disId and streetId and resets both labels, so an old district or
        // street id cannot be sent with a different city.
        RxView.clicks((View) t_city.getParent()).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                CityPicker.with(getContext()).setOnCityPickerCallBack(new IOnCityPickerCheckedCallBack() {
                    @Override
                    public void onCityPickerChecked(BaseCity baseCity) {
                        LogUtil.error("baseCity:" + baseCity.getReid());
                        cityId = baseCity.getReid();
                        disId = "";
                        streetId = "";
                        t_city.setText(baseCity.getCityName());
                        t_dis.setText("请选择区域");
                        t_street.setText("请选择街道");
                    }
                }).openS();
            }
        });

        // Fetches the districts for the current cityId on every tap. The empty-city check runs
        // inside the callback, after the request returns. MyApp.getDis turns the current label
        // into the picker's starting index. A pick clears streetId and the street label, since
        // streets belong to a district.
        RxView.clicks((View) t_dis.getParent()).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                NetUtil.getInstance().districtQuery(getThisFragment(), cityId, new BaseObserver<NewHsCityMemuResultBean>() {
                    @Override
                    public void onHandleSuccess(NewHsCityMemuResultBean newHsCityMemuResultBean) {
                        if (StringUtil.isStringEmpty(cityId)) {
                            ToastUtil.showToast(getContext(), "请选择城市");
                            return;
                        }
                        final ArrayList<CityMenuParentItem> co = newHsCityMemuResultBean.getData();
                        int index = MyApp.getIns().getDis(t_dis.getText().toString(), co);
                        SelectDialogUtil.getInstance().show(index, "区域", getActivity(), co, null, null, new SelectDialogUtil.SelectCallBack() {
                            @Override
                            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                                disId = co.get(options1).getId() + "";
                                streetId = "";
                                t_dis.setText(co.get(options1).getName());
                                t_street.setText("请选择街道");
                            }
                        });

                    }
                });
            }
        });

        // Needs a district id. It queries the city's districts again and finds the one whose id
        // equals disId. That district is kept in newHsCityMemuResultBeanse so the selection
        // callback can read its streets. If there is no match or no streets, a toast ends the
        // flow.
        RxView.clicks((View) t_street.getParent()).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (StringUtil.isStringEmpty(disId)) {
                    ToastUtil.showToast(getContext(), "请选择城市");
                    return;
                }
                NetUtil.getInstance().districtQuery(getThisFragment(), cityId, new BaseObserver<NewHsCityMemuResultBean>() {
                    @Override
                    public void onHandleSuccess(NewHsCityMemuResultBean newHsCityMemuResultBean) {
                        newHsCityMemuResultBeanse = null;
                        for (CityMenuParentItem m : newHsCityMemuResultBean.getData()) {
                            if (disId.equals(m.getId() + "")) {
                                newHsCityMemuResultBeanse = m;
                                break;
                            }
                        }


                        if (newHsCityMemuResultBeanse == null || newHsCityMemuResultBeanse.getStreets().size() <= 0) {
                            ToastUtil.showToast(getActivity(), "没有数据！");
                            return;
                        }

                        int index = MyApp.getIns().getstr(t_street.getText().toString(), newHsCityMemuResultBeanse.getStreets());
                        SelectDialogUtil.getInstance().show(index, "街道", getActivity(), newHsCityMemuResultBeanse.getStreets(), null, null, new SelectDialogUtil.SelectCallBack() {
                            @Override
                            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                                streetId = newHsCityMemuResultBeanse.getStreets().get(options1).getId() + "";
                                t_street.setText(newHsCityMemuResultBeanse.getStreets().get(options1).getName());
                            }
                        });

                    }
                });


            }
        });

    }

    /**
     * District found by the street picker. It is reset to null on each query and read by its
     * selection callback.
     */
    CityMenuParentItem newHsCityMemuResultBeanse;

    private void update() {
    }

    /**
     * Non-null means edit mode. initView sets it from the arguments, and changeTitle, getRqBean
     * and the submit handler all branch on it.
     */
    LeaseHouseBean leaseHouseBean;

    @Override
    public void onBack() {
        getActivity().finish();
    }

    /**
     * Sets result code 2 for the opening activity before closing.
     */
    @Override
    public void onSu() {
        getActivity().setResult(2);
        onBack();
    }

    /**
     * Set only by the payment callback and null otherwise; getRqBean sends it as is.
     */
    String orderNo;

    /**
     * Code 1001 offers the VIP purchase screen. Code 1002 sets result 12321 and closes, so the
     * opening activity can handle it. Each dialog acts only on the "ok" result, and any other code
     * does nothing here.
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

    /**
     * Coordinates sent with the request. They stay 0 until a location pick or the stored listing
     * sets them.
     */
    double la = 0, lo = 0;

    /**
     * Builds a new request from the current widget state on each call. Picker labels are turned
     * into codes through mpairResultBean, so mpairResultBean must be loaded; text fields are sent
     * as typed. The id is set only in edit mode. Each call clears and refills tags, ctags and
     * detail.
     */
    @Override
    public AddHouserentReqBean getRqBean() {
        AddHouserentReqBean addHouseReqBean = new AddHouserentReqBean();
        if (leaseHouseBean != null) {
            addHouseReqBean.setId(leaseHouseBean.getId());
        }
        addHouseReqBean.setLatitude(la + "");
        addHouseReqBean.setLongitude(lo + "");

        addHouseReqBean.setOrderNo(orderNo);

        addHouseReqBean.setAddress(t_adress.getText().toString());
        addHouseReqBean.setAdvantage(edt_advantage.getText().toString());
        addHouseReqBean.setArea(edt_area.getText().toString());
        // This profile city id is replaced by setCityId(cityId) further down, so the picked or
        // stored city is what gets sent.
        addHouseReqBean.setCityId(UserCenter.getOurInstance().getCityId());
        addHouseReqBean.setComment(edt_content.getText().toString());
        addHouseReqBean.setDirection(mpairResultBean.getItemCode("朝向", t_cx.getText().toString()));
        addHouseReqBean.setEcoration(mpairResultBean.getItemCode("装修", t_zx.getText().toString()));
        addHouseReqBean.setFloor(mpairResultBean.getItemCode("楼层", t_loucen.getText().toString()));
        addHouseReqBean.setHall(edt_hall.getText().toString());
        addHouseReqBean.setMind(edt_mind.getText().toString());
        addHouseReqBean.setName(edt_xiaoquname.getText().toString());
        // Rental comes from the unit-price field edt_unprice. The total in edt_price is not put
        // into the request.
        addHouseReqBean.setRental(edt_unprice.getText().toString());
        addHouseReqBean.setTitle(edt_title.getText().toString());
        addHouseReqBean.setToilet(edt_tol.getText().toString());
        addHouseReqBean.setTotal(mpairResultBean.getItemCode("总楼层", t_totalloucen.getText().toString()));
        addHouseReqBean.setYear(mpairResultBean.getItemCode("年代", t_nd.getText().toString()));
        addHouseReqBean.setTags(getTasg());
        addHouseReqBean.setCtags(getCTasg());
        addHouseReqBean.setDetails(getDetails());
        addHouseReqBean.setRoom(edt_room.getText().toString());
        addHouseReqBean.setProperty(mpairResultBean.getItemCode("类型", t_lx.getText().toString()));
        addHouseReqBean.setWay(mpairResultBean.getItemCode("出租类型", t_way.getText().toString()));
        addHouseReqBean.setPayment(mpairResultBean.getItemCode("付款方式", t_pay.getText().toString()));
        addHouseReqBean.setCityId(cityId);
        addHouseReqBean.setDistrictId(disId);
        addHouseReqBean.setStreetId(streetId);
        addHouseReqBean.setPark(mpairResultBean.getItemCode("车位", t_cwqk.getText().toString()));
        addHouseReqBean.setElevator(mpairResultBean.getItemCode("电梯", t_dt.getText().toString()));
        return addHouseReqBean;
    }

    /**
     * tags and detail are reused buffers for getTasg and getDetails. list holds the photo paths
     * shown in the grid, without the "add" sentinel, and getListFile returns this same instance.
     */
    ArrayList<String> tags = new ArrayList<>();
    ArrayList<String> detail = new ArrayList<>();
    ArrayList<String> list = new ArrayList<>();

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

    /**
     * Handles two kinds of result: photos from the picture selector and a location from
     * LocationDemo.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // CHOOSE_REQUEST is the picture selector's result. Compressed paths are appended, so earlier photos
        // stay.
        if (resultCode == Activity.RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            for (LocalMedia l : selectList) {
                list.add(l.getCompressPath());
            }
            myAdapter.setNewData(changeList(list));
        }
        // Matches on result code 111. It reads the "la" and "lo" extras, defaulting to 0, and the
        // "address" extra into the form.
        if (resultCode == 111) {
            la = data.getDoubleExtra("la", 0);
            lo = data.getDoubleExtra("lo", 0);
            t_adress.setText(data.getStringExtra("address"));
        }
    }

    /**
     * Returns the codes of the selected facilities from hashpt, in HashMap iteration order, using
     * the shared detail list.
     */
    public ArrayList<String> getDetails() {
        detail.clear();
        for (Map.Entry<String, String> entry : hashpt.entrySet()) {
            detail.add(entry.getKey());
        }
        return detail;
    }

    /**
     * Full stored listing from myrentDetail. It is set only in edit mode once loaded, and the chip
     * builders and initData read it.
     */
    LeaseHouseDetailBean leaseHouseDetailBean;

    /**
     * Loads the stored listing by id, fills each field from it, and then calls vcalback so
     * initData can go on to pairrent.
     */
    void initChangeData(final LeaseHouseBean oldHouseBean, final FabuFragment.Vcalback vcalback) {
        NetUtil.getInstance().myrentDetail(getThisFragment(), oldHouseBean.getId(), new BaseObserver<RentHouseDetailResultBean>() {
            @Override
            public void onHandleSuccess(RentHouseDetailResultBean newHouseDetailResultBean) {
                leaseHouseDetailBean = newHouseDetailResultBean.getData();
                // Coordinates arrive as strings and are parsed. The stored ids replace the profile
                // defaults, so getRqBean sends back the listing's own location.
                la = Double.valueOf(leaseHouseDetailBean.getLatitude());
                lo = Double.valueOf(leaseHouseDetailBean.getLongitude());
                cityId = leaseHouseDetailBean.getCityId();
                disId = leaseHouseDetailBean.getDistrictId();
                streetId = leaseHouseDetailBean.getStreetId();
                t_city.setText(leaseHouseDetailBean.getCity());
                t_dis.setText(leaseHouseDetailBean.getDistrict());
                t_adress.setText(leaseHouseDetailBean.getAddresss());
                edt_advantage.setText(leaseHouseDetailBean.getAdvantage());
                t_street.setText(leaseHouseDetailBean.getStreet());

                // Opens the street row when no street is stored; initData sets the row the same
                // way once the chain continues.
                if (StringUtil.isStringEmpty(leaseHouseDetailBean.getStreet())) {
                    ((View) t_street.getParent()).setEnabled(true);
                }
                // Strips a literal ".00", so "80.00" becomes "80" while "80.50" stays as it is.
                edt_area.setText(leaseHouseDetailBean.getArea().replace(".00", ""));
                edt_content.setText(leaseHouseDetailBean.getContent());
                t_cx.setText(leaseHouseDetailBean.getDirection());
                t_zx.setText(leaseHouseDetailBean.getEcoration());
                t_loucen.setText(leaseHouseDetailBean.getFloor());
                edt_hall.setText(leaseHouseDetailBean.getHall());
                edt_mind.setText(leaseHouseDetailBean.getMind());
                edt_xiaoquname.setText(leaseHouseDetailBean.getName());
                // Setting the unit price fires t2, and since area was filled above, the total is
                // derived here; for example, 80 and 3000 give "24". changeTitle returns early in
                // edit mode, so the stored title set next is kept.
                edt_unprice.setText(leaseHouseDetailBean.getRental().replace(".00", ""));
                edt_title.setText(leaseHouseDetailBean.getTitle());
                edt_tol.setText(leaseHouseDetailBean.getToilet());
                t_totalloucen.setText(leaseHouseDetailBean.getTotal());
                edt_room.setText(leaseHouseDetailBean.getRoom());
                t_nd.setText(leaseHouseDetailBean.getYear());
                t_lx.setText(leaseHouseDetailBean.getProperty());
                // The rent type comes from the list item passed in the arguments, not from the
                // loaded detail.
                t_way.setText(leaseHouseBean.getWay());
                t_pay.setText(leaseHouseDetailBean.getPayment());
                t_cwqk.setText(leaseHouseDetailBean.getGarage()); //车位情况
                t_dt.setText(leaseHouseDetailBean.getElevator());
                // Continues only on success; on error the screen closes, as the option lists are
                // never requested in edit mode.
                vcalback.onsucess();
            }

            @Override
            public void onHandleError(int code, String msg) {
                super.onHandleError(code, msg);
                onBack();
            }
        });
    }

    /**
     * Returns a copy of the paths with "add" appended, so the grid shows an add cell last and list
     * itself never holds the sentinel. Example: [a, b] gives [a, b, add].
     */
    ArrayList<String> changeList(ArrayList<String> lsit) {
        ArrayList<String> slls = new ArrayList<>();
        slls.addAll(lsit);
        slls.add("add");
        return slls;
    }

    /**
     * Action sheet with camera at index 0 and gallery at index 1. Both open the picture selector
     * in multiple-choice mode, and new paths are appended in onActivityResult.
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
     * Refreshes the default title after any change to the field it is attached to.
     */
    class MyTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            changeTitle();
        }
    }

    /**
     * When the total is edited, the unit price becomes total × 10000 / area, truncated to an int;
     * for example, 24 and 80 give 3000, and 25 and 70 give 3571. If the total or the area is
     * empty, the unit price is left alone. t2 is detached while writing so it does not recompute
     * the total.
     */
    TextWatcher t1 = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            String price = edt_price.getText().toString();
            if (StringUtil.isStringEmpty(price)) {
                return;
            }
            String area = edt_area.getText().toString();
            if (StringUtil.isStringEmpty(area)) {
                return;
            }
            edt_unprice.removeTextChangedListener(t2);
            edt_unprice.setText((int) (Double.valueOf(price) * 10000.00 / Double.valueOf(area)) + "");
            edt_unprice.addTextChangedListener(t2);
        }
    };

    /**
     * When the unit price is edited, the total becomes unit × area / 10000, formatted by
     * decimalFormat; for example, 3000 and 80 give "24", and 2999 and 80 give "23.99". If either
     * field is empty, nothing changes. t1 is detached while writing.
     */
    TextWatcher t2 = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            String price = edt_unprice.getText().toString();
            if (StringUtil.isStringEmpty(price)) {
                return;
            }
            String area = edt_area.getText().toString();
            if (StringUtil.isStringEmpty(area)) {
                return;
            }
            edt_price.removeTextChangedListener(t1);
            edt_price.setText(decimalFormat.format(Double.valueOf(price) * Double.valueOf(area) * 1.00 / 10000));
            edt_price.addTextChangedListener(t1);
        }
    };

    /**
     * Draws the photo grid. The "add" item hides the delete icon and opens clic. Any other item is
     * a path loaded with loadHouseImg and shown with a delete icon.
     */
    public class MyAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        Activity mActivity;

        public MyAdapter(int layoutResId, List data, Activity activity) {
            super(layoutResId, data);
            mActivity = activity;
        }

        @Override
        protected void convert(final BaseViewHolder helper, final String item) {
            if (item.equals("add")) {
                helper.setVisible(R.id.img_del, false);
                final ImageView head = (ImageView) helper.getView(R.id.img_upload);
                head.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        clic();
                    }
                });
                ImageLoadUtils.getInstance().loadImg(mActivity, head, "");
            } else {
                helper.setVisible(R.id.img_del, true);
                final ImageView img_del = (ImageView) helper.getView(R.id.img_del);
                img_del.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The adapter position equals the index in list because the sentinel is
                        // always the last cell. The grid is then rebuilt from list with a new
                        // sentinel.
                        list.remove(helper.getAdapterPosition());
                        myAdapter.setNewData(changeList(list));
                    }
                });
                final ImageView head = (ImageView) helper.getView(R.id.img_upload);
                head.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
                ImageLoadUtils.getInstance().loadHouseImg(mActivity, head, item);
            }
        }
    }
}
