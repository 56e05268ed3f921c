/*
 * Form for entering or editing a house listing for sale. The fragment gathers many fields, checks
 * them and hands a request bean to LocalAddHsPresent. initView binds the views and reads an
 * optional AddLocalHouseNewReqBean stored under "data". When that bean is present the screen is in
 * edit mode. initData then loads the option lists (PairResultBean) that every picker, tag grid and
 * name-to-code lookup depends on. The presenter reads the form through getRqBean and the file-list
 * getters, then calls onSu or onBack. Picked images, selected tags, contacts and region ids live
 * in fields shared by the listeners, getRqBean and onActivityResult.
 */
package com.brirelia.fangwa.ui.localhsmanage.sale.oldhourse.addhourse;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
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
import com.brirelia.fangwa.ui.localhsmanage.sale.oldhourse.secondpage.repeatHouse.RepeatHouseActivity;
import com.brirelia.fangwa.utils.DialogUtil;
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
 * Implements the page-view contract: the presenter pulls the request bean and file lists from here
 * and reports back through onSu, onBack and onFailed.
 */
public class LocalAddHsFragment extends BaseFragment implements LocalAddHsContract.IPageView {
    /**
     * args may carry an AddLocalHouseNewReqBean under "data", which initView reads. With it the
     * fragment edits that house; without it the fragment adds a new one.
     */
    public static LocalAddHsFragment newInstance(Bundle args) {
        LocalAddHsFragment fragment = new LocalAddHsFragment();
        fragment.setArguments(args);
        return fragment;
    }
    /**
     * Passes null arguments, which initView treats as add mode.
     */
    public static LocalAddHsFragment newInstance() {
        return newInstance(null);
    }

    /**
     * Created in initData. commit submits through its requestData(""), and only after all checks
     * pass.
     */
    private LocalAddHsPresent mainPresent;
    /**
     * layout_detailN are the collapsible sections whose headers hold img_itemN. In edit mode
     * initData hides layout_detail3, l_houseContact and layout_item5.
     */
    LinearLayout layout_detail1, layout_detail2, layout_detail3, layout_detail4,l_houseContact,layout_item5;
    ImageView img_item1, img_item2, img_item3, img_item4;

    LinearLayout ll_contact_contain, ll_add_contact;
    TextView tv_add_contact;
    /**
     * One ConView per contact row in ll_contact_contain, in the order the rows were added.
     * checkName walks this list in that same order.
     */
    ArrayList<ConView> contactViews = new ArrayList<>();
    /**
     * False until initLData finishes its first build. In initData initLData runs before
     * initLDatapt, so the facility grid already sees true and takes its state from hashpt.
     */
    boolean init;
    /**
     * Photo paths in display order, without the trailing "add" tile. The list holds both the old
     * bean's entries and newly picked compressed files. getPhotosListFile and getRqBean split
     * these entries by StringUtil.isSystemFile.
     */
    ArrayList<String> photoslist = new ArrayList<>();
    /**
     * Contract image paths, kept the same way as photoslist and split by the same two getters.
     */
    ArrayList<String> contractslist = new ArrayList<>();
    /**
     * Selected tags, mapped from code to name. Preset tags use codes from the "标签" option list,
     * and tags the user typed use "qwjadd_" plus the name. initLData keeps this map in step with
     * the tag views and refuses a sixth entry.
     */
    HashMap<String,String> hash = new HashMap<>();
    /**
     * Reused result buffers. getTasg, getCTasg and getDetails clear and refill the same list on
     * each call, so a list returned earlier changes when its getter runs again.
     */
    ArrayList<String> tags = new ArrayList<>();
    ArrayList<String> ctags = new ArrayList<>();
    ArrayList<String> detail = new ArrayList<>();

    /**
     * Record which of area, unit price and total price last gained focus, so at most one is true.
     * Each price watcher recomputes only when its own flag is set. A value one watcher writes into
     * another field therefore does not start a second round. Values that code fills in before any
     * of the three fields gains focus start none.
     */
    boolean isEdtBuild = false;
    boolean isEdtUnprice = false;
    boolean isEdtPrice = false;
    /**
     * Two decimal places for computed area and prices. For example, the float 150 formats as
     * "150.00".
     */
    DecimalFormat decimalFormat = new DecimalFormat(".00");

    /**
     * For a new house the catalog is "0" when chec_0 is checked and "1" otherwise. Edit mode keeps
     * the catalog of the old bean.
     */
    RadioButton chec_0,chec_1;



    /**
     * Relies on initView having run first, because it reads oldHouseBean and the views that
     * initView assigns.
     */
    @Override
    public void initData() {

        // Edit mode. The option lists must load before initChangeData, because it maps the stored
        // tags and facilities through mpairResultBean.
        if (oldHouseBean != null) {
            layout_detail3.setVisibility(View.GONE);
            l_houseContact.setVisibility(View.GONE);
            layout_item5.setVisibility(View.GONE);
            showDialogProgress("");
            NetUtil.getInstance().sellpair(getThisFragment(), new BaseObserver<PairResultBean>() {
                @Override
                public void onHandleSuccess(PairResultBean pairResultBean) {
                    hideDialogProgress();
                    // Stored before anything else, because getAllTags, initChangeData, the pickers
                    // and getRqBean all read mpairResultBean.
                    mpairResultBean = pairResultBean;

                    mpairResultBean.init();
                    // The house's custom tags must be in the "标签" list before initChangeData looks
                    // up their codes, so this call comes first.
                    getAllTags(oldHouseBean);

                    // The callback runs at the end of initChangeData. The tag and facility grids
                    // are therefore built only after hash and hashpt hold the house's selections.
                    initChangeData(oldHouseBean, new Vcalback() {

                        @Override
                        public void onsucess() {
                            // initLData must run before initLDatapt, because it sets init, and
                            // that makes initLDatapt take its states from hashpt.
                            initLData(mpairResultBean.getList("标签"));
                            initLDatapt(mpairResultBean.getList("配套"));

                            // The room, hall and toilet watchers are attached only now. By this
                            // point initChangeData has filled the fields, so its setText calls do
                            // not move the focus.
                            addtest();
                        }
                    });
                }

                @Override
                public void onHandleError(int code, String msg) {
                    // The form cannot work without the option lists. The error dialog's only
                    // outcome is to finish the activity.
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

        } else {
            // Add mode: the same load, then tag and facility grids with nothing selected, because
            // hash and hashpt are still empty.
            showDialogProgress("");
            NetUtil.getInstance().sellpair(getThisFragment(), new BaseObserver<PairResultBean>() {
                @Override
                public void onHandleSuccess(PairResultBean pairResultBean) {
                    mpairResultBean = pairResultBean;
                    hideDialogProgress();
                    // init is called once on the fresh result, before any getList lookups.
                    mpairResultBean.init();
                    initLData(mpairResultBean.getList("标签"));
                    initLDatapt(mpairResultBean.getList("配套"));

                    addtest();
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


        // Runs right after sellpair is queued, without waiting for the response, so the presenter
        // exists before the user can press commit.
        mainPresent = new LocalAddHsPresent(this);

        // New houses default to the logged-in user's province, city and district. t_city shows
        // them as "province-city-district", the format showRegionPicker splits on "-". In edit mode
        // initChangeData later replaces them with the house's.
        provinceId = UserCenter.getOurInstance().getUserBean(getContext()).getData().getProvinceId();
        cityId = UserCenter.getOurInstance().getUserBean(getContext()).getData().getCityId();
        disId = UserCenter.getOurInstance().getUserBean(getContext()).getData().getDistrictId();
        t_city.setText(UserCenter.getOurInstance().getUserBean(getContext()).getData().getProvince() + "-" +
                UserCenter.getOurInstance().getUserBean(getContext()).getData().getCity() + "-" +
                UserCenter.getOurInstance().getUserBean(getContext()).getData().getDistrict());

        // The title depends on the mode: adding when oldHouseBean is null, modifying otherwise.
        initTopBar(oldHouseBean == null ? "添加房源信息" : "修改房源信息");
        // In edit mode the grandparent of the photo grid is hidden. The old photos still reach
        // getRqBean through photoslist.
        if (oldHouseBean != null) {
            ((View) photoslistview.getParent().getParent()).setVisibility(View.GONE);
        }

    }

    /**
     * Image grid adapters. Each one's data is the matching list plus a final "add" tile.
     */
    MyAdapter photosAdapter, contractsAdapter;
    RecyclerView photoslistview, contractslistview;

    /**
     * Holds "zs" or "ht". The upload tile of the matching adapter sets it before the picker opens,
     * and onActivityResult uses it to choose which list receives the picked files.
     */
    String addtype;
    /**
     * Non-null only in edit mode. isModify, getRqBean, commit and initData all branch on it.
     */
    AddLocalHouseNewReqBean oldHouseBean;

    /**
     * Read by initLData and initLDatapt on their first build when it is set.
     */
    NewHouseDetailBean oldHouseBeanDetail;

    /**
     * Checks the required fields in order and stops at the first empty one with a toast. Each
     * check builds a fresh bean through getRqBean, which reads mpairResultBean, so the option
     * lists must already be loaded. In add mode it then checks the contact rows and asks the
     * server whether any contact phone already has a listing. It submits through mainPresent only
     * after that.
     */
    public void commit() {


        if (StringUtil.isStringEmpty(getRqBean().getName())) {
            showToast("请输入小区名称");
            return;
        }
        if (StringUtil.isStringEmpty(getRqBean().getType())) {
            showToast("请选择类型");
            return;
        }

        // City and district ids are Longs. A null id turns into a null string, so one empty check
        // covers both a missing id and an empty one.
        if (StringUtil.isStringEmpty(getRqBean().getCityId() == null ? null : getRqBean().getCityId().toString())) {
            showToast("请选择城市");
            return;
        }
        if (StringUtil.isStringEmpty(getRqBean().getDistrictId() == null ? null : getRqBean().getDistrictId().toString())) {
            showToast("请选择区域");
            return;
        }

        // Location is the text of t_location, so it stays empty until the location screen returns
        // an address or edit mode fills it in.
        if (StringUtil.isStringEmpty(getRqBean().getLocation())) {
            showToast("请选择定位地址");
            return;
        }

        if (StringUtil.isStringEmpty(getRqBean().getAddress())) {
            showToast("请输入详细地址");
            return;
        }



        // Floor, total floors, decoration, direction and estate are codes looked up from the
        // picker texts. An unpicked field, or text with no matching option, can therefore fail
        // here.
        if (StringUtil.isStringEmpty(getRqBean().getFloor())) {
            showToast("请选择楼层");
            return;
        }
        if (StringUtil.isStringEmpty(getRqBean().getTotal())) {
            showToast("请选择总楼层");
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
        if (StringUtil.isStringEmpty(getRqBean().getBuildingArea())) {
            showToast("请输入建筑面积");
            return;
        }
        if (StringUtil.isStringEmpty(getRqBean().getEcoration())) {
            showToast("请选择装修状况");
            return;
        }
        if (StringUtil.isStringEmpty(getRqBean().getDirection())) {
            showToast("请选择朝向");
            return;
        }

        if (StringUtil.isStringEmpty(getRqBean().getEstate())) {
            showToast("请选择产权年限");
            return;
        }
        if (StringUtil.isStringEmpty(getRqBean().getUnitPrice())) {
            showToast("请输入单价");
            return;
        }
        if (StringUtil.isStringEmpty(getRqBean().getSellPrice())) {
            showToast("请输入售价");
            return;
        }

        // Only add mode checks the contact rows. A null result means checkName has already shown
        // the reason.
        if (oldHouseBean == null) {
            contactBeans = checkName(true);
            if (contactBeans == null) {
                return;
            }
        }
        // In edit mode oldHouseBean is non-null, so the role test always passes. The update goes
        // straight out, without the duplicate-owner check, as does a commit that the duplicates
        // screen answered with "commit again" (2002, repeatOK).
        if (isModify() || repeatOK) {


            // A user whose role name is not "中介" can submit only in edit mode. Otherwise the call
            // returns without a message.
            if (UserCenter.getOurInstance().getRoleName().equals("中介") || oldHouseBean != null) {

                mainPresent.requestData("");
            } else {
                return;
            }

        } else {

            // Looks up every contact phone, taking one page of at most 10 results. Any hit (total
            // > 0) means this owner already has a listing.
            ContactQueryReqBean cq = new ContactQueryReqBean();
            for (ContactBean c : contactBeans) {
                cq.getPhones().add(c.getPhone());
            }
            // Only the total is read from the response, so one small page is enough.
            cq.setLimit(10);
            cq.setPage(1);
            NetUtil.getInstance().sellContactQuery(getThisFragment(), cq, new BaseObserver<LocalOldHouseResultBean>() {
                @Override
                public void onHandleSuccess(LocalOldHouseResultBean resultBean) {
                    if (resultBean.getData().getTotal() > 0) {
                        // "ok" opens the duplicates list with request code 111. Any other answer
                        // submits anyway, under the same role rule.
                        DialogUtil.getInstance().showDialogTop5(getContext(), "该业主已有房源被录入", "请核实是否有重复房源", "查看详情", "继续发布", new DialogUtil.ResultCallBack() {
                            @Override
                            public void onResult(String s) {
                                if (s.equals("ok")) {
                                    Intent intent = new Intent(getActivity(), RepeatHouseActivity.class);
                                    // The phones travel to RepeatHouseActivity so it can list the
                                    // matching houses.
                                    intent.putExtra("phones", cq.getPhones());
                                    startActivityForResultCheckFastClick(intent, 111);
                                } else {

                                    if (UserCenter.getOurInstance().getRoleName().equals("中介") || oldHouseBean != null) {
                                        mainPresent.requestData("");
                                    } else {
                                        return;
                                    }
                                }
                            }
                        });

                    } else {

                        // No duplicates were found, so it submits under the same role rule.
                        if (UserCenter.getOurInstance().getRoleName().equals("中介") || oldHouseBean != null) {
                            mainPresent.requestData("");
                        } else {
                            return;
                        }
                    }

                }
            });


        }
    }

    /**
     * Returns the entries of photoslist for which StringUtil.isSystemFile is true. getRqBean sends
     * the rest, so each entry goes through exactly one of the two paths.
     */
    @Override
    public ArrayList<String> getPhotosListFile() {
        return checkFile(photoslist);
    }

    /**
     * The same split as getPhotosListFile, applied to contractslist.
     */
    @Override
    public ArrayList<String> getContractsFile() {
        return checkFile(contractslist);
    }

    /**
     * This screen picks no certificate photos, so this returns null. In edit mode getRqBean copies
     * the old bean's certificate photos instead.
     */
    @Override
    public ArrayList<String> getCertificatePhotosListFile() {
        return null;
    }

    /**
     * Returns null. In edit mode getRqBean copies the old bean's exclusive photos instead.
     */
    @Override
    public ArrayList<String> getExclusivePhotosListFile() {
        return null;
    }

    /**
     * Returns the codes of the selected preset tags, that is, the keys in hash without the
     * "qwjadd_" prefix. Their order follows HashMap iteration, not the order of selection.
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
     * Returns the names of the tags the user added: the values whose keys start with "qwjadd_".
     * For example, the key "qwjadd_A" contributes "A".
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
     * Maps anything StringUtil.isStringEmpty treats as empty to "" and returns any other value
     * unchanged.
     */
    public String noEmpty(String value){
        if(StringUtil.isStringEmpty(value)){
            return "";
        }
        return value;
    }


    /**
     * Returns the codes of the selected facilities, which are the keys of hashpt, in HashMap
     * order.
     */
    public ArrayList<String> getDetails() {
        detail.clear();
        for (Map.Entry<String, String> entry : hashpt.entrySet()) {
            detail.add(entry.getKey());
        }
        return detail;
    }



    /**
     * Edit mode is true exactly when an AddLocalHouseNewReqBean came in under "data".
     */
    @Override
    public boolean isModify() {
        return oldHouseBean != null;
    }



    /**
     * The form shows no list progress, so both hooks do nothing.
     */
    @Override
    public void showListProgress(String msg) {

    }

    @Override
    public void hideListProgress() {

    }

    /**
     * t_commit starts commit. t_lx shows the chosen "类型" option, which getRqBean sends as type.
     */
    TextView t_commit,t_lx;
    @Override
    public int getLayoutId() {
        return R.layout.fragment_local_add_hs;
    }

    /**
     * Binds the views, wires the listeners and reads the edit-mode bean. It must run before
     * initData, which uses oldHouseBean and these views.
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

        l_houseContact = v.findViewById(R.id.l_houseContact);
        layout_item5 = v.findViewById(R.id.layout_item5);


        t_commit = v.findViewById(R.id.t_commit);

        chec_1 = v.findViewById(R.id.chec_1);
        chec_0 = v.findViewById(R.id.chec_0);



        // Each header toggles its section. A visible section goes away and shows the up arrow; a
        // hidden one appears and shows the down arrow.
        RxView.clicks((View)img_item1.getParent()).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (layout_detail1.getVisibility() == View.VISIBLE) {
                    layout_detail1.setVisibility(View.GONE);
                    img_item1.setImageResource(R.drawable.calculator_up);
                } else {
                    layout_detail1.setVisibility(View.VISIBLE);
                    img_item1.setImageResource(R.drawable.calculator_down);
                }
            }
        });
        RxView.clicks((View)img_item2.getParent()).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (layout_detail2.getVisibility() == View.VISIBLE) {
                    layout_detail2.setVisibility(View.GONE);
                    img_item2.setImageResource(R.drawable.calculator_up);
                } else {
                    layout_detail2.setVisibility(View.VISIBLE);
                    img_item2.setImageResource(R.drawable.calculator_down);
                }
            }
        });
        RxView.clicks((View)img_item3.getParent()).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (layout_detail3.getVisibility() == View.VISIBLE) {
                    layout_detail3.setVisibility(View.GONE);
                    img_item3.setImageResource(R.drawable.calculator_up);
                } else {
                    layout_detail3.setVisibility(View.VISIBLE);
                    img_item3.setImageResource(R.drawable.calculator_down);
                }
            }
        });
        RxView.clicks((View)img_item4.getParent()).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (layout_detail4.getVisibility() == View.VISIBLE) {
                    layout_detail4.setVisibility(View.GONE);
                    img_item4.setImageResource(R.drawable.calculator_up);
                } else {
                    layout_detail4.setVisibility(View.VISIBLE);
                    img_item4.setImageResource(R.drawable.calculator_down);
                }
            }
        });
        // A four-column grid with nested scrolling off, so the grid lays out inside the page's
        // scroll instead of scrolling on its own.
        photoslistview = v.findViewById(R.id.photoslistview);
        photoslistview.setNestedScrollingEnabled(false);
        photoslistview.setHasFixedSize(true);
        photoslistview.setFocusable(false);
        // "zs" marks this adapter as the photo grid and "ht" marks the contract grid. The marker
        // decides which list a delete or a pick changes.
        photosAdapter = new MyAdapter(R.layout.addpi, new ArrayList<String>(), getActivity(), "zs");
        GridLayoutManager f = new GridLayoutManager(getActivity(), 4);

        photoslistview.setLayoutManager(f);
        photoslistview.setAdapter(photosAdapter);


        contractslistview = v.findViewById(R.id.contractslistview);
        contractslistview.setNestedScrollingEnabled(false);
        contractslistview.setHasFixedSize(true);
        contractslistview.setFocusable(false);
        contractsAdapter = new MyAdapter(R.layout.addpi, new ArrayList<String>(), getActivity(), "ht");
        GridLayoutManager f2 = new GridLayoutManager(getActivity(), 4);

        contractslistview.setLayoutManager(f2);
        contractslistview.setAdapter(contractsAdapter);
        // newInstance() leaves the arguments null
        oldHouseBean = getArguments() == null ? null : (AddLocalHouseNewReqBean) getArguments().getSerializable("data");
        // Edit mode starts both lists with the house's existing entries.
        if (oldHouseBean != null) {
            photoslist.addAll(oldHouseBean.getPhotos());
            contractslist.addAll(oldHouseBean.getContracts());
        }
        // changeList appends the "add" tile, so both grids end with it.
        photosAdapter.setNewData(changeList(photoslist));
        contractsAdapter.setNewData(changeList(contractslist));
        // Back asks for confirmation first. Only "ok" leaves, through onBack.
        initBack(0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                DialogUtil.getInstance().showDialogTop3(getActivity(), "是否确认放弃编辑?","", "确认", "取消", new DialogUtil.ResultCallBack() {
                    @Override
                    public void onResult(String s) {
                        if (s.equals("ok")) {
                            onBack();
                        }

                    }
                });

            }
        });
        t_city = v.findViewById(R.id.t_city);
        t_street = v.findViewById(R.id.t_street);
        t_cx = v.findViewById(R.id.t_cx);
        t_nd = v.findViewById(R.id.t_nd);
        mFlowLayout = v.findViewById(R.id.flowLayouttags);

        flowLayoutdeta = v.findViewById(R.id.flowLayoutdeta);

        t_zx = v.findViewById(R.id.t_zx);
        t_loucen = v.findViewById(R.id.t_loucen);
        t_totalloucen = v.findViewById(R.id.t_totalloucen);
        t_cq = v.findViewById(R.id.t_cq);
        t_jg = v.findViewById(R.id.t_jg);
        t_dt = v.findViewById(R.id.t_dt);
        t_cw = v.findViewById(R.id.t_cwqk);
        t_tdxz = v.findViewById(R.id.t_tdxz);
        t_houseProperty = v.findViewById(R.id.t_fwxz);
        t_premisesPermit = v.findViewById(R.id.t_premisesPermit);
        t_personalTax = v.findViewById(R.id.t_personalTax);
        t_presentSituation = v.findViewById(R.id.t_presentSituation);
        t_source = v.findViewById(R.id.t_source);
        t_handoverDate = v.findViewById(R.id.t_handoverDate);
        t_certificateDate = v.findViewById(R.id.t_certificateDate);

        ll_contact_contain = v.findViewById(R.id.ll_contact_contain);
        // ll_contact_contain must be bound before this call. The call adds the first contact row,
        // so the form starts with one row.
        addContview();
        ll_add_contact = v.findViewById(R.id.ll_add_contact);
        tv_add_contact = v.findViewById(R.id.tv_add_contact);
        t_rentContract = v.findViewById(R.id.t_rentContract);
        t_loanType = v.findViewById(R.id.t_loanType);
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
        edt_recordNumber = v.findViewById(R.id.edt_recordNumber);
        edt_certificateNumber = v.findViewById(R.id.edt_certificateNumber);

        edt_comment = v.findViewById(R.id.edt_comment);
        edt_unprice = v.findViewById(R.id.edt_unprice);
        edt_price = v.findViewById(R.id.edt_price);
        edt_purchasePrice = v.findViewById(R.id.edt_purchasePrice);
        edt_minPrice = v.findViewById(R.id.edt_minPrice);
        edt_finalPrice = v.findViewById(R.id.edt_finalPrice);
        t_handoverDate = v.findViewById(R.id.t_handoverDate);
        t_trustDate = v.findViewById(R.id.t_trustDate);

        // Area watcher. While area is being edited, it recomputes the total price as area × unit
        // price / 10000 when unit price is set. Otherwise it recomputes unit price from the total.
        // For example, area 100 with unit price 15000 gives 100 × 15000 / 10000 = 150, shown as
        // "150.00".
        edt_buildingArea.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // A lone "." cannot be parsed as a number. It is ignored in the field being typed
                // and replaced with "0" in the other two fields below.
                if (StringUtil.isStringEmpty(edt_buildingArea.getText().toString()) ||
                edt_buildingArea.getText().toString().equals(".")) {
                    return;
                }



                if(!isEdtBuild){
                    return;
                }

                // These writes fire the other fields' watchers, which return at once because their
                // flags are false.
                if(edt_unprice.getText().toString().equals(".")){
                    edt_unprice.setText("0");
                }
                if(edt_price.getText().toString().equals(".")){
                    edt_price.setText("0");
                }
                if (StringUtil.isStringEmpty(edt_unprice.getText().toString()) &&
                        StringUtil.isStringEmpty(edt_price.getText().toString())) {
                    return;
                }

                // Unit price wins when both values are filled, so total price is the field that
                // gets overwritten.
                if(!StringUtil.isStringEmpty(edt_unprice.getText().toString())){
                    edt_price.setText(decimalFormat.format((Float.valueOf(edt_buildingArea.getText().toString()) * Float.valueOf(edt_unprice.getText().toString())) / 10000));
                }else if (!StringUtil.isStringEmpty(edt_price.getText().toString()) && Float.valueOf(edt_buildingArea.getText().toString()) != 0){
                    // Unit price is recovered as total * 10000 / area. For example, 150 over an
                    // area of 100 gives 150 * 10000 / 100 = 15000, shown as "15000.00". This is
                    // reached only when unit price is empty and the area is not zero.
                    edt_unprice.setText(decimalFormat.format(Float.valueOf(edt_price.getText().toString())*10000/Float.valueOf(edt_buildingArea.getText().toString())));
                }



            }
        });

        // Gaining focus makes area the only source field. Losing focus changes no flag, so the
        // last focused field stays the source.
        edt_buildingArea.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus){
                    isEdtBuild = true;
                    isEdtUnprice = false;
                    isEdtPrice = false;
                }
            }
        });



        //单价
        edt_unprice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (StringUtil.isStringEmpty(edt_unprice.getText().toString()) ||
                        edt_unprice.getText().toString().equals(".")) {
                    return;
                }



                if(!isEdtUnprice){
                    return;
                }

                if(edt_buildingArea.getText().toString().equals(".")){
                    edt_buildingArea.setText("0");
                }
                if(edt_price.getText().toString().equals(".")){
                    edt_price.setText("0");
                }
                if (StringUtil.isStringEmpty(edt_buildingArea.getText().toString()) &&
                        StringUtil.isStringEmpty(edt_price.getText().toString())) {
                    return;
                }

                // Area takes priority over total price when both are present.
                if(!StringUtil.isStringEmpty(edt_buildingArea.getText().toString())){
                    edt_price.setText(decimalFormat.format((Float.valueOf(edt_buildingArea.getText().toString()) * Float.valueOf(edt_unprice.getText().toString())) / 10000));
                }else if (!StringUtil.isStringEmpty(edt_price.getText().toString())){
                    edt_buildingArea.setText(decimalFormat.format(Float.valueOf(edt_price.getText().toString())*10000/Float.valueOf(edt_unprice.getText().toString())));
                }



            }
        });

        // Gaining focus makes unit price the only source field.
        edt_unprice.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus){
                    isEdtBuild = false;
                    isEdtUnprice = true;
                    isEdtPrice = false;
                }
            }
        });


        //售价
        edt_price.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (StringUtil.isStringEmpty(edt_price.getText().toString()) ||
                        edt_price.getText().toString().equals(".")) {
                    return;
                }

                if(!isEdtPrice){
                    return;
                }

                if(edt_buildingArea.getText().toString().equals(".")){
                    edt_buildingArea.setText("0");
                }
                if(edt_unprice.getText().toString().equals(".")){
                    edt_unprice.setText("0");
                }
                if (StringUtil.isStringEmpty(edt_buildingArea.getText().toString()) &&
                        StringUtil.isStringEmpty(edt_unprice.getText().toString())) {
                    return;
                }

                // For example, total 150 over area 100 gives 150 × 10000 / 100 = 15000, shown as
                // "15000.00".
                if(!StringUtil.isStringEmpty(edt_buildingArea.getText().toString())){
                    edt_unprice.setText(decimalFormat.format(Float.valueOf(edt_price.getText().toString())*10000/Float.valueOf(edt_buildingArea.getText().toString())));

                }else if (!StringUtil.isStringEmpty(edt_unprice.getText().toString())){
                    edt_buildingArea.setText(decimalFormat.format(Float.valueOf(edt_price.getText().toString())*10000/Float.valueOf(edt_unprice.getText().toString())));

                }



            }
        });

        // Gaining focus makes total price the only source field.
        edt_price.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus){
                    isEdtBuild = false;
                    isEdtUnprice = false;
                    isEdtPrice = true;
                }
            }
        });


        // The click stream feeds commit, and commit's checks decide whether anything is sent.
        RxView.clicks(t_commit).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                commit();
            }
        });




        // Each tap appends another empty contact row below the existing ones.
        RxView.clicks((View) tv_add_contact.getParent()).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                addContview();
            }
        });
        // Picker pattern used by the fields below. It shows the named option list from
        // mpairResultBean and puts the chosen item's name into the text view. getRqBean later
        // turns that name back into a code with getItemCode under the same key, so the key strings
        // in both places must match. mpairResultBean is null until sellpair succeeds.
        RxView.clicks((View) t_zx.getParent()).subscribe(new Consumer<Object>() {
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
        // The date pickers show year, month and day only; the boolean array turns off hour, minute
        // and second. The picked date is stored as text via TimeUtil.getDateString and sent as
        // that text.
        RxView.clicks((View) t_handoverDate.getParent()).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                hideSoftInput();
                TimePickerView pvTime = new TimePickerView.Builder(getActivity(), new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调
                        t_handoverDate.setText(TimeUtil.getDateString(date));
                    }
                }).setType(new boolean[]{true, true, true, false, false, false})
                        .setLabel("年", "月", "日", "时", "分", "秒")
                        .build();
                pvTime.show();
            }
        });


        // Trust date, picked and stored the same way as the handover date.
        RxView.clicks((View) t_trustDate.getParent()).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                hideSoftInput();
                TimePickerView pvTime = new TimePickerView.Builder(getActivity(), new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调
                        t_trustDate.setText(TimeUtil.getDateString(date));
                    }
                }).setType(new boolean[]{true, true, true, false, false, false})
                        .setLabel("年", "月", "日", "时", "分", "秒")
                        .build();
                pvTime.show();
            }
        });


        // Certificate date, picked and stored the same way as the handover date.
        RxView.clicks((View) t_certificateDate.getParent()).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                hideSoftInput();
                TimePickerView pvTime = new TimePickerView.Builder(getActivity(), new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调
                        t_certificateDate.setText(TimeUtil.getDateString(date));
                    }
                }).setType(new boolean[]{true, true, true, false, false, false})
                        .setLabel("年", "月", "日", "时", "分", "秒")
                        .build();
                pvTime.show();
            }
        });

        // Floor options. The chosen name goes back to a code under "楼层" in getRqBean, and commit
        // rejects an empty code.
        RxView.clicks((View) t_loucen.getParent()).subscribe(new Consumer<Object>() {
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
        RxView.clicks((View) t_jg.getParent()).subscribe(new Consumer<Object>() {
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
        RxView.clicks((View) t_dt.getParent()).subscribe(new Consumer<Object>() {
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
        RxView.clicks((View) t_cw.getParent()).subscribe(new Consumer<Object>() {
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
        RxView.clicks((View) t_tdxz.getParent()).subscribe(new Consumer<Object>() {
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

        RxView.clicks((View) t_premisesPermit.getParent()).subscribe(new Consumer<Object>() {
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

        RxView.clicks((View) t_personalTax.getParent()).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                hideSoftInput();
                SelectDialogUtil.getInstance().show("个税", getActivity(), mpairResultBean.getList("个税"), null, null, new SelectDialogUtil.SelectCallBack() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        t_personalTax.setText(mpairResultBean.getList("个税").get(options1).getName());
                    }
                });
            }
        });


        RxView.clicks((View) t_houseProperty.getParent()).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                hideSoftInput();
                SelectDialogUtil.getInstance().show("房屋性质", getActivity(), mpairResultBean.getList("房屋性质"), null, null, new SelectDialogUtil.SelectCallBack() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        t_houseProperty.setText(mpairResultBean.getList("房屋性质").get(options1).getName());
                    }
                });
            }
        });

        // Total floors come from their own option list under "总楼层", which is separate from the
        // floor list.
        RxView.clicks((View) t_totalloucen.getParent()).subscribe(new Consumer<Object>() {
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

        RxView.clicks((View) t_lx.getParent()).subscribe(new Consumer<Object>() {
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

        // Opens LocationDemo with request code 2001. onActivityResult reads the coordinates and
        // the address from the result data.
        RxView.clicks((View) t_location.getParent()).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                startActivityForResultCheckFastClick(new Intent(getActivity(), LocationDemo.class), 2001);
            }
        });


        RxView.clicks((View) t_nd.getParent()).subscribe(new Consumer<Object>() {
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
        RxView.clicks((View) t_cx.getParent()).subscribe(new Consumer<Object>() {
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
        RxView.clicks((View) t_cq.getParent()).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                hideSoftInput();
                SelectDialogUtil.getInstance().show("产权年限", getActivity(), mpairResultBean.getList("产权年限"), null, null, new SelectDialogUtil.SelectCallBack() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        t_cq.setText(mpairResultBean.getList("产权年限").get(options1).getName());
                    }
                });
            }
        });

        RxView.clicks((View) t_presentSituation.getParent()).subscribe(new Consumer<Object>() {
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
        RxView.clicks((View) t_source.getParent()).subscribe(new Consumer<Object>() {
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
        RxView.clicks((View) t_rentContract.getParent()).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                hideSoftInput();
                SelectDialogUtil.getInstance().show("带租约", getActivity(), mpairResultBean.getList("带租约"), null, null, new SelectDialogUtil.SelectCallBack() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        t_rentContract.setText(mpairResultBean.getList("带租约").get(options1).getName());
                    }
                });
            }
        });
        RxView.clicks((View) t_loanType.getParent()).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                hideSoftInput();
                SelectDialogUtil.getInstance().show("可贷款类型", getActivity(), mpairResultBean.getList("可贷款类型"), null, null, new SelectDialogUtil.SelectCallBack() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        t_loanType.setText(mpairResultBean.getList("可贷款类型").get(options1).getName());
                    }
                });
            }
        });
        RxView.clicks((View) t_trustProperty.getParent()).subscribe(new Consumer<Object>() {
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

        RxView.clicks((View) t_lookWay.getParent()).subscribe(new Consumer<Object>() {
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

        RxView.clicks((View) t_trustProperty.getParent()).subscribe(new Consumer<Object>() {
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



        // The region picker is shown through sele, which ignores taps while the region tree is
        // still loading.
        RxView.clicks((View) t_city.getParent()).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                hideSoftInput();

                sele();
            }
        });
        // Streets depend on the district, so a district id is required before the picker opens.
        RxView.clicks((View) t_street.getParent()).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {

                hideSoftInput();

                if (StringUtil.isStringEmpty(disId)) {
                    ToastUtil.showToast(getContext(), "请选择区域");
                    return;
                }

                // Queries the districts of cityId and keeps the entry whose id matches disId. The
                // field is reset first so that a stale district from an earlier tap is never used.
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


                        // The picker starts at the index getstr finds for the current street text
                        // among the district's streets.
                        if (newHsCityMemuResultBeanse != null && newHsCityMemuResultBeanse.getStreets2().size() > 0) {
                            int index = MyApp.getIns().getstr(t_street.getText().toString(), newHsCityMemuResultBeanse.getStreets2());
                            SelectDialogUtil.getInstance().show(index, "街道", getActivity(), newHsCityMemuResultBeanse.getStreets2(), null, null, new SelectDialogUtil.SelectCallBack() {
                                @Override
                                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                                    // streetId is kept as a string and parsed to a Long in
                                    // getRqBean.
                                    streetId = "" + newHsCityMemuResultBeanse.getStreets2().get(options1).getId();
                                    t_street.setText(newHsCityMemuResultBeanse.getStreets2().get(options1).getName());
                                }
                            });
                        } else {
                            // This also covers the case where disId matches no district of the
                            // city.
                            ToastUtil.showToast(getActivity(), "没有数据！");

                        }
                    }
                });
            }
        });

    }


    /**
     * Turns contact rows into ContactBeans. A row with a name but no phone, or a phone but no
     * name, stops with null; a row with both empty is skipped. A phone whose length is not 11
     * stops with null when showToast is true and is only skipped when it is false. If no row
     * yields a contact the result is also null, so callers treat null as "nothing valid".
     */
    private ArrayList<ContactBean> checkName(boolean showToast) {
        ArrayList<ContactBean> contactBeans = new ArrayList<>();
        for (ConView conView : contactViews) {

            String name = conView.getEdt_contact1_name().getText().toString();
            String phone = conView.getEdt_contact1_phone().getText().toString();
            if (!StringUtil.isStringEmpty(name)&&StringUtil.isStringEmpty(phone)) {
                if (showToast) {
                    showToast("请填写联系人号码");
                }
                return null;
            }
            if (!StringUtil.isStringEmpty(phone)&&StringUtil.isStringEmpty(name)) {
                if (showToast) {
                    showToast("请填写联系人名称");
                }
                return null;
            }

            if (StringUtil.isStringEmpty(phone)||StringUtil.isStringEmpty(name)) {
                continue;
            }

            // Only the length is checked, so any 11 characters pass. For example, "1380000000" (10
            // characters) fails.
            if (phone.length() != 11) {
                if (showToast) {
                    showToast("请填写正确格式联系人号码");
                    return null;
                }
                continue;
            }


            ContactBean contact = new ContactBean();
            contact.setName(name);
            contact.setPhone(phone);
            // Gender is "0" when the men button is checked and "1" otherwise, including when
            // neither button is checked.
            if (conView.getRb_contact1_chec_men().isChecked()) {
                contact.setGender("0");
            } else {
                contact.setGender("1");
            }
            // The relation text goes back to its code through the "业主关系" list, which requires
            // mpairResultBean to be loaded.
            contact.setRelation(mpairResultBean.getItemCode("业主关系", conView.getTv_contact1_relation().getText().toString()));
            contactBeans.add(contact);
        }
        if (contactBeans.size() == 0) {
            contactBeans = null;
            if (showToast) {
                showToast("请填写联系人名称");
            }
        }
        return contactBeans;
    }

    /**
     * Inflates one contact row and wraps its inputs in a ConView for checkName. It wires the row's
     * relation picker, then appends the row to both contactViews and ll_contact_contain, so the
     * two stay in the same order.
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

        RxView.clicks((View) tv_contact1_relation.getParent()).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                hideSoftInput();
                SelectDialogUtil.getInstance().show("业主关系", getActivity(), mpairResultBean.getList("业主关系"), null, null, new SelectDialogUtil.SelectCallBack() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        tv_contact1_relation.setText(mpairResultBean.getList("业主关系").get(options1).getName());
                    }
                });
            }
        });
        contactViews.add(conView);
        ll_contact_contain.addView(v);
    }


    /**
     * getRqBean sends these as latitude and longitude strings. They are set from the location
     * result or, in edit mode, from the stored bean. The default 0.0 is sent as "0.0".
     */
    double la = 0.0;
    double lo = 0.0;
    TextView t_city, t_loucen, t_totalloucen, t_cq, t_cx, t_zx, t_nd, t_jg, t_dt, t_cw, t_tdxz;
    TextView t_handoverDate, t_loanType, t_trustProperty, t_lookWay;// 交房日期    可贷款类型
    TextView t_trustDate, t_presentSituation, t_source, t_rentContract, t_certificateDate, t_street;
    TextView t_houseProperty, t_premisesPermit, t_personalTax;
    EditText edt_stair, edt_nearRoad, edt_unprice, edt_price, edt_purchasePrice, edt_minPrice, edt_finalPrice, edt_comment;
    EditText edt_household, edt_hall, edt_toilet, edt_balcony, edt_xqadress, edt_buildingArea, edt_usageArea, edt_xxxq, edt_zxxq;
    EditText edt_xqname, edt_building, edt_unit, edt_roomNumber, edt_room, edt_recordNumber, edt_certificateNumber;
    TextView t_location;

    /**
     * Region ids kept as strings. initData sets provinceId, cityId and disId to the user's own
     * region, and the region picker changes them. getRqBean parses them with
     * StringUtil.StringToLong. The picker sets cityId and disId to "" when a level has no entries.
     */
    String provinceId, cityId, disId, streetId;

    /**
     * Region tree from regionQuery. It stays null until the first successful load.
     */
    RegionResultBean region;
    /**
     * The district entry chosen by the last street query. The street picker's callback reads its
     * streets by index.
     */
    CityMenuParentItem newHsCityMemuResultBeanse;

    /**
     * Option lists, keyed by the strings passed to getList. They supply picker contents, the tag
     * and facility lists, and name-to-code lookups. The field is null until sellpair succeeds.
     */
    PairResultBean mpairResultBean;

    /**
     * Builds a new request bean from the current view contents on every call; commit calls it once
     * per check. Picker texts become codes through mpairResultBean, free text is copied, and
     * optional values go through StringUtil.StringNull. In edit mode the id, catalog, key user and
     * the old certificate and exclusive photos come from oldHouseBean. streetId falls back to the
     * old street when none was picked.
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

        }else{
            addHouseReqBean.setCatalog(chec_0.isChecked()?"0":"1");
            // A null streetId stays null; otherwise Long.valueOf parses it.
            addHouseReqBean.setStreetId(streetId==null?null:Long.valueOf(streetId));
        }
        addHouseReqBean.setName(edt_xqname.getText().toString());
        addHouseReqBean.setProvinceId(StringUtil.StringToLong(provinceId));
        addHouseReqBean.setCityId(StringUtil.StringToLong(cityId));
        addHouseReqBean.setDistrictId(StringUtil.StringToLong(disId));
        // The "" + prefix turns the doubles into strings, for example 30.5 becomes "30.5".
        addHouseReqBean.setLatitude("" + la);
        addHouseReqBean.setLongitude("" + lo);
        addHouseReqBean.setFloor(mpairResultBean.getItemCode("楼层", t_loucen.getText().toString()));
        addHouseReqBean.setTotal(mpairResultBean.getItemCode("总楼层", t_totalloucen.getText().toString()));
        addHouseReqBean.setAddress(edt_xqadress.getText().toString());
        addHouseReqBean.setDirection(mpairResultBean.getItemCode("朝向", t_cx.getText().toString()));
        addHouseReqBean.setRoom(edt_room.getText().toString());
        addHouseReqBean.setUnitPrice(edt_unprice.getText().toString());
        addHouseReqBean.setBuildingArea(edt_buildingArea.getText().toString());
        addHouseReqBean.setSellPrice(edt_price.getText().toString());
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
        addHouseReqBean.setHouseProperty(StringUtil.StringNull(mpairResultBean.getItemCode("房屋性质", t_houseProperty.getText().toString())));
        addHouseReqBean.setEstate(StringUtil.StringNull(mpairResultBean.getItemCode("产权年限", t_cq.getText().toString())));
        addHouseReqBean.setLandProperty(StringUtil.StringNull(mpairResultBean.getItemCode("土地性质", t_tdxz.getText().toString())));
        addHouseReqBean.setYear(StringUtil.StringNull(mpairResultBean.getItemCode("年代", t_nd.getText().toString())));
        addHouseReqBean.setPremisesPermit(StringUtil.StringNull(mpairResultBean.getItemCode("房本", t_premisesPermit.getText().toString())));
        addHouseReqBean.setPersonalTax(StringUtil.StringNull(mpairResultBean.getItemCode("个税", t_personalTax.getText().toString())));
        addHouseReqBean.setPrimarySchool(StringUtil.StringNull(edt_xxxq.getText().toString()));
        addHouseReqBean.setMiddleSchool(StringUtil.StringNull(edt_zxxq.getText().toString()));
        addHouseReqBean.setNearRoad(StringUtil.StringNull(edt_nearRoad.getText().toString()));
        addHouseReqBean.setRecordNumber(StringUtil.StringNull(edt_recordNumber.getText().toString()));
        addHouseReqBean.setCertificateNumber(StringUtil.StringNull(edt_certificateNumber.getText().toString()));
        addHouseReqBean.setComment(StringUtil.StringNull(edt_comment.getText().toString()));
        addHouseReqBean.setPurchasePrice(StringUtil.StringNull(edt_purchasePrice.getText().toString()));
        addHouseReqBean.setMinPrice(StringUtil.StringNull(edt_minPrice.getText().toString()));
        addHouseReqBean.setFinalPrice(StringUtil.StringNull(edt_finalPrice.getText().toString()));
        addHouseReqBean.setPresentSituation(StringUtil.StringNull(mpairResultBean.getItemCode("现状", t_presentSituation.getText().toString())));

        addHouseReqBean.setSource(StringUtil.StringNull(mpairResultBean.getItemCode("来源", t_source.getText().toString())));
        addHouseReqBean.setRentContract(StringUtil.StringNull(mpairResultBean.getItemCode("带租约", t_rentContract.getText().toString())));
        addHouseReqBean.setLoanType(StringUtil.StringNull(mpairResultBean.getItemCode("可贷款类型", t_loanType.getText().toString())));
        addHouseReqBean.setTrustProperty(StringUtil.StringNull(mpairResultBean.getItemCode("委托性质", t_trustProperty.getText().toString())));
        addHouseReqBean.setLookWay(StringUtil.StringNull(mpairResultBean.getItemCode("看房方式", t_lookWay.getText().toString())));
        addHouseReqBean.setOrderNo(StringUtil.StringNull(orderNo));
        addHouseReqBean.setHandoverDate(StringUtil.StringNull(t_handoverDate.getText().toString()));
        addHouseReqBean.setCertificateDate(StringUtil.StringNull(t_certificateDate.getText().toString()));
        addHouseReqBean.setTrustDate(StringUtil.StringNull(t_trustDate.getText().toString()));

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


        // The photos and contracts sent in the bean are the entries that are not system files. The
        // other entries reach the presenter through getPhotosListFile and getContractsFile.
        addHouseReqBean.setPhotos(checkFile2(photoslist));
        addHouseReqBean.setContracts(checkFile2(contractslist));
        addHouseReqBean.setTags(getTasg());
        addHouseReqBean.setCtags(getCTasg());
        addHouseReqBean.setDetails(getDetails());


        // commit assigns contactBeans only in add mode. In edit mode it is not set there, so an
        // empty contact list is sent.
        ArrayList<ContactBean> contacts = new ArrayList<>();
        if (contactBeans != null && contactBeans.size() > 0) {
            contacts.addAll(contactBeans);
        }

        addHouseReqBean.setCompanyHouseContactRequests(contacts);

        return addHouseReqBean;

    }

    /**
     * The last valid contact list from checkName, read by getRqBean.
     */
    ArrayList<ContactBean> contactBeans;
    String orderNo;

    /**
     * Returns a copy of the list that keeps only entries for which StringUtil.isSystemFile is
     * true. The input list is not changed.
     */
    public static ArrayList<String> checkFile(ArrayList<String> list) {
        ArrayList<String> l = new ArrayList<>();
        l.addAll(list);
        Iterator<String> it = l.iterator();
        while (it.hasNext()) {
            String s = it.next();
            if (!StringUtil.isSystemFile(s)) {
                it.remove();
            }
        }
        return l;
    }

    /**
     * The complement of checkFile: a copy without the entries for which StringUtil.isSystemFile is
     * true.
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
     * True while sele is running or waiting for regionQuery.
     */
    boolean isrun;

    /**
     * Shows the province, city and district picker. isrun blocks re-entry while regionQuery is
     * pending. Both success and error clear it, so a failed load can be retried with another tap.
     */
    public void sele() {

        if(isrun){
            return;
        }
        isrun = true;
        // The region tree is fetched once and cached in region for later taps.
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

    /**
     * Preselects the current t_city text and builds the three parallel option lists the picker
     * needs. The first level is the PrivoRegionItem list itself, and the second and third levels
     * are name lists at matching indexes.
     */
    void showRegionPicker(RegionResultBean cityResultBean){
        // Parts missing from t_city stay "". For example, "A-B" gives {"A", "B", ""} and "A-B-C"
        // gives all three.
        String[] selects = new String[]{"", "", ""};
        String[] selects2 = t_city.getText().toString().split("-");

        if (selects2.length >= 1 && !StringUtil.isStringEmpty(selects2[0])) {
            selects[0] = selects2[0];
        }
        if (selects2.length >= 2 && !StringUtil.isStringEmpty(selects2[1])) {
            selects[1] = selects2[1];
        }
        if (selects2.length >= 3 && !StringUtil.isStringEmpty(selects2[2])) {
            selects[2] = selects2[2];
        }

        // getSelect turns the three names into the picker's initial indexes for province, city and
        // district.
        int[] index = MyApp.getIns().getSelect(selects[0], selects[1], selects[2], cityResultBean.getData());
        ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
        ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();

        ArrayList<PrivoRegionItem> jsonBean = cityResultBean.getData();
        ArrayList<PrivoRegionItem> options1Items = jsonBean;
        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<String> CityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）

            // A province without cities gets one "" city with one "" district, so every level has
            // an entry at every index.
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
                    //如果无地区数据，建议添加空字符串，防止数据为null 导致三个选项长度不匹配造成崩溃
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
            options2Items.add(CityList);
            options3Items.add(Province_AreaList);
        }
        SelectDialogUtil.getInstance().show(index[0], index[1], index[2], "", getActivity(), options1Items, options2Items, options3Items, new SelectDialogUtil.SelectCallBack() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // provinceId is always set. cityId and disId are taken only when the chosen
                // province or city has entries; otherwise they become "", which commit rejects as
                // a missing city or district.
                provinceId = cityResultBean.getData().get(options1).getId();
                String pre = cityResultBean.getData().get(options1).getName();
                String city = "", dis = "";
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
                    cityId = "";
                    disId = "";
                }
                String adres = pre;
                // t_city becomes province, province-city or province-city-district, the same "-"
                // format parsed above.
                if (!StringUtil.isStringEmpty(city)) {
                    adres += "-" + city;
                    if(!StringUtil.isStringEmpty(dis)){
                        t_city.setText(pre+"-"+city+"-"+dis);
                    }else{
                        t_city.setText(pre+"-"+city);
                    }
                } else {
                    t_city.setText(pre);
                }

            }
        });

    }

    /**
     * mFlowLayout holds the tag views, and flowLayoutdeta holds the facility views.
     */
    FlowLayout mFlowLayout,flowLayoutdeta;
    /**
     * Rebuilds the facility grid from the "配套" list. Selection starts from oldHouseBeanDetail on
     * the very first build if that bean is set, and from hashpt otherwise. hashpt is then brought
     * in line with each view. Taps toggle selection with no limit on the count.
     */
    private void initLDatapt(ArrayList<PairResultBean.Item> mVals) {
        flowLayoutdeta.removeAllViews();
        for (int i = 0; i < mVals.size(); i++) {
            final TextView tv = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.flow_item2,
                    mFlowLayout, false);

            tv.setText(mVals.get(i).getName());

            if (oldHouseBeanDetail != null) {
                if(!init){
                    boolean ta =oldHouseBeanDetail.hasTag(mVals.get(i).getName());
                    tv.setTag(ta);
                }else{
                    if(hashpt.get(mVals.get(i).getCode())!=null){
                        tv.setTag(true);
                    }else{
                        tv.setTag(false);
                    }
                }

            } else {

                if(hashpt.get(mVals.get(i).getCode())!=null){
                    tv.setTag(true);
                }else{
                    tv.setTag(false);
                }

            }

            // A selected view gets flow_item_bg, teal text and its code in hashpt. Any other view
            // loses its code and turns grey.
            if ((Boolean) tv.getTag()) {
                tv.setBackgroundResource(R.drawable.flow_item_bg);
                tv.setTextColor(Color.parseColor("#51cac3"));
                hashpt.put(mVals.get(i).getCode(), mVals.get(i).getName());
            } else {
                hashpt.remove(mVals.get(i).getCode());
                tv.setBackgroundResource(R.drawable.flow_item_bg2);
                tv.setTextColor(Color.parseColor("#939393"));
            }


            // A copy of the loop index for the click listener, which reads mVals at that index.
            final int finalI = i;
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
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
     * Rebuilds the tag grid from the "标签" list and adds a trailing "+添加" tile, then sets init. The
     * selection rules are the same as in initLDatapt, but against hash, and selecting more than 5
     * tags is refused.
     */
    private void initLData(ArrayList<PairResultBean.Item> mVals) {


        mFlowLayout.removeAllViews();
        for (int i = 0; i < mVals.size(); i++) {
            final TextView tv = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.flow_item2,
                    mFlowLayout, false);

            tv.setText(mVals.get(i).getName());

            if (oldHouseBeanDetail != null) {
                if(!init){
                    boolean ta =oldHouseBeanDetail.hasTag(mVals.get(i).getName());
                    tv.setTag(ta);
                }else{
                    if(hash.get(mVals.get(i).getCode())!=null){
                        tv.setTag(true);
                    }else{
                        tv.setTag(false);
                    }
                }

            } else {

                if(hash.get(mVals.get(i).getCode())!=null){
                    tv.setTag(true);
                }else{
                    tv.setTag(false);
                }

            }

            // Codes in hash that no longer have a view in the list stay in it, because only the
            // codes of listed items are put in or removed here.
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
                    tv.setTag(!(Boolean) tv.getTag());
                    if ((Boolean) tv.getTag()) {
                        // hash.size() counts every selected tag, preset and custom alike. At 5 the
                        // tap is undone by setting the tag back to false, and the view does not
                        // change.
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
        // The tile is appended after every tag view, so it stays last, and it is never selected.
        final TextView tv = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.flow_item2,
                mFlowLayout, false);

        tv.setText("+添加");
        tv.setBackgroundResource(R.drawable.flow_item_bg2);
        tv.setTextColor(Color.parseColor("#939393"));
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The same cap applies before a new tag can be typed, because a new tag is
                // selected as soon as it is added.
                if (hash.size() >= 5) {
                    ToastUtil.showToast(getContext(), "不能超过5个标签");
                    return;
                }
                // The dialog limits input to 4 characters. A name already in the "标签" list is
                // rejected.
                DialogUtil.getInstance().showEditcContentDialogLimit(getActivity(), 4, "标签", "", "", "请输入标签内容（最多4个字）", new DialogUtil.ResultCallBack() {
                    @Override
                    public void onResult(String s) {
                        if (mpairResultBean.hasItem("标签", s) != null) {
                            ToastUtil.showToast(getActivity(), "该标签已存在");
                            return;
                        }
                        PairResultBean.Item itme = new PairResultBean.Item();
                        itme.setName(s);
                        // Custom tags get the "qwjadd_" prefix, which getTasg and getCTasg use to
                        // tell them apart from preset codes.
                        itme.setCode("qwjadd_" + s);
                        mpairResultBean.getList("标签").add(itme);
                        hash.put(itme.getCode(), itme.getName());

                        // Rebuilding puts the new tag before the add tile, already selected
                        // because hash holds its code.
                        initLData(mpairResultBean.getList("标签"));
                    }
                });


            }
        });
        tv.setTag(false);
        mFlowLayout.addView(tv);
        // From now on, rebuilds take selection from hash only.
        init = true;
    }


    /**
     * Offers the camera at index 0 or the album at index 1. The chosen images come back in
     * onActivityResult under PictureConfig.CHOOSE_REQUEST.
     */
    void clic() {
        ActionSheet.createBuilder(getActivity(), getFragmentManager()).setCancelButtonTitle("取消")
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

    /**
     * Image grid adapter for photos ("zs") or contracts ("ht"). Its data is the backing list plus
     * a final "add" item, so positions 0..n-1 equal indexes in photoslist or contractslist.
     */
    public class MyAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        Activity mActivity;
        String type;

        public MyAdapter(int layoutResId, List data, Activity activity, String type) {
            super(layoutResId, data);
            mActivity = activity;
            this.type = type;
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            // The "add" tile has no delete button. Tapping it records this adapter's type in
            // addtype and opens the camera/album choice.
            if (item.equals("add")) {
                helper.setVisible(R.id.img_del, false);
                ImageView head = helper.getView(R.id.img_upload);
                head.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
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
                        // getAdapterPosition can index the backing list directly because the "add"
                        // item is last. The list is then wrapped again and set as new data.
                        if (type.equals("zs")) {
                            photoslist.remove(helper.getAdapterPosition());
                            photosAdapter.setNewData(changeList(photoslist));
                        } else if (type.equals("ht")) {
                            contractslist.remove(helper.getAdapterPosition());
                            contractsAdapter.setNewData(changeList(contractslist));
                        }

                    }
                });
                ImageView head = helper.getView(R.id.img_upload);
                // Tapping an existing image does nothing.
                head.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
                // Loads a thumbnail URL derived from the item by NetUtil.autoGetThumbnailPicture.
                ImageLoadUtils.getInstance().loadHouseImg(mActivity, head, NetUtil.autoGetThumbnailPicture(item));
            }
        }
    }

    /**
     * Returns a copy of the list with the "add" sentinel appended. The original list is left
     * without it.
     */
    ArrayList<String> changeList(ArrayList<String> lsit) {
        ArrayList<String> slls = new ArrayList<>();
        slls.addAll(lsit);
        slls.add("add");
        return slls;
    }


    /**
     * Handles picked images plus the results of the location and duplicates screens.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picked images are appended, as compressed paths, to whichever list addtype names.
        if (resultCode == Activity.RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            // 图片选择结果回调
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (addtype.equals("zs")) {
                for (LocalMedia l : selectList) {
                    photoslist.add(l.getCompressPath());
                }
                photosAdapter.setNewData(changeList(photoslist));
            } else if (addtype.equals("ht")) {
                for (LocalMedia l : selectList) {
                    contractslist.add(l.getCompressPath());
                }
                contractsAdapter.setNewData(changeList(contractslist));
            }

        }

        // The branches below test resultCode. 111 delivers "la", "lo" and "address" and fills both
        // the location and address fields. 2001 closes the screen. 2002 sets repeatOK and commits
        // again, and that commit then skips the duplicate query.
        if (resultCode == 111) {
            la = data.getDoubleExtra("la", 0);
            lo = data.getDoubleExtra("lo", 0);
            t_location.setText(data.getStringExtra("address"));
            edt_xqadress.setText(data.getStringExtra("address"));
        } else if (resultCode == 2001) {
            getActivity().finish();
        } else if (resultCode == 2002) {
            repeatOK = true;
            commit();
        }
    }


    /**
     * Set once the duplicates screen returns 2002. From then on commit submits without asking the
     * server about duplicate owners.
     */
    boolean repeatOK = false;


    /**
     * Adds each custom tag of the house that is not yet in the "标签" list, with the code "qwjadd_"
     * + name, and returns that list. It must run before initChangeData so those names resolve to
     * codes there.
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

    @Override
    public void onBack() {
        getActivity().finish();
    }

    /**
     * Result code 1 tells the opening activity that the save succeeded, then the screen closes.
     */
    @Override
    public void onSu() {
        getActivity().setResult(1);
        onBack();

    }

    /**
     * Formats a date as "yyyy-MM-dd", creating a new SimpleDateFormat on each call.
     */
    public String getTime(Date date) {

        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        return formatter.format(date);
    }

    /**
     * Failures reported by the presenter are not handled on this screen; the hook is empty.
     */
    @Override
    public void onFailed(int code, String msg) {

    }


    /**
     * Copies the house being edited into the form. It expects numeric latitude and longitude
     * strings, because Double.valueOf throws on anything else. Picker fields receive the stored
     * values as text, and getRqBean maps them back to codes. Tags and facilities are loaded into
     * hash and hashpt, then vcalback runs.
     */
    void initChangeData(AddLocalHouseNewReqBean houseNewReqBean, Vcalback vcalback) {
        la =Double.valueOf(houseNewReqBean.getLatitude());
        lo =Double.valueOf( houseNewReqBean.getLongitude());
        edt_xqname.setText(houseNewReqBean.getName());
        t_lx.setText(houseNewReqBean.getType());
        provinceId = ((houseNewReqBean.getProvinceId()) + "");
        cityId = ((houseNewReqBean.getCityId()) + "");
        disId = ((houseNewReqBean.getDistrictId()) + "");
        t_city.setText(houseNewReqBean.getProvince() + "-" + houseNewReqBean.getCity() + "-" + houseNewReqBean.getDistrict());
        // A null street id stays null, so getRqBean falls back to the old bean's street.
        streetId = houseNewReqBean.getStreetId() == null ? null : ((houseNewReqBean.getStreetId()) + "");
        t_street.setText(houseNewReqBean.getStreet());
        t_location.setText(houseNewReqBean.getLocation());


        t_cq.setText(houseNewReqBean.getEstate());
        t_zx.setText(houseNewReqBean.getEcoration());
        t_cx.setText(houseNewReqBean.getDirection());
        t_nd.setText(houseNewReqBean.getYear());
        t_loucen.setText(houseNewReqBean.getFloor());
        t_totalloucen.setText(houseNewReqBean.getTotal());
        t_jg.setText(houseNewReqBean.getStructure());
        t_dt.setText(houseNewReqBean.getElevator());

        t_cw.setText(houseNewReqBean.getPark());
        t_houseProperty.setText(houseNewReqBean.getHouseProperty());
        t_tdxz.setText(houseNewReqBean.getLandProperty());
        t_premisesPermit.setText(houseNewReqBean.getPremisesPermit());
        t_personalTax.setText(houseNewReqBean.getPersonalTax());
        t_presentSituation.setText(houseNewReqBean.getPresentSituation());
        t_source.setText(houseNewReqBean.getSource());
        t_handoverDate.setText(houseNewReqBean.getHandoverDate());//交房时间
        t_certificateDate.setText(houseNewReqBean.getCertificateDate());//证件日期
        t_rentContract.setText(houseNewReqBean.getRentContract());
        t_loanType.setText(houseNewReqBean.getLoanType());
        t_trustProperty.setText(houseNewReqBean.getTrustProperty());
        t_lookWay.setText(houseNewReqBean.getLookWay());
        t_trustDate.setText(houseNewReqBean.getTrustDate());





        // Both custom and preset tags are resolved through getItemCode under "标签", with the stored
        // string as the map value. getAllTags has already added the custom names to that list.
        for (String t : houseNewReqBean.getCtags()) {
            hash.put(mpairResultBean.getItemCode("标签", t), t);
        }
        for (String t : houseNewReqBean.getTags()) {
            hash.put(mpairResultBean.getItemCode("标签", t), t);
        }

        // Facilities are resolved the same way under "配套" into hashpt.
        for (String t : houseNewReqBean.getDetails()) {
            hashpt.put(mpairResultBean.getItemCode("配套", t), t);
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
        // Setting these texts fires the area and price watchers, which return unless a focus flag
        // is already set.
        edt_buildingArea.setText(StringUtil.ClearZero(houseNewReqBean.getBuildingArea()));
        edt_usageArea.setText(StringUtil.ClearZero(houseNewReqBean.getUsageArea()));
        edt_stair.setText(houseNewReqBean.getStair());
        edt_household.setText(houseNewReqBean.getHousehold());
        edt_nearRoad.setText(houseNewReqBean.getNearRoad());
        edt_recordNumber.setText(houseNewReqBean.getRecordNumber());
        edt_certificateNumber.setText(houseNewReqBean.getCertificateNumber());
        edt_comment.setText(houseNewReqBean.getComment());
        edt_unprice.setText(StringUtil.ClearZero(houseNewReqBean.getUnitPrice()));
        edt_price.setText(StringUtil.ClearZero(houseNewReqBean.getSellPrice()));
        edt_purchasePrice.setText(StringUtil.ClearZero(houseNewReqBean.getPurchasePrice()));
        edt_minPrice.setText(StringUtil.ClearZero(houseNewReqBean.getMinPrice()));
        edt_finalPrice.setText(StringUtil.ClearZero(houseNewReqBean.getFinalPrice()));

        // Runs only after every field, hash and hashpt are filled.
        vcalback.onsucess();
    }

    /**
     * Callback run at the end of initChangeData.
     */
    public interface Vcalback {

        void onsucess();
    }

    /**
     * Selected facilities, mapped from code to name. getDetails sends the keys.
     */
    HashMap<String,String> hashpt = new HashMap<>();




    /**
     * After a non-empty value in room, hall or toilet, passes the next field (hall, toilet, then
     * balcony) to showSoftInputFromWindow. It is called from the sellpair success callback, after
     * any edit data is filled in.
     */
    private void addtest(){
        edt_room.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                if(StringUtil.isStringEmpty(edt_room.getText().toString())||
                edt_room.getText().toString().length()<1){
                    return;
                }

                showSoftInputFromWindow(getActivity(),edt_hall);
            }
        });

        edt_hall.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                if(StringUtil.isStringEmpty(edt_hall.getText().toString())||
                edt_hall.getText().toString().length()<1){
                    return;
                }
                showSoftInputFromWindow(getActivity(),edt_toilet);
            }
        });
        edt_toilet.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if(StringUtil.isStringEmpty(edt_toilet.getText().toString())||
                edt_toilet.getText().toString().length()<1){
                    return;
                }
                showSoftInputFromWindow(getActivity(),edt_balcony);
            }
        });
    }




    /**
     * Hides the keyboard for the focused view before a picker opens. It returns quietly when
     * nothing has focus or the view has no window token.
     */
    private void hideSoftInput() {

        View v = getActivity().getCurrentFocus();
        if (v == null || v.getWindowToken() == null) {
            return;
        }

        InputMethodManager manager = (InputMethodManager)getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // isActive reports whether an input method is active, and the hide request is sent only
        // then.
        boolean isOpen=manager.isActive();
        if(isOpen) {
            manager.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
