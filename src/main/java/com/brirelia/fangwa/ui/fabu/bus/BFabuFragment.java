/*
 * Runs the form that publishes a new business property listing or edits an existing one, and hands
 * the filled-in request to BFabuPresent. initView reads the listing from the "data" argument,
 * where null means create mode. It also wires the photo grid, the choice pickers and the linked
 * price fields. initData then loads the choice lists through pairbus. In edit mode it first loads
 * the listing's details through initChangeData, so the fields and the listing's tags are present
 * before the tag chips are drawn. The submit button validates through getRqBean and may route
 * through payment first; the outcome comes back through onSu or onFailed.
 */
package com.brirelia.fangwa.ui.fabu.bus;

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
import com.brirelia.fangwa.bean.BusinessHouseBean;
import com.brirelia.fangwa.bean.BusinessHouseDetailBean;
import com.brirelia.fangwa.bean.dropmenu.newhs.CityMenuParentItem;
import com.brirelia.fangwa.demo.LocationDemo;
import com.brirelia.fangwa.lib.base.BaseQuickAdapter;
import com.brirelia.fangwa.lib.base.BaseViewHolder;
import com.brirelia.fangwa.lib.citypicker.bean.BaseCity;
import com.brirelia.fangwa.lib.citypicker.bin.CityPicker;
import com.brirelia.fangwa.lib.citypicker.callback.IOnCityPickerCheckedCallBack;
import com.brirelia.fangwa.net.BaseObserver;
import com.brirelia.fangwa.net.NetUtil;
import com.brirelia.fangwa.net.RequstBean.AddHousebusReqBean;
import com.brirelia.fangwa.net.RequstBean.BusHouseDetailResultBean;
import com.brirelia.fangwa.net.RequstBean.PairResultBean;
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
 * Implements the page view contract: getRqBean and getListFile supply the request data, while
 * onSu, onFailed and onBack take the outcome.
 */
public class BFabuFragment extends BaseFragment implements BFabuContract.IPageView {

    /**
     * Formats computed prices with at most two decimals and no trailing zeros, so 1234.5678
     * becomes "1234.57" and 150.0 becomes "150".
     */
    DecimalFormat decimalFormat = new DecimalFormat("#.##");

    /**
     * Created in initData with this fragment as its view; the submit button calls requestData or
     * requestDataWt on it.
     */
    private BFabuPresent mainPresent;
    RecyclerView listview;
    MyAdapter myAdapter;
    TextView t_city, t_dis, t_adress, t_td, t_dt, t_lx, t_nd, t_street, t_loucen, t_cq;
    EditText edt_xiaoquname, edt_title, edt_content, edt_area, edt_price, edt_advantage, edt_mind, edt_unprice;
    /**
     * Choice lists keyed by category names such as "楼层", "类型", "状态", "电梯", "产权", "价格" and "标签". It
     * is null until pairbus answers, and the floor, type, status, tag, elevator and property
     * pickers, the tag chips and getRqBean all read it.
     */
    PairResultBean mpairResultBean;
    /**
     * Filled only in edit mode by initChangeData; the first initLData takes each chip's selection
     * from its tags.
     */
    BusinessHouseDetailBean leaseHouseDetailBean;
    /**
     * Start from the user's profile in initView and are replaced by the listing's ids in edit
     * mode. The pickers change them: picking a city clears disId, and both are sent by getRqBean.
     */
    String cityId, disId;


    /**
     * The listing passed as the "data" argument, or null for a new one. It decides the top bar
     * title, whether the title fills itself in, whether payment may be asked for and whether an id
     * is sent.
     */
    BusinessHouseBean leaseHouseBean;

    FlowLayout mFlowLayout;
    /**
     * Set only when payment in PaySecondFragment succeeds, then sent with the request by
     * getRqBean; otherwise it stays null.
     */
    String orderNo;

    /**
     * Null until a street is picked or edit details load; reset to "" whenever the city or
     * district changes, so a street from the old district is never sent.
     */
    String streetId;

    /**
     * The district whose streets the street picker shows, searched again by disId on each street
     * click.
     */
    CityMenuParentItem newHsCityMemuResultBeanse;
    // selected tags: code -> name; custom tags have codes prefixed with "qwjadd_"
    HashMap<String, String> hash = new HashMap<>();

    /**
     * Reused by getCTasg, which clears and refills it, so a list it returned earlier changes on
     * the next call.
     */
    ArrayList<String> ctags=new ArrayList<>();
    // keeps the unit price (per 10000 of total price) in sync with total price and area
    TextWatcher t1 = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Recomputes the unit price from total price and area as price * 10000 / area. For
            // example, price 150 and area 100 give 15000, shown as "15000". Nothing happens while
            // either field is empty.
            String price = edt_price.getText().toString();
            if (StringUtil.isStringEmpty(price)) {
                return;
            }
            String area = edt_area.getText().toString();
            if (StringUtil.isStringEmpty(area)) {
                return;
            }
            // t2 is detached while the unit price is written. Otherwise t2 would rewrite the price
            // from the rounded unit price, and the two watchers would keep triggering each other.
            edt_unprice.removeTextChangedListener(t2);
            edt_unprice.setText(decimalFormat.format(Double.valueOf(price) * 10000 / Double.valueOf(area)));
            edt_unprice.addTextChangedListener(t2);
        }
    };
    /**
     * Reverse of t1: price = unit price * area / 10000, so unit price 15000 and area 100 give 150.
     * It also stays idle while either input is empty.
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
            String unprice = edt_unprice.getText().toString();
            if (StringUtil.isStringEmpty(unprice)) {
                return;
            }
            String area = edt_area.getText().toString();
            if (StringUtil.isStringEmpty(area)) {
                return;
            }
            // t1 is detached for the same reason t2 is detached inside t1, so the price write does
            // not bounce back into the unit price.
            edt_price.removeTextChangedListener(t1);
            edt_price.setText(decimalFormat.format(Double.valueOf(unprice) * Double.valueOf(area) * 1.0 / 10000));
            edt_price.addTextChangedListener(t1);
        }
    };

    /**
     * A bundle holding a BusinessHouseBean under "data" puts the page in edit mode, as read in
     * initView; a null or empty bundle means create mode.
     */
    static public BFabuFragment newInstance(Bundle bundle) {
        BFabuFragment oFabuFragment = new BFabuFragment();
        oFabuFragment.setArguments(bundle);
        return oFabuFragment;
    }

    /**
     * Create mode: no arguments, so initView leaves leaseHouseBean null.
     */
    static public BFabuFragment newInstance() {
        return newInstance(null);
    }

    /**
     * Adds each of the listing's tags that hasItem cannot find in the "标签" list as a custom item;
     * a tag X gets the code "qwjadd_X". Tags outside the choice list still get a chip this way.
     * The choice list is changed in place, and that same list is returned.
     */
    private ArrayList<PairResultBean.Item> getAllTags(BusinessHouseDetailBean oldHouseBeanDetail) {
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
     * Returns the names of the selected custom tags, which are the entries whose code starts with
     * "qwjadd_". The order follows the HashMap and is not fixed.
     */
    public ArrayList<String> getCTasg() {
        ctags.clear();
        for (Map.Entry<String, String> entry : hash.entrySet()) {
           if(entry.getKey().startsWith("qwjadd_")){
               ctags.add(entry.getValue());
           }
        }
        return ctags;
    }
    /**
     * Returns the codes, not the names, of the selected non-custom tags. With custom tag X and a
     * choice tag coded 3 selected, this gives [3] and getCTasg gives [X].
     */
    public ArrayList<String> getTasg() {
        tags.clear();
        for (Map.Entry<String, String> entry : hash.entrySet()) {
            if(!entry.getKey().startsWith("qwjadd_")){
                tags.add(entry.getKey());
            }
        }
        return tags;
    }
    /**
     * Rebuilds the chip row from mVals and then appends a "+添加" chip. Each chip's Boolean view tag
     * holds its selected state, and hash is updated to match it.
     */
    private void initLData(ArrayList<PairResultBean.Item> mVals) {
        // Clearing first lets the row be redrawn after a custom tag is added.
        mFlowLayout.removeAllViews();
        for (int i = 0; i < mVals.size(); i++) {
            TextView tv = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.flow_item2, mFlowLayout, false);
            tv.setText(mVals.get(i).getName());
            // In edit mode the first build takes each chip's selection from the listing's own
            // tags. Later rebuilds, once init is true, keep whatever hash already holds.
            if (leaseHouseDetailBean != null) {

                if (!init) {
                    boolean ta = leaseHouseDetailBean.hasTag(mVals.get(i).getName());
                    tv.setTag(ta);
                } else {
                    if (hash.get(mVals.get(i).getCode()) != null) {
                        tv.setTag(true);
                    } else {
                        tv.setTag(false);
                    }
                }

            } else {
                // Create mode: selection comes only from hash, which is empty on the first build.
                if (hash.get(mVals.get(i).getCode()) != null) {
                    tv.setTag(true);
                } else {
                    tv.setTag(false);
                }
            }

            // The entry is put or removed here so that hash always mirrors what the chip shows.
            if ((Boolean) tv.getTag()) {
                tv.setBackgroundResource(R.drawable.flow_item_bg);
                tv.setTextColor(Color.parseColor("#51cac3"));
                hash.put(mVals.get(i).getCode(), mVals.get(i).getName());
            } else {
                hash.remove(mVals.get(i).getCode());
                tv.setBackgroundResource(R.drawable.flow_item_bg2);
                tv.setTextColor(Color.parseColor("#939393"));
            }
            // Copied into an effectively final local so the click listener can index mVals.
            int finalI = i;
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tv.setTag(!(Boolean) tv.getTag());
                    if ((Boolean) tv.getTag()) {
                        // The chip has already been flipped to selected before this check. With
                        // five tags in hash the flip is undone and the toast shown, so a sixth tag
                        // is refused.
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

        final TextView tv = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.flow_item2, mFlowLayout, false);
        tv.setText("+添加");
        tv.setBackgroundResource(R.drawable.flow_item_bg2);
        tv.setTextColor(Color.parseColor("#939393"));
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same five-tag limit applies before a custom tag can even be typed.
                if (hash.size() >= 5) {
                    ToastUtil.showToast(getContext(), "不能超过5个标签");
                    return;
                }
                // The dialog limits input to four characters. A name hasItem finds in the "标签"
                // list is refused. Otherwise the tag is added to the list, selected in hash, and
                // the row is rebuilt so the new chip appears before "+添加".
                DialogUtil.getInstance().showEditcContentDialogLimit(getActivity(), 4, "标签", "", "", "请输入标签内容（最多4个字）", new DialogUtil.ResultCallBack() {

                    @Override
                    public void onResult(String s) {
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
        // The add chip is marked unselected and its click never puts anything in hash, so it never
        // counts toward the five tags.
        tv.setTag(false);
        mFlowLayout.addView(tv);
        // From here on, rebuilds read selection from hash rather than from the listing's tags, so
        // user choices survive a redraw.
        init = true;
    }

    /**
     * False until the first initLData finishes; it chooses where chips get their initial
     * selection.
     */
    boolean init;

    @Override
    public void initData() {
        // Edit mode: the choice lists are requested only after the details arrive. This way
        // leaseHouseDetailBean is already set when getAllTags and the street lock read it.
        if (leaseHouseBean != null) {
            initChangeData(leaseHouseBean, new FabuFragment.Vcalback() {
                @Override
                public void onsucess() {
                    NetUtil.getInstance().pairbus(getThisFragment(), new BaseObserver<PairResultBean>() {
                        @Override
                        public void onHandleSuccess(PairResultBean pairResultBean) {
                            mpairResultBean = pairResultBean;
                            mpairResultBean.init();

                            // Merges the listing's tags into the choice list first, so tags
                            // missing from it still appear and can be kept or dropped.
                            initLData(getAllTags(leaseHouseDetailBean));
                        }
                    });

                    // Name, title, city and district are locked when editing, and so is the street
                    // unless the listing has none. This runs after initChangeData has filled in the
                    // fields.
                    edt_xiaoquname.setEnabled(false);
                    edt_title.setEnabled(false);

                    ((View) t_city.getParent()).setEnabled(false);
                    ((View) t_dis.getParent()).setEnabled(false);
                    ((View) t_street.getParent()).setEnabled(StringUtil.isStringEmpty(leaseHouseDetailBean.getStreet()));
                }
            });

        } else {
            // Create mode: chips are drawn straight from the choice list, all unselected.
            NetUtil.getInstance().pairbus(getThisFragment(), new BaseObserver<PairResultBean>() {
                @Override
                public void onHandleSuccess(PairResultBean pairResultBean) {
                    mpairResultBean = pairResultBean;
                    mpairResultBean.init();
                    initLData(mpairResultBean.getList("标签"));
                }
            });
        }


        mainPresent = new BFabuPresent(this);
        // Title reads "添加房源信息" when creating and "修改房源信息" when editing.
        initTopBar(leaseHouseBean == null ? "添加房源信息" : "修改房源信息");
        // Submit checks the required fields in this order and stops at the first empty one with a
        // toast. Each check builds a fresh request from the current widgets.
        initRight("提交", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
                if (StringUtil.isStringEmpty(getRqBean().getTitle())) {
                    showToast("请输入标题");
                    return;
                }
                if (StringUtil.isStringEmpty(getRqBean().getAddress())) {
                    showToast("请输入地址");
                    return;
                }


                // Floor, status and type are checked as the codes getItemCode returns for the
                // displayed text, so these checks need mpairResultBean to be loaded.
                if (StringUtil.isStringEmpty(getRqBean().getFloor())) {
                    showToast("请输入楼层");
                    return;
                }


                if (StringUtil.isStringEmpty(getRqBean().getArea())) {
                    showToast("请输入面积");
                    return;
                }

                if (StringUtil.isStringEmpty(getRqBean().getPrice())) {
                    showToast("请输入价格");
                    return;
                }

                if (StringUtil.isStringEmpty(getRqBean().getBusinessStatus())) {
                    showToast("请输入状态");
                    return;
                }

                if (StringUtil.isStringEmpty(getRqBean().getProperty())) {
                    showToast("请输入类型");
                    return;
                }


                // Users whose role is "中介", and anyone editing, go straight to requestData. Others
                // creating a listing see a dialog with the first "价格" item's name. Answer "2"
                // opens payment; any other answer calls requestDataWt.
                if (!UserCenter.getOurInstance().getRoleName().equals("中介")) {
                    if (leaseHouseBean == null) {
                        DialogUtil.getInstance().showfbDialog(mpairResultBean.getList("价格").get(0).getName(), getActivity(), new DialogUtil.ResultCallBack() {
                            @Override
                            public void onResult(String s) {
                                if (s.equals("2")) {
                                    // Payment gets the first "价格" item's name and code plus type
                                    // 1. On success the order number is stored before requestData,
                                    // so getRqBean includes it.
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
                    } else {
                        mainPresent.requestData();
                    }
                } else {
                    mainPresent.requestData();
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
     * Create mode only. The title becomes the building name plus area: name A and area 120 give "A
     * 120㎡", area alone gives "120㎡", and both empty clear the title. It overwrites any title
     * typed by hand.
     */
    public void changeTitle() {
        if (leaseHouseBean != null) return;
        String item1 = edt_xiaoquname.getText().toString();
        String item5 = edt_area.getText().toString();
        String show = "";
        if (!StringUtil.isStringEmpty(item1)) {
            show += item1 + " ";
        }

        if (!StringUtil.isStringEmpty(item5)) {
            show += item5 + "㎡";
        }
        edt_title.setText(show);

    }

    @Override
    public void onFailed(int code, String msg) {
        // 1001 offers a VIP purchase and opens VipBuyActivity on "ok". 1002 returns result 12321
        // to the calling activity and closes the page on "ok". Other codes show nothing here.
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
        return R.layout.fragment_fabub;
    }

    @Override
    public void initView(View v) {

        // Photo grid with four columns.
        listview = (RecyclerView) v.findViewById(R.id.listview);
        listview.setNestedScrollingEnabled(false);
        listview.setHasFixedSize(true);
        listview.setFocusable(false);
        myAdapter = new MyAdapter(R.layout.addpi, new ArrayList<>(), getActivity());
        GridLayoutManager f = new GridLayoutManager(getActivity(), 4);
        listview.setLayoutManager(f);
        listview.setAdapter(myAdapter);
        // leaseHouseBean is read here, and initData uses it to choose between create and edit, so
        // initView has to run before initData.
        leaseHouseBean = getArguments() == null ? null : (BusinessHouseBean) getArguments().getSerializable("data");
        if (leaseHouseBean != null) {
            LogUtil.error("oldHouseBean:" + "oldHouseBean");
            // Existing photos go into list. The adapter always receives a copy with "add"
            // appended, so the add tile sits last.
            list.addAll(leaseHouseBean.getPhotosAll());
            myAdapter.setNewData(changeList(list));

        } else {
            myAdapter.setNewData(changeList(list));
        }

        t_city = v.findViewById(R.id.t_city);
        t_dis = v.findViewById(R.id.t_dis);
        // The default city and district come from the logged-in user's profile; in edit mode
        // initChangeData replaces them when details load.
        cityId = UserCenter.getOurInstance().getUserBean(getContext()).getData().getCityId();
        disId = UserCenter.getOurInstance().getUserBean(getContext()).getData().getDistrictId();
        t_city.setText(UserCenter.getOurInstance().getUserBean(getContext()).getData().getCity());
        t_dis.setText(UserCenter.getOurInstance().getUserBean(getContext()).getData().getDistrict());
        t_street = v.findViewById(R.id.t_street);

        t_td = v.findViewById(R.id.t_td);
        t_dt = v.findViewById(R.id.t_dt);
        t_nd = v.findViewById(R.id.t_nd);
        mFlowLayout = (FlowLayout) v.findViewById(R.id.flowLayouttags);
        t_loucen = v.findViewById(R.id.t_loucen);
        t_cq = v.findViewById(R.id.t_cq);
        t_lx = v.findViewById(R.id.t_lx);
        t_adress = v.findViewById(R.id.t_adress);
        // Opens the location screen; its coordinates and address are read in onActivityResult.
        RxView.clicks((View) t_adress.getParent()).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                startActivityForResult(new Intent(getActivity(), LocationDemo.class), 111);
            }
        });


        edt_xiaoquname = v.findViewById(R.id.edt_xqname);
        edt_xiaoquname.addTextChangedListener(new MyTextWatcher());
        edt_title = v.findViewById(R.id.edt_title);
        edt_content = v.findViewById(R.id.edt_content);
        edt_area = v.findViewById(R.id.edt_area);
        edt_price = v.findViewById(R.id.edt_price);
        edt_advantage = v.findViewById(R.id.edt_advantage);
        edt_mind = v.findViewById(R.id.edt_mind);
        edt_unprice = v.findViewById(R.id.edt_unprice);
        // All three numeric fields use MoneyValueFilter before the watchers parse them with
        // Double.valueOf.
        edt_price.setFilters(new InputFilter[]{new MoneyValueFilter()});
        edt_area.setFilters(new InputFilter[]{new MoneyValueFilter()});
        edt_unprice.setFilters(new InputFilter[]{new MoneyValueFilter()});
        edt_unprice.addTextChangedListener(t2);
        edt_price.addTextChangedListener(t1);
        // Area changes recompute the price from the unit price, keeping the unit price fixed: area
        // 80 and unit price 15000 give 80 * 15000 / 10000 = 120. The auto title is then refreshed.
        edt_area.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String area = edt_area.getText().toString();
                if (!StringUtil.isStringEmpty(area)) {
                    String uni = edt_unprice.getText().toString();
                    if (!StringUtil.isStringEmpty(uni)) {
                        // t1 is detached so the new price does not recompute the unit price it was
                        // derived from.
                        edt_price.removeTextChangedListener(t1);
                        edt_price.setText(decimalFormat.format(Double.valueOf(area) * Double.valueOf(uni) * 1.0 / 10000));
                        edt_price.addTextChangedListener(t1);
                    }
                }
                changeTitle();

            }
        });
        // Each of these pickers shows one choice list and writes the chosen name into its text
        // view. getRqBean later turns that name back into a code with getItemCode.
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
                SelectDialogUtil.getInstance().show("状态", getActivity(), mpairResultBean.getList("状态"), null, null, new SelectDialogUtil.SelectCallBack() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        t_nd.setText(mpairResultBean.getList("状态").get(options1).getName());
                    }
                });
            }
        });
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


        // Picking a city clears the district and street ids and resets their labels, so a district
        // from the old city cannot be sent.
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

        RxView.clicks((View) t_dis.getParent()).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // Districts are fetched for the current cityId on each click, and the empty-city
                // check runs only once the response arrives. getDis turns the current label into
                // the index the picker preselects.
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
                                // Picking a district clears the street, since the old street
                                // belongs to the previous district.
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
        RxView.clicks((View) t_street.getParent()).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // A street can only be picked once a district id is set.
                if (StringUtil.isStringEmpty(disId)) {
                    ToastUtil.showToast(getContext(), "请选择城市");
                    return;
                }
                // The district list is fetched again and the entry whose id equals disId is
                // searched for. No match, or a district with no streets, shows "没有数据".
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
                            ToastUtil.showToast(getActivity(), "没有数据");
                            return;
                        }
                        // getstr turns the current street label into the index the picker
                        // preselects.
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

    private void update() {
    }


    @Override
    public void onBack() {
        getActivity().finish();
    }

    @Override
    public void onSu() {
        // Returns result code 3 to the calling activity, then closes the page.
        getActivity().setResult(3);
        onBack();
    }

    @Override
    public AddHousebusReqBean getRqBean() {
        // Builds a new request from the current widgets on every call; nothing is cached between
        // calls.
        AddHousebusReqBean addHouseReqBean = new AddHousebusReqBean();
        // The listing id is sent only when editing.
        if (leaseHouseBean != null) {
            addHouseReqBean.setId(leaseHouseBean.getId());
        }
        // Coordinates are sent as text, so a location that was never picked goes out as "0.0".
        addHouseReqBean.setLatitude(la + "");
        addHouseReqBean.setLongitude(lo + "");
        addHouseReqBean.setAddress(t_adress.getText().toString());
        addHouseReqBean.setAdvantage(edt_advantage.getText().toString());
        addHouseReqBean.setArea(edt_area.getText().toString());
        // This value is overwritten below by setCityId(cityId), so the picked or loaded city is
        // the one that goes out.
        addHouseReqBean.setCityId(UserCenter.getOurInstance().getCityId());
        addHouseReqBean.setComment(edt_content.getText().toString());
        // Choice-list fields send the code matched to the shown name, not the name itself.
        addHouseReqBean.setFloor(mpairResultBean.getItemCode("楼层", t_loucen.getText().toString()));
        addHouseReqBean.setMind(edt_mind.getText().toString());
        addHouseReqBean.setName(edt_xiaoquname.getText().toString());
        addHouseReqBean.setPrice(edt_price.getText().toString());
        addHouseReqBean.setUnit(edt_unprice.getText().toString());
        addHouseReqBean.setTitle(edt_title.getText().toString());
        addHouseReqBean.setOrderNo(orderNo);
        addHouseReqBean.setElevator(mpairResultBean.getItemCode("电梯", t_dt.getText().toString()));
        addHouseReqBean.setBusinessStatus(mpairResultBean.getItemCode("状态", t_nd.getText().toString()));
        // Tags are split: choice-list codes go in tags and custom names go in ctags. Both lists
        // are refilled on each call.
        addHouseReqBean.setTags(getTasg());
        addHouseReqBean.setCtags(getCTasg());
        addHouseReqBean.setProperty(mpairResultBean.getItemCode("类型", t_lx.getText().toString()));
        addHouseReqBean.setCityId(cityId);
        addHouseReqBean.setDistrictId(disId);
        addHouseReqBean.setStreetId(streetId);
        return addHouseReqBean;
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
        // CHOOSE_REQUEST carries photos from PictureSelector. The compressed paths are appended to
        // the photo list.
        if (resultCode == Activity.RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            for (LocalMedia l : selectList) {
                list.add(l.getCompressPath());
            }
            myAdapter.setNewData(changeList(list));
        }
        // The location screen is matched by its result code 111, not by the request code.
        // Coordinates missing from the intent default to 0.
        if (resultCode == 111) {
            la = data.getDoubleExtra("la", 0);
            lo = data.getDoubleExtra("lo", 0);
            t_adress.setText(data.getStringExtra("address"));
        }
    }

    void initChangeData(BusinessHouseBean oldHouseBean, FabuFragment.Vcalback vcalback) {

        // Loads the full listing, fills the form, and only then calls vcalback. Any error closes
        // the page.
        NetUtil.getInstance().mybusDetail(getThisFragment(), oldHouseBean.getId(), new BaseObserver<BusHouseDetailResultBean>() {
            @Override
            public void onHandleSuccess(BusHouseDetailResultBean newHouseDetailResultBean) {
                leaseHouseDetailBean = newHouseDetailResultBean.getData();
                // Coordinates arrive as strings and are parsed into la and lo so getRqBean resends
                // them unchanged.
                la=Double.valueOf(leaseHouseDetailBean.getLatitude());
                lo=Double.valueOf(leaseHouseDetailBean.getLongitude());
                cityId=leaseHouseDetailBean.getCityId();
                disId=leaseHouseDetailBean.getDistrictId();
                streetId=leaseHouseDetailBean.getStreetId();

                t_city.setText(leaseHouseDetailBean.getCity());
                t_dis.setText(leaseHouseDetailBean.getDistrict());
                t_adress.setText(leaseHouseDetailBean.getAddresss());
                edt_advantage.setText(leaseHouseDetailBean.getAdvantage());
                // A ".00" is cut out, so "120.00" shows as "120". Area is set before price, so
                // when t1 fires on the price it can compute the unit price: price 150 over area
                // 120 gives 12500.
                edt_area.setText(leaseHouseDetailBean.getArea().replace(".00", ""));
                t_street.setText(leaseHouseDetailBean.getStreet());
                // An empty street leaves the street row enabled so one can be picked.
                if(StringUtil.isStringEmpty(leaseHouseDetailBean.getStreet())){
                    ((View) t_street.getParent()).setEnabled(true);
                }
                edt_content.setText(leaseHouseDetailBean.getContent());
                t_loucen.setText(leaseHouseDetailBean.getFloor());
                edt_mind.setText(leaseHouseDetailBean.getMind());
                // Setting the name fires MyTextWatcher, but changeTitle returns at once in edit
                // mode, so the loaded title is kept.
                edt_xiaoquname.setText(leaseHouseDetailBean.getName());
                edt_price.setText(leaseHouseDetailBean.getPrice().replace(".00", ""));
                edt_title.setText(leaseHouseDetailBean.getTitle());
                t_nd.setText(leaseHouseDetailBean.getBusinessStatus());
                t_lx.setText(leaseHouseDetailBean.getProperty());
                t_dt.setText(leaseHouseDetailBean.getElevator());
                vcalback.onsucess();
            }

            @Override
            public void onHandleError(int code, String msg) {
                super.onHandleError(code, msg);
                // After the base handler runs, the page closes instead of showing an empty edit
                // form.
                onBack();
            }
        });
    }

    /**
     * Photo paths, both existing and newly chosen. The grid shows this list plus a trailing "add"
     * marker.
     */
    ArrayList<String> list = new ArrayList<>();

    /**
     * Reused by getTasg the same way ctags is reused.
     */
    ArrayList<String> tags=new ArrayList<>();
    /**
     * Returns a new list so appending "add" never touches the source: ["a","b"] becomes
     * ["a","b","add"].
     */
    ArrayList<String> changeList(ArrayList<String> lsit) {
        ArrayList<String> slls = new ArrayList<>();
        slls.addAll(lsit);
        slls.add("add");
        return slls;
    }

    /**
     * Set by the location screen or by the loaded details; 0 until then.
     */
    double la = 0;
    double lo = 0;

    /**
     * Opens the camera for index 0 or the gallery for index 1 through PictureFileUtil. Chosen
     * photos come back through onActivityResult with CHOOSE_REQUEST.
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
                    PictureFileUtil.openCamera(getActivity(), true, true, 15, PictureConfig.MULTIPLE);
                } else if (index == 1) {
                    PictureFileUtil.openGallery(getActivity(), true, false, 15, PictureConfig.MULTIPLE);
                }
            }
        }).show();

    }

    /**
     * Shows the photo tiles plus the trailing "add" tile. It relies on its data being list with
     * just that one extra last entry.
     */
    public class MyAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        Activity mActivity;

        public MyAdapter(int layoutResId, List data, Activity activity) {
            super(layoutResId, data);
            mActivity = activity;
        }

        @Override
        protected void convert(final BaseViewHolder helper, final String item) {
            // The "add" marker hides the delete button and opens the photo chooser when tapped.
            if (item.equals("add")) {
                helper.setVisible(R.id.img_del, false);
                ImageView head = (ImageView) helper.getView(R.id.img_upload);
                head.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        clic();

                    }
                });
                ImageLoadUtils.getInstance().loadImg(mActivity, head, "");
            } else {
                helper.setVisible(R.id.img_del, true);
                ImageView img_del = (ImageView) helper.getView(R.id.img_del);
                img_del.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The adapter position indexes list directly, which holds because "add" is
                        // last: deleting the first tile of ["a","b","add"] removes "a".
                        list.remove(helper.getAdapterPosition());
                        myAdapter.setNewData(changeList(list));
                    }
                });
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
     * Refreshes the auto title whenever the building name changes.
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
}
