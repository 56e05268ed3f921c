/*
 * Shows one rental listing. initView inflates a header view that holds the listing's photos,
 * facts, facility grid and nearby-place shortcuts, and binds click handlers on that header and on
 * the fragment's own bottom bar. initData then reads the LeaseHouseBean passed under "data" and
 * uses the "QF", "Q" and "my" argument flags to pick which presenter request to send. It also sets
 * up a list of further listings below the header. The presenter answers through the view
 * callbacks: showDetail fills every field and stores the detail bean that the click handlers read,
 * the follow callbacks adjust the follow count, and getDatas pages listings into the adapter. A
 * successful grab through img_qf sets a flag that makes onBack hand a result code to the host
 * activity.
 */
package com.brirelia.fangwa.ui.leasehourse.detail;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jakewharton.rxbinding2.view.RxView;
import com.brirelia.fangwa.R;
import com.brirelia.fangwa.application.MapActivity;
import com.brirelia.fangwa.application.MyApp;
import com.brirelia.fangwa.application.UserCenter;
import com.brirelia.fangwa.bean.LeaseHouseBean;
import com.brirelia.fangwa.bean.LeaseHouseDetailBean;
import com.brirelia.fangwa.bean.Photo;
import com.brirelia.fangwa.lib.base.BaseQuickAdapter;
import com.brirelia.fangwa.net.BaseObserver;
import com.brirelia.fangwa.net.NetUtil;
import com.brirelia.fangwa.net.RequstBean.BaseBeanSub;
import com.brirelia.fangwa.net.RequstBean.BaseObserverSub;
import com.brirelia.fangwa.net.RequstBean.SharReulstBean;
import com.brirelia.fangwa.redpoint.RedPointUtil;
import com.brirelia.fangwa.ui.appointment.add.AddAptActivity;
import com.brirelia.fangwa.ui.commom.adapters.HomeAdapterLease;
import com.brirelia.fangwa.ui.commom.baseview.BaseFragment;
import com.brirelia.fangwa.ui.commom.baseview.JbFragment;
import com.brirelia.fangwa.ui.commom.photoview.PhotoViewActivity;
import com.brirelia.fangwa.ui.commom.widget.FlowLayout;
import com.brirelia.fangwa.ui.commom.widget.MyBanner;
import com.brirelia.fangwa.ui.fabu.lease.LFabuFragment;
import com.brirelia.fangwa.ui.jjr.JjrHSsActivity;
import com.brirelia.fangwa.ui.login_regist.LoginAndRegistActivity;
import com.brirelia.fangwa.ui.ye.VipBuyActivity;
import com.brirelia.fangwa.utils.DensityUtil;
import com.brirelia.fangwa.utils.DialogUtil;
import com.brirelia.fangwa.utils.StringUtil;
import com.brirelia.fangwa.utils.SystemUtil;
import com.brirelia.fangwa.utils.ToastUtil;
import com.brirelia.fangwa.utils.banner.BannerUtil;
import com.brirelia.fangwa.utils.banner.adapter.MultipleTypesAdapter;
import com.brirelia.fangwa.utils.banner.indicator.NumIndicator;
import com.brirelia.fangwa.utils.banner.viewholder.ImageHolder;
import com.brirelia.fangwa.utils.glide.ImageLoadUtils;
import com.youth.banner.config.IndicatorConfig;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Serves as the presenter's view and as the adapter's load-more listener, so reaching the end of
 * the list asks the presenter for the next page.
 */
public class LeaseHourseDetailFragment extends BaseFragment implements LeaseHourseDetailContract.ILeaseHourseDetailView, BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Created in initData with this fragment as its view; every request for the detail, the follow
     * state and the paged list goes through it.
     */
    private LeaseHourseDetailPresent mainPresent;
    TextView t_area;
    TextView t_price;
    TextView t_room;
    TextView t_tags;
    TextView t_time;
    HomeAdapterLease homeAdapter;
    ImageView img_head;
    TextView t_titel;
    RecyclerView recyclerview;
    ImageView img_qf;
    TextView t_year;
    TextView t_cx;
    TextView t_count;
    TextView t_lx;
    TextView t_detail;
    /**
     * Detail returned by the presenter. It stays null until showDetail receives a non-null bean,
     * and each handler that reads listing data checks it first and does nothing while it is null.
     */
    LeaseHouseDetailBean newHousedeBean;
    FlowLayout flowLayout;
    TextView t_comname;
    TextView t_usrname;
    ImageView imag_follow;
    TextView t_xiaoquname;
    TextView t_zx;
    TextView t_floorAlias;
    LinearLayout layout_apt;
    LinearLayout l_follow;
    TextView t_liulang;
    LinearLayout l_zb;
    LinearLayout l_jjr;
    TextView t_cw;
    ImageView map;
    TextView t_dt;
    TextView textViewzj;
    LinearLayout layout_1;
    LinearLayout layout_2;
    LinearLayout layout_3;
    LinearLayout layout_4;
    LinearLayout layout_5;
    LinearLayout layout_6;
    LinearLayout layout_7;
    /**
     * Set to true only in the success callback of the grab request; onBack then passes result code
     * 112 to the host activity.
     */
    boolean ref;
    MyBanner banner;
    LinearLayout container;

    /**
     * The arguments must carry a Serializable LeaseHouseBean under "data". initData casts it and
     * also reads the boolean flags "QF", "Q" and "my", which Bundle returns as false when they are
     * absent.
     */
    public static LeaseHourseDetailFragment newInstance(Bundle args) {
        LeaseHourseDetailFragment fragment = new LeaseHourseDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static LeaseHourseDetailFragment newInstance() {
        return newInstance(null);
    }

    @Override
    public void initData() {
        // The summary bean from the caller supplies the id used by every request in this fragment,
        // and the title shown before the detail arrives.
        nh = (LeaseHouseBean) getArguments().getSerializable("data");

        mainPresent = new LeaseHourseDetailPresent(this);
        initBack(0, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBack();
            }
        });
        // The title comes from the summary first; showDetail later replaces it with the detail's
        // name.
        initTopBar(nh.getName());
        initRight(R.drawable.newhouse_share, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Asks the server for share content for this listing id with the type string "12",
                // then hands the returned title, comment, url and image to the system share
                // helper.
                NetUtil.getInstance().share(getThisFragment(), nh.getId(), "12", new BaseObserver<SharReulstBean>() {
                    @Override
                    public void onHandleSuccess(SharReulstBean sharReulstBean) {
                        SystemUtil.fenxiang(getActivity(), sharReulstBean.getData().getTitle(), sharReulstBean.getData().getComment(), sharReulstBean.getData().getUrl(), sharReulstBean.getData().getImage());
                    }
                });


            }
        });


        // The "QF" flag selects the grab path. It clears this listing's badge in the grab-lease
        // badge group and hides the appointment and follow controls. With "Q" also set, it shows
        // the grab button, hides container22 and requests through requestDataQf; otherwise
        // container22 stays visible and requestDataQf2 is used.
        if (getArguments().getBoolean("QF")) {
            RedPointUtil.getInstance().badgesStageModify(getThisFragment(), RedPointUtil.getInstance().getBadgesQfLease(),nh.getId() , new RedPointUtil.BadgesStageModifyCallBack() {
                @Override
                public void onSucess() {
                    refRedPoint(false,true);
                }
            });
            if (getArguments().getBoolean("Q")) {
                container.setVisibility(View.GONE);
                img_qf.setVisibility(View.VISIBLE);
                mainPresent.requestDataQf(nh.getId());
            } else  {
                container.setVisibility(View.VISIBLE);
                mainPresent.requestDataQf2(nh.getId());
                img_qf.setVisibility(View.GONE);

            }
            layout_apt.setVisibility(View.GONE);
            l_follow.setVisibility(View.GONE);
        } else {
            container.setVisibility(View.VISIBLE);
            // Normal path: the "my" flag is passed to the presenter together with the id, and the
            // grab button is hidden.
            mainPresent.requestData(getArguments().getBoolean("my"), nh.getId());
            img_qf.setVisibility(View.GONE);
            layout_apt.setVisibility(View.VISIBLE);

        }
        // This check runs after the branch above, so it decides the appointment row's visibility
        // at this point. The row is shown only for a logged-in user whose role name equals the
        // literal compared here. showDetail can still hide it later.
        if (UserCenter.getOurInstance().hasLogin() && UserCenter.getOurInstance().getRoleName().equals("个人")) {
            layout_apt.setVisibility(View.VISIBLE);
        } else {
            layout_apt.setVisibility(View.GONE);
        }

        // The adapter starts with no data. v, the header inflated in initView, becomes its header,
        // so the whole detail scrolls together with the list.
        homeAdapter = new HomeAdapterLease(R.layout.lease_house_item, null, getThisFragment());
        homeAdapter.addHeaderView(v);
        // Registering this fragment makes the adapter call onLoadMoreRequested when the end of the
        // list is reached.
        homeAdapter.setOnLoadMoreListener(this, recyclerview);

        homeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Tapping a listing opens another detail activity and passes that item's bean
                // under "data", the same key this fragment reads.
                Intent intent = new Intent(getActivity(), LeaseHourseDetailActivity.class);
                intent.putExtra("data", (LeaseHouseBean) adapter.getData().get(position));
                startActivityCheckFastClick(intent);
            }
        });

        homeAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());

        recyclerview.setLayoutManager(linearLayoutManager);
        recyclerview.setAdapter(homeAdapter);

        // The kanlekan block in the header starts hidden. It is shown again below only when the
        // list is actually going to be requested.
        if (v != null) {
            LinearLayout kanlekan = (LinearLayout) v.findViewById(R.id.kanlekan);
            if (kanlekan!=null) {
                kanlekan.setVisibility(View.GONE);
            }

        }

        // Other listings are requested only off the grab path and only for a logged-in user; in
        // every other case the adapter stays empty.
        if (!getArguments().getBoolean("QF") && UserCenter.getOurInstance().hasLogin()) {

            if (v != null) {
                LinearLayout kanlekan = (LinearLayout) v.findViewById(R.id.kanlekan);
                if (kanlekan!=null) {
                    kanlekan.setVisibility(View.VISIBLE);
                }
            }
            mainPresent.requestData();
        }

    }

    /**
     * Maps each facility name to its selected and unselected icons. initAr fills it at the end of
     * initView, and initLDatapt reads it.
     */
    HashMap<String, LFabuFragment.ItemShe> arr = new HashMap<>();

    /**
     * Ten facility names are fixed here. The grid always shows all ten, whatever names the server
     * sends.
     */
    public void initAr() {

        arr.put("床", new LFabuFragment.ItemShe(R.drawable.rental_facilities_bed1, R.drawable.rental_facilities_bed));
        arr.put("洗衣机", new LFabuFragment.ItemShe(R.drawable.rental_facilities_washer1, R.drawable.rental_facilities_washer));
        arr.put("空调", new LFabuFragment.ItemShe(R.drawable.rental_facilities_air1, R.drawable.rental_facilities_air));
        arr.put("冰箱", new LFabuFragment.ItemShe(R.drawable.rental_facilities_fridge1, R.drawable.rental_facilities_fridge));
        arr.put("消毒柜", new LFabuFragment.ItemShe(R.drawable.rental_facilities_sterilizer1, R.drawable.rental_facilities_sterilizer));
        arr.put("电视", new LFabuFragment.ItemShe(R.drawable.rental_facilities_tv1, R.drawable.rental_facilities_tv));
        arr.put("宽带", new LFabuFragment.ItemShe(R.drawable.rental_facilities_wifi1, R.drawable.rental_facilities_wifi));
        arr.put("阳台", new LFabuFragment.ItemShe(R.drawable.rental_facilities_balcony1, R.drawable.rental_facilities_balcony));
        arr.put("可做饭", new LFabuFragment.ItemShe(R.drawable.rental_facilities_kitchen1, R.drawable.rental_facilities_kitchen));
        arr.put("独立卫生间", new LFabuFragment.ItemShe(R.drawable.rental_facilities_toilet1, R.drawable.rental_facilities_toilet));

    }

    /**
     * Rebuilds the facility grid from scratch, inflating one cell for each entry of arr. A name
     * that has a non-null value in mVals gets the selected icon and dark text; any other name gets
     * the unselected icon and grey text. Because arr is a HashMap, the cells follow hash order
     * rather than the put order in initAr.
     */
    private void initLDatapt(HashMap<String, String> mVals) {
        // Clearing first keeps a repeated showDetail call from stacking a second copy of every
        // cell.
        flowLayout.removeAllViews();
        for (Map.Entry<String, LFabuFragment.ItemShe> entry : arr.entrySet()) {
            View v = LayoutInflater.from(getContext())
                    .inflate(R.layout.flow_rentitem, flowLayout, false);
            TextView tv = v.findViewById(R.id.name);
            ImageView img = v.findViewById(R.id.img);
            tv.setText(entry.getKey());
            String s = mVals.get(entry.getKey());
            final LFabuFragment.ItemShe imte = arr.get(entry.getKey());

            if (s != null) {

                img.setImageResource(imte.getSelect());
                tv.setTextColor(Color.parseColor("#222222"));

            } else {
                img.setImageResource(imte.getNoselect());
                tv.setTextColor(Color.parseColor("#939393"));
            }

            flowLayout.addView(v);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_detail_lease;
    }

    /**
     * Listing summary read from the arguments in initData.
     */
    LeaseHouseBean nh;
    /**
     * Header view inflated in initView. initData attaches it to the adapter, so initView must
     * already have run.
     */
    View v;

    @Override
    public void initView(View view) {

        // The header is inflated without a parent and is attached only later, when initData adds
        // it as the adapter header.
        v = getLayoutInflater().inflate(R.layout.fragment_detail_lease_head, null, false);


        t_liulang = v.findViewById(R.id.t_liulang);
        layout_1 = v.findViewById(R.id.layout_1);
        layout_2 = v.findViewById(R.id.layout_2);
        layout_3 = v.findViewById(R.id.layout_3);
        layout_4 = v.findViewById(R.id.layout_4);
        layout_5 = v.findViewById(R.id.layout_5);
        layout_6 = v.findViewById(R.id.layout_6);
        layout_7 = v.findViewById(R.id.layout_7);
        // Each of the seven nearby-place cells gets one fifth of the screen width. On a 1080 px
        // wide screen that is 216 px per cell and 1512 px for all seven.
        int with = DensityUtil.getScreenWidth();

        layout_1.setLayoutParams(new LinearLayout.LayoutParams(with / 5, LinearLayout.LayoutParams.WRAP_CONTENT));
        layout_2.setLayoutParams(new LinearLayout.LayoutParams(with / 5, LinearLayout.LayoutParams.WRAP_CONTENT));
        layout_3.setLayoutParams(new LinearLayout.LayoutParams(with / 5, LinearLayout.LayoutParams.WRAP_CONTENT));
        layout_4.setLayoutParams(new LinearLayout.LayoutParams(with / 5, LinearLayout.LayoutParams.WRAP_CONTENT));
        layout_5.setLayoutParams(new LinearLayout.LayoutParams(with / 5, LinearLayout.LayoutParams.WRAP_CONTENT));
        layout_6.setLayoutParams(new LinearLayout.LayoutParams(with / 5, LinearLayout.LayoutParams.WRAP_CONTENT));
        layout_7.setLayoutParams(new LinearLayout.LayoutParams(with / 5, LinearLayout.LayoutParams.WRAP_CONTENT));
        // Each of the seven cells opens MapActivity with its own "po" number from 1 to 7, a label,
        // and the listing's latitude and longitude parsed from strings. Taps before the detail has
        // loaded are ignored.
        RxView.clicks(layout_1).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (newHousedeBean == null) {
                    return;
                }
                Intent in = new Intent(getActivity(), MapActivity.class);
                in.putExtra("po", 1);
                in.putExtra("name", "楼盘");
                in.putExtra("la", Double.valueOf(newHousedeBean.getLatitude()));
                in.putExtra("lo", Double.valueOf(newHousedeBean.getLongitude()));
                startActivityCheckFastClick(in);
            }
        });
        RxView.clicks(layout_2).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (newHousedeBean == null) {
                    return;
                }
                Intent in = new Intent(getActivity(), MapActivity.class);
                in.putExtra("po", 2);
                in.putExtra("name", "公交");
                in.putExtra("la", Double.valueOf(newHousedeBean.getLatitude()));
                in.putExtra("lo", Double.valueOf(newHousedeBean.getLongitude()));
                startActivityCheckFastClick(in);
            }
        });
        RxView.clicks(layout_3).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (newHousedeBean == null) {
                    return;
                }
                Intent in = new Intent(getActivity(), MapActivity.class);
                in.putExtra("po", 3);
                in.putExtra("name", "学校");
                in.putExtra("la", Double.valueOf(newHousedeBean.getLatitude()));
                in.putExtra("lo", Double.valueOf(newHousedeBean.getLongitude()));
                startActivityCheckFastClick(in);
            }
        });
        RxView.clicks(layout_4).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (newHousedeBean == null) {
                    return;
                }
                Intent in = new Intent(getActivity(), MapActivity.class);
                in.putExtra("po", 4);
                in.putExtra("name", "餐饮");
                in.putExtra("la", Double.valueOf(newHousedeBean.getLatitude()));
                in.putExtra("lo", Double.valueOf(newHousedeBean.getLongitude()));
                startActivityCheckFastClick(in);
            }
        });
        RxView.clicks(layout_5).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (newHousedeBean == null) {
                    return;
                }
                Intent in = new Intent(getActivity(), MapActivity.class);
                in.putExtra("po", 5);
                in.putExtra("name", "购物");
                in.putExtra("la", Double.valueOf(newHousedeBean.getLatitude()));
                in.putExtra("lo", Double.valueOf(newHousedeBean.getLongitude()));
                startActivityCheckFastClick(in);
            }
        });
        RxView.clicks(layout_6).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (newHousedeBean == null) {
                    return;
                }
                Intent in = new Intent(getActivity(), MapActivity.class);
                in.putExtra("po", 6);
                in.putExtra("name", "医院");
                in.putExtra("la", Double.valueOf(newHousedeBean.getLatitude()));
                in.putExtra("lo", Double.valueOf(newHousedeBean.getLongitude()));
                startActivityCheckFastClick(in);
            }
        });
        RxView.clicks(layout_7).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (newHousedeBean == null) {
                    return;
                }
                Intent in = new Intent(getActivity(), MapActivity.class);
                in.putExtra("po", 7);
                in.putExtra("name", "银行");
                in.putExtra("la", Double.valueOf(newHousedeBean.getLatitude()));
                in.putExtra("lo", Double.valueOf(newHousedeBean.getLongitude()));
                startActivityCheckFastClick(in);
            }
        });
        map = v.findViewById(R.id.map);

        l_zb = v.findViewById(R.id.l_zb);


        // Opens the map with the coordinates only, without the "po" or label extras.
        RxView.clicks(l_zb).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (newHousedeBean == null) {
                    return;
                }
                Intent in = new Intent(getActivity(), MapActivity.class);
                in.putExtra("la", Double.valueOf(newHousedeBean.getLatitude()));
                in.putExtra("lo", Double.valueOf(newHousedeBean.getLongitude()));
                startActivityCheckFastClick(in);
            }
        });

        layout_apt = v.findViewById(R.id.layout_apt);

        // Starts the appointment screen for this listing's detail id, sent as a string with type
        // "13".
        RxView.clicks(layout_apt).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (newHousedeBean == null) {
                    return;
                }

                Intent in = new Intent(getActivity(), AddAptActivity.class);
                in.putExtra("data", "" + newHousedeBean.getId());
                in.putExtra("type", "13");

                startActivityCheckFastClick(in);

            }
        });


        // From here on some views come from the fragment's own layout (view) and others from the
        // header (v). The bottom bar items, such as follow, call, chat, agent and the grab button,
        // are looked up in view.
        img_qf = view.findViewById(R.id.img_qf);

        container=view.findViewById(R.id.container22);
        l_jjr = view.findViewById(R.id.l_jjr);
        flowLayout = v.findViewById(R.id.flowLayout);
        imag_follow = view.findViewById(R.id.imag_follow);


        t_count = view.findViewById(R.id.t_count);
        t_time = v.findViewById(R.id.t_time);
        t_comname = view.findViewById(R.id.t_comname);
        t_usrname = view.findViewById(R.id.t_usrname);
        t_zx = v.findViewById(R.id.t_zx);
        t_xiaoquname = v.findViewById(R.id.t_xiaoquname);
        t_floorAlias = v.findViewById(R.id.t_floorAlias);
        t_year = v.findViewById(R.id.t_year);
        t_cx = v.findViewById(R.id.t_cx);
        t_lx = v.findViewById(R.id.t_lx);
        t_detail = v.findViewById(R.id.t_detail);
        t_titel = v.findViewById(R.id.t_title);
        t_cw = v.findViewById(R.id.t_cw);
        t_dt = v.findViewById(R.id.t_dt);


        t_price = v.findViewById(R.id.t_price);
        recyclerview = view.findViewById(R.id.list);
        recyclerview.setNestedScrollingEnabled(false);

        recyclerview.setHasFixedSize(true);
        recyclerview.setFocusable(false);

        t_area = v.findViewById(R.id.t_area);
        textViewzj = v.findViewById(R.id.textViewzj);
        t_room = v.findViewById(R.id.t_room);
        t_tags = v.findViewById(R.id.t_tags);
        l_follow = view.findViewById(R.id.l_follow);
        img_head = view.findViewById(R.id.img_head);
        banner = (MyBanner) v.findViewById(R.id.myBaner);
        // Banner height is 9/16 of the screen width. With a 1080 px screen, 1080 / 16 * 9 gives
        // 607.5, which the int cast truncates to 607 px.
        banner.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) (DensityUtil.getScreenWidth() * 1.0 / 16 * 9)));
        // Opens the report fragment inside this host, passing type "13" and the detail id.
        RxView.clicks(v.findViewById(R.id.ljb)).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (newHousedeBean == null) {
                    return;
                }

                Bundle bundle = new Bundle();
                bundle.putString("type", "13");
                bundle.putString("data", newHousedeBean.getId());
                luanchFragment(JbFragment.newInstance(bundle));
            }
        });

        // Follow toggle. A guest is sent to login with "data" set to false. Otherwise the current
        // follow flag picks the call: "1" asks to unfollow, and anything else asks to follow, both
        // keyed by the summary id. The icon and count change only when the presenter calls back.
        RxView.clicks(l_follow).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (!UserCenter.getOurInstance().hasLogin()) {
                    Intent in = new Intent(getActivity(), LoginAndRegistActivity.class);
                    in.putExtra("data", false);

                    startActivityCheckFastClick(in);
                    return;
                }
                if (newHousedeBean == null) {
                    return;
                }
                if ("1".equals(newHousedeBean.getFollow())) {
                    mainPresent.canrequestgz(nh.getId());
                } else {
                    mainPresent.requestgz(nh.getId());
                }
            }
        });

        // Grab request. It shows a progress dialog and calls rentkq for this listing. On success
        // it sets ref, hides the button and shows a dialog in which any result other than "ok"
        // closes the screen. On a plain error the progress dialog is hidden; on a sub-error the
        // sub code and message go to onFailed.
        RxView.clicks(img_qf).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                showDialogProgress("");
                NetUtil.getInstance().rentkq(getThisFragment(), nh.getId(), new BaseObserverSub<BaseBeanSub>() {
                    @Override
                    public void onHandleSuccess(BaseBeanSub baseBean) {
                        ref=true;
                        img_qf.setVisibility(View.GONE);

                        hideDialogProgress();
                        DialogUtil.getInstance().showDialogQUANxian(getActivity(), R.drawable.icon_fwasmall, "抢房成功！", "查看详情", "我知道了", new DialogUtil.ResultCallBack() {
                            @Override
                            public void onResult(String s) {

                                if (!s.equals("ok")) {
                                    onBack();
                                }
                            }
                        });
                    }

                    @Override
                    public void onHandleError(int code, String msg) {
                        super.onHandleError(code, msg);
                        hideDialogProgress();
                    }

                    @Override
                    public void onHandleErrorSub(BaseBeanSub.Sub baseBean) {
                        super.onHandleErrorSub(baseBean);
                        onFailed(baseBean.getSubCode(), baseBean.getSubMessage());

                    }
                });
            }
        });

        // Opens the agent's listing screen with the publisher's role name, name, head image,
        // company, the listing id and the user id, all taken from the detail.
        RxView.clicks(l_jjr).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (newHousedeBean == null) {
                    return;
                }

                Intent i = new Intent(getActivity(), JjrHSsActivity.class);
                i.putExtra("title", newHousedeBean.getUserRoleName());
                i.putExtra("name", newHousedeBean.getUserName());
                i.putExtra("head", newHousedeBean.getUserHead());
                i.putExtra("com", newHousedeBean.getUserCompany());
                i.putExtra("id", newHousedeBean.getId());
                i.putExtra("userId", newHousedeBean.getUserId());
                startActivityCheckFastClick(i);


            }
        });
        // Calling requires login and a loaded detail. An empty display phone shows a toast instead
        // of dialing.
        RxView.clicks(view.findViewById(R.id.l_tel)).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (!UserCenter.getOurInstance().hasLogin()) {
                    Intent intent = new Intent(getActivity(), LoginAndRegistActivity.class);
                    intent.putExtra("data", false);

                    startActivityCheckFastClick(intent);
                    return;
                }
                if (newHousedeBean == null) {
                    return;
                }
                if (!StringUtil.isStringEmpty(newHousedeBean.getShowPhone())) {
                    SystemUtil.call(getThisFragment(), newHousedeBean.getShowPhone());
                } else {
                    ToastUtil.showToast(getContext(), "无联系电话");
                }

            }
        });

        // Chat also requires login. It opens a one-to-one session with the publisher using the
        // name, user id and head image from the detail.
        RxView.clicks(view.findViewById(R.id.l_im)).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (!UserCenter.getOurInstance().hasLogin()) {
                    Intent intent = new Intent(getActivity(), LoginAndRegistActivity.class);
                    intent.putExtra("data", false);

                    startActivityCheckFastClick(intent);
                    return;
                }
                if (newHousedeBean == null) {
                    return;
                }

                MyApp.getIns().startP2PSession(getThisFragment(), newHousedeBean.getUserName(), newHousedeBean.getUserId(), true, newHousedeBean.getUserHead());

            }
        });

        // The whole row around the community name opens the map with the coordinates only, the
        // same way l_zb does.
        RxView.clicks((View) t_xiaoquname.getParent()).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (newHousedeBean == null) {
                    return;
                }

                Intent in = new Intent(getActivity(), MapActivity.class);
                in.putExtra("la", Double.valueOf(newHousedeBean.getLatitude()));
                in.putExtra("lo", Double.valueOf(newHousedeBean.getLongitude()));
                startActivityCheckFastClick(in);
            }
        });
        // initAr runs here so that arr is filled before any showDetail call reaches initLDatapt.
        initAr();
    }

    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Called by the presenter with the loaded detail. A null detail only hides the appointment row
     * and leaves everything else as it was. Otherwise the bean is stored for the click handlers,
     * every header and bottom bar field is written from it, and the static map is loaded last.
     */
    @Override
    public void showDetail(LeaseHouseDetailBean newHouseBean) {
        if (newHouseBean == null) {
            layout_apt.setVisibility(View.GONE);
            return;
        }
        newHousedeBean = newHouseBean;
        initTopBar(newHouseBean.getName());
        initBanner(newHousedeBean.getPhotos());
        SpannableString span3;
        // When the publisher role is "1", a single space is put before the title and replaced by
        // an image span covering index 0 to 1, and the appointment row is hidden. For example, a
        // title "Sunny flat" shows as an icon followed by "Sunny flat".
        if (newHousedeBean != null && newHousedeBean.getUserRole() != null && "1".equals(newHousedeBean.getUserRole())) {
            span3 = new SpannableString(" " + newHousedeBean.getTitle());
            ImageSpan image = new ImageSpan(getActivity(), R.drawable.geren, ImageSpan.ALIGN_BOTTOM);
            span3.setSpan(image, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            layout_apt.setVisibility(View.GONE);
        } else {
            span3 = new SpannableString(newHousedeBean.getTitle());
        }
        t_titel.setText(span3);

        t_detail.setText(newHousedeBean.getContent());

        // Facilities come from getDetailsmap; the grid uses only which names map to non-null
        // values.
        initLDatapt(newHousedeBean.getDetailsmap());

        t_count.setText(newHousedeBean.getLikes());
        if (newHousedeBean == null) {
            return;
        }
        // The filled follow icon is used only when the flag is exactly "1".
        if (!StringUtil.isStringEmpty(newHousedeBean.getFollow()) && newHousedeBean.getFollow().equals("1")) {
            imag_follow.setImageResource(R.drawable.newhouse_tab_follow1);
        } else {
            imag_follow.setImageResource(R.drawable.newhouse_tab_follow);
        }
        t_liulang.setText(newHousedeBean.getViews() + "次浏览");
        t_zx.setText(newHousedeBean.getEcoration());
        t_xiaoquname.setText(newHousedeBean.getName());
        t_cw.setText(newHousedeBean.getGarage());
        t_dt.setText(newHousedeBean.getElevator());
        t_lx.setText(newHousedeBean.getProperty());
        t_cx.setText(newHousedeBean.getDirection());
        t_year.setText(newHousedeBean.getYear());
        t_usrname.setText(newHousedeBean.getUserName());
        t_comname.setText(newHousedeBean.getUserCompany());
        // Floor and total are joined as the floor followed by the total inside full-width
        // parentheses; for example, floor 5 of 18 shows as 5（共18）.
        t_floorAlias.setText(newHousedeBean.getFloor() + "（共" + newHousedeBean.getTotal() + "）");
        // Rent, and area below, are each joined directly with their unit string as sent by the
        // server.
        t_price.setText(newHousedeBean.getRental() + newHousedeBean.getRentalStr());
        textViewzj.setText("(" + newHousedeBean.getPayment() + ")");

        t_area.setText(newHousedeBean.getArea() + newHousedeBean.getAreaStr());
        t_time.setText(newHousedeBean.getDate());
        t_room.setText(newHousedeBean.getShowRoom());

        t_tags.setText(newHousedeBean.getTagsS());

        ImageLoadUtils.getInstance().loadHeadImage(getActivity(), img_head, newHousedeBean.getHead());

        // A longitude of exactly the string "0" means no map image is requested. Any other value
        // is parsed as a double, together with the latitude.
        if (!newHousedeBean.getLongitude().equals("0")) {
            double w = Double.valueOf(newHousedeBean.getLongitude());
            double h = Double.valueOf(newHousedeBean.getLatitude());

            int with = 800;
            int height = 300;

            // The static map URL puts longitude before latitude in both the center and the marker,
            // and asks for an 800 by 300 image at zoom 17.
            String url = "http://api.map.baidu.com/staticimage?width=" + with + "&height=" + height + "&center=" + w + "," + h + "&zoom=17&markers=" + w + "," + h + "&markerStyles=l";
            ImageLoadUtils.getInstance().loadImg2(getActivity(), map, url);

        }

    }

    /**
     * Follow success: the like count is parsed, incremented and stored back as a string, so "5"
     * becomes "6". The flag is set to "1", so the branch below always picks the filled icon.
     */
    @Override
    public void onguazhusucess() {
        if (newHousedeBean == null) {
            return;
        }
        newHousedeBean.setLikes("" + (Integer.valueOf(newHousedeBean.getLikes()) + 1));
        newHousedeBean.setFollow("1");
        if (!StringUtil.isStringEmpty(newHousedeBean.getFollow()) && newHousedeBean.getFollow().equals("1")) {

            imag_follow.setImageResource(R.drawable.newhouse_tab_follow1);

        } else {
            imag_follow.setImageResource(R.drawable.newhouse_tab_follow);

        }
        t_count.setText(newHousedeBean.getLikes());

    }

    /**
     * Unfollow success mirrors the follow case: "6" becomes "5", and the flag becomes "0", so the
     * outline icon is shown.
     */
    @Override
    public void oncanguanzhusucess() {
        if (newHousedeBean == null) {
            return;
        }
        newHousedeBean.setLikes("" + (Integer.valueOf(newHousedeBean.getLikes()) - 1));
        newHousedeBean.setFollow("0");
        if (!StringUtil.isStringEmpty(newHousedeBean.getFollow()) && newHousedeBean.getFollow().equals("1")) {

            imag_follow.setImageResource(R.drawable.newhouse_tab_follow1);

        } else {
            imag_follow.setImageResource(R.drawable.newhouse_tab_follow);

        }
        t_count.setText(newHousedeBean.getLikes());
    }


    /**
     * Called by the adapter at the end of the list; the presenter answers through getDatas.
     */
    @Override
    public void onLoadMoreRequested() {
        mainPresent.requestMoreData();
    }


    /**
     * Builds the banner from the photo list through BannerUtil and tells the adapter whether a VR
     * entry exists and what its URL is. Each page loads a thumbnail of its image. A tap opens the
     * photo viewer at the tapped position, with all photos grouped under one named Photo. It reads
     * newHousedeBean directly, and in this class it is called only from showDetail after the bean
     * is stored.
     */
    public void initBanner(ArrayList<String> list) {
        MultipleTypesAdapter<String> bannerImageAdapter = new MultipleTypesAdapter<String>(getThisFragment(),
                BannerUtil.getInstance().initList(list), newHousedeBean.hasVr(),newHousedeBean.getVrUrl(), banner) {
            @Override
            public void onBindViewM(ImageHolder holder, String data, int position, int size) {
                ImageLoadUtils.getInstance().loadBannerImgNP(getThisFragment(), holder.imageView, NetUtil.getThumbnailPicture(data));
            }

            @Override
            public void onItemClick(ImageHolder holder, String data, int position, int size) {
                if (newHousedeBean == null) {
                    return;
                }
                ArrayList<Photo> list = new ArrayList<>();
                Photo pp = new Photo();
                pp.setName("效果图");
                pp.setItems(newHousedeBean.getPhotos());
                list.add(pp);

                Intent intent = new Intent(getActivity(), PhotoViewActivity.class);
                intent.putExtra("currentPosition", position);
                intent.putExtra("show", false);
                intent.putExtra("data", list);
                startActivityCheckFastClick(intent);
            }
        };


        // Auto-looping is off. The page-number indicator is told whether a VR entry exists and is
        // placed on the right.
        banner.getBanner().addBannerLifecycleObserver(this).setAdapter(bannerImageAdapter, false)
                .isAutoLoop(false)
                // 自定义指示器
                .setIndicator(new NumIndicator(getActivity(),newHousedeBean.hasVr())).
                setIndicatorGravity(IndicatorConfig.Direction.RIGHT);
    }

    /**
     * The result code is set before super.onBack, so it is in place when this screen closes after
     * a successful grab.
     */
    @Override
    public void onBack() {
        if(ref){
            getActivity().setResult(112);
        }
        super.onBack();
    }

    /**
     * Reports how many listings are currently held in the adapter's data list.
     */
    @Override
    public int getAdapterSize() {
        return homeAdapter.getData().size();

    }

    @Override
    public void getDatas(boolean suc, ArrayList<LeaseHouseBean> list, int page, boolean complete) {

        addlist(suc, list, page, complete);

    }

    /**
     * Page 1 replaces the list whatever the success flag says, then ends or completes loading
     * depending on lastPage. Later pages append only on success; on failure the adapter enters its
     * load-more failed state. For example, page 2 with lastPage true appends the items and stops
     * further load-more calls.
     */
    public void addlist(boolean sucess, ArrayList<LeaseHouseBean> list, int page, boolean lastPage) {
        if (page == 1) {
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
                homeAdapter.loadMoreFail();
            }
        }

        hideListProgress();
    }

    @Override
    public void showListProgress(String msg) {

    }

    @Override
    public void hideListProgress() {

    }

    /**
     * Handles grab sub-errors. Code 1001 shows a dialog whose "ok" result opens VipBuyActivity.
     * Code 1002 shows the server message with a single dismiss button. Any other code shows
     * nothing.
     */
    public void onFailed(int code, String msg) {
        if (code == 1001) {
            DialogUtil.getInstance().showDialogQUANxian(getActivity(), R.drawable.agent_rob_prompt, "只有VIP可以抢房源哦！", "升级为VIP，获抢房权限", "放弃抢房", new DialogUtil.ResultCallBack() {
                @Override
                public void onResult(String s) {
                    if (s.equals("ok")) {
                        Intent intent = new Intent(getActivity(), VipBuyActivity.class);
                        startActivityCheckFastClick(intent);
                    }
                }
            });
        } else if (code == 1002) {
            DialogUtil.getInstance().showDialogQUANxian(getActivity(), R.drawable.agent_rob_prompt, msg, "", "我知道了", new DialogUtil.ResultCallBack() {
                @Override
                public void onResult(String s) {
                }
            });
        }


    }

}
