/*
 * Drives the app's home screen: a header with an image banner and shortcut entries sits above a
 * paged list of new-house items that MainPresent loads. initView builds the header, the message
 * badge and all click handlers, and initData then creates the adapter and presenter and starts the
 * first load through reff. The presenter reports back through getDatas and showBanner: page 1
 * replaces the list, and later pages, requested by load-more, are appended. Pull-to-refresh and a
 * city change both go through reff(true), which clears the adapter's Zd data before requesting
 * again. The two posting entries share the isrun flag, so only one posting check runs at a time.
 */
package com.brirelia.fangwa.ui.main;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.NotificationManagerCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jakewharton.rxbinding2.view.RxView;
import com.brirelia.fangwa.R;
import com.brirelia.fangwa.application.MyApp;
import com.brirelia.fangwa.application.UserCenter;
import com.brirelia.fangwa.bean.BannerBean;
import com.brirelia.fangwa.bean.BusinessHouseBean;
import com.brirelia.fangwa.bean.LeaseHouseBean;
import com.brirelia.fangwa.bean.NewHouseBean;
import com.brirelia.fangwa.bean.OldHouseBean;
import com.brirelia.fangwa.lib.base.BaseQuickAdapter;
import com.brirelia.fangwa.lib.citypicker.bean.BaseCity;
import com.brirelia.fangwa.lib.citypicker.bin.CityPicker;
import com.brirelia.fangwa.lib.citypicker.callback.IOnCityPickerCheckedCallBack;
import com.brirelia.fangwa.net.NetUtil;
import com.brirelia.fangwa.net.RequstBean.AddHouseReqBean;
import com.brirelia.fangwa.net.RequstBean.AddHouserentReqBean;
import com.brirelia.fangwa.net.RequstBean.BaseBeanSub;
import com.brirelia.fangwa.net.RequstBean.BaseObserverSub;
import com.brirelia.fangwa.redpoint.RedPointStaticsBean;
import com.brirelia.fangwa.redpoint.RedPointUtil;
import com.brirelia.fangwa.ui.business.BusinessHSActivity;
import com.brirelia.fangwa.ui.business.detail.BusinessHourseDetailActivity;
import com.brirelia.fangwa.ui.calc.CalcActivity;
import com.brirelia.fangwa.ui.commom.adapters.HomeAdapterNew;
import com.brirelia.fangwa.ui.commom.baseview.BaseEventBusFragment;
import com.brirelia.fangwa.ui.commom.baseview.BaseFragment;
import com.brirelia.fangwa.ui.commom.baseview.IEvenCallBack;
import com.brirelia.fangwa.ui.fabu.FabuActivity;
import com.brirelia.fangwa.ui.fabu.LFabuActivity;
import com.brirelia.fangwa.ui.fbkf.add.AddXqActivit;
import com.brirelia.fangwa.ui.hsmanage.HSManageActivity;
import com.brirelia.fangwa.ui.leasehourse.LeaseHSActivity;
import com.brirelia.fangwa.ui.leasehourse.detail.LeaseHourseDetailActivity;
import com.brirelia.fangwa.ui.login_regist.LoginAndRegistActivity;
import com.brirelia.fangwa.ui.newhourse.NewHSActivity;
import com.brirelia.fangwa.ui.newhourse.detail.NewHourseDetailActivity;
import com.brirelia.fangwa.ui.newhourse.newhssencond.NewHSsActivity;
import com.brirelia.fangwa.ui.oldhourse.OldHSActivity;
import com.brirelia.fangwa.ui.oldhourse.detail.OldHourseDetailActivity;
import com.brirelia.fangwa.ui.qiangfan.QFHSManageActivity;
import com.brirelia.fangwa.ui.search.SearchActivity;
import com.brirelia.fangwa.ui.web.WebActivity;
import com.brirelia.fangwa.ui.ye.VipBuyActivity;
import com.brirelia.fangwa.utils.DensityUtil;
import com.brirelia.fangwa.utils.DialogUtil;
import com.brirelia.fangwa.utils.StringUtil;
import com.brirelia.fangwa.utils.SystemUtil;
import com.brirelia.fangwa.utils.ToastUtil;
import com.brirelia.fangwa.utils.glide.ImageLoadUtils;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;

import q.rorbin.badgeview.Badge;
import q.rorbin.badgeview.QBadgeView;

/**
 * As the MainContract view, it lets the presenter push list pages and banners in and read the
 * current item count. The adapter's item-click and load-more callbacks and the swipe layout's
 * refresh callback all route back into this fragment.
 */
public class MainFragment extends BaseEventBusFragment implements BaseQuickAdapter.OnItemClickListener, MainContract.IMainView, BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {
    private HomeAdapterNew homeAdapter;
    private RecyclerView recyclerview;
    RelativeLayout root;
    /**
     * Set while a posting check request is in flight and cleared in its success and error
     * handlers. The rent and sale posting entries share this one flag, so a second tap on either
     * entry does nothing until the pending request returns.
     */
    boolean isrun;
    private TextView title_city;
    private TextView title_txt_et;
    private MainPresent mainPresent;

    private LinearLayout l_kaifas, l_fabu, l_lease, l_help, l_new_hs, l_home_second, l_cal, l_business,
            l_look, l_cz, l_youhui, l_yidong;

    private Banner banner;
    private OnBannerListener bannerListener;
    /**
     * Holds the list last passed to initBanner. The banner click handler indexes it by page
     * position, so it must stay the same object the banner adapter shows. When that list is empty,
     * initBanner adds a placeholder to this same list.
     */
    ArrayList<BannerBean> banerlist;

    /**
     * Supplied by the host through setCallback. Every use is null-checked, so the two delegated
     * header entries and the post-city-pick notice do nothing until a host sets it.
     */
    Callback callback;


    /**
     * The l_kaifas entry fires onkfs, the l_yidong entry fires onjjr, and onchangeci fires after a
     * city is chosen in selectCity.
     */
    public interface Callback {
        void onkfs();

        void onjjr();

        void onchangeci();
    }


    /**
     * Needs viewHead and recyclerview, which initView assigns, so initView must have run first or
     * the header and load-more binding get null. The adapter is created around the given list and
     * reused for every later page through setNewData and addData.
     */
    public void initList(ArrayList<NewHouseBean> list) {
        //创建adapter实例、并绑定列表数据
        homeAdapter = new HomeAdapterNew(R.layout.new_house_item, list, this);
        homeAdapter.setOnItemClickListener(this);
        homeAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        homeAdapter.addHeaderView(viewHead);
        // Binds load-more to this RecyclerView. Scrolling near the end calls onLoadMoreRequested,
        // which asks the presenter for the next page.
        homeAdapter.setOnLoadMoreListener(this, recyclerview);
        //为recyclerview设置adapter和布局管理器
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());

        recyclerview.setLayoutManager(linearLayoutManager);
        recyclerview.setAdapter(homeAdapter);


    }

    /**
     * Merges one page of results. Page 1 replaces the data whatever sucess is, while later pages
     * are appended only on success and otherwise mark the load-more footer as failed. For example,
     * page 3 with sucess true and lastPage true appends the items and calls loadMoreEnd, so no
     * further load-more requests follow.
     */
    public void addlist(boolean sucess, ArrayList<NewHouseBean> list, int page, boolean lastPage) {
        if (page == 1) {

            // The sucess flag is not consulted for the first page. Whatever list arrives, even
            // after a pull-to-refresh, replaces everything currently shown.
            homeAdapter.setNewData(list);
            if (lastPage) {
                homeAdapter.loadMoreEnd();
            } else {
                homeAdapter.loadMoreComplete();
            }
        } else {
            if (sucess) {
                homeAdapter.addData(list);
                if (lastPage) {
                    homeAdapter.loadMoreEnd();
                } else {
                    homeAdapter.loadMoreComplete();
                }
            } else {
                // On a failed later page, the items already shown stay in place and nothing is
                // appended. The adapter is left in its failed load-more state.
                homeAdapter.loadMoreFail();
            }
        }
        // Runs on every branch, so the spinner that showListProgress or the swipe gesture started
        // always stops once a page is handled.
        hideListProgress();
    }


    private SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * Passing null args, as the no-argument overload does, leaves the fragment with no arguments
     * bundle.
     */
    public static MainFragment newInstance(Bundle args) {
        MainFragment fragment = new MainFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static MainFragment newInstance() {
        return newInstance(null);
    }


    /**
     * Creates the adapter with an empty list before the presenter exists, so getDatas and
     * getAdapterSize have an adapter to work on when results arrive. The spinner is then shown and
     * the first load starts.
     */
    @Override
    public void initData() {

        initList(new ArrayList<NewHouseBean>());
        mainPresent = new MainPresent(this);

        showListProgress("");

        // Passes false because the adapter was just created, so there is no Zd data to clear
        // before initZd.
        reff(false);
    }


    @Override
    public void onResume() {
        super.onResume();
        String city = UserCenter.getOurInstance().getSelectCityName();
        String dis = UserCenter.getOurInstance().getDisName();

        if (!StringUtil.isStringEmpty(dis)) {
            title_city.setText(dis);
        } else {
            title_city.setText(city);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_main;
    }

    @Override
    public void initView(View v) {


        ImageView img_msg = v.findViewById(R.id.img_msg);
        // Attaches a draggable count badge to the message icon. Only a drag that ends in
        // STATE_SUCCEED is handled: it removes every badge name RedPointUtil knows, then refreshes
        // the red points, with a second argument of true if the removal succeeded and false if it
        // failed.
        Badge qBadgeView = new QBadgeView(getActivity()).bindTarget(img_msg).setOnDragStateChangedListener(new Badge.OnDragStateChangedListener() {
            @Override
            public void onDragStateChanged(int dragState, Badge badge, View targetView) {
                switch (dragState) {
                    case STATE_SUCCEED://拖拽消失
                        ArrayList<String> list = RedPointUtil.getInstance().getBadgeNameListAll();
                        RedPointUtil.getInstance().badgesRemove(getThisFragment(), list, new RedPointUtil.BadgesRemoVeCallBack() {
                            @Override
                            public void onSucess() {
                                refRedPoint(false, true);
                            }

                            @Override
                            public void onFailde() {
                                refRedPoint(false,false);

                            }
                        });

                }

            }
        });


        // Registers for red-point events from the event-bus base class. Each event sets the badge
        // to the total message count that RedPointUtil computes from the statistics bean.
        onMessageEventCallBak(new IEvenCallBack() {
            @Override
            public void MessageEventCallBack(RedPointStaticsBean redPointStaticsBean) {
                qBadgeView.setBadgeNumber(RedPointUtil.getInstance().getTotalMSG(redPointStaticsBean));

            }
        });
        // Requests red-point data once while the view is built, before any event has arrived.
        refRedPoint(false, true);
        // A logged-out user is sent to the login screen instead of the message screen. The same
        // login gate, with the same boolean "data" extra, guards the posting and l_help entries.
        RxView.clicks(img_msg).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {

                if (!UserCenter.getOurInstance().hasLogin()) {
                    Intent intent = new Intent(getActivity(), LoginAndRegistActivity.class);
                    intent.putExtra("data", false);
                    startActivityCheckFastClick(intent);
                    return;
                }

                RedPointUtil.getInstance().intentToMain(getThisFragment());
            }
        });


        root = v.findViewById(R.id.root);
        mSwipeRefreshLayout = v.findViewById(R.id.swipeRefreshLayout);
        mSwipeRefreshLayout.setColorSchemeColors(MyApp.getIns().getRefColor());
        mSwipeRefreshLayout.setOnRefreshListener(this);

        // Inflated with no parent because the view is attached later as the adapter header in
        // initList, not to this layout.
        viewHead = getLayoutInflater().inflate(R.layout.fragment_main_head, null, false);


        recyclerview = v.findViewById(R.id.recyclerview);

        title_city = v.findViewById(R.id.title_back);

        l_cz = viewHead.findViewById(R.id.l_cz);
        l_kaifas = viewHead.findViewById(R.id.l_kaifas);
        l_yidong = viewHead.findViewById(R.id.l_yidong);
        // When MyApp.HUAWEI is set, both entries are hidden with INVISIBLE rather than GONE. They
        // keep their space in the header, so the other shortcuts do not shift.
        if (MyApp.HUAWEI) {
            l_kaifas.setVisibility(View.INVISIBLE);
            l_yidong.setVisibility(View.INVISIBLE);
        } else {
            l_kaifas.setVisibility(View.VISIBLE);
            l_yidong.setVisibility(View.VISIBLE);
        }


        l_youhui = viewHead.findViewById(R.id.l_youhui);
        l_look = viewHead.findViewById(R.id.l_look);
        l_cal = viewHead.findViewById(R.id.l_cal);
        l_help = viewHead.findViewById(R.id.l_help);
        l_fabu = viewHead.findViewById(R.id.l_fabu);
        title_txt_et = v.findViewById(R.id.title_txt_et);


        l_new_hs = viewHead.findViewById(R.id.l_new_hs);
        l_home_second = viewHead.findViewById(R.id.l_home_second);
        l_lease = viewHead.findViewById(R.id.l_lease);
        l_business = viewHead.findViewById(R.id.l_business);


        banner = viewHead.findViewById(R.id.banner);

        // The banner height is two fifths of the screen width. For example, a 1080-pixel-wide
        // screen gives 1080 / 5 * 2 = 432 pixels.
        barh = (int) (DensityUtil.getScreenWidth() * 1.0 / 5.0 * 2.0);
        banner.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, barh));
        // The listener is kept in a field so initBanner can attach it again after each setAdapter
        // call.
        banner.setOnBannerListener(bannerListener = new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {
                // The click position indexes banerlist, which is the same list the adapter
                // displays. intent ignores a bean whose type is empty.
                BannerBean bannerBean = banerlist.get(position);
                intent(bannerBean);
            }
        });

        RxView.clicks(title_city).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                selectCity();
            }
        });
        // Opens search with an empty query, type 1 and showtype true.
        RxView.clicks(title_txt_et).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                Intent intent = new Intent(getActivity(), SearchActivity.class);
                intent.putExtra("data", "");
                intent.putExtra("type", 1);
                intent.putExtra("showtype", true);
                startActivityCheckFastClick(intent);
            }
        });

        RxView.clicks(l_new_hs).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                startActivityCheckFastClick(new Intent(getActivity(), NewHSActivity.class));
            }
        });
        RxView.clicks(l_home_second).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                startActivityCheckFastClick(new Intent(getActivity(), OldHSActivity.class));
            }
        });
        RxView.clicks(l_lease).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                startActivityCheckFastClick(new Intent(getActivity(), LeaseHSActivity.class));
            }
        });
        RxView.clicks(l_business).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                startActivityCheckFastClick(new Intent(getActivity(), BusinessHSActivity.class));
            }
        });
        // The second-hand sale posting entry runs a chain of checks: login, then role, then the
        // MyApp auSend dialog step, then a server check. FabuActivity opens only when the server
        // check succeeds.
        RxView.clicks(l_fabu).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {


                if (!UserCenter.getOurInstance().hasLogin()) {
                    Intent intent = new Intent(getActivity(), LoginAndRegistActivity.class);
                    intent.putExtra("data", false);
                    startActivityCheckFastClick(intent);
                    return;
                }
                // Users whose role name equals 开发商 get a no-permission toast and cannot post.
                if (UserCenter.getOurInstance().getRoleName().equals("开发商")) {
                    ToastUtil.showToast(getContext(), getString(R.string.noquanx));
                    return;
                }

                // The posting check continues only when MyApp calls onSucce. The strings passed
                // here are the dialog's title, message and two button labels.
                MyApp.getIns().auSend(getThisFragment(),"您的账户未通过审核","发布的信息无法显示在前端，建议您先上传真实有效的身份信息后在再发布","去上传","继续添加",
                        new MyApp.SendCallBack() {
                            @Override
                            public void onSucce() {
                                // Drops repeat taps while an earlier check request is still
                                // pending.
                                if (isrun) {
                                    return;
                                }
                                isrun = true;
                                // An empty request bean is sent, so the server call serves only as
                                // a permission and quota check before the form opens.
                                final  AddHouseReqBean addHouseReqBean = new AddHouseReqBean();

                                NetUtil.getInstance().upSecondhandV(getThisFragment(), addHouseReqBean, new BaseObserverSub<BaseBeanSub>() {
                                    @Override
                                    public void onHandleSuccess(BaseBeanSub baseBeanSub) {
                                        // Request code 111 is not examined later, because
                                        // onActivityResult reacts to the result code alone.
                                        startActivityForResult(new Intent(getActivity(), FabuActivity.class), 111);
                                        isrun = false;
                                    }

                                    @Override
                                    public void onHandleError(int code, String msg) {
                                        super.onHandleError(code, msg);
                                        isrun = false;
                                    }

                                    @Override
                                    public void onHandleErrorSub(BaseBeanSub.Sub baseBean) {
                                        super.onHandleErrorSub(baseBean);
                                        // Sub-code 1001 shows a dialog whose "ok" result opens
                                        // VipBuyActivity. Sub-code 1002 shows one whose "ok"
                                        // result opens HSManageActivity with type 1. Any other
                                        // sub-code gets only the base class handling.
                                        if (baseBean.getSubCode() == 1001) {
                                            DialogUtil.getInstance().showDialogQUANxian(getActivity(), "发布次数用光了", "升级为VIP，获免费发布权限", "放弃发布", new DialogUtil.ResultCallBack() {
                                                @Override
                                                public void onResult(String s) {
                                                    if (s.equals("ok")) {
                                                        Intent intent = new Intent(getActivity(), VipBuyActivity.class);
                                                        startActivityCheckFastClick(intent);
                                                    }
                                                }
                                            });
                                        } else if (baseBean.getSubCode() == 1002) {
                                            DialogUtil.getInstance().showDialogQUANxian(getActivity(), "发布房源数已达到上限，您可以删除非优质房源", "去删除", "放弃发布",
                                                    new DialogUtil.ResultCallBack() {
                                                        @Override
                                                        public void onResult(String s) {
                                                            if (s.equals("ok")) {
                                                                Intent intent = new Intent(getActivity(), HSManageActivity.class);
                                                                intent.putExtra("type", 1);
                                                                startActivityCheckFastClick(intent);
                                                            }
                                                        }
                                                    });
                                        }
                                        // Cleared after whichever dialog branch ran, or after none
                                        // did, so the entry can be tapped again.
                                        isrun = false;
                                    }
                                });

                            }
                        });

            }
        });

        // The rent posting entry follows the same gates as l_fabu. It differs in calling uprentv,
        // opening LFabuActivity on success and passing type 2 to HSManageActivity when sub-code
        // 1002 arrives.
        RxView.clicks(l_cz).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {


                if (!UserCenter.getOurInstance().hasLogin()) {
                    Intent intent = new Intent(getActivity(), LoginAndRegistActivity.class);
                    intent.putExtra("data", false);
                    startActivityCheckFastClick(intent);
                    return;
                }
                if (UserCenter.getOurInstance().getRoleName().equals("开发商")) {
                    ToastUtil.showToast(getContext(), getString(R.string.noquanx));
                    return;
                }


                MyApp.getIns().auSend(getThisFragment(),"您的账户未通过审核","发布的信息无法显示在前端，建议您先上传真实有效的身份信息后在再发布","去上传","继续添加",
                        new MyApp.SendCallBack() {
                            @Override
                            public void onSucce() {
                                if (isrun) {
                                    return;
                                }
                                isrun = true;
                                final  AddHouserentReqBean addHouseReqBean = new AddHouserentReqBean();

                                NetUtil.getInstance().uprentv(getThisFragment(), addHouseReqBean, new BaseObserverSub<BaseBeanSub>() {
                                    @Override
                                    public void onHandleSuccess(BaseBeanSub baseBeanSub) {
                                        startActivityForResult(new Intent(getActivity(), LFabuActivity.class), 111);
                                        isrun = false;
                                    }

                                    @Override
                                    public void onHandleError(int code, String msg) {
                                        super.onHandleError(code, msg);
                                        isrun = false;
                                    }

                                    @Override
                                    public void onHandleErrorSub(BaseBeanSub.Sub baseBean) {
                                        super.onHandleErrorSub(baseBean);
                                        if (baseBean.getSubCode() == 1001) {
                                            DialogUtil.getInstance().showDialogQUANxian(getActivity(), "发布次数用光了", "升级为VIP，获免费发布权限", "放弃发布", new DialogUtil.ResultCallBack() {
                                                @Override
                                                public void onResult(String s) {
                                                    if (s.equals("ok")) {
                                                        Intent intent = new Intent(getActivity(), VipBuyActivity.class);
                                                        startActivityCheckFastClick(intent);
                                                    }
                                                }
                                            });
                                        } else if (baseBean.getSubCode() == 1002) {
                                            DialogUtil.getInstance().showDialogQUANxian(getActivity(), "发布房源数已达到上限，您可以删除非优质房源", "去删除", "放弃发布",
                                                    new DialogUtil.ResultCallBack() {
                                                        @Override
                                                        public void onResult(String s) {
                                                            if (s.equals("ok")) {
                                                                Intent intent = new Intent(getActivity(), HSManageActivity.class);
                                                                intent.putExtra("type", 2);
                                                                startActivityCheckFastClick(intent);
                                                            }
                                                        }
                                                    });
                                        }
                                        isrun = false;
                                    }
                                });

                            }
                        });

            }
        });

        // This entry and l_yidong perform no navigation of their own. They only notify the host
        // through callback.
        RxView.clicks(l_kaifas).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {

                if (callback != null) {
                    callback.onkfs();
                }

            }
        });
        RxView.clicks(l_yidong).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (callback != null) {
                    callback.onjjr();
                }
            }
        });

        // Opens the secondary new-house list and passes its screen title as an extra.
        RxView.clicks(l_youhui).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                Intent intent = new Intent(getActivity(), NewHSsActivity.class);
                intent.putExtra("title", "优惠楼盘");
                startActivityCheckFastClick(intent);
            }
        });
        // Opens the same NewHSActivity screen as l_new_hs.
        RxView.clicks(l_look).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                startActivityCheckFastClick(new Intent(getActivity(), NewHSActivity.class));
            }
        });
        RxView.clicks(l_cal).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                startActivityCheckFastClick(new Intent(getContext(), CalcActivity.class));
            }
        });

        // A logged-in user's role name selects the target screen: 中介 opens QFHSManageActivity, and
        // 个人 opens AddXqActivit. Any other role name makes the tap do nothing.
        RxView.clicks(l_help).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {

                if (!UserCenter.getOurInstance().hasLogin()) {
                    Intent intent = new Intent(getActivity(), LoginAndRegistActivity.class);
                    intent.putExtra("data", false);
                    startActivityCheckFastClick(intent);
                    return;
                }

                if (UserCenter.getOurInstance().getRoleName().equals("中介")) {
                    Intent intent = new Intent(getActivity(), QFHSManageActivity.class);
                    startActivityCheckFastClick(intent);
                } else if (UserCenter.getOurInstance().getRoleName().equals("个人")) {
                    Intent intent = new Intent(getActivity(), AddXqActivit.class);
                    startActivityCheckFastClick(intent);
                }

            }
        });


    }

    private View viewHead;
    int barh = 0;

    //用于判断当前RecyclerView滚动了多少距离
    public int getScollYDistance(LinearLayoutManager layoutManager) {
        int position = layoutManager.findFirstVisibleItemPosition();
        if (position > 0) {
            return 1000;
        }
        View firstVisiableChildView = layoutManager.findViewByPosition(position);
        int itemHeight = firstVisiableChildView.getHeight();
        return (position) * itemHeight - firstVisiableChildView.getTop();
    }


    /**
     * Routes a banner click by its type string. Type 10 opens a web page at NetUtil.ABOUT. Types
     * 11, 13, 15 and 17 open the new, second-hand, lease and business list screens. Types 12, 14,
     * 16 and 18 open the matching detail screens, and type 19 hands the banner url to
     * SystemUtil.call. An empty type, or any type not listed, does nothing.
     */
    private void intent(BannerBean bannerBean) {
        if (!StringUtil.isStringEmpty(bannerBean.getType())) {

            if (bannerBean.getType().equals("10")) {
                Intent intent = new Intent(getActivity(), WebActivity.class);
                intent.putExtra("data", NetUtil.ABOUT);
                intent.putExtra("title", "详情");
                startActivityCheckFastClick(intent);
            } else if (bannerBean.getType().equals("11")) {
                startActivityCheckFastClick(new Intent(getActivity(), NewHSActivity.class));
            } else if (bannerBean.getType().equals("12")) {
                // The detail screen receives a fresh bean whose only field set here is the
                // banner's house id.
                NewHouseBean n = new NewHouseBean();
                n.setId(bannerBean.getHouseId());
                Intent intent = new Intent(getActivity(), NewHourseDetailActivity.class);
                intent.putExtra("data", n);
                startActivityCheckFastClick(intent);
            } else if (bannerBean.getType().equals("13")) {
                startActivityCheckFastClick(new Intent(getActivity(), OldHSActivity.class));
            } else if (bannerBean.getType().equals("14")) {
                OldHouseBean n = new OldHouseBean();
                n.setId(bannerBean.getHouseId());
                Intent intent = new Intent(getActivity(), OldHourseDetailActivity.class);
                intent.putExtra("data", n);
                startActivityCheckFastClick(intent);
            } else if (bannerBean.getType().equals("15")) {
                startActivityCheckFastClick(new Intent(getActivity(), LeaseHSActivity.class));
            } else if (bannerBean.getType().equals("16")) {
                LeaseHouseBean n = new LeaseHouseBean();
                n.setId(bannerBean.getHouseId());
                Intent intent = new Intent(getActivity(), LeaseHourseDetailActivity.class);
                intent.putExtra("data", n);
                startActivityCheckFastClick(intent);
            } else if (bannerBean.getType().equals("17")) {
                startActivityCheckFastClick(new Intent(getActivity(), BusinessHSActivity.class));
            } else if (bannerBean.getType().equals("18")) {
                BusinessHouseBean n5= new BusinessHouseBean();
                n5.setId(bannerBean.getHouseId());
                Intent intent = new Intent(getActivity(), BusinessHourseDetailActivity.class);
                intent.putExtra("data", n5);
                startActivityCheckFastClick(intent);
            } else if (bannerBean.getType().equals("19")) {
                // Hands the banner's url value to SystemUtil.call, together with this fragment.
                SystemUtil.call(getThisFragment(),bannerBean.getUrl());
            }


        }
    }

    /**
     * Opens the city picker with GPS location enabled and a history of up to 6 cities. A pick
     * stores the city name in UserCenter, updates the title and reloads the list through showCity,
     * and then notifies the host.
     */
    public void selectCity() {
        CityPicker.with(getContext())
                .setUseGpsCity(true)//是否定位城市
                .setMaxHistory(6)
                .setOnCityPickerCallBack(new IOnCityPickerCheckedCallBack() {
                    @Override
                    public void onCityPickerChecked(BaseCity baseCity) {
                        UserCenter.getOurInstance().setSelectCityName(baseCity.getCityName());
                        showCity(true, baseCity.getCityName());
                        if (callback != null) {
                            callback.onchangeci();
                        }
                    }
                })
                .open();
    }


    /**
     * Banner auto-play is tied to the fragment's visibility: it starts here and stops in onStop.
     */
    @Override
    public void onStart() {
        super.onStart();
        banner.start();
    }

    @Override
    public void onStop() {
        super.onStop();
        banner.stop();
    }

    @Override
    public void showListProgress(String msg) {
        mSwipeRefreshLayout.setRefreshing(true);
    }

    /**
     * Sets the banner's pages and keeps the same list in banerlist for click lookups. The adapter,
     * lifecycle observer, indicator and listener are set again on every call.
     */
    public void initBanner(ArrayList<BannerBean> list) {
        banerlist = list;
        // An empty list gets one placeholder bean with an empty photo, so the adapter always has
        // an item. showBanner has already hidden the banner in this case. The caller's list object
        // is modified in place.
        if (list.size() == 0) {
            BannerBean nb = new BannerBean();
            nb.setPhoto("");
            list.add(nb);
        }

        banner.setAdapter(new BannerImageAdapter<BannerBean>(list) {
            @Override
            public void onBindView(BannerImageHolder holder, BannerBean data, int position, int size) {
                // Loads each page's photo through ImageLoadUtils, which receives this fragment
                // along with the target image view.
                ImageLoadUtils.getInstance().loadBannerImgAd(MainFragment.this, holder.imageView, data.getPhoto());
            }
        }).addBannerLifecycleObserver(this).setIndicator(new CircleIndicator(getActivity()))
                .setOnBannerListener(bannerListener);   // the Banner hands a listener only to an adapter it already has
    }


    @Override
    public void hideListProgress() {
        mSwipeRefreshLayout.setRefreshing(false);
    }


    @Override
    public void getDatas(boolean suc, ArrayList<NewHouseBean> list, int page, boolean complete) {
        addlist(suc, list, page, complete);
    }

    @Override
    public void showBanner(ArrayList<BannerBean> list) {
        if (list != null && list.size() != 0) {
            banner.setVisibility(View.VISIBLE);
        } else {
            banner.setVisibility(View.GONE);
        }
        initBanner(list != null ? list : new ArrayList<BannerBean>());
    }

    @Override
    public int getAdapterSize() {

        return homeAdapter.getData().size();
    }


    @Override
    public void onRefresh() {
        reff(true);
    }


    /**
     * The change flag is not read. The title is set only if the view exists, and the list then
     * reloads with the spinner shown and the Zd data cleared.
     */
    public void showCity(boolean change, final String city) {
        if (title_city != null) {
            title_city.setText(city);
        }
        showListProgress("");
        reff(true);
    }

    @Override
    public void onLoadMoreRequested() {
        mainPresent.requestMoreData();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent(getActivity(), NewHourseDetailActivity.class);
        intent.putExtra("data", (NewHouseBean) adapter.getData().get(position));
        startActivityCheckFastClick(intent);
    }

    public Callback getCallback() {
        return callback;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == 12321) {

            Intent intent = new Intent(getActivity(), HSManageActivity.class);

            startActivityCheckFastClick(intent);
        }

    }


    /**
     * When rest is true, the adapter's Zd data is cleared before initZd runs again. The
     * presenter's requestData is called on both the result and the error callback, so the list
     * still loads when initZd fails.
     */
    public void reff(boolean rest) {
        if (rest) {
            homeAdapter.clearZD();
        }

        homeAdapter.initZd("", new MyApp.CallZdBack() {
            @Override
            public void onResult() {
                mainPresent.requestData();
            }

            @Override
            public void onerror() {
                mainPresent.requestData();
            }
        });
    }


    /**
     * 判断通知权限是否打开
     *
     * @param context
     * @return true 为打开了通知权限
     */
    public static boolean isPermissionOpen(Context context) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManagerCompat notification = NotificationManagerCompat.from(context);
            return notification.getImportance() != NotificationManager.IMPORTANCE_NONE;

        } else {

            return NotificationManagerCompat.from(context).areNotificationsEnabled();
        }
    }

    /**
     * 打开通知权限设置界面
     *
     * @param context
     */
    public static void openPermissionSetting(BaseFragment context) {

        try {
            Intent localIntent = new Intent();
            //直接跳转到应用通知设置的代码：
            localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                localIntent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                localIntent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getActivity().getPackageName());
                context.startActivityCheckFastClick(localIntent);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

                localIntent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                // Below O the same action is used, but the package and uid go in the app_package
                // and app_uid extras instead of EXTRA_APP_PACKAGE.
                localIntent.putExtra("app_package", context.getActivity().getPackageName());
                localIntent.putExtra("app_uid", context.getActivity().getApplicationInfo().uid);
                context.startActivityCheckFastClick(localIntent);

            } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT) {

                // Since Lollipop is checked first, this branch is reached only on exactly KitKat.
                // It opens the app details page with a package: URI.
                localIntent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                localIntent.addCategory(Intent.CATEGORY_DEFAULT);
                localIntent.setData(Uri.parse("package:" + context.getActivity().getPackageName()));
                context.startActivityCheckFastClick(localIntent);

            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {

                // Covers the remaining levels from Gingerbread up, other than KitKat, and builds
                // the package URI with Uri.fromParts.
                localIntent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                localIntent.setData(Uri.fromParts("package", context.getActivity().getPackageName(), null));
                context.startActivityCheckFastClick(localIntent);


            } else {
                localIntent.setAction(Intent.ACTION_VIEW);
                localIntent.setClassName("com.android.settings", "com.android.setting.InstalledAppDetails");
                localIntent.putExtra("com.android.settings.ApplicationPkgName", context.getActivity().getPackageName());
            }
        } catch (Exception e) {

            e.printStackTrace();
            System.out.println(" cxx   pushPermission 有问题");
        }


    }


}
