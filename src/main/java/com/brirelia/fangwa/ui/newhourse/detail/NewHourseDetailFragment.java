/*
 * Shows the detail page of one new-housing project. initView inflates a separate header layout and
 * wires its clicks, initData reads the NewHouseBean from the "data" argument and starts the
 * requests, and the presenter's callbacks fill the page. The header is added to a RecyclerView of
 * further listings, which pages in through onLoadMoreRequested and addlist. Most click handlers do
 * nothing until showDetail has stored newHouseDeBean, which also drives the banner, map image and
 * follow count. A boolean "fx" argument switches to a second mode: initFxDetail loads an extra
 * record by the "fxid" argument and shows its commission, log and form fields in place of the
 * normal bottom bar; initData reads views bound in initView, so initView must run first.
 */
package com.brirelia.fangwa.ui.newhourse.detail;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mapapi.map.BaiduMap;
import com.jakewharton.rxbinding2.view.RxView;
import com.brirelia.fangwa.R;
import com.brirelia.fangwa.application.MapActivity;
import com.brirelia.fangwa.application.MyApp;
import com.brirelia.fangwa.application.UserCenter;
import com.brirelia.fangwa.bean.CommissionsItem;
import com.brirelia.fangwa.bean.FxHouseBeanDetail;
import com.brirelia.fangwa.bean.HxHouseBean;
import com.brirelia.fangwa.bean.NewHouseBean;
import com.brirelia.fangwa.bean.NewHouseDetailBean;
import com.brirelia.fangwa.bean.Photo;
import com.brirelia.fangwa.lib.base.BaseQuickAdapter;
import com.brirelia.fangwa.net.BaseObserver;
import com.brirelia.fangwa.net.NetUtil;
import com.brirelia.fangwa.net.RequstBean.FxDetailResultBean;
import com.brirelia.fangwa.net.RequstBean.SharReulstBean;
import com.brirelia.fangwa.redpoint.RedPointUtil;
import com.brirelia.fangwa.ui.appointment.add.AddAptActivity;
import com.brirelia.fangwa.ui.calc.CalcActivity;
import com.brirelia.fangwa.ui.commom.adapters.HistoryFxCzAdapter;
import com.brirelia.fangwa.ui.commom.adapters.HomeAdapterNew;
import com.brirelia.fangwa.ui.commom.baseview.BaseFragment;
import com.brirelia.fangwa.ui.commom.photoview.PhotoViewActivity;
import com.brirelia.fangwa.ui.commom.widget.MyBanner;
import com.brirelia.fangwa.ui.fabu.FxFabuActivity;
import com.brirelia.fangwa.ui.fabu.TjActivity;
import com.brirelia.fangwa.ui.hsmanage.huxin.huxdetail.HxDetailActivity;
import com.brirelia.fangwa.ui.hsmanage.huxin.hxmanage2.HxManageActivity2;
import com.brirelia.fangwa.ui.login_regist.LoginAndRegistActivity;
import com.brirelia.fangwa.ui.newhourse.NewMoredetailActivity;
import com.brirelia.fangwa.ui.yongjinlist.YongjinListFragment;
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

/**
 * The view side of NewHourseDetailContract, receiving results from NewHourseDetailPresent, and the
 * load-more listener of homeAdapter.
 */
public class NewHourseDetailFragment extends BaseFragment implements NewHourseDetailContract.INewHourseDetailView, BaseQuickAdapter.RequestLoadMoreListener {
    ImageView map;
    LinearLayout l_zb;
    RecyclerView recyclerview;
    LinearLayout l_im;
    /**
     * Bound to the same view id as imag_follow; the follow handlers only update imag_follow.
     */
    ImageView img_follow;
    LinearLayout l_follow;
    TextView t_count;
    TextView t_more;
    LinearLayout scrollview;
    LinearLayout layout_hx;
    LinearLayout bottom;
    TextView t_send1;
    LinearLayout bottomfx;
    /**
     * Follow icon in the bottom bar; initReqDetail and the two follow callbacks swap it between
     * the followed and unfollowed drawables.
     */
    ImageView imag_follow;
    LinearLayout l_kaipan;
    LinearLayout l_jisuanqi;
    TextView t_yuyue;
    TextView t_baomin;
    LinearLayout l_phone;
    LinearLayout l_tel;
    TextView t_address;
    TextView t_price_title;
    TextView t_price;
    TextView t_tags;
    TextView t_phone;
    TextView t_saleStatus;
    TextView t_time;
    TextView t_name;
    LinearLayout l_change_price;
    MyBanner banner;
    LinearLayout layout_1;
    LinearLayout layout_2;
    LinearLayout layout_3;
    LinearLayout layout_4;
    LinearLayout layout_5;
    LinearLayout layout_6;
    LinearLayout layout_7;
    TextView t_gc2;
    TextView t_sell4;
    TextView t_hx;
    TextView t_timejf;
    TextView t_liulang;
    LinearLayout layout_apt;

    /**
     * Header section that showDetail shows only in fx mode.
     */
    LinearLayout fxlayout;

    LinearLayout contain;
    TextView t_yj_title;

    EditText edt_name;
    TextView t_start;
    TextView t_end;
    TextView t_state;
    RecyclerView list;

    EditText edt_price;
    EditText edt_day1;
    EditText edt_day2;
    EditText edt_bm;
    EditText edt_1;
    EditText edt_2;
    EditText edt_3;
    EditText edt_4;

    EditText edt_area;
    EditText edt_room;
    HorizontalScrollView containScrollView;
    EditText edt_hall;
    EditText edt_tol;
    EditText edt_content;
    EditText edt_unit;
    EditText edt_fenbu;

    /**
     * Detail returned by the presenter; null until showDetail runs, and nearly every click handler
     * returns early while it is null.
     */
    NewHouseDetailBean newHouseDeBean;

    /**
     * Header section whose visibility initData and showDetail set from the login state and the
     * mode.
     */
    LinearLayout klyk;

    LinearLayout yjlsititem;

    /**
     * Record loaded by initFxDetail; null until that request succeeds.
     */
    FxHouseBeanDetail huxdetal;

    /**
     * Summary bean from the "data" argument; its id keys the detail, follow, share and paging
     * requests.
     */
    NewHouseBean nh;
    private BaiduMap mBaiduMap;

    /**
     * Adapter of the outer list; its header is v and its items are other NewHouseBean listings.
     */
    HomeAdapterNew homeAdapter;

    HistoryFxCzAdapter historyFxCzAdapter;

    /**
     * Header view inflated in initView; most detail widgets are looked up in it rather than in the
     * fragment root.
     */
    View v;

    /**
     * The args bundle must carry a serializable NewHouseBean under "data"; initData also reads the
     * optional "fx", "fxid", "fromntf" and "display" keys.
     */
    public static NewHourseDetailFragment newInstance(Bundle args) {
        NewHourseDetailFragment fragment = new NewHourseDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static NewHourseDetailFragment newInstance() {
        return newInstance(null);
    }

    /**
     * Created in initData and used for every detail, follow and paging request.
     */
    private NewHourseDetailPresent mainPresent;


    @Override
    public void initData() {
        nh = (NewHouseBean) getArguments().getSerializable("data");
        // The summary is shown at once from the arguments, so the header has content before the
        // network detail arrives.
        initDetail(nh);
        // Returns at once unless the detail has already arrived; the banner is normally built when
        // initReqDetail calls initBanner with the detail's pictures.
        initBanner(nh.getPhotos());
        mainPresent = new NewHourseDetailPresent(this);

        initBack(0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBack();
            }
        });
        // The title bar starts with the summary name; initReqDetail later replaces it with the
        // detail title.
        initTopBar(nh.getName());
        // The share button exists only outside fx mode; tapping it fetches share data for the
        // project id with type "10" and hands title, comment, url and image to
        // SystemUtil.fenxiang.
        if (!getArguments().getBoolean("fx")) {
            initRight(R.drawable.newhouse_share, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NetUtil.getInstance().share(getThisFragment(), nh.getId(), "10", new BaseObserver<SharReulstBean>() {
                        @Override
                        public void onHandleSuccess(SharReulstBean sharReulstBean) {
                            SystemUtil.fenxiang(getActivity(), sharReulstBean.getData().getTitle(), sharReulstBean.getData().getComment(), sharReulstBean.getData().getUrl(), sharReulstBean.getData().getImage());
                        }
                    });
                }
            });
        }

        // Request order depends on the mode. From a notification in fx mode, initFxDetail runs
        // first and its success calls requestDetail with the record's houseId. In every other case
        // requestDetail runs now with nh's id, and showDetail later starts initFxDetail if fx is
        // set and the page was not opened from a notification. So fx mode runs both requests
        // either way, only in a different order.
        if (isFromNotfy()) {
            if (getArguments().getBoolean("fx")) {
                initFxDetail(getArguments().getString("fxid"));
            } else {
                mainPresent.requestDetail(nh.getId());
            }
        } else {
            mainPresent.requestDetail(nh.getId());
        }
        // When an fxid is present, its badge of type "C1025" is updated, and on success the red
        // points are refreshed.
        if (!StringUtil.isStringEmpty(getArguments().getString("fxid"))) {
            RedPointUtil.getInstance().badgesStageModify(getThisFragment(), "C1025", getArguments().getString("fxid"), new RedPointUtil.BadgesStageModifyCallBack() {
                @Override
                public void onSucess() {
                    refRedPoint(false, true);
                }
            });
        }
        // The adapter starts with no data; the first page arrives through getDatas with page 1.
        homeAdapter = new HomeAdapterNew(R.layout.new_house_item, null, this);
        homeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping a related listing opens a new detail activity for it, with that bean
                // under "data", the key initData reads.
                Intent intent = new Intent(getActivity(), NewHourseDetailActivity.class);
                intent.putExtra("data", (NewHouseBean) adapter.getData().get(position));
                startActivityCheckFastClick(intent);

            }
        });
        homeAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        // The inflated header becomes the list's first row, so the whole detail scrolls with the
        // listings.
        homeAdapter.addHeaderView(v);
        // Scrolling this recyclerview to its end triggers onLoadMoreRequested.
        homeAdapter.setOnLoadMoreListener(this, recyclerview);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerview.setLayoutManager(linearLayoutManager);
        recyclerview.setAdapter(homeAdapter);
        // Hidden first; it is shown and the related list requested only for a logged-in user
        // outside fx mode.
        klyk.setVisibility(View.GONE);
        if (!UserCenter.getOurInstance().hasLogin()) {
        } else {
            if (!getArguments().getBoolean("fx")) {
                klyk.setVisibility(View.VISIBLE);
                mainPresent.requestDatalist(nh.getId());
            }
        }
    }

    /**
     * Fills the header from the summary bean, in normal mode only. Statuses "在售" and "售罄" show
     * unit followed by unitStr, e.g. "12000" and "元/㎡" give "12000元/㎡". "待售" shows a fixed
     * price-to-be-set text. Any other status leaves t_price and the badge styling as they were.
     */
    private void initDetail(NewHouseBean nh2) {
        if (!getArguments().getBoolean("fx")) {
            t_name.setText(nh2.getTitle());
            // The price label is the same for every status; only the value and the badge styling
            // vary.
            t_price_title.setText("楼盘均价：");
            t_saleStatus.setText(nh2.getSaleStatus());
            t_tags.setText(nh2.getTagsS());
            if (t_saleStatus.getText().toString().equals("在售")) {
                t_saleStatus.setBackgroundResource(R.drawable.blue_kuan);
                t_price.setText(nh2.getUnit() + nh2.getUnitStr());
                t_saleStatus.setTextColor(MyApp.getIns().getResources().getColor(R.color.sale_color));
            } else {
                if (t_saleStatus.getText().toString().equals("售罄")) {
                    t_saleStatus.setTextColor(MyApp.getIns().getResources().getColor(R.color.sale_color4));
                    t_saleStatus.setBackgroundResource(R.drawable.blue_kuan4);
                    t_price.setText(nh2.getUnit() + nh2.getUnitStr());
                } else {
                    if (t_saleStatus.getText().toString().equals("待售")) {

                        t_price.setText("价格待定");
                        t_saleStatus.setTextColor(MyApp.getIns().getResources().getColor(R.color.sale_color3));
                        t_saleStatus.setBackgroundResource(R.drawable.blue_kuan3);

                    }

                }

            }
        }
    }


    /**
     * Applies the same status rules as initDetail, here to the server detail and in both modes. It
     * then fills the rest of the header: project code, static map, likes, follow icon, permit and
     * handover fields, view count, address, opening time, phone and banner.
     */
    private void initReqDetail(NewHouseDetailBean nh2) {
        initTopBar(nh2.getTitle());
        t_name.setText(nh2.getTitle());
        t_price_title.setText("楼盘均价：");
        t_saleStatus.setText(nh2.getSaleStatus());
        t_tags.setText(nh2.getTagsS());
        if (t_saleStatus.getText().toString().equals("在售")) {
            t_saleStatus.setBackgroundResource(R.drawable.blue_kuan);
            t_price.setText(nh2.getUnit() + nh2.getUnitStr());
            t_saleStatus.setTextColor(MyApp.getIns().getResources().getColor(R.color.sale_color));
        } else {
            if (t_saleStatus.getText().toString().equals("售罄")) {
                t_saleStatus.setTextColor(MyApp.getIns().getResources().getColor(R.color.sale_color4));
                t_saleStatus.setBackgroundResource(R.drawable.blue_kuan4);
                t_price.setText(nh2.getUnit() + nh2.getUnitStr());
            } else {
                if (t_saleStatus.getText().toString().equals("待售")) {

                    t_price.setText("价格待定");
                    t_saleStatus.setTextColor(MyApp.getIns().getResources().getColor(R.color.sale_color3));
                    t_saleStatus.setBackgroundResource(R.drawable.blue_kuan3);
                }

            }

        }
        ((View) banner.getBnh().getParent()).setVisibility(View.VISIBLE);
        // The project-code label shows the detail's code; the previous line reveals its container.
        banner.getBnh().setText("项目编号：" + nh2.getCode());
        // A longitude of exactly "0" means no location, and the map image is left unset. Otherwise
        // both strings are parsed as doubles, and a non-numeric value throws
        // NumberFormatException.
        if (!nh2.getLongitude().equals("0")) {
            double w = Double.valueOf(nh2.getLongitude());
            double h = Double.valueOf(nh2.getLatitude());
            int with = 800;
            int height = 300;
            // Builds a Baidu static-map URL, 800 by 300 at zoom 17, centred on and marked at
            // "longitude,latitude", e.g. center=116.4,39.9.
            String url = "http://api.map.baidu.com/staticimage?width=" + with + "&height=" + height + "&center=" + w + "," + h + "&zoom=17&markers=" + w + "," + h + "&markerStyles=l";
            ImageLoadUtils.getInstance().loadImg2(getActivity(), map, url);
        }
        t_count.setText(nh2.getLikes());
        // Follow equal to "1" means the project is already followed; an empty or any other value
        // shows the unfollowed icon.
        if (!StringUtil.isStringEmpty(nh2.getFollow()) && nh2.getFollow().equals("1")) {
            imag_follow.setImageResource(R.drawable.newhouse_tab_follow1);
        } else {
            imag_follow.setImageResource(R.drawable.newhouse_tab_follow);
        }
        t_gc2.setText(nh2.getPropertyYears());
        t_sell4.setText(nh2.getPresalePermit());
        t_timejf.setText(nh2.getHandover());
        // A views value of "35" shows as "35次浏览".
        t_liulang.setText(nh2.getViews() + "次浏览");
        t_address.setText(nh2.getAddress());
        t_time.setText(nh2.getOpening());
        t_phone.setText(nh2.getShowPhone2());
        // newHouseDeBean is set by this point, so initBanner passes its guards and builds the
        // banner.
        initBanner(nh2.getShowPictures());
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Layout of the fragment root; the detail header comes from fragment_detail_new_head, inflated
     * in initView.
     */
    @Override
    public int getLayoutId() {
        return R.layout.fragment_detail_new;
    }

    /**
     * Binds the fx-mode widgets from the header view. It also binds t_liulang, which initReqDetail
     * writes, so it must run before any detail arrives; initView calls it last.
     */
    public void showFxDetail(View v) {
        contain = (LinearLayout) v.findViewById(R.id.contain);
        edt_name = (EditText) v.findViewById(R.id.edt_name);
        t_start = (TextView) v.findViewById(R.id.t_start);
        t_end = (TextView) v.findViewById(R.id.t_end);
        t_state = (TextView) v.findViewById(R.id.t_state);
        list = (RecyclerView) v.findViewById(R.id.list);

        t_liulang = (TextView) v.findViewById(R.id.t_liulang);
        t_yj_title = (TextView) v.findViewById(R.id.t_yj_title);
        edt_price = (EditText) v.findViewById(R.id.edt_price);
        edt_day1 = (EditText) v.findViewById(R.id.edt_day1);
        edt_day2 = (EditText) v.findViewById(R.id.edt_day2);
        edt_bm = (EditText) v.findViewById(R.id.edt_bm);
        edt_1 = (EditText) v.findViewById(R.id.edt_1);
        edt_2 = (EditText) v.findViewById(R.id.edt_2);
        edt_3 = (EditText) v.findViewById(R.id.edt_3);
        edt_4 = (EditText) v.findViewById(R.id.edt_4);

        edt_area = (EditText) v.findViewById(R.id.edt_area);
        edt_room = (EditText) v.findViewById(R.id.edt_room);

        containScrollView = (HorizontalScrollView) v.findViewById(R.id.containScrollView);
        edt_hall = (EditText) v.findViewById(R.id.edt_hall);
        edt_tol = (EditText) v.findViewById(R.id.edt_tol);
        edt_content = (EditText) v.findViewById(R.id.edt_content);
        edt_unit = (EditText) v.findViewById(R.id.edt_unit);
        edt_fenbu = (EditText) v.findViewById(R.id.edt_fenbu);
    }

    /**
     * Inflates the header with no parent so it can be added to homeAdapter, binds widgets, sizes
     * the map shortcut tiles and subscribes every click. The list, both bottom bars, and the
     * follow, chat and call buttons come from the fragment root viewh; everything else comes from
     * the header v.
     */
    @Override
    public void initView(View viewh) {
        v = getLayoutInflater().inflate(
                R.layout.fragment_detail_new_head,
                null, false);
        layout_1 = (LinearLayout) v.findViewById(R.id.layout_1);
        layout_2 = (LinearLayout) v.findViewById(R.id.layout_2);
        layout_3 = (LinearLayout) v.findViewById(R.id.layout_3);
        layout_4 = (LinearLayout) v.findViewById(R.id.layout_4);
        layout_5 = (LinearLayout) v.findViewById(R.id.layout_5);
        layout_6 = (LinearLayout) v.findViewById(R.id.layout_6);
        layout_7 = (LinearLayout) v.findViewById(R.id.layout_7);
        fxlayout = (LinearLayout) v.findViewById(R.id.fxlayout);
        // Each of the seven tiles gets a fifth of the screen width: 1080 px gives 216 px each,
        // 1512 px for all seven.
        int with = DensityUtil.getScreenWidth();
        layout_1.setLayoutParams(new LinearLayout.LayoutParams(with / 5, ViewGroup.LayoutParams.WRAP_CONTENT));
        layout_2.setLayoutParams(new LinearLayout.LayoutParams(with / 5, ViewGroup.LayoutParams.WRAP_CONTENT));
        layout_3.setLayoutParams(new LinearLayout.LayoutParams(with / 5, ViewGroup.LayoutParams.WRAP_CONTENT));
        layout_4.setLayoutParams(new LinearLayout.LayoutParams(with / 5, ViewGroup.LayoutParams.WRAP_CONTENT));
        layout_5.setLayoutParams(new LinearLayout.LayoutParams(with / 5, ViewGroup.LayoutParams.WRAP_CONTENT));
        layout_6.setLayoutParams(new LinearLayout.LayoutParams(with / 5, ViewGroup.LayoutParams.WRAP_CONTENT));
        layout_7.setLayoutParams(new LinearLayout.LayoutParams(with / 5, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Tiles 1 to 7 each open MapActivity at the detail's coordinates, with "po" set from 1 to
        // 7 and a matching category name (project, bus, school, dining, shopping, hospital, bank).
        // Each does nothing before the detail arrives.
        RxView.clicks(layout_1).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (newHouseDeBean == null) return;
                Intent in = new Intent(getActivity(), MapActivity.class);
                in.putExtra("po", 1);
                in.putExtra("name", "楼盘");
                // Coordinates are stored as strings; Double.valueOf throws on a non-numeric value.
                in.putExtra("la", Double.valueOf(newHouseDeBean.getLatitude()));
                in.putExtra("lo", Double.valueOf(newHouseDeBean.getLongitude()));

                startActivityCheckFastClick(in);


            }
        });
        RxView.clicks(layout_2).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (newHouseDeBean == null) return;
                Intent in = new Intent(getActivity(), MapActivity.class);
                in.putExtra("po", 2);
                in.putExtra("name", "公交");
                in.putExtra("la", Double.valueOf(newHouseDeBean.getLatitude()));
                in.putExtra("lo", Double.valueOf(newHouseDeBean.getLongitude()));

                startActivityCheckFastClick(in);


            }
        });
        RxView.clicks(layout_3).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (newHouseDeBean == null) return;
                Intent in = new Intent(getActivity(), MapActivity.class);
                in.putExtra("po", 3);
                in.putExtra("name", "学校");
                in.putExtra("la", Double.valueOf(newHouseDeBean.getLatitude()));
                in.putExtra("lo", Double.valueOf(newHouseDeBean.getLongitude()));

                startActivityCheckFastClick(in);


            }
        });
        RxView.clicks(layout_4).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (newHouseDeBean == null) return;
                Intent in = new Intent(getActivity(), MapActivity.class);
                in.putExtra("po", 4);
                in.putExtra("name", "餐饮");
                in.putExtra("la", Double.valueOf(newHouseDeBean.getLatitude()));
                in.putExtra("lo", Double.valueOf(newHouseDeBean.getLongitude()));

                startActivityCheckFastClick(in);


            }
        });
        RxView.clicks(layout_5).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (newHouseDeBean == null) return;
                Intent in = new Intent(getActivity(), MapActivity.class);
                in.putExtra("po", 5);
                in.putExtra("name", "购物");
                in.putExtra("la", Double.valueOf(newHouseDeBean.getLatitude()));
                in.putExtra("lo", Double.valueOf(newHouseDeBean.getLongitude()));

                startActivityCheckFastClick(in);


            }
        });
        RxView.clicks(layout_6).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (newHouseDeBean == null) return;
                Intent in = new Intent(getActivity(), MapActivity.class);
                in.putExtra("po", 6);
                in.putExtra("name", "医院");
                in.putExtra("la", Double.valueOf(newHouseDeBean.getLatitude()));
                in.putExtra("lo", Double.valueOf(newHouseDeBean.getLongitude()));

                startActivityCheckFastClick(in);


            }
        });
        RxView.clicks(layout_7).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (newHouseDeBean == null) return;
                Intent in = new Intent(getActivity(), MapActivity.class);
                in.putExtra("po", 7);
                in.putExtra("name", "银行");
                in.putExtra("la", Double.valueOf(newHouseDeBean.getLatitude()));
                in.putExtra("lo", Double.valueOf(newHouseDeBean.getLongitude()));

                startActivityCheckFastClick(in);


            }
        });
        layout_apt = (LinearLayout) v.findViewById(R.id.layout_apt);
        map = (ImageView) v.findViewById(R.id.map);
        l_zb = (LinearLayout) v.findViewById(R.id.l_zb);
        // The list comes from the fragment root, not from the header.
        recyclerview = (RecyclerView) viewh.findViewById(R.id.listnews);

        // With nested scrolling off, the list does not pass scroll events to an enclosing
        // scrolling parent. Fixed size lets item changes skip re-measuring the RecyclerView
        // itself.
        recyclerview.setNestedScrollingEnabled(false);
        recyclerview.setHasFixedSize(true);
        recyclerview.setFocusable(false);

        // The coordinate row, like the address row further down, opens MapActivity without "po" or
        // "name", unlike the tiles.
        RxView.clicks(l_zb).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (newHouseDeBean == null) return;
                Intent in = new Intent(getActivity(), MapActivity.class);
                in.putExtra("la", Double.valueOf(newHouseDeBean.getLatitude()));
                in.putExtra("lo", Double.valueOf(newHouseDeBean.getLongitude()));

                startActivityCheckFastClick(in);


            }
        });
        // The booking screen gets the project id as a string and type "11".
        RxView.clicks(layout_apt).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (newHouseDeBean == null) return;
                Intent in = new Intent(getActivity(), AddAptActivity.class);
                in.putExtra("data", newHouseDeBean.getId() + "");
                in.putExtra("type", "11");
                startActivityCheckFastClick(in);
            }
        });
        l_im = (LinearLayout) viewh.findViewById(R.id.l_im);
        imag_follow = (ImageView) viewh.findViewById(R.id.img_follow);
        l_follow = (LinearLayout) viewh.findViewById(R.id.l_follow);
        t_count = (TextView) viewh.findViewById(R.id.t_count);
        t_more = (TextView) v.findViewById(R.id.t_more);
        // Passes the whole detail and the fx flag to the more-detail screen.
        RxView.clicks(t_more).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (newHouseDeBean == null) return;
                Intent t = new Intent(getActivity(), NewMoredetailActivity.class);
                t.putExtra("data", newHouseDeBean);
                t.putExtra("fx", getArguments().getBoolean("fx"));
                startActivityCheckFastClick(t);
            }
        });
        scrollview = (LinearLayout) v.findViewById(R.id.scrollview);
        layout_hx = (LinearLayout) v.findViewById(R.id.layout_hx);
        // Opens the floor-plan management screen for this project id with request code 111, the
        // same code that the log rows in initFxDetail use.
        RxView.clicks(layout_hx).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (newHouseDeBean == null) return;
                Intent t = new Intent(getActivity(), HxManageActivity2.class);
                t.putExtra("data", newHouseDeBean.getId());
                startActivityForResult(t, 111);
            }
        });
        bottom = (LinearLayout) viewh.findViewById(R.id.bottom);
        yjlsititem = (LinearLayout) v.findViewById(R.id.yjlsititem);
        // The bottom bar stays invisible, keeping its space, until showDetail chooses between
        // bottom and bottomfx.
        bottom.setVisibility(View.INVISIBLE);
        bottomfx = (LinearLayout) viewh.findViewById(R.id.bottomfx);
        t_send1 = (TextView) viewh.findViewById(R.id.t_send1);
        klyk = (LinearLayout) v.findViewById(R.id.klyk);
        bottomfx.setVisibility(View.GONE);
        // Same id as imag_follow; t_count is also bound a second time here.
        img_follow = (ImageView) viewh.findViewById(R.id.img_follow);
        t_count = (TextView) viewh.findViewById(R.id.t_count);
        t_address = (TextView) v.findViewById(R.id.t_address);
        t_price_title = (TextView) v.findViewById(R.id.t_price_title);
        t_price = (TextView) v.findViewById(R.id.t_price);
        t_tags = (TextView) v.findViewById(R.id.t_tags);
        t_phone = (TextView) v.findViewById(R.id.t_phone);
        t_saleStatus = (TextView) v.findViewById(R.id.t_saleStatus);
        t_time = (TextView) v.findViewById(R.id.t_time);
        l_phone = (LinearLayout) v.findViewById(R.id.l_phone);
        t_name = (TextView) v.findViewById(R.id.t_name);
        l_change_price = (LinearLayout) v.findViewById(R.id.l_change_price);
        l_kaipan = (LinearLayout) v.findViewById(R.id.l_kaipan);
        l_jisuanqi = (LinearLayout) v.findViewById(R.id.l_jisuanqi);
        t_yuyue = (TextView) v.findViewById(R.id.t_yuyue);
        t_baomin = (TextView) v.findViewById(R.id.t_baomin);
        l_tel = (LinearLayout) viewh.findViewById(R.id.l_tel);
        t_gc2 = (TextView) v.findViewById(R.id.t_gc2);
        t_sell4 = (TextView) v.findViewById(R.id.t_sell4);
        t_hx = (TextView) v.findViewById(R.id.t_hx);
        t_timejf = (TextView) v.findViewById(R.id.t_timejf);
        // The banner's parent is then sized to a 16:9 box of the screen width plus 30 dp: 1080 px
        // wide gives 607 px plus dip2px(30).
        banner = (MyBanner) v.findViewById(R.id.myBaner);
        ((View) banner.getParent()).setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) ((double) DensityUtil.getScreenWidth() * (1f / 16) * 9) + DensityUtil.dip2px(30)));

        // Login-gated: a logged-out user is sent to the login screen with "data" false, and
        // nothing else happens. Otherwise a dialog names the project and the user's mobile, and an
        // "ok" result only shows a success toast.
        RxView.clicks(l_change_price).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (!UserCenter.getOurInstance().hasLogin()) {
                    Intent intent = new Intent(getActivity(), LoginAndRegistActivity.class);
                    intent.putExtra("data", false);
                    startActivityCheckFastClick(intent);
                    return;
                }

                if (!UserCenter.getOurInstance().hasLogin()) {
                } else {
                    // The mobile comes from the stored user bean and is appended after a line
                    // break in the dialog text.
                    String u = UserCenter.getOurInstance().getUserBean(getActivity()).getData().getMobile();
                    DialogUtil.getInstance().showDialog(getContext(), nh.getTitle(), "降价消息及时发送到您的手机\n" + u, new DialogUtil.ResultCallBack() {
                        @Override
                        public void onResult(String s) {
                            if (s.equals("ok")) {
                                ToastUtil.showToast(getContext(), "提交成功");
                            }
                        }
                    });
                }
            }
        });
        // The recommend screen gets the detail's id and title, plus a display mode. That mode
        // comes from huxdetal when the page was opened from a notification, otherwise from the
        // "display" argument, which is 0 if absent.
        RxView.clicks(t_send1).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {

                if (newHouseDeBean == null) return;
                Intent intent = new Intent(getActivity(), TjActivity.class);
                if (isFromNotfy()) {
                    // huxdetal is filled only by initFxDetail's success callback.
                    intent.putExtra("display", huxdetal.getDisplay());
                } else {
                    intent.putExtra("display", getArguments().getInt("display"));
                }
                intent.putExtra("id", newHouseDeBean.getId());
                intent.putExtra("name", newHouseDeBean.getTitle());
                startActivityCheckFastClick(intent);
            }
        });
        // Opening-reminder dialog, with the same login gate and toast as the price alert above.
        RxView.clicks(l_kaipan).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (!UserCenter.getOurInstance().hasLogin()) {
                    Intent intent = new Intent(getActivity(), LoginAndRegistActivity.class);
                    intent.putExtra("data", false);
                    startActivityCheckFastClick(intent);
                    return;
                }

                if (!UserCenter.getOurInstance().hasLogin()) {
                } else {
                    String u = UserCenter.getOurInstance().getUserBean(getActivity()).getData().getMobile();
                    DialogUtil.getInstance().showDialog(getContext(), "开盘提醒", " 开盘信息及时发送到您的手机\n" + u, new DialogUtil.ResultCallBack() {
                        @Override
                        public void onResult(String s) {
                            if (s.equals("ok")) {
                                ToastUtil.showToast(getContext(), "提交成功");
                            }
                        }
                    });
                }
            }
        });
        // Sign-up dialog, login-gated like the others; it shows no mobile number.
        RxView.clicks(t_baomin).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (!UserCenter.getOurInstance().hasLogin()) {
                    Intent intent = new Intent(getActivity(), LoginAndRegistActivity.class);
                    intent.putExtra("data", false);
                    startActivityCheckFastClick(intent);
                    return;
                }
                DialogUtil.getInstance().showDialog(getContext(), "开盘有礼", " 填写手机号报名参加开盘有礼", new DialogUtil.ResultCallBack() {
                    @Override
                    public void onResult(String s) {
                        if (s.equals("ok")) {
                            ToastUtil.showToast(getContext(), "提交成功");
                        }
                    }
                });
            }
        });
        RxView.clicks(l_jisuanqi).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                startActivityCheckFastClick(new Intent(getActivity(), CalcActivity.class));
            }
        });
        // Booking dialog without a login check; whatever string the dialog returns is shown as a
        // toast.
        RxView.clicks(t_yuyue).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                DialogUtil.getInstance().showDialog(getContext(), "预约看房", " 填写手机号预约看房", new DialogUtil.ResultCallBack() {
                    @Override
                    public void onResult(String s) {
                        ToastUtil.showToast(getContext(), s);
                    }
                });
            }
        });
        // Both call buttons dial the detail's showPhone2, or toast that there is no number when it
        // is empty.
        RxView.clicks(l_phone).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (newHouseDeBean == null) return;
                if (!StringUtil.isStringEmpty(newHouseDeBean.getShowPhone2())) {
                    SystemUtil.call(getThisFragment(), newHouseDeBean.getShowPhone2());
                } else {
                    ToastUtil.showToast(getContext(), "无联系电话");
                }
            }
        });
        RxView.clicks(l_tel).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (newHouseDeBean == null) return;
                if (!StringUtil.isStringEmpty(newHouseDeBean.getShowPhone2())) {
                    SystemUtil.call(getThisFragment(), newHouseDeBean.getShowPhone2());
                } else {
                    ToastUtil.showToast(getContext(), "无联系电话");
                }
            }
        });
        // Follow toggle: "1" calls canrequestgz to unfollow, and any other value calls requestgz.
        // The count and icon change only when the presenter reports success through onguazhusucess
        // or oncanguanzhusucess.
        RxView.clicks(l_follow).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (!UserCenter.getOurInstance().hasLogin()) {
                    Intent intent = new Intent(getActivity(), LoginAndRegistActivity.class);
                    intent.putExtra("data", false);
                    startActivityCheckFastClick(intent);
                    return;
                }
                if (newHouseDeBean == null) return;

                if ("1".equals(newHouseDeBean.getFollow())) {
                    mainPresent.canrequestgz(nh.getId());
                } else {
                    mainPresent.requestgz(nh.getId());
                }
            }
        });
        // Starts a one-to-one chat with the detail's listed user, passing name, id and head image.
        RxView.clicks(l_im).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (!UserCenter.getOurInstance().hasLogin()) {
                    Intent intent = new Intent(getActivity(), LoginAndRegistActivity.class);
                    intent.putExtra("data", false);
                    startActivityCheckFastClick(intent);
                    return;
                }

                if (newHouseDeBean == null) return;
                MyApp.getIns().startP2PSession(getThisFragment(), newHouseDeBean.getUserName(), newHouseDeBean.getUserId(), true, newHouseDeBean.getUserHead());
            }
        });
        // The click target is the address text's parent row.
        RxView.clicks((View) t_address.getParent()).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (newHouseDeBean == null) return;
                Intent in = new Intent(getActivity(), MapActivity.class);
                in.putExtra("la", Double.valueOf(newHouseDeBean.getLatitude()));
                in.putExtra("lo", Double.valueOf(newHouseDeBean.getLongitude()));
                startActivityCheckFastClick(in);
            }
        });


        // Runs after all header bindings, so the fx widgets are ready before initData starts any
        // request.
        showFxDetail(v);

    }

    /**
     * True only when the "fromntf" argument is set; Bundle.getBoolean returns false for an absent
     * key.
     */
    private boolean isFromNotfy() {
        return getArguments().getBoolean("fromntf");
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
     * Asks the presenter for the next page of related listings; results come back through
     * getDatas.
     */
    @Override
    public void onLoadMoreRequested() {
        mainPresent.requestMoreData(nh.getId());
    }


    /**
     * Builds the image banner only when both the picture list and the detail exist. Each item
     * loads a thumbnail URL. Tapping an item opens PhotoViewActivity at that position with the
     * detail's getPhotos() list rather than the list passed in. Both the adapter and the indicator
     * take hasVr.
     */
    public void initBanner(final ArrayList<String> list) {
        if (list == null) return;
        if (newHouseDeBean == null) return;
        MultipleTypesAdapter<String> bannerImageAdapter = new MultipleTypesAdapter<String>(getThisFragment(), BannerUtil.getInstance().initList(list), newHouseDeBean.hasVr(), newHouseDeBean.getVrUrl(), banner) {
            @Override
            public void onBindViewM(ImageHolder holder, final String data, final int position, int size) {
                ImageLoadUtils.getInstance().loadBannerImgNP(getThisFragment(), holder.imageView, NetUtil.getThumbnailPicture(data));
            }

            @Override
            public void onItemClick(final ImageHolder holder, final String data, final int position, int size) {
                if (newHouseDeBean == null) return;
                Intent intent = new Intent(getActivity(), PhotoViewActivity.class);
                intent.putExtra("currentPosition", position);
                intent.putExtra("show", true);
                intent.putExtra("data", newHouseDeBean.getPhotos());
                startActivityCheckFastClick(intent);

            }
        };
        // Ties the banner to this fragment's lifecycle, turns off auto-looping and puts the number
        // indicator on the right.
        banner.getBanner().addBannerLifecycleObserver(this).setAdapter(bannerImageAdapter, false).isAutoLoop(false).setIndicator(new NumIndicator(getActivity(), newHouseDeBean.hasVr())).setIndicatorGravity(IndicatorConfig.Direction.RIGHT);
    }


    /**
     * Progress callbacks of the view contract; both do nothing here.
     */
    @Override
    public void showListProgress(String msg) {

    }

    @Override
    public void hideListProgress() {

    }

    /**
     * Presenter callback with the detail. Visibility is set first, even for a null detail: fx mode
     * shows fxlayout and bottomfx and hides bottom and klyk, and normal mode does the reverse,
     * which overrides what initData set for klyk. A non-null detail then fills the header, starts
     * initFxDetail when fx is set without a notification, and rebuilds the floor-plan strip.
     */
    @Override
    public void showDetail(NewHouseDetailBean newHouseDeBean) {
        bottom.setVisibility(View.VISIBLE);
        if (getArguments().getBoolean("fx")) {
            fxlayout.setVisibility(View.VISIBLE);
            bottomfx.setVisibility(View.VISIBLE);
            bottom.setVisibility(View.GONE);
            klyk.setVisibility(View.GONE);
        } else {
            fxlayout.setVisibility(View.GONE);
            bottomfx.setVisibility(View.GONE);
            bottom.setVisibility(View.VISIBLE);
            klyk.setVisibility(View.VISIBLE);
        }

        // Stored even when null, which returns every guarded handler to its do-nothing state.
        this.newHouseDeBean = newHouseDeBean;
        if (newHouseDeBean != null) {
            initReqDetail(newHouseDeBean);
            if (!isFromNotfy() && getArguments().getBoolean("fx")) {
                initFxDetail(getArguments().getString("fxid"));
            }
            initScrooView(newHouseDeBean.getApartments());
        }
    }


    /**
     * Replaces the commission rows with one row per item, showing name and price plus unit, e.g.
     * price 3000 and unit "元" give "3000元". The title shows the count, e.g. two items give
     * "佣金方案（2个）". Tapping any row opens YongjinListFragment with the whole list. A null list
     * leaves everything as it was.
     */
    public void showList(final ArrayList<CommissionsItem> commissionsList) {
        if (commissionsList == null) return;
        t_yj_title.setText("佣金方案（" + commissionsList.size() + "个）");
        // Clearing first keeps repeated calls from stacking rows.
        contain.removeAllViews();

        for (final CommissionsItem commissionsItem : commissionsList) {
            View v = LayoutInflater.from(getContext()).inflate(
                    R.layout.itemyj_noe,
                    null, false);
            TextView t_name = (TextView) v.findViewById(R.id.t_name);
            TextView t_price = (TextView) v.findViewById(R.id.t_price);
            t_name.setText(commissionsItem.getName());
            t_price.setText(commissionsItem.getPrice() + "" + commissionsItem.getPrice_unit());


            contain.addView(v);
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    YongjinListFragment yongjinListFragment = YongjinListFragment.newInstance();
                    yongjinListFragment.setCommissionsItemArrayList(commissionsList);
                    luanchFragment(yongjinListFragment);

                }
            });
        }


    }

    /**
     * Loads the fx record by id. On success it stores the record in huxdetal and fills the
     * commission rows, report, look, commission and comment texts, price, day fields, display
     * mode, time range and log list. From a notification it then requests the project detail by
     * the record's houseId, which is how that path reaches showDetail.
     */
    private void initFxDetail(String id) {
        NetUtil.getInstance().FxDetail(getThisFragment(), id, new BaseObserver<FxDetailResultBean>() {
            @Override
            public void onHandleSuccess(FxDetailResultBean newHouseDetailResultBean) {
                huxdetal = newHouseDetailResultBean.getData();
                showList(huxdetal.getCommissions());


                edt_1.setText(huxdetal.getReport());
                edt_2.setText(huxdetal.getLook());
                edt_3.setText(huxdetal.getCommission());
                edt_4.setText(huxdetal.getComment());

                // Empty price or day values show "无"; a day value of "7" shows "7天".
                if (!StringUtil.isStringEmpty(huxdetal.getPrice()))
                    edt_price.setText(huxdetal.getPrice());
                else edt_price.setText("无");
                if (!StringUtil.isStringEmpty(huxdetal.getDay1()))
                    edt_day1.setText(huxdetal.getDay1() + "天");
                else edt_day1.setText("无");
                if (!StringUtil.isStringEmpty(huxdetal.getDay2()))
                    edt_day2.setText(huxdetal.getDay2() + "天");
                else edt_day2.setText("无");
                if (null != edt_bm) {
                    // Display 0 shows "全号", and any other value shows "前三后四".
                    edt_bm.setText(huxdetal.getDisplay() == 0 ? "全号" : "前三后四");
                }

                // Opens the commission list only when the record has at least one commission.
                yjlsititem.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        if (huxdetal.getCommissions() == null) {

                        } else if (huxdetal.getCommissions().size() > 0) {
                            YongjinListFragment yongjinListFragment = YongjinListFragment.newInstance();
                            yongjinListFragment.setCommissionsItemArrayList(huxdetal.getCommissions());
                            luanchFragment(yongjinListFragment);
                        }
                    }
                });


                t_start.setText(huxdetal.getStartTime());
                t_end.setText(huxdetal.getEndTime());
                // Each log row opens FxFabuActivity with its id under "czid" and "cz" true, with
                // request code 111.
                historyFxCzAdapter = new HistoryFxCzAdapter(R.layout.itemfxcz, huxdetal.getLogs(), getActivity());
                historyFxCzAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        Intent t = new Intent(getActivity(), FxFabuActivity.class);
                        t.putExtra("czid", huxdetal.getLogs().get(position).getId());
                        t.putExtra("cz", true);
                        startActivityForResult(t, 111);
                    }
                });

                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());

                list.setLayoutManager(linearLayoutManager);
                list.setAdapter(historyFxCzAdapter);
                if (isFromNotfy() && !StringUtil.isStringEmpty(huxdetal.getHouseId())) {
                    mainPresent.requestDetail(huxdetal.getHouseId());
                }
            }

            // Leaves errors to BaseObserver's default handling; the page itself does not change.
            @Override
            public void onHandleError(int code, String msg) {
                super.onHandleError(code, msg);
            }
        });
    }

    /**
     * Runs after a follow request succeeds. It raises likes by one, e.g. "12" to "13", and sets
     * follow to "1", so the icon check below always picks the followed icon. A non-numeric likes
     * string makes Integer.valueOf throw.
     */
    @Override
    public void onguazhusucess() {
        if (newHouseDeBean == null) return;
        newHouseDeBean.setLikes("" + (Integer.valueOf(newHouseDeBean.getLikes()) + 1));
        newHouseDeBean.setFollow("1");
        if (!StringUtil.isStringEmpty(newHouseDeBean.getFollow()) && newHouseDeBean.getFollow().equals("1")) {
            imag_follow.setImageResource(R.drawable.newhouse_tab_follow1);
        } else {
            imag_follow.setImageResource(R.drawable.newhouse_tab_follow);
        }
        t_count.setText(newHouseDeBean.getLikes());
    }

    /**
     * Mirror of onguazhusucess: lowers likes by one, e.g. "13" to "12", and sets follow to "0", so
     * the unfollowed icon is shown.
     */
    @Override
    public void oncanguanzhusucess() {
        if (newHouseDeBean == null) return;
        newHouseDeBean.setLikes("" + (Integer.valueOf(newHouseDeBean.getLikes()) - 1));
        newHouseDeBean.setFollow("0");
        if (!StringUtil.isStringEmpty(newHouseDeBean.getFollow()) && newHouseDeBean.getFollow().equals("1")) {
            imag_follow.setImageResource(R.drawable.newhouse_tab_follow1);
        } else {
            imag_follow.setImageResource(R.drawable.newhouse_tab_follow);
        }
        t_count.setText(newHouseDeBean.getLikes());
    }

    /**
     * Rebuilds the floor-plan strip. It sets the count title (0 for a null list; three types give
     * "主力户型（3个）"), then adds one card per type with thumbnail, name, "room  area㎡" text and a
     * status badge.
     */
    private void initScrooView(final ArrayList<HxHouseBean> types) {
        // Clearing first means a later detail response replaces the cards instead of adding to
        // them.
        scrollview.removeAllViews();
        ArrayList<Photo> photos = new ArrayList<>();
        ArrayList<String> urls = new ArrayList<>();
        Photo photo = new Photo();
        photo.setName("户型图");
        int size = 0;
        if (types != null)
            size = types.size();
        t_hx.setText("主力户型（" + size + "个）");
        if (types != null) {
            int position = 0;
            for (final HxHouseBean h : types) {
                urls.add(h.getPhoto());
                View v = LayoutInflater.from(getContext()).inflate(
                        R.layout.hoursetype_item,
                        null, false);
                ImageView img_head = (ImageView) v.findViewById(R.id.img_head);
                TextView t_title = (TextView) v.findViewById(R.id.t_title);
                TextView t_content = (TextView) v.findViewById(R.id.t_content);

                TextView t_saleStatus = (TextView) v.findViewById(R.id.t_saleStatus);
                t_saleStatus.setText(h.getSaleStatus());
                t_saleStatus.setVisibility(View.VISIBLE);
                // "在售", "售罄" and "待售" each get their own badge colour and background. Any other
                // status hides the badge with INVISIBLE, so the card keeps its layout space.
                if (t_saleStatus.getText().toString().equals("在售")) {
                    t_saleStatus.setBackgroundResource(R.drawable.blue_kuan);
                    t_saleStatus.setTextColor(MyApp.getIns().getResources().getColor(R.color.sale_color));
                } else {
                    if (t_saleStatus.getText().toString().equals("售罄")) {
                        t_saleStatus.setTextColor(MyApp.getIns().getResources().getColor(R.color.sale_color2));
                        t_saleStatus.setBackgroundResource(R.drawable.blue_kuan2);
                    } else {
                        if (t_saleStatus.getText().toString().equals("待售")) {
                            t_saleStatus.setTextColor(MyApp.getIns().getResources().getColor(R.color.sale_color3));
                            t_saleStatus.setBackgroundResource(R.drawable.blue_kuan3);
                        } else {
                            t_saleStatus.setVisibility(View.INVISIBLE);
                        }
                    }

                }

                // Each card image uses the thumbnail URL of that type's photo.
                ImageLoadUtils.getInstance().loadHouseTypeImg(this, img_head, NetUtil.getThumbnailPicture(h.getPhoto()));


                t_title.setText(h.getName());
                t_content.setText(h.getShowRoom() + "  " + h.getArea() + "㎡");
                scrollview.addView(v);
                // Clicking a card sends a new HxHouseBean that carries only the clicked type's id
                // plus the full type list.
                RxView.clicks(v).subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        HxHouseBean hxbean = new HxHouseBean();
                        hxbean.setId(h.getId());
                        hxbean.setTypes(types);
                        Intent tt = new Intent(getActivity(), HxDetailActivity.class);
                        tt.putExtra("data", hxbean);
                        startActivityCheckFastClick(tt);
                    }
                });
                position++;
            }
        }
        photo.setItems(urls);
        photos.add(photo);

    }


    /**
     * Current number of related listings held by the adapter.
     */
    @Override
    public int getAdapterSize() {
        return homeAdapter.getData().size();
    }

    /**
     * Presenter callback for one page of related listings; it forwards to addlist.
     */
    @Override
    public void getDatas(boolean suc, ArrayList<NewHouseBean> list, int page, boolean complete) {
        addlist(suc, list, page, complete);
    }

    /**
     * Page 1 replaces the data whatever sucess is. Later pages are appended only when sucess is
     * true; otherwise the adapter shows a load-more failure. After a replace or append, lastPage
     * picks loadMoreEnd, and any other page gets loadMoreComplete. For example, page 2 with sucess
     * true and lastPage false appends the items and calls loadMoreComplete.
     */
    public void addlist(boolean sucess, ArrayList<NewHouseBean> list, int page, boolean lastPage) {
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
}
