/*
 * Shows one agent's profile header above a paged list of that agent's customers, which can be
 * filtered by project, date range and stage. initView reads the agent bean and preset filter
 * values from the arguments and binds the views. initData fetches the profile counts and asks
 * ZjDropMenuPresent for the filter menus. getMenuS builds the three tabs from that reply, applies
 * any preset project, dates and stage, then loads stage counts and the first page. List pages go
 * through MyZjKhManageListPresent: getReqData hands it the current tab selections and getDatas
 * passes each page to addlist, while the app-wide stage map is cleared on start and refilled from
 * each stage-count reply.
 */
package com.brirelia.fangwa.ui.fenxiao.myzjkh;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jakewharton.rxbinding2.view.RxView;
import com.brirelia.fangwa.R;
import com.brirelia.fangwa.application.MyApp;
import com.brirelia.fangwa.bean.KhHouseBean;
import com.brirelia.fangwa.bean.OtherUserBean;
import com.brirelia.fangwa.bean.dropmenu.KhDropDatasBean;
import com.brirelia.fangwa.bean.dropmenu.newhs.TypeMenuChildItem;
import com.brirelia.fangwa.bean.dropmenu.newhs.TypeMenuParentItem;
import com.brirelia.fangwa.lib.base.BaseQuickAdapter;
import com.brirelia.fangwa.net.BaseObserver;
import com.brirelia.fangwa.net.NetUtil;
import com.brirelia.fangwa.net.RequstBean.khlist.KhTypeMemuResultBean;
import com.brirelia.fangwa.ui.commom.adapters.HomeAdapterKhmyzj;
import com.brirelia.fangwa.ui.commom.baseview.BaseFragment;
import com.brirelia.fangwa.ui.commom.dropmenu.DropMenuContract;
import com.brirelia.fangwa.ui.commom.dropmenu.MyDropDownMenu;
import com.brirelia.fangwa.ui.commom.dropmenu.TabDateView;
import com.brirelia.fangwa.ui.commom.dropmenu.TabSingleSelectView;
import com.brirelia.fangwa.ui.fenxiao.KHManage.Kxdetail.KhDetailActivity;
import com.brirelia.fangwa.ui.fenxiao.YhkActivity;
import com.brirelia.fangwa.ui.fenxiao.dropmenu.KhTabTypeView;
import com.brirelia.fangwa.ui.fenxiao.zjdropmenu.ZjDropMenuPresent;
import com.brirelia.fangwa.ui.reviewed.OtherReview.OtherReviewedActivity;
import com.brirelia.fangwa.utils.DialogUtil;
import com.brirelia.fangwa.utils.LogUtil;
import com.brirelia.fangwa.utils.StringUtil;
import com.brirelia.fangwa.utils.glide.ImageLoadUtils;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * One object receives every callback this screen needs: the list view contract, item taps,
 * load-more, pull-to-refresh and the drop-menu view.
 */
public class MyZjKhManageListFragment extends BaseFragment implements MyZjKhManageListContract.IKhHSView,
        BaseQuickAdapter.OnItemClickListener,
        SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener,
        DropMenuContract.IDropMenuView2 {
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private RecyclerView recyclerview;
    private HomeAdapterKhmyzj homeAdapter;
    View contentView;
    private MyZjKhManageListPresent mainPresent;
    /**
     * Preset filters from the arguments: start and end preset the date tab, while xmid and xmname
     * preselect the project tab.
     */
    String typeId, start, end, xmid, xmname;
    ImageView headImage;
    TextView t_phone, t_name, t_com, tshow1, tshow2, tshow3;
    LinearLayout l_sfz, l_yhk, layout_phone;
    /**
     * Agent whose customers are listed. Its id keys every network request here, and initData
     * relies on it having been set in initView.
     */
    KhHouseBean khHouseBean;
    ZjDropMenuPresent dropMenuPresent;

    /**
     * initData calls this with null, so the adapter starts empty and shows the empty layout until
     * the first page arrives. recyclerview must already be bound by initView, and load-more is
     * tied to it so reaching the end calls onLoadMoreRequested.
     */
    public void initList(ArrayList<KhHouseBean> user) {
        homeAdapter = new HomeAdapterKhmyzj(R.layout.myzjkh_house_item, user, getActivity());
        homeAdapter.setOnItemClickListener(this);
        homeAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        homeAdapter.setOnLoadMoreListener(this, recyclerview);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerview.setLayoutManager(linearLayoutManager);
        recyclerview.setAdapter(homeAdapter);
        homeAdapter.setEmptyView(R.layout.fragment_empty);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent(getActivity(), KhDetailActivity.class);
        intent.putExtra("from", true);
        intent.putExtra("data", (KhHouseBean) adapter.getData().get(position));
        // Request code 12342 marks the detail screen.
        startActivityForResult(intent, 12342);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The reload depends on the result code, so it happens only when the detail screen
        // finishes with result code 12342.
        if (resultCode == 12342) {
            reff();
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // The presenter fetches the next page using the current filters.
        mainPresent.requestMoreData();
    }

    @Override
    public void onRefresh() {
        reff();
    }

    private MyDropDownMenu dropDownMenu;
    private List<View> popupViews = new ArrayList<>();
    private int constellationPosition = 0;

    public static MyZjKhManageListFragment newInstance(Bundle bundle) {
        MyZjKhManageListFragment fragment = new MyZjKhManageListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public static MyZjKhManageListFragment newInstance() {
        return newInstance(null);
    }


    @Override
    public void initData() {
        // Cleared before any menu arrives so that stage entries from an earlier screen are not
        // reused; reftype fills it again.
        MyApp.getIns().getNowStageTypeMap().clear();
        mainPresent = new MyZjKhManageListPresent(this);
        dropMenuPresent = new ZjDropMenuPresent(this);
        // The "type" argument is the preset stage code; getMenuS also uses it to preselect the
        // stage tab.
        mainPresent.setCode(getArguments().getString("type"));
        initList(null);
        // On success this overwrites the name and company set from the bean in initView and fills
        // the three counters and the phone. The phone row reads its number from that phone text
        // when tapped.
        NetUtil.getInstance().developeragentview(getThisFragment(), khHouseBean.getId(), new BaseObserver<OtherUserBean>() {
            @Override
            public void onHandleSuccess(OtherUserBean userBean) {
                t_name.setText(userBean.getData().getName());
                t_com.setText(userBean.getData().getCompany());
                tshow1.setText(userBean.getData().getCustomer());
                tshow2.setText(userBean.getData().getPrepare());
                tshow3.setText(userBean.getData().getAlready());
                t_phone.setText(userBean.getData().getMobile());
            }

            @Override
            public void onHandleError(int code, String message) {
                super.onHandleError(code, message);
            }
        });
        // Menu type 6. The reply arrives in getMenuS, which also starts the first list load, so no
        // list request is made here.
        dropMenuPresent.requestMenu(khHouseBean.getId(), 6);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_kh_hsmyzjkh;
    }

    // 获取控件实例
    @Override
    public void initView(View view) {
        // initData uses khHouseBean, so it has to be read from the arguments here, before the
        // header image is loaded from it.
        khHouseBean = (KhHouseBean) getArguments().getSerializable("khbean");
        typeId = getArguments().getString("typeId");
        start = getArguments().getString("start");
        end = getArguments().getString("end");
        xmid = getArguments().getString("xmid");
        xmname = getArguments().getString("xmname");
        LogUtil.error("typeId:" + typeId + "\nstart:" + start + "\nend:" + end + "\nxmid:" + xmid + "\nxmname:" + xmname);
        headImage = view.findViewById(R.id.headImage);
        ImageLoadUtils.getInstance().loadHeadImage(getContext(), headImage, NetUtil.getThumbnailPicture(khHouseBean.getHead()));
        layout_phone = view.findViewById(R.id.layout_phone);
        // t_phone is bound a few lines below, but the listener reads it only when tapped. An empty
        // number does nothing.
        layout_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phone = t_phone.getText().toString();
                if (StringUtil.isStringEmpty(phone)) {
                    return;
                } else {
                    DialogUtil.getInstance().showDialog(getActivity(), "拨打电话", phone + "", new DialogUtil.ResultCallBack() {
                        @Override
                        public void onResult(String s) {
                            // The call is placed only after the dialog returns "ok".
                            if (s.equals("ok")) {
                                // From Android 6.0 CALL_PHONE is a runtime permission. If it is
                                // not granted, the code requests it with request code 1 and
                                // returns without dialing, so the user must tap again after
                                // granting it.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                    int checkCallPhonePermission = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE);
                                    if (checkCallPhonePermission != PackageManager.PERMISSION_GRANTED) {
                                        ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CALL_PHONE}, 1);
                                        return;
                                    } else {
                                        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
                                        startActivityCheckFastClick(intent);
                                    }
                                } else {
                                    Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
                                    startActivityCheckFastClick(intent);
                                }
                            }
                        }
                    });
                }
            }
        });
        t_phone = view.findViewById(R.id.t_phone);
        l_sfz = view.findViewById(R.id.l_sfz);
        tshow1 = view.findViewById(R.id.tshow1);
        tshow2 = view.findViewById(R.id.tshow2);
        tshow3 = view.findViewById(R.id.tshow3);
        t_com = view.findViewById(R.id.t_com);
        t_name = view.findViewById(R.id.t_name);
        l_yhk = view.findViewById(R.id.l_yhk);
        t_name.setText(khHouseBean.getName());
        t_com.setText(khHouseBean.getCompany());

        // Each tap opens YhkActivity with the agent's id and name.
        RxView.clicks(l_yhk).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                Intent i = new Intent(getActivity(), YhkActivity.class);
                i.putExtra("id", khHouseBean.getId());
                i.putExtra("name", khHouseBean.getName());
                startActivityCheckFastClick(i);
            }
        });
        // Each tap opens OtherReviewedActivity with the agent's id.
        RxView.clicks(l_sfz).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                Intent i = new Intent(getActivity(), OtherReviewedActivity.class);
                i.putExtra("id", khHouseBean.getId());
                startActivityCheckFastClick(i);
            }
        });
        dropDownMenu = view.findViewById(R.id.dropDownMenu);
        // The list layout is inflated on its own because getMenuS hands it to MyDropDownMenu as
        // the content view. The swipe layout and RecyclerView are taken from this inflated view.
        contentView = LayoutInflater.from(getActivity()).inflate(R.layout.list_layout_kh, null, false);
        mSwipeRefreshLayout = contentView.findViewById(R.id.swipeRefreshLayout);
        dropDownMenu.setDropDownMenuCallBack(new MyDropDownMenu.DropDownMenuCallBack() {
            @Override
            public void onCloseMenu() {
                // tabDateView stays null until getMenuS builds the tabs, so the menu can close
                // before the date tab exists.
                if (tabDateView != null) {
                    tabDateView.cancle();
                }
            }
        });
        mSwipeRefreshLayout.setColorSchemeColors(MyApp.getIns().getRefColor());//刷新颜色
        mSwipeRefreshLayout.setOnRefreshListener(this);
        recyclerview = contentView.findViewById(R.id.recyclerview);
        initBack(0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBack();
            }
        });
        initTopBar("分销中介");
        popupViews.add(new TextView(getActivity()));
        popupViews.add(new TextView(getActivity()));
        popupViews.add(new TextView(getActivity()));
        popupViews.add(new TextView(getActivity()));
    }


    public void finishActivity() {
        getActivity().finish();
    }

    /**
     * 存数据集并绑定到列表
     *
     * @param user
     */
    public void addlist(boolean sucess, ArrayList<KhHouseBean> user, int page, boolean lastpage) {
        // Page 1 replaces the list whatever the success flag is, so a failed first request leaves
        // it empty. Later pages are appended on success, or the load-more footer is marked as
        // failed.
        if (page == 1) {
            homeAdapter.setNewData(user);
            if (lastpage) {
                homeAdapter.loadMoreEnd();
            } else {
                homeAdapter.loadMoreComplete();
            }
        } else {
            if (sucess) {
                homeAdapter.addData(user);
                if (lastpage) {
                    homeAdapter.loadMoreEnd();
                } else {
                    homeAdapter.loadMoreComplete();
                }
            } else {
                homeAdapter.loadMoreFail();
            }
        }
        // Stops the pull-to-refresh spinner after both a replace and an append.
        hideListProgress();

    }

    /**
     * Reloads with the current tab selections, then closes the open menu.
     */
    private void onSerch() {
        search("");
        dropDownMenu.closeMenu();
    }

    @Override
    public void getMenuS(int type1, List<String> titles, ArrayList<TypeMenuParentItem> mahtchItems, ArrayList<TypeMenuParentItem> stageItems) {
        // This local list hides the popupViews field. Tabs come in the order project, date, stage,
        // so titles index 0 is the project and index 2 is the stage; titles must hold at least
        // three entries.
        List<View> popupViews = initMenuView(mahtchItems, stageItems);
        //  设置view
        String name = getArguments().getString("typeName");
        if (!StringUtil.isStringEmpty(name)) {
            titles.set(2, name);
            tabMoreView.setSelect(getArguments().getString("type"));
        }

        // The date tab is preset from the start and end arguments read in initView.
        tabDateView.setselect(start, end);
        String xmname = getArguments().getString("xmname");
        if (!StringUtil.isStringEmpty(xmname)) {
            titles.set(0, xmname);
            tabTypeView.setSelectId(getArguments().getString("xmid"));
        }
        dropDownMenu.setDropDownMenu(titles, popupViews, contentView);
        // Stage counts for the first load use the argument values directly rather than reading
        // them back from the tabs.
        reftype(6, getArguments().getString("xmid"), getArguments().getString("type"), start, end);
        //  请求刷新
        reff();

    }
    @Override
    public void onBack() {
        // Back closes an open filter menu first, and a second back finishes the activity.
        if (dropDownMenu.isShowing()) {
            dropDownMenu.closeMenu();
        } else {
            finishActivity();
        }
    }

    @Override
    public String getSearchText() {
        // This screen has no keyword box, so every request sends an empty search text.
        return "";
    }

    @Override
    public int getAdapterSize() {
        return homeAdapter.getData().size();
    }

    @Override
    public void getDatas(boolean sucess, ArrayList<KhHouseBean> user, int page, boolean lastpage) {
        addlist(sucess, user, page, lastpage);
    }

    KhTabTypeView tabTypeView;
    TabDateView tabDateView;
    KhTabTypeView tabMoreView;

    // 初始化弹出菜单
    private List<View> initMenuView(ArrayList<TypeMenuParentItem> mahtchItems, ArrayList<TypeMenuParentItem> stageItems) {
        // MyDropDownMenu pairs these views with titles by position, so the order must match the
        // titles.
        List<View> viewlist = new ArrayList<>();

        tabTypeView = new KhTabTypeView(getActivity());
        tabTypeView.initDatas(mahtchItems, new TabSingleSelectView.ActionCallBack() {
            @Override
            public void onOk() {
                // Puts the chosen project name on the tab title, then reloads through onSerch.
                dropDownMenu.setTabText(tabTypeView.getSelectName());
                onSerch();
            }
        });
        viewlist.add(tabTypeView);

        tabDateView = new TabDateView(getActivity());
        tabDateView.initDatas(new TabDateView.ActionCallBack() {
            @Override
            public void onOk() {
                onSerch();
            }

            @Override
            public void onReset() {
                dropDownMenu.closeMenu();
            }
        });
        viewlist.add(tabDateView);

        tabMoreView = new KhTabTypeView(getActivity());
        tabMoreView.initDatas(stageItems, new TabSingleSelectView.ActionCallBack() {
            @Override
            public void onOk() {
                // Puts the chosen stage name on the tab title, then reloads.
                dropDownMenu.setTabText(tabMoreView.getSelectName());
                onSerch();
            }
        });
        viewlist.add(tabMoreView);
        return viewlist;
    }

    /**
     * Queries stage counts for the given project, stage and dates. The reply replaces the app-wide
     * stage map and refreshes the stage tab's options.
     */
    private void reftype(int menuKhlist, String getHouseId, String state, String start, String end) {
        NetUtil.getInstance().kfzjkhtstateQuery(getThisFragment(), khHouseBean.getId(),
                getHouseId, state, getSearchText(), start, end, new BaseObserver<KhTypeMemuResultBean>() {
                    @Override
                    public void onHandleSuccess(KhTypeMemuResultBean newHsCityMemuResultBean) {
                        ArrayList<TypeMenuChildItem> mallList = newHsCityMemuResultBean.getData();
                        HashMap<String, TypeMenuChildItem> productTypeMaps = new HashMap<>();
                        for (TypeMenuChildItem item : mallList) {
                            // Keys are "stage" followed by the item name, so a stage named X is
                            // stored under "stageX". A repeated name keeps the last item.
                            productTypeMaps.put("stage" + item.getName(), item);
                        }
                        MyApp.getIns().setNowStageTypeMap(productTypeMaps);
                        tabMoreView.notyfydate(mallList);
                    }

                    @Override
                    public void onHandleError(int code, String message) {
                        super.onHandleError(code, message);
                    }
                });
    }

    /**
     * Same query as the overload above, but the project, stage and dates come from the current tab
     * selections through the presenter. search calls it after each filter change.
     */
    private void reftype(int menuKhlist) {
        NetUtil.getInstance().kfzjkhtstateQuery(getThisFragment(), khHouseBean.getId(),
                mainPresent.getHouseId(tabTypeView), mainPresent.getStage(tabMoreView), getSearchText(),
                mainPresent.getStart(tabDateView), mainPresent.getEnd(tabDateView), new BaseObserver<KhTypeMemuResultBean>() {
                    @Override
                    public void onHandleSuccess(KhTypeMemuResultBean newHsCityMemuResultBean) {
                        ArrayList<TypeMenuChildItem> mallList = newHsCityMemuResultBean.getData();
                        HashMap<String, TypeMenuChildItem> productTypeMaps = new HashMap<>();
                        for (TypeMenuChildItem item : mallList) {
                            productTypeMaps.put("stage" + item.getName(), item);
                        }
                        MyApp.getIns().setNowStageTypeMap(productTypeMaps);
                        tabMoreView.notyfydate(mallList);
                    }

                    @Override
                    public void onHandleError(int code, String message) {
                        super.onHandleError(code, message);
                    }
                });
    }

    /**
     * Bundles the agent id, the empty keyword and the current selections of all three tabs.
     * Because the tabs are created in getMenuS, list requests depend on the menus having loaded.
     */
    @Override
    public KhDropDatasBean getReqData() {
        // 获取刷选
        return mainPresent.getDataFromView(khHouseBean.getId(), getSearchText(), tabTypeView, tabMoreView, tabDateView);
    }

    @Override
    public void showListProgress(String msg) {
        // The message is ignored; only the swipe spinner is shown.
        mSwipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void hideListProgress() {
        mSwipeRefreshLayout.setRefreshing(false);
    }

    public String getText() {
        return "";
    }

    public void search(String searchKey) {
        // Clearing first leaves an empty list under the spinner while the stage counts and page 1
        // reload. searchKey is not used.
        homeAdapter.setNewData(null);
        showListProgress("");
        reftype(6);
        reff();
    }

    /**
     * Always requests page 1. Pull-to-refresh, the first menu load, returning from the detail
     * screen and filter changes all reload through here.
     */
    public void reff() {
        mainPresent.requestData();
    }
}
