/*
 * Shows the branch-report screen: a header with the user's name, avatar, two figures, shortcut
 * tiles and a province/city/district selector, above a paged list of distribution listings with
 * pull-to-refresh and load-more. initData seeds the region ids from the stored user profile and
 * asks FxBBPresent for data. Results arrive through getDatas into addlist, which replaces or
 * appends adapter items and sets the load-more state. Tapping a region label opens a three-level
 * picker built from a cached region tree, and a choice updates prid, cityId and disId and queries
 * again. initList and initData use views bound in initView, so they depend on it having run first.
 */
package com.brirelia.fangwa.ui.fxzj.fxbb;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jakewharton.rxbinding2.view.RxView;
import com.brirelia.fangwa.R;
import com.brirelia.fangwa.application.MyApp;
import com.brirelia.fangwa.application.UserCenter;
import com.brirelia.fangwa.bean.BBUserBean;
import com.brirelia.fangwa.bean.CityRegionItem;
import com.brirelia.fangwa.bean.DisRegionItem;
import com.brirelia.fangwa.bean.FxNewHouseBean;
import com.brirelia.fangwa.bean.NewHouseBean;
import com.brirelia.fangwa.bean.PrivoRegionItem;
import com.brirelia.fangwa.lib.base.BaseQuickAdapter;
import com.brirelia.fangwa.net.BaseObserver;
import com.brirelia.fangwa.net.NetUtil;
import com.brirelia.fangwa.net.RequstBean.RegionResultBean;
import com.brirelia.fangwa.redpoint.RedPointStaticsBean;
import com.brirelia.fangwa.redpoint.RedPointUtil;
import com.brirelia.fangwa.ui.commom.adapters.HomeAdapterFxNew;
import com.brirelia.fangwa.ui.commom.baseview.BaseEventBusFragment;
import com.brirelia.fangwa.ui.commom.baseview.IEvenCallBack;
import com.brirelia.fangwa.ui.fabu.TjActivity;
import com.brirelia.fangwa.ui.fenxiao.YhkActivity;
import com.brirelia.fangwa.ui.fenxiao.mykhlist.MyKhListActivity;
import com.brirelia.fangwa.ui.fenxiao.yongjin.YongjinActivity;
import com.brirelia.fangwa.ui.hsmanage.HSManageActivity;
import com.brirelia.fangwa.ui.newhourse.detail.NewHourseDetailActivity;
import com.brirelia.fangwa.ui.reviewed.ReviewedActivity;
import com.brirelia.fangwa.utils.SelectDialogUtil;
import com.brirelia.fangwa.utils.glide.ImageLoadUtils;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;

import q.rorbin.badgeview.Badge;
import q.rorbin.badgeview.QBadgeView;

/**
 * Serves as its own item-click, load-more and swipe-refresh listener, and as the IMainView that
 * initData hands to FxBBPresent.
 */
public class FxBBFragment<T> extends BaseEventBusFragment implements BaseQuickAdapter.OnItemClickListener, FxBBContract.IMainView, BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    private RecyclerView recyclerview;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    RelativeLayout root;
    TextView t_pr;
    TextView t_city;
    TextView t_dis;
    private HomeAdapterFxNew homeAdapter;
    private View viewHead;
    Callback callback;
    ImageView headImage;
    LinearLayout item1, item2, item3, l_yhk, l_sfz;
    TextView tshow1, tshow2, t_name;

    /**
     * Builds the adapter over the given list, attaches viewHead as its header and registers this
     * fragment for item clicks and for load-more on recyclerview. setHeaderAndEmpty(true) keeps
     * the header shown together with the empty message, so the region selector stays reachable
     * when a region has no listings.
     */
    public void initList(ArrayList<NewHouseBean> hbs) {

        homeAdapter = new HomeAdapterFxNew(R.layout.fxnew_house_item, hbs, getThisFragment());
        homeAdapter.setOnItemClickListener(this);
        homeAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        homeAdapter.addHeaderView(viewHead);
        homeAdapter.setOnLoadMoreListener(this, recyclerview);
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(getActivity());
        recyclerview.setLayoutManager(linearLayoutManager2);
        recyclerview.setAdapter(homeAdapter);
        homeAdapter.setEmptyView(initEmpty2(getActivity(), "暂无该城市的分销楼盘\n请切换其他城市"));
        homeAdapter.setHeaderAndEmpty(true);
    }

    /**
     * tpye 1 replaces the whole list. Any other tpye is a next page: on success the items are
     * appended, and on failure the adapter is put in its load-more failure state. complete picks
     * loadMoreEnd, meaning no further pages, over loadMoreComplete, meaning more may follow.
     * Example: tpye 2, sucess true, complete true appends fxhs and ends load-more.
     */
    public void addlist(boolean sucess, ArrayList<FxNewHouseBean> fxhs, int tpye, boolean
            complete) {

        if (tpye == 1) {
            // sucess is not checked on this branch, so whatever fxhs holds becomes the entire
            // list.
            homeAdapter.setNewData(fxhs);

            if (complete) {
                homeAdapter.loadMoreEnd();
            } else {
                homeAdapter.loadMoreComplete();
            }
        } else {
            if (sucess) {
                homeAdapter.addData(fxhs);

                if (complete) {
                    homeAdapter.loadMoreEnd();
                } else {
                    homeAdapter.loadMoreComplete();
                }
            } else {
                homeAdapter.loadMoreFail();
            }
        }


        // Runs on every branch and ends the swipe spinner, whether initData or the pull gesture
        // started it.
        hideListProgress();
    }

    /**
     * Created in initData; reff and onLoadMoreRequested both call it, so neither may run before
     * initData.
     */
    private FxBBPresent mainPresent;

    /**
     * Arguments go through setArguments so they are restored if the fragment is recreated;
     * initData reads a "data" entry from them when they are present.
     */
    public static FxBBFragment newInstance(Bundle args) {
        FxBBFragment fragment = new FxBBFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Same as newInstance(args) with no arguments, which leaves bbUserBean null in initData.
     */
    public static FxBBFragment newInstance() {
        return newInstance(null);
    }

    /**
     * Null when the fragment has no arguments or the arguments have no "data" entry.
     */
    BBUserBean bbUserBean;

    @Override
    public void initData() {

        bbUserBean = getArguments() == null ? null : (BBUserBean) getArguments().getSerializable("data");

        // Starts with an empty list so the header shows right away; later results replace or
        // extend this data through addlist.
        initList(new ArrayList<NewHouseBean>());
        mainPresent = new FxBBPresent(this);
        // Turns on the swipe spinner; addlist turns it off when a result arrives.
        showListProgress("");
        // The first query uses the region stored in the user's profile. The labels get the
        // matching names because showRegionPicker later reads them to preselect the picker.
        prid = UserCenter.getOurInstance().getUserBean(getContext()).getData().getProvinceId();
        cityId = UserCenter.getOurInstance().getUserBean(getContext()).getData().getCityId();
        disId = UserCenter.getOurInstance().getUserBean(getContext()).getData().getDistrictId();
        t_city.setText(UserCenter.getOurInstance().getUserBean(getContext()).getData().getCity());
        t_dis.setText(UserCenter.getOurInstance().getUserBean(getContext()).getData().getDistrict());
        t_pr.setText(UserCenter.getOurInstance().getUserBean(getContext()).getData().getProvince());
        // Queries with the profile region set just above.
        reff(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        UserCenter.getOurInstance().getSelectCityName();
        UserCenter.getOurInstance().getDisName();

        // run blocks a second user-detail request while one is pending. Both the success and the
        // error handler clear it, so every resume after a finished request fetches again.
        if (run)
            return;
        run = true;
        NetUtil.getInstance().bbUserDetail(getThisFragment(), new
                BaseObserver<BBUserBean>() {
                    @Override
                    public void onHandleSuccess(BBUserBean t) {
                        run = false;
                        if (t == null) {
                            return;
                        }
                        // Fills the header's two counters from the response. A null response
                        // returns early and keeps the earlier text.
                        tshow1.setText(t.getData().getCustomer());
                        tshow2.setText(t.getData().getCommission());
                    }

                    @Override
                    public void onHandleError(int code, String msg) {
                        super.onHandleError(code, msg);
                        run = false;

                    }
                });
    }

    /**
     * run guards the user-detail fetch in onResume; isrun guards sele().
     */
    boolean run, isrun;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_fxbbmain;
    }

    @Override
    public void onBack() {
        getActivity().finish();
    }

    /**
     * Binds the list and the refresh control, inflates the header, sets up its badge, event
     * callback and tap handlers, and starts prefetching the region tree.
     */
    @Override
    public void initView(View v) {

        root = (RelativeLayout) v.findViewById(R.id.root);
        initTopBar("分销报备");
        initBack(0, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBack();
            }
        });

        mSwipeRefreshLayout = (SwipeRefreshLayout) v.findViewById(R.id.swipeRefreshLayout);
        mSwipeRefreshLayout.setColorSchemeColors(MyApp.getIns().getRefColor());
        mSwipeRefreshLayout.setOnRefreshListener(this);

        // Inflated without a parent because initList attaches it to the adapter as a header, which
        // is why the header views below are looked up on viewHead and not on v.
        viewHead = getLayoutInflater().inflate(R.layout.fragment_fxbb_head, null, false);
        recyclerview = (RecyclerView) v.findViewById(R.id.recyclerview);
        item1 = (LinearLayout) viewHead.findViewById(R.id.item1);
        tshow1 = (TextView) viewHead.findViewById(R.id.tshow1);
        tshow2 = (TextView) viewHead.findViewById(R.id.tshow2);
        t_name = (TextView) viewHead.findViewById(R.id.t_name);
        headImage = (ImageView) viewHead.findViewById(R.id.headImage);
        item2 = (LinearLayout) viewHead.findViewById(R.id.item2);

        // Badge on the my-customers icon. When it is dragged away, RedPointUtil is asked to remove
        // the C1015 entry, and refRedPoint runs either way: with true after success and false
        // after failure.
        Badge qBadgeViewItem = new QBadgeView(getActivity())
                .bindTarget(viewHead.findViewById(R.id.img_mykh))
                .setOnDragStateChangedListener(new Badge.OnDragStateChangedListener() {
                    @Override
                    public void onDragStateChanged(int dragState, Badge badge, View targetView) {
                        switch (dragState) {
                            case STATE_SUCCEED:
                                RedPointUtil.getInstance().badgesRemove(getThisFragment(), "C1015", new RedPointUtil.BadgesRemoVeCallBack() {
                                    @Override
                                    public void onSucess() {
                                        refRedPoint(false, true);
                                    }

                                    @Override
                                    public void onFailde() {
                                        refRedPoint(false, false);
                                    }
                                });
                                break;
                        }
                    }
                });
        // Each red-point event sets the badge to RedPointUtil's my-customer total and redraws the
        // list. homeAdapter is null until initList runs, hence the check.
        onMessageEventCallBak(new IEvenCallBack() {
            @Override
            public void MessageEventCallBack(RedPointStaticsBean redPointStaticsBean) {

                qBadgeViewItem.setBadgeNumber(RedPointUtil.getInstance().getTotalMyKh(redPointStaticsBean));
                if (homeAdapter!=null){
                    homeAdapter.notifyDataSetChanged();
                }
            }
        });
        // Made once at setup, with the same arguments as after a successful badge removal.
        refRedPoint(false, true);

        item3 = (LinearLayout) viewHead.findViewById(R.id.item3);
        l_yhk = (LinearLayout) viewHead.findViewById(R.id.l_yhk);
        l_sfz = (LinearLayout) viewHead.findViewById(R.id.l_sfz);
        // t_c, t_x and t_p hold the city, district and province names; showRegionPicker reads
        // these texts to find the starting selection.
        t_city = (TextView) viewHead.findViewById(R.id.t_c);
        t_dis = (TextView) viewHead.findViewById(R.id.t_x);
        t_pr = (TextView) viewHead.findViewById(R.id.t_p);
        t_name.setText(UserCenter.getOurInstance().getName());
        ImageLoadUtils.getInstance().loadHeadImage(getContext(), headImage, NetUtil.getThumbnailPicture(UserCenter.getOurInstance().getHead()));

        // Each tap on the identity tile is an event. A role name of 个人 gets no response; any other
        // role opens ReviewedActivity with data false and me set to the opposite of isNoUp().
        RxView.clicks(l_sfz).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {

                if (UserCenter.getOurInstance().getRoleName().equals("个人"))
                    return;
                Intent intent = new Intent(getActivity(), ReviewedActivity.class);
                intent.putExtra("data", false);
                intent.putExtra("me", !UserCenter.getOurInstance().isNoUp());
                startActivityCheckFastClick(intent);
            }
        });
        RxView.clicks(l_yhk).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                Intent intent = new Intent(getActivity(), YhkActivity.class);
                intent.putExtra("name", UserCenter.getOurInstance().getName());
                startActivityCheckFastClick(intent);
            }
        });
        // Taps on the parent view of each of the three region labels all go to sele(), so the tap
        // area is the label's parent and not only its text.
        RxView.clicks((View) t_pr.getParent()).subscribe(new

                                                                 Consumer<Object>() {
                                                                     @Override
                                                                     public void accept(Object o) throws Exception {

                                                                         sele();
                                                                     }


                                                                 });
        RxView.clicks(((View) t_city.getParent())).subscribe(new Consumer<Object>() {
            @Override

            public void accept(Object o) throws Exception {

                sele();
            }


        });
        RxView.clicks(((View) t_dis.getParent())).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {

                sele();
            }


        });

        // The three tiles open TjActivity, MyKhListActivity and YongjinActivity, each through
        // startActivityCheckFastClick like every other navigation in this class.
        RxView.clicks(item1).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                Intent intent = new Intent(getActivity(), TjActivity.class);
                startActivityCheckFastClick(intent);
            }
        });
        RxView.clicks(item2).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                startActivityCheckFastClick(new Intent(getActivity(), MyKhListActivity.class));
            }
        });

        RxView.clicks(item3).subscribe(new

                                               Consumer<Object>() {
                                                   @Override
                                                   public void accept(Object o) throws Exception {
                                                       startActivityCheckFastClick(new Intent(getActivity(), YongjinActivity.class));
                                                   }
                                               });

        // Prefetches the region tree so sele() can open the picker at once. On failure region stays
        // null and sele() fetches the tree again.
        NetUtil.getInstance().

                regionQuery(getThisFragment(), new

                        BaseObserver<RegionResultBean>() {
                            @Override
                            public void onHandleSuccess(RegionResultBean t) {
                                region = t;
                                hideDialogProgress();

                            }

                            @Override
                            public void onHandleError(int code, String msg) {
                                super.onHandleError(code, msg);
                                hideDialogProgress();

                            }
                        });
    }

    /**
     * The region sent with every query. initData seeds it from the profile and picker choices
     * replace it; an empty string marks a level that the chosen province or city does not have.
     */
    String cityId, disId, prid;

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }


    /**
     * List loading is shown as the swipe spinner, not a dialog; msg is not shown.
     */
    @Override
    public void showListProgress(String msg) {
        mSwipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void hideListProgress() {
        mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void getDatas(boolean sucess, ArrayList<FxNewHouseBean> hs, int tpye, boolean complete) {
        addlist(sucess, hs, tpye, complete);
    }

    /**
     * Requires homeAdapter, so it is only valid after initList has run.
     */
    @Override
    public int getAdapterSize() {
        return homeAdapter.getData().size();
    }


    /**
     * Pull-to-refresh sends requestData again with the current region ids. The spinner the gesture
     * started is cleared when a result reaches addlist.
     */
    @Override
    public void onRefresh() {

        reff(true);
    }

    /**
     * IMainPresenter.requestMoreData takes only the region, so page tracking belongs to the
     * presenter. The reply returns through getDatas with a tpye other than 1 to be appended.
     */
    @Override
    public void onLoadMoreRequested() {

        mainPresent.requestMoreData(prid, cityId, disId);
    }

    /**
     * The detail screen gets a NewHouseBean that carries only the listing's house id, plus fx
     * true, the listing's own id as fxid, and its display value.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent(getActivity(), NewHourseDetailActivity.class);
        FxNewHouseBean fxb = ((FxNewHouseBean) adapter.getData().get(position));
        NewHouseBean newHouseBean = new NewHouseBean();
        newHouseBean.setId(fxb.getHouseId());
        intent.putExtra("data", newHouseBean);
        intent.putExtra("fx", true);
        intent.putExtra("fxid", fxb.getId());
        intent.putExtra("display", fxb.getDisplay());
        startActivityCheckFastClick(intent);
    }

    public Callback getCallback() {
        return callback;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public interface Callback {
        void onkfs();

        void onjjr();

        void onchangeci();
    }

    /**
     * Any result carrying code 12321 sends the user on to HSManageActivity; requestCode is not
     * checked.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 12321) {
            Intent intent = new Intent(getActivity(), HSManageActivity.class);
            startActivityCheckFastClick(intent);
        }
    }

    /**
     * initData, onRefresh and the picker callback all reach the list query through here, always
     * with the current prid, cityId and disId.
     */
    public void reff(boolean rest) {

        mainPresent.requestData(prid, cityId, disId);
    }

    /**
     * Region tree cached by the first successful regionQuery, from either the prefetch in initView
     * or sele(); null until then.
     */
    RegionResultBean region;

    /**
     * isrun blocks a second picker or a second region fetch while one is in progress, and every
     * path clears it. After the first successful fetch the region tree is cached in region, so later
     * taps open without a request.
     */
    public void sele() {

        if (isrun)
            return;
        isrun = true;

        // Cache miss: a blocking dialog shows while the tree is fetched, and the picker opens only
        // on success.
        if (region == null) {
            showDialogProgress("");
            NetUtil.getInstance().regionQuery(getThisFragment(), new BaseObserver<RegionResultBean>() {
                @Override
                public void onHandleSuccess(RegionResultBean t) {
                    region = t;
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
        } else {
            // On a cache hit isrun is cleared as soon as showRegionPicker returns.
            showRegionPicker(region);
            isrun=false;
        }
    }

    ArrayList<PrivoRegionItem> options1Items;
    ArrayList<CityRegionItem> options2Items;
    ArrayList<DisRegionItem> options3Items;

    /**
     * Flattens the region tree into the three parallel lists the picker needs: provinces as items,
     * city names per province, and district names per city per province. MyApp.getSelect turns the
     * current label texts into the three starting indexes. Example: a province with city A (no
     * districts) and city B (districts x, y) gives the city list [A, B] and the district lists
     * [[""], [x, y]].
     */
    void showRegionPicker(RegionResultBean cityResultBean) {
        String[] selects = {"", "", ""};//当前选择
        selects[0] = t_pr.getText().toString();
        selects[1] = t_city.getText().toString();
        selects[2] = t_dis.getText().toString();
        int[] select = MyApp.getIns().getSelect(selects[0], selects[1], selects[2], cityResultBean.getData());
        //所选中的

        ArrayList<PrivoRegionItem> options1Items = new ArrayList<>();
        ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
        ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();

        ArrayList<PrivoRegionItem> jsonBean = cityResultBean.getData();
        // Provinces go in as item objects, while cities and districts go in as plain names.
        options1Items = jsonBean;

        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<String> CityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）

            // A province without cities gets one empty city name with one empty district, so every
            // province has at least one entry at each lower level and the three lists stay
            // aligned.
            if (jsonBean.get(i).getCitys() == null || jsonBean.get(i).getCitys().size() == 0) {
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
                    if (jsonBean.get(i).getCitys().get(c).getDistricts() == null || jsonBean.get(i).getCitys().get(c).getDistricts().size() == 0) {
                        // The same padding for a city without districts: a single empty district
                        // name.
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
            // Index i in options2Items and options3Items matches province i in jsonBean, which
            // onOptionsSelect relies on when it maps picked indexes back to ids.
            options2Items.add(CityList);
            options3Items.add(Province_AreaList);
        }
        // select holds the starting indexes for the three levels that getSelect derived from the
        // labels.
        SelectDialogUtil.getInstance().show(select[0], select[1], select[2], "", getActivity(), options1Items, options2Items, options3Items, new SelectDialogUtil.SelectCallBack() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // Picked indexes are mapped back through the same cityResultBean the lists came
                // from. If the province has no cities, or the city has no districts, the
                // placeholder entry was picked, so the lower ids and labels are cleared to empty
                // strings and the empty lists are never indexed.
                prid = cityResultBean.getData().get(options1).getId();
                t_pr.setText(cityResultBean.getData().get(options1).getName());

                if (cityResultBean.getData().get(options1).getCitys() != null && cityResultBean.getData().get(options1).getCitys().size() > 0) {
                    cityId = cityResultBean.getData().get(options1).getCitys().get(options2).getId();
                    t_city.setText(cityResultBean.getData().get(options1).getCitys().get(options2).getName());
                    if (cityResultBean.getData().get(options1).getCitys().get(options2).getDistricts() != null && cityResultBean.getData().get(options1).getCitys().get(options2).getDistricts().size() > 0) {
                        disId = cityResultBean.getData().get(options1).getCitys().get(options2).getDistricts().get(options3).getId();
                        t_dis.setText(cityResultBean.getData().get(options1).getCitys().get(options2).getDistricts().get(options3).getName());
                    } else {
                        disId = "";
                        t_dis.setText("");
                    }

                } else {
                    cityId = "";
                    t_city.setText("");
                    disId = "";
                    t_dis.setText("");
                }
                // Queries the new region at once; the labels just set are what the next picker
                // opening starts from.
                reff(false);

            }
        });
    }
}
