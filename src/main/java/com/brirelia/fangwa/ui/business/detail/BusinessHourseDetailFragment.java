/*
 * Shows the detail page of one commercial property listing, with a scrolling header of facts,
 * photos, a map and action buttons, above a paged list of other listings. initView inflates the
 * header and wires every click handler. initData then reads the fragment arguments, starts the
 * presenter requests and attaches the header to the list adapter, so it must run after initView.
 * The presenter answers through showDetail, getDatas and the follow callbacks. newHousedeBean
 * stays null until showDetail receives data, and every header handler that reads it returns early
 * until then. A successful grab sets ref, which makes onBack report result code 113 to the hosting
 * activity.
 */
package com.brirelia.fangwa.ui.business.detail;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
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
import com.brirelia.fangwa.bean.BusinessHouseBean;
import com.brirelia.fangwa.bean.BusinessHouseDetailBean;
import com.brirelia.fangwa.bean.Photo;
import com.brirelia.fangwa.lib.base.BaseQuickAdapter;
import com.brirelia.fangwa.net.BaseObserver;
import com.brirelia.fangwa.net.NetUtil;
import com.brirelia.fangwa.net.RequstBean.BaseBeanSub;
import com.brirelia.fangwa.net.RequstBean.BaseObserverSub;
import com.brirelia.fangwa.net.RequstBean.SharReulstBean;
import com.brirelia.fangwa.redpoint.RedPointUtil;
import com.brirelia.fangwa.ui.appointment.add.AddAptActivity;
import com.brirelia.fangwa.ui.commom.adapters.HomeAdapterBus;
import com.brirelia.fangwa.ui.commom.baseview.BaseFragment;
import com.brirelia.fangwa.ui.commom.baseview.JbFragment;
import com.brirelia.fangwa.ui.commom.photoview.PhotoViewActivity;
import com.brirelia.fangwa.ui.commom.widget.MyBanner;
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

/**
 * Acts as the presenter's view and as the list adapter's load-more listener, so list paging is
 * driven through onLoadMoreRequested and getDatas.
 */
public class BusinessHourseDetailFragment extends BaseFragment implements BusinessHourseDetailContract.IBusinessHourseDetailView, BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Created in initData; every network request for the detail, follow state and list goes
     * through it.
     */
    private BusinessHourseDetailPresent mainPresent;
    MyBanner banner;
    HomeAdapterBus homeAdapter;
    /**
     * Most of these views live in the inflated header v; t_count, t_usrname and t_comname come
     * from the fragment's own root view.
     */
    TextView t_xiaoquname, t_usrname, t_comname, t_count, t_cx, t_state, t_zx, t_lx, t_detail, t_titel, t_dt, t_price, t_area, t_room, t_tags, t_liulang, t_unutPrice, t_floorAlias, t_year, t_time, t_adress;
    ImageView imag_follow, img_head, map, img_qf;
    RecyclerView recyclerview;
    LinearLayout l_follow, l_zb, layout_apt, l_jjr, container;
    LinearLayout layout_1, layout_2, layout_3, layout_4, layout_5, layout_6, layout_7;

    /**
     * Header view inflated in initView and later added to homeAdapter as its header, so it scrolls
     * together with the listing rows.
     */
    View v;
    /**
     * Summary listing passed in the "data" argument; its id keys every request, and its title
     * shows in the top bar until the detail arrives.
     */
    BusinessHouseBean nh;
    /**
     * Set only after a successful grab; onBack turns it into result code 113.
     */
    boolean ref;

    public BusinessHourseDetailFragment() {
    }

    /**
     * initData expects the bundle to hold a serializable BusinessHouseBean under "data" and
     * booleans under "QF", "Q" and "my"; a missing boolean key reads as false.
     */
    public static BusinessHourseDetailFragment newInstance(Bundle args) {
        BusinessHourseDetailFragment fragment = new BusinessHourseDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static BusinessHourseDetailFragment newInstance() {
        return newInstance(null);
    }

    @Override
    public void initData() {
        // Reads the arguments and fields that initView has already set; container, l_follow and
        // layout_apt must exist before the branches below change their visibility.
        nh = (BusinessHouseBean) getArguments().getSerializable("data");
        mainPresent = new BusinessHourseDetailPresent(this);
        initBack(0, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBack();
            }
        });
        // Temporary title from the summary bean; showDetail replaces it with the detail's name.
        initTopBar(nh.getTitle());
        initRight(R.drawable.newhouse_share, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Asks the server for share content for this listing with type "13", then hands
                // title, comment, url and image to the system share helper.
                NetUtil.getInstance().share(getThisFragment(), nh.getId(), "13", new BaseObserver<SharReulstBean>() {
                    @Override
                    public void onHandleSuccess(SharReulstBean sharReulstBean) {
                        SystemUtil.fenxiang(getActivity(), sharReulstBean.getData().getTitle(), sharReulstBean.getData().getComment(), sharReulstBean.getData().getUrl(),
                                sharReulstBean.getData().getImage());
                    }
                });
            }
        });

        // "QF" mode: marks this listing's badge in the red-point store, refreshes the red points
        // once that succeeds, and hides the follow and appointment controls.
        if (getArguments().getBoolean("QF")) {
            RedPointUtil.getInstance().badgesStageModify(getThisFragment(), RedPointUtil.getInstance().getBadgesQfBus(), nh.getId(), new RedPointUtil.BadgesStageModifyCallBack() {
                @Override
                public void onSucess() {
                    refRedPoint(false, true);
                }
            });
            // Within "QF" mode, "Q" shows the grab button and hides the bottom container, then
            // loads with requestDataQf. Without "Q" the container stays visible and requestDataQf2
            // loads instead.
            if (getArguments().getBoolean("Q")) {
                container.setVisibility(View.GONE);
                img_qf.setVisibility(View.VISIBLE);
                mainPresent.requestDataQf(nh.getId());
            } else {
                container.setVisibility(View.VISIBLE);
                mainPresent.requestDataQf2(nh.getId());
                img_qf.setVisibility(View.GONE);
            }
            l_follow.setVisibility(View.GONE);
            layout_apt.setVisibility(View.GONE);
        } else {
            container.setVisibility(View.VISIBLE);
            // Normal mode loads the detail with the "my" flag and shows the appointment entry,
            // though the role check below decides its final state.
            mainPresent.requestData(getArguments().getBoolean("my"), nh.getId());
            img_qf.setVisibility(View.GONE);
            layout_apt.setVisibility(View.VISIBLE);
        }

        // Overrides both branches above. The appointment entry ends up visible only for a
        // logged-in user whose role name equals "个人". showDetail may still hide it later.
        if (UserCenter.getOurInstance().hasLogin() && UserCenter.getOurInstance().getRoleName().equals("个人")) {
            layout_apt.setVisibility(View.VISIBLE);
        } else {
            layout_apt.setVisibility(View.GONE);
        }

        // Starts with no rows; getDatas fills them. The header must be added before the adapter is
        // set on the RecyclerView.
        homeAdapter = new HomeAdapterBus(R.layout.business_house_item, null, getThisFragment());
        homeAdapter.addHeaderView(v);
        homeAdapter.setOnLoadMoreListener(this, recyclerview);
        homeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int psoition) {
                // Tapping a recommended row opens another instance of this detail screen, passing
                // the tapped bean as "data", the same key initData reads.
                Intent intent = new Intent(getActivity(), BusinessHourseDetailActivity.class);
                intent.putExtra("data", (BusinessHouseBean) adapter.getData().get(psoition));
                startActivityCheckFastClick(intent);
            }
        });


        homeAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerview.setLayoutManager(linearLayoutManager);
        recyclerview.setAdapter(homeAdapter);
        // The recommendation section in the header is hidden by default. It is shown again, and
        // the recommended list requested, only outside "QF" mode for a logged-in user.
        if (v != null) {
            LinearLayout kanlekan = v.findViewById(R.id.kanlekan);
            if (kanlekan != null) {
                kanlekan.setVisibility(View.GONE);
            }
        }

        if (!getArguments().getBoolean("QF") && UserCenter.getOurInstance().hasLogin()) {
            if (v != null) {
                LinearLayout kanlekan = v.findViewById(R.id.kanlekan);
                if (kanlekan != null) {
                    kanlekan.setVisibility(View.VISIBLE);
                }
            }
            mainPresent.requestData();
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_detail_business;
    }


    @Override
    public void initView(View viewh) {
        // Inflated with no parent, so the header has no layout params until the adapter attaches
        // it.
        v = getLayoutInflater().inflate(R.layout.fragment_detail_business_head, null, false);
        t_liulang = v.findViewById(R.id.t_liulang);
        layout_1 = v.findViewById(R.id.layout_1);
        layout_2 = v.findViewById(R.id.layout_2);
        layout_3 = v.findViewById(R.id.layout_3);
        layout_4 = v.findViewById(R.id.layout_4);
        layout_5 = v.findViewById(R.id.layout_5);
        layout_6 = v.findViewById(R.id.layout_6);
        layout_7 = v.findViewById(R.id.layout_7);
        // Each of the seven nearby-facility buttons gets a fifth of the screen width. On a 1080 px
        // screen each is 216 px, so the row is 1512 px wide in total.
        int with = DensityUtil.getScreenWidth();
        layout_1.setLayoutParams(new LinearLayout.LayoutParams(with / 5, LinearLayout.LayoutParams.WRAP_CONTENT));

        layout_2.setLayoutParams(new LinearLayout.LayoutParams(with / 5, LinearLayout.LayoutParams.WRAP_CONTENT));
        layout_3.setLayoutParams(new LinearLayout.LayoutParams(with / 5, LinearLayout.LayoutParams.WRAP_CONTENT));
        layout_4.setLayoutParams(new LinearLayout.LayoutParams(with / 5, LinearLayout.LayoutParams.WRAP_CONTENT));
        layout_5.setLayoutParams(new LinearLayout.LayoutParams(with / 5, LinearLayout.LayoutParams.WRAP_CONTENT));
        layout_6.setLayoutParams(new LinearLayout.LayoutParams(with / 5, LinearLayout.LayoutParams.WRAP_CONTENT));
        layout_7.setLayoutParams(new LinearLayout.LayoutParams(with / 5, LinearLayout.LayoutParams.WRAP_CONTENT));

        // The seven facility buttons differ only in the "po" index (1 to 7) and the "name" label
        // sent to MapActivity. Each also sends the detail's latitude and longitude, parsed from
        // strings with Double.valueOf.
        RxView.clicks(layout_1).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (newHousedeBean == null)
                    return;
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
                if (newHousedeBean == null)
                    return;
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

                if (newHousedeBean == null)
                    return;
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
                if (newHousedeBean == null)
                    return;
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
                if (newHousedeBean == null)
                    return;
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
                if (newHousedeBean == null)
                    return;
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
                if (newHousedeBean == null)
                    return;
                Intent in = new Intent(getActivity(), MapActivity.class);

                in.putExtra("po", 7);
                in.putExtra("name", "银行");
                in.putExtra("la", Double.valueOf(newHousedeBean.getLatitude()));
                in.putExtra("lo", Double.valueOf(newHousedeBean.getLongitude()));
                startActivityCheckFastClick(in);
            }
        });
        // Receives the static map image loaded in showDetail.
        map = v.findViewById(R.id.map);

        l_zb = v.findViewById(R.id.l_zb);
        // Opens MapActivity with coordinates only, without the "po" and "name" extras that the
        // facility buttons send.
        RxView.clicks(l_zb).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (newHousedeBean == null)
                    return;
                Intent in = new Intent(getActivity(), MapActivity.class);
                in.putExtra("la", Double.valueOf(newHousedeBean.getLatitude()));
                in.putExtra("lo", Double.valueOf(newHousedeBean.getLongitude()));
                startActivityCheckFastClick(in);
            }
        });
        // Views are found in two places: the appointment entry and the text fields below come from
        // the header v, while l_jjr, img_qf, container, imag_follow and the list come from the
        // fragment root viewh.
        layout_apt = v.findViewById(R.id.layout_apt);
        t_time = v.findViewById(R.id.t_time);
        l_jjr = viewh.findViewById(R.id.l_jjr);
        img_qf = viewh.findViewById(R.id.img_qf);
        container = viewh.findViewById(R.id.container22);
        imag_follow = viewh.findViewById(R.id.imag_follow);
        t_count = viewh.findViewById(R.id.t_count);
        t_state = v.findViewById(R.id.t_state);
        t_unutPrice = v.findViewById(R.id.t_unitprice);
        t_comname = viewh.findViewById(R.id.t_comname);
        t_usrname = viewh.findViewById(R.id.t_usrname);
        t_zx = v.findViewById(R.id.t_zx);
        recyclerview = viewh.findViewById(R.id.list);
        // The list scrolls the whole page, header included. Disabling nested scrolling and focus
        // keeps it from taking scroll or focus away from the surrounding layout.
        recyclerview.setNestedScrollingEnabled(false);
        recyclerview.setHasFixedSize(true);
        recyclerview.setFocusable(false);
        t_adress = v.findViewById(R.id.t_adress);
        t_xiaoquname = v.findViewById(R.id.t_xiaoquname);
        t_floorAlias = v.findViewById(R.id.t_floorAlias);
        t_year = v.findViewById(R.id.t_year);
        t_cx = v.findViewById(R.id.t_cx);
        t_lx = v.findViewById(R.id.t_lx);
        t_detail = v.findViewById(R.id.t_detail);
        t_titel = v.findViewById(R.id.t_title);
        t_dt = v.findViewById(R.id.t_dt);
        t_price = v.findViewById(R.id.t_price);
        t_area = v.findViewById(R.id.t_area);
        t_room = v.findViewById(R.id.t_room);
        t_tags = v.findViewById(R.id.t_tags);
        l_follow = viewh.findViewById(R.id.l_follow);
        img_head = viewh.findViewById(R.id.img_head);
        //设置比例 16:9
        banner = v.findViewById(R.id.myBaner);
        // Height is screen width times 9/16, so a 1080 px wide screen gives a banner 607 px tall
        // after the int cast truncates 607.5.
        banner.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) (DensityUtil.getScreenWidth() * (1 / 16.0d * 9.0d))));

        // Follow toggles by the current state. Guests are sent to login first. If follow is "1",
        // the listing is unfollowed; any other value follows it. The counter and icon change only
        // in the presenter's success callbacks.
        RxView.clicks(l_follow).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (!UserCenter.getOurInstance().hasLogin()) {
                    Intent intent = new Intent(getActivity(), LoginAndRegistActivity.class);
                    intent.putExtra("data", false);
                    startActivityCheckFastClick(intent);
                    return;
                }
                if (newHousedeBean == null)
                    return;
                if (newHousedeBean.getFollow().equals("1")) {
                    mainPresent.canrequestgz(nh.getId());
                } else {
                    mainPresent.requestgz(nh.getId());
                }
            }
        });

        // Opens the publisher's listings screen with the role, name, head image, company, listing
        // id and user id taken from the loaded detail.
        RxView.clicks(l_jjr).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (newHousedeBean == null)
                    return;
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

        // Grab request for this listing. A progress dialog shows until the request succeeds or
        // fails through onHandleError.
        RxView.clicks(img_qf).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                showDialogProgress("");
                NetUtil.getInstance().busKq(getThisFragment(), nh.getId(), new BaseObserverSub<BaseBeanSub>() {
                    @Override
                    public void onHandleSuccess(BaseBeanSub baseBean) {
                        // Recorded before the dialog so that a later onBack reports the grab to
                        // the caller.
                        ref = true;
                        img_qf.setVisibility(View.GONE);
                        hideDialogProgress();
                        DialogUtil.getInstance().showDialogQUANxian(getActivity(), R.drawable.icon_fwasmall, "抢房成功！", "查看详情", "我知道了", new DialogUtil.ResultCallBack() {
                            @Override
                            public void onResult(String s) {
                                // Any dialog answer other than "ok" closes this screen right away,
                                // which also delivers result 113.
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

                    // Server-side sub-errors carry a sub code; onFailed chooses a dialog from that
                    // code.
                    @Override
                    public void onHandleErrorSub(BaseBeanSub.Sub baseBean) {
                        super.onHandleErrorSub(baseBean);
                        onFailed(baseBean.getSubCode(), baseBean.getSubMessage());
                    }
                });
            }
        });
        // The whole row containing the address opens the map, not only the text view.
        RxView.clicks((View) t_adress.getParent()).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (newHousedeBean == null)
                    return;
                Intent in = new Intent(getActivity(), MapActivity.class);
                in.putExtra("la", Double.valueOf(newHousedeBean.getLatitude()));
                in.putExtra("lo", Double.valueOf(newHousedeBean.getLongitude()));
                startActivityCheckFastClick(in);
            }
        });
        // Opens the report screen for this listing inside the current container, with type "14".
        RxView.clicks(v.findViewById(R.id.ljb)).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (newHousedeBean == null)
                    return;
                Bundle bundle = new Bundle();
                bundle.putString("data", newHousedeBean.getId());
                bundle.putString("type", "14");
                luanchFragment(JbFragment.newInstance(bundle));
            }
        });
        //电话联系
        View l_tel = viewh.findViewById(R.id.l_tel);
        // Guests go to login. Otherwise the phone number shown on the detail is dialled, or a
        // toast appears when the number is empty.
        RxView.clicks(l_tel).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (!UserCenter.getOurInstance().hasLogin()) {
                    Intent intent = new Intent(getActivity(), LoginAndRegistActivity.class);
                    intent.putExtra("data", false);
                    startActivityCheckFastClick(intent);
                    return;
                }
                if (newHousedeBean == null) return;
                if (!StringUtil.isStringEmpty(newHousedeBean.getShowPhone())) {
                    SystemUtil.call(getThisFragment(), newHousedeBean.getShowPhone());
                } else {
                    ToastUtil.showToast(getContext(), "无联系电话");
                }

            }
        });
        //私聊
        View l_im = viewh.findViewById(R.id.l_im);
        // Guests go to login. Otherwise a one-to-one chat opens with the publisher, using their
        // name, user id and head image from the detail.
        RxView.clicks(l_im).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (!UserCenter.getOurInstance().hasLogin()) {
                    Intent intent = new Intent(getActivity(), LoginAndRegistActivity.class);
                    intent.putExtra("data", false);
                    startActivityCheckFastClick(intent);
                    return;
                }

                if (newHousedeBean == null)
                    return;
                MyApp.getIns().startP2PSession(getThisFragment(), newHousedeBean.getUserName(), newHousedeBean.getUserId(), true, newHousedeBean.getUserHead());
            }
        });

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
     * Null until showDetail gets non-null data. Header handlers, follow callbacks and initBanner
     * all read it, and most of them guard against null.
     */
    BusinessHouseDetailBean newHousedeBean;

    /**
     * Fills the header from the loaded detail. A null detail only hides the appointment entry and
     * leaves newHousedeBean unchanged, so the click handlers stay inert.
     */
    @Override
    public void showDetail(final BusinessHouseDetailBean houseDetailBean) {
        if (houseDetailBean == null) {
            layout_apt.setVisibility(View.GONE);
            return;
        }
        this.newHousedeBean = houseDetailBean;

        if (houseDetailBean == null)
            return;

        initTopBar(houseDetailBean.getName());
        initBanner(houseDetailBean.getPhotos());
        SpannableString span3;
        // Title prefix depends on publisher role. For role "1" a leading space is added and then
        // covered by the icon; any other or missing role shows the plain title.
        if (newHousedeBean != null && newHousedeBean.getUserRole() != null)
            if (("1".equals(newHousedeBean.getUserRole()))) {
                span3 = new SpannableString(" " + newHousedeBean.getTitle());
                //用ImageSpan把图片设置显示到 span3这个字符串上
                ImageSpan image = new ImageSpan(getActivity(), R.drawable.geren, ImageSpan.ALIGN_BOTTOM);
                // The span covers index 0 to 1, exactly the added space. For "Shop" the text
                // becomes " Shop", and the icon replaces its first character.
                span3.setSpan(image, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                layout_apt.setVisibility(View.GONE);
            } else {
                span3 = new SpannableString(newHousedeBean.getTitle());
            }
        else {
            span3 = new SpannableString(newHousedeBean.getTitle());
        }
        t_titel.setText(span3);
        t_detail.setText(newHousedeBean.getContent());
        t_count.setText(newHousedeBean.getLikes());
        // The filled icon shows only when follow is exactly "1"; empty or any other value shows
        // the outline icon.
        if (!StringUtil.isStringEmpty(newHousedeBean.getFollow()) && newHousedeBean.getFollow().equals("1")) {
            imag_follow.setImageResource(R.drawable.newhouse_tab_follow1);
        } else {
            imag_follow.setImageResource(R.drawable.newhouse_tab_follow);
        }
        // Captures this call's detail id for the appointment screen, with the same type "14" that
        // the report screen uses.
        RxView.clicks(layout_apt).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                Intent in = new Intent(getActivity(), AddAptActivity.class);
                in.putExtra("data", houseDetailBean.getId() + "");
                in.putExtra("type", "14");
                startActivityCheckFastClick(in);
            }
        });
        t_liulang.setText(newHousedeBean.getViews() + "次浏览");

        t_time.setText(newHousedeBean.getCreateTime());
        t_adress.setText(newHousedeBean.getAddresss());
        t_xiaoquname.setText(newHousedeBean.getName());
        t_lx.setText(newHousedeBean.getProperty());
        t_state.setText(newHousedeBean.getBusinessStatus());
        t_usrname.setText(newHousedeBean.getUserName());
        t_comname.setText(newHousedeBean.getUserCompany());
        // String concatenation with an empty string turns the floor value into text whatever its
        // type.
        t_floorAlias.setText(newHousedeBean.getFloor() + "");
        // Value and unit text are joined with no separator; the same holds for the unit price
        // below.
        t_price.setText(newHousedeBean.getPrice() + newHousedeBean.getPriceStr());
        t_unutPrice.setText(newHousedeBean.getUnit() + newHousedeBean.getUnitStr());
        t_area.setText(newHousedeBean.getArea() + "㎡");
        t_dt.setText(newHousedeBean.getElevator());
        t_tags.setText(newHousedeBean.getTagsS());
        ImageLoadUtils.getInstance().loadHeadImage(getActivity(), img_head, NetUtil.getThumbnailPicture(newHousedeBean.getUserHead()));
        // The map image is skipped when the longitude string is exactly "0". Otherwise the Baidu
        // static image API gets an 800 by 300 image at zoom 17, centred and marked at
        // longitude,latitude, in that order.
        if (!newHousedeBean.getLongitude().equals("0")) {
            double w = Double.valueOf(newHousedeBean.getLongitude());// longitude
            double h = Double.valueOf(newHousedeBean.getLatitude());
            int with=800;
            int height=300;
            String url = "http://api.map.baidu.com/staticimage?width="+with+"&height="+height+"&center=" + w + "," + h + "&zoom=17&markers=" + w + "," + h + "&markerStyles=l";
            ImageLoadUtils.getInstance().loadImg2(getActivity(), map, url);
        }
    }

    /**
     * Follow succeeded: the like count is parsed, raised by one and stored back as text ("12"
     * becomes "13"), and follow is set to "1" so the next tap unfollows.
     */
    @Override
    public void onguazhusucess() {
        if (newHousedeBean == null)
            return;
        newHousedeBean.setLikes((Integer.valueOf(newHousedeBean.getLikes()) + 1) + "");
        newHousedeBean.setFollow("1");
        if (!StringUtil.isStringEmpty(newHousedeBean.getFollow()) && newHousedeBean.getFollow().equals("1")) {
            imag_follow.setImageResource(R.drawable.newhouse_tab_follow1);
        } else {
            imag_follow.setImageResource(R.drawable.newhouse_tab_follow);
        }
        t_count.setText(newHousedeBean.getLikes());
    }

    @Override
    public void oncanguanzhusucess() {
        if (newHousedeBean == null)
            return;
        // Unfollow succeeded: the count drops by one ("13" becomes "12"), and follow is set to "0"
        // so the next tap follows again.
        newHousedeBean.setLikes((Integer.valueOf(newHousedeBean.getLikes()) - 1) + "");
        newHousedeBean.setFollow("0");
        if (!StringUtil.isStringEmpty(newHousedeBean.getFollow()) && newHousedeBean.getFollow().equals("1")) {
            imag_follow.setImageResource(R.drawable.newhouse_tab_follow1);
        } else {
            imag_follow.setImageResource(R.drawable.newhouse_tab_follow);
        }
        t_count.setText(newHousedeBean.getLikes());
    }


    @Override
    public void onLoadMoreRequested() {
        // Called by the adapter when the list nears its end. The presenter fetches the next page
        // and answers through getDatas.
        mainPresent.requestMoreData();
    }


    /**
     * Reads hasVr and the VR url from newHousedeBean, so it must run after showDetail has stored
     * the detail, as it does there.
     */
    public void initBanner(final ArrayList<String> list) {
        // Banner items come from BannerUtil's list built from the photo urls. Each page loads a
        // thumbnail of its url.
        MultipleTypesAdapter<String> bannerImageAdapter = new MultipleTypesAdapter<String>(getThisFragment(), BannerUtil.getInstance().initList(list), newHousedeBean.hasVr(), newHousedeBean.getVrUrl(), banner) {
            @Override
            public void onBindViewM(ImageHolder holder, String data, int position, int size) {
                ImageLoadUtils.getInstance().loadBannerImgNP(getThisFragment(), holder.imageView, NetUtil.getThumbnailPicture(data));
            }

            @Override
            public void onItemClick(ImageHolder holder, String data, int position, int size) {
                if (newHousedeBean == null)
                    return;
                // The viewer gets one photo group holding all of the listing's photos and opens at
                // the tapped banner position.
                ArrayList<Photo> list = new ArrayList<Photo>();
                Photo pp = new Photo();
                pp.setName("效果图");
                pp.setItems(newHousedeBean.getPhotos());
                list.add(pp);
                Intent intent = new Intent(getActivity(), PhotoViewActivity.class);
                // The "show" extra is false here.
                intent.putExtra("currentPosition", position);
                intent.putExtra("show", false);
                intent.putExtra("data", list);
                startActivityCheckFastClick(intent);
            }
        };
        //添加生命周期观察者
        banner.getBanner().addBannerLifecycleObserver(this)
                .setAdapter(bannerImageAdapter, false)
                .isAutoLoop(false).setIndicator(new NumIndicator(getActivity(), newHousedeBean.hasVr()))
                .setIndicatorGravity(IndicatorConfig.Direction.RIGHT);
    }

    @Override
    public void onBack() {
        // The result is set before the base onBack runs, so the caller sees 113 only when a grab
        // succeeded on this screen.
        if (ref)
            getActivity().setResult(113);
        super.onBack();
    }

    @Override
    public int getAdapterSize() {
        // Counts only the loaded listing rows held by the adapter.
        return homeAdapter.getData().size();
    }

    @Override
    public void getDatas(boolean suc, ArrayList<BusinessHouseBean> list, int page, boolean complete) {
        // Presenter delivery point for list pages; it forwards to addlist unchanged.
        addlist(suc, list, page, complete);
    }

    @Override
    public void showListProgress(String msg) {
    }

    @Override
    public void hideListProgress() {
    }

    /**
     * Page 1 replaces the rows even when sucess is false. Later pages append on success or mark
     * load-more failed. A last page calls loadMoreEnd, which stops further onLoadMoreRequested
     * calls. For example, page 2 with lastPage true is appended and then ends paging.
     */
    public void addlist(boolean sucess, ArrayList<BusinessHouseBean> list, int page, boolean lastPage) {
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

    /**
     * Only sub codes 1001 and 1002 show a dialog; other codes are ignored here.
     */
    public void onFailed(int code, String msg) {
        if (code == 1001) {
            // Code 1001: a dialog says only VIPs can grab listings. Answering "ok" opens the VIP
            // purchase screen; any other answer just closes the dialog.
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
            // Code 1002 shows the server's message with a single dismiss button and no action on
            // close.
            DialogUtil.getInstance().showDialogQUANxian(getActivity(), R.drawable.agent_rob_prompt, msg, "", "我知道了", new DialogUtil.ResultCallBack() {
                @Override
                public void onResult(String s) {
                }
            });
        }


    }
}
