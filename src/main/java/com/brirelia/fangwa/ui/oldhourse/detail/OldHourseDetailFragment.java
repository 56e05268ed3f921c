/*
 * Displays one listing's detail page. A header view holds the photo banner, price, area, floor,
 * the nearby-facility tiles, agent info and a static map, and it sits above a paged list of other
 * listings. The summary bean arrives in the "data" argument, and its id drives every presenter
 * request. The presenter answers through showDetail, getDatas and the follow callbacks, and the
 * detail bean they store is what the click handlers read. initView binds views and wires clicks;
 * initData then uses those views, picks the request mode from the "QF", "Q" and "my" flags and
 * builds the list adapter.
 */
package com.brirelia.fangwa.ui.oldhourse.detail;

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
import com.brirelia.fangwa.bean.BannerBean;
import com.brirelia.fangwa.bean.OldHouseBean;
import com.brirelia.fangwa.bean.OldHouseDetailBean;
import com.brirelia.fangwa.bean.Photo;
import com.brirelia.fangwa.lib.base.BaseQuickAdapter;
import com.brirelia.fangwa.net.BaseObserver;
import com.brirelia.fangwa.net.NetUtil;
import com.brirelia.fangwa.net.RequstBean.BaseBeanSub;
import com.brirelia.fangwa.net.RequstBean.BaseObserverSub;
import com.brirelia.fangwa.net.RequstBean.SharReulstBean;
import com.brirelia.fangwa.redpoint.RedPointUtil;
import com.brirelia.fangwa.ui.appointment.add.AddAptActivity;
import com.brirelia.fangwa.ui.calc.CalcActivity;
import com.brirelia.fangwa.ui.commom.adapters.HomeAdapterOld;
import com.brirelia.fangwa.ui.commom.baseview.BaseFragment;
import com.brirelia.fangwa.ui.commom.baseview.JbFragment;
import com.brirelia.fangwa.ui.commom.photoview.PhotoViewActivity;
import com.brirelia.fangwa.ui.commom.widget.MyBanner;
import com.brirelia.fangwa.ui.jjr.JjrHSsActivity;
import com.brirelia.fangwa.ui.login_regist.LoginAndRegistActivity;
import com.brirelia.fangwa.ui.ye.VipBuyActivity;
import com.brirelia.fangwa.utils.DensityUtil;
import com.brirelia.fangwa.utils.DialogUtil;
import com.brirelia.fangwa.utils.LogUtil;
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
 * Acts as the view side of the detail contract and as the adapter's load-more listener, so paging
 * requests arrive in onLoadMoreRequested and their results come back through getDatas.
 */
public class OldHourseDetailFragment extends BaseFragment   implements com.brirelia.fangwa.ui.oldhourse.detail.OldHourseDetailContract.IoldHourseDetailView,

        BaseQuickAdapter.RequestLoadMoreListener

{
    TextView t_unitprice;
    TextView t_area;
    TextView t_room;
    TextView t_tags;
    LinearLayout l_follow;
    ImageView map;
    LinearLayout l_zb;
    ImageView imag_follow;
    TextView t_count;
    ImageView img_qf;
    TextView t_budget;
    TextView t_comname;
    TextView t_usrname;
    TextView t_zx;
    TextView t_xiaoquname;
    TextView t_floorAlias;
    TextView t_price;
    TextView t_year;
    TextView t_cx;
    TextView t_lx;
    TextView t_detail;
    TextView t_titel;
    LinearLayout layout_apt;
    LinearLayout container;
    ImageView img_head;
    /**
     * Header view inflated in initView; most detail widgets are looked up in it rather than in the
     * root view, and initData adds it to the list adapter as a header so it scrolls with the list.
     */
    View v;
    /**
     * Summary bean from the "data" argument; its id is the key for the detail, follow, share,
     * badge and img_qf requests, so it has to be in the arguments before initData issues any of
     * them.
     */
    OldHouseBean nh;

    /**
     * Full detail bean, null until showDetail receives one; every click handler that needs
     * coordinates, ids or agent data returns early while it is null.
     */
    OldHouseDetailBean newHouseDeBean;


    /**
     * Created in initData; every detail, follow and paging request goes through it, and its
     * answers come back through this fragment's contract methods.
     */
    private OldHourseDetailPresent mainPresent;
    MyBanner banner;
    LinearLayout l_jjr;

   TextView t_liulang;
    LinearLayout layout_1, layout_2,layout_3,layout_4,layout_5,layout_6,layout_7;

    /**
     * The arguments are read in initData: "data" is the Serializable summary bean, and the
     * booleans "QF", "Q" and "my" select which request is sent.
     */
    public static OldHourseDetailFragment newInstance(Bundle args) {
        OldHourseDetailFragment fragment = new OldHourseDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static OldHourseDetailFragment newInstance() {
        return newInstance(null);
    }

    /**
     * Starting data handed to homeAdapter; the first page of results replaces it through
     * setNewData.
     */
    ArrayList<BannerBean> banners=new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_detail_old;
    }

    @Override
    public void initData() {
        nh = (OldHouseBean) getArguments().getSerializable("data");
        // Title and tags are shown from the summary straight away, before the network detail
        // arrives.
        initDetal(nh);
        mainPresent = new OldHourseDetailPresent(this);
        // Back goes through onBack so that the ref result is set before the page closes.
        initBack(0, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBack();
            }
        });
        initRight(R.drawable.newhouse_share, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Share first fetches share content for this id with type "11", then passes the
                // title, comment, url and image from the response to SystemUtil.fenxiang.
                NetUtil.getInstance().share(getThisFragment(), nh.getId(), "11", new BaseObserver<SharReulstBean>() {
                    @Override
                    public void onHandleSuccess(SharReulstBean sharReulstBean) {
                        SystemUtil.fenxiang(getActivity(), sharReulstBean.getData().getTitle(), sharReulstBean.getData().getComment(),
                                sharReulstBean.getData().getUrl(), sharReulstBean.getData().getImage());
                    }
                });

            }
        });


        // With "QF" set, the badge for this id is updated first, and the red point is refreshed
        // once that succeeds. "Q" then chooses between requestDataQf, which hides container and
        // shows img_qf, and requestDataQf2, which shows container and hides img_qf. The booking
        // and follow controls are hidden in both cases.
        if (getArguments().getBoolean("QF")) {
            RedPointUtil.getInstance().badgesStageModify(getThisFragment(), RedPointUtil.getInstance().getBadgesQfOld(), nh.getId(), new RedPointUtil.BadgesStageModifyCallBack() {
                @Override
                public void onSucess() {
                    refRedPoint(false, true);
                }
            });
            if (getArguments().getBoolean("Q")) {
                container.setVisibility(View.GONE);
                img_qf.setVisibility(View.VISIBLE);
                mainPresent.requestDataQf(nh.getId());
            } else {
                container.setVisibility(View.VISIBLE);
                mainPresent.requestDataQf2(nh.getId());
                img_qf.setVisibility(View.GONE);
            }
            layout_apt.setVisibility(View.GONE);
            l_follow.setVisibility(View.GONE);
        } else {
            container.setVisibility(View.VISIBLE);
            // Without "QF", the detail request sends the "my" flag along with the id, and img_qf
            // stays hidden.
            mainPresent.requestData(getArguments().getBoolean("my"), nh.getId());
            img_qf.setVisibility(View.GONE);
            layout_apt.setVisibility(View.VISIBLE);
        }

        // This runs after the branch above, so this login and role-name check decides layout_apt's
        // visibility for now. initDetal can hide it again when a detail with user role "1"
        // arrives.
        if (UserCenter.getOurInstance().hasLogin() && UserCenter.getOurInstance().getRoleName().equals("个人")) {
            layout_apt.setVisibility(View.VISIBLE);
        } else {
            layout_apt.setVisibility(View.GONE);
        }

       // The adapter takes v from initView as its header, so initView has to have run before this
       // point.
       homeAdapter=new HomeAdapterOld(R.layout.old_house_item ,banners,getThisFragment());

        homeAdapter.addHeaderView(v);

        // kanlekan starts hidden and is shown further down only when the related-list request is
        // sent.
        if(v!=null) {
            LinearLayout kanlekan = (LinearLayout) v.findViewById(R.id.kanlekan);
            if (kanlekan != null) {
                kanlekan.setVisibility(View.GONE);
            }
        }

        homeAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        // Load-more events from the adapter call back into onLoadMoreRequested on this fragment.
        homeAdapter.setOnLoadMoreListener(this,recyclerview);

        homeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Tapping a related listing opens a new detail activity for that bean, so detail
                // pages can stack on top of each other.
                Intent intent = new Intent(getActivity(), OldHourseDetailActivity.class);
                intent.putExtra("data", (OldHouseBean) adapter.getData().get(position));
                startActivityCheckFastClick(intent);
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerview.setLayoutManager(linearLayoutManager);
        recyclerview.setAdapter(homeAdapter);

        // The related list is requested only outside "QF" mode and only for a logged-in user; its
        // pages arrive through getDatas.
        if(!getArguments().getBoolean("QF")&&  UserCenter.getOurInstance().hasLogin()){

            if(v!=null) {
                LinearLayout kanlekan = (LinearLayout) v.findViewById(R.id.kanlekan);
                if (kanlekan != null) {
                    kanlekan.setVisibility(View.VISIBLE);
                }
            }
            mainPresent.requestData();
        }


    }

    @Override
    public void initView(View rootView) {
        // Inflated with no parent so it can be handed to the adapter as a header in initData.
        v=getLayoutInflater().inflate(R.layout.fragment_detail_old_head, null, false);
        t_time=v.findViewById(R.id.t_time);
        t_liulang=v.findViewById(R.id.t_liulang);

        layout_1=v. findViewById(R.id.layout_1);
        layout_2 = v.findViewById(R.id.layout_2);
        layout_3 =v. findViewById(R.id.layout_3);
        layout_4=v. findViewById(R.id.layout_4);
        layout_5 =v. findViewById(R.id.layout_5);
        layout_6 =v. findViewById(R.id.layout_6);
        layout_7 =v. findViewById(R.id.layout_7);
        // Each of the seven facility tiles gets a fifth of the screen width; on a 1080 px wide
        // screen that is 1080 / 5 = 216 px per tile.
        int with = DensityUtil.getScreenWidth();
        layout_1.setLayoutParams(new LinearLayout.LayoutParams(with / 5, LinearLayout.LayoutParams.WRAP_CONTENT));
        layout_2.setLayoutParams(new LinearLayout.LayoutParams(with / 5, LinearLayout.LayoutParams.WRAP_CONTENT));
        layout_3.setLayoutParams(new LinearLayout.LayoutParams(with / 5, LinearLayout.LayoutParams.WRAP_CONTENT));
        layout_4.setLayoutParams(new LinearLayout.LayoutParams(with / 5, LinearLayout.LayoutParams.WRAP_CONTENT));
        layout_5.setLayoutParams(new LinearLayout.LayoutParams(with / 5, LinearLayout.LayoutParams.WRAP_CONTENT));
        layout_6.setLayoutParams(new LinearLayout.LayoutParams(with / 5, LinearLayout.LayoutParams.WRAP_CONTENT));
        layout_7.setLayoutParams(new LinearLayout.LayoutParams(with / 5, LinearLayout.LayoutParams.WRAP_CONTENT));
        // Each tile opens MapActivity centred on the listing's coordinates and passes its own
        // index, 1 to 7, as "po" along with a label string as "name". Clicks made before the
        // detail loads are ignored.
        RxView.clicks(layout_1).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (newHouseDeBean == null) {
                    return;
                }
                Intent in = new Intent(getActivity(), MapActivity.class);
                in.putExtra("po", 1);
                in.putExtra("name", "楼盘");
                // The coordinates are stored as strings in the bean and are parsed to doubles
                // here, just before the map is launched.
                in.putExtra("la", Double.valueOf(newHouseDeBean.getLatitude()));  in.putExtra("lo", Double.valueOf(newHouseDeBean.getLongitude()));
                startActivityCheckFastClick(in);
            }
        });
        RxView.clicks(layout_2).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (newHouseDeBean == null) {
                    return;
                }
                Intent in = new Intent(getActivity(), MapActivity.class);
                in.putExtra("po", 2);
                in.putExtra("name", "公交");
                in.putExtra("la", Double.valueOf(newHouseDeBean.getLatitude()));  in.putExtra("lo", Double.valueOf(newHouseDeBean.getLongitude()));
                startActivityCheckFastClick(in);

            }
        });
        RxView.clicks(layout_3).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (newHouseDeBean == null) {
                    return;
                }
                Intent in = new Intent(getActivity(), MapActivity.class);
                in.putExtra("po", 3);
                in.putExtra("name", "学校");   in.putExtra("la", Double.valueOf(newHouseDeBean.getLatitude()));  in.putExtra("lo", Double.valueOf(newHouseDeBean.getLongitude()));
                startActivityCheckFastClick(in);

            }
        });
        RxView.clicks(layout_4).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (newHouseDeBean == null) {
                    return;
                }
                Intent in = new Intent(getActivity(), MapActivity.class);
                in.putExtra("po", 4);
                in.putExtra("name", "餐饮");  in.putExtra("la", Double.valueOf(newHouseDeBean.getLatitude()));  in.putExtra("lo", Double.valueOf(newHouseDeBean.getLongitude()));
                startActivityCheckFastClick(in);

            }
        });
        RxView.clicks(layout_5).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (newHouseDeBean == null) {
                    return;
                }
                Intent in = new Intent(getActivity(), MapActivity.class);
                in.putExtra("po", 5);
                in.putExtra("name", "购物"); in.putExtra("la", Double.valueOf(newHouseDeBean.getLatitude()));  in.putExtra("lo", Double.valueOf(newHouseDeBean.getLongitude()));
                startActivityCheckFastClick(in);

            }
        });
        RxView.clicks(layout_6).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (newHouseDeBean == null) {
                    return;
                }
                Intent in = new Intent(getActivity(), MapActivity.class);
                in.putExtra("po", 6);
                in.putExtra("name", "医院");  in.putExtra("la", Double.valueOf(newHouseDeBean.getLatitude()));  in.putExtra("lo", Double.valueOf(newHouseDeBean.getLongitude()));
                startActivityCheckFastClick(in);

            }
        });
        RxView.clicks(layout_7).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (newHouseDeBean == null) {
                    return;
                }
                Intent in = new Intent(getActivity(), MapActivity.class);
                in.putExtra("po", 7);
                in.putExtra("name", "银行");  in.putExtra("la", Double.valueOf(newHouseDeBean.getLatitude()));  in.putExtra("lo", Double.valueOf(newHouseDeBean.getLongitude()));
                startActivityCheckFastClick(in);
            }
        });
        // map shows the static image loaded in initReDtail. l_zb opens MapActivity with only the
        // two coordinates and no "po" or "name" extras.
        map = v.findViewById(R.id.map);
        l_zb =v. findViewById(R.id.l_zb);
        RxView.clicks(l_zb).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (newHouseDeBean == null) {
                    return;
                }
                Intent in = new Intent(getActivity(), MapActivity.class);
                in.putExtra("la", Double.valueOf(newHouseDeBean.getLatitude()));
                in.putExtra("lo", Double.valueOf(newHouseDeBean.getLongitude()));
                startActivityCheckFastClick(in);

            }
        });

        // Launches JbFragment inside this screen, passing the detail id as "data" and "12" as
        // "type".
        RxView.clicks(v.findViewById(R.id.ljb)).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (newHouseDeBean == null) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("data", newHouseDeBean.getId());
                bundle.putString("type", "12");
                luanchFragment(JbFragment.newInstance(bundle));
            }
        });
        t_cwqk = v.findViewById(R.id.t_cwqk);
        t_zxxq = v.findViewById(R.id.t_zxxq);
        t_xxxq =v. findViewById(R.id.t_xxxq);
        t_tdxz = v.findViewById(R.id.t_tdxz);
        t_zjqk = v.findViewById(R.id.t_zjqk);
        t_cq = v.findViewById(R.id.t_cq);
        t_dt = v.findViewById(R.id.t_dt);
        // recyclerview, img_qf, l_jjr, container, the agent texts and the follow widgets come from
        // rootView; the other widgets come from the header v.
        recyclerview = rootView.findViewById(R.id.list);
        recyclerview.setNestedScrollingEnabled(false);
        recyclerview.setHasFixedSize(true);
        recyclerview.setFocusable(false);

        img_qf = (ImageView) rootView.findViewById(R.id.img_qf);


        layout_apt =v. findViewById(R.id.layout_apt);
        l_jjr = (LinearLayout) rootView.findViewById(R.id.l_jjr);
        container = (LinearLayout) rootView.findViewById(R.id.container22);

        imag_follow = (ImageView) rootView.findViewById(R.id.imag_follow);
        t_count = (TextView) rootView.findViewById(R.id.t_count);
        t_budget =v. findViewById(R.id.t_budget);
        t_comname = (TextView) rootView.findViewById(R.id.t_comname);
        t_usrname = (TextView) rootView.findViewById(R.id.t_usrname);
        t_zx = v.findViewById(R.id.t_zx);
        t_xiaoquname = v.findViewById(R.id.t_xiaoquname);
        t_floorAlias = v.findViewById(R.id.t_floorAlias);
        t_year =v. findViewById(R.id.t_year);
        t_cx = v.findViewById(R.id.t_cx);
        t_lx = v.findViewById(R.id.t_lx);
        t_detail = v.findViewById(R.id.t_detail);
        t_titel = v.findViewById(R.id.t_title);
        t_unitprice = v.findViewById(R.id.t_unitprice);

        t_price =v. findViewById(R.id.t_price);
        t_area =v. findViewById(R.id.t_area);
        t_room =v. findViewById(R.id.t_room);
        t_tags =v. findViewById(R.id.t_tags);
        l_follow = (LinearLayout) rootView.findViewById(R.id.l_follow);

        img_head = (ImageView) rootView.findViewById(R.id.img_head);


        // The banner height is width × 9 / 16. A 1080 px wide screen gives 1080 × 1.0 / 16 × 9 =
        // 607.5, which the cast turns into 607 px.
        banner = v.findViewById(R.id.myBaner);

        banner.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT
                , (int) (DensityUtil.getScreenWidth() * 1.0 / 16 * 9)));


        // Clicking the row that holds the community name opens the map on the listing's
        // coordinates.
        RxView.clicks((View) t_xiaoquname.getParent()).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {

                if (newHouseDeBean == null) {
                    return;
                }
                Intent in = new Intent(getActivity(), MapActivity.class);
                in.putExtra("la", Double.valueOf(newHouseDeBean.getLatitude()));
                in.putExtra("lo", Double.valueOf(newHouseDeBean.getLongitude()));
                startActivityCheckFastClick(in);
            }
        });
        // The budget row opens CalcActivity with no extras, so unlike the other rows it works
        // before the detail loads.
        RxView.clicks((View) t_budget.getParent()).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                Intent in = new Intent(getActivity(), CalcActivity.class);
                startActivityCheckFastClick(in);
            }
        });

        // Shows a progress dialog and sends the secondkq request for this id. On success it sets
        // ref, hides img_qf and shows a dialog; any answer other than "ok" leaves the page. A
        // sub-error is passed to onFailed with its sub-code and sub-message.
        RxView.clicks(img_qf).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                showDialogProgress("");
                NetUtil.getInstance().secondkq(getThisFragment(), nh.getId(), new BaseObserverSub<BaseBeanSub>() {
                    @Override
                    public void onHandleSuccess(BaseBeanSub baseBean) {
                        // ref tells onBack to set the activity result when the page closes.
                        ref = true;
                        img_qf.setVisibility(View.GONE);
                        hideDialogProgress();
                        DialogUtil.getInstance().showDialogQUANxian(getActivity(), R.drawable.icon_fwasmall, "抢房成功！", "查看详情", "我知道了", new DialogUtil.ResultCallBack() {
                            @Override
                            public void onResult(String result) {
                                if (!result.equals("ok")) {
                                    onBack();
                                }
                            }
                        });

                    }

                    @Override
                    public void onHandleError(int code, String msg) {
                        super.onHandleError(code, msg); hideDialogProgress();
                    }

                    @Override
                    public void onHandleErrorSub(BaseBeanSub.Sub baseBean) {
                        super.onHandleErrorSub(baseBean);
                        onFailed(baseBean.getSubCode(),baseBean.getSubMessage());
                    }
                });
            }
        });

        // Booking opens AddAptActivity with the detail id as a string and "12" as the type.
        RxView.clicks(layout_apt).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (newHouseDeBean == null) {
                    return;
                }
                Intent in = new Intent(getActivity(), AddAptActivity.class);
                in.putExtra("data", "" + newHouseDeBean.getId());
                in.putExtra("type", "12");
                startActivityCheckFastClick(in);
            }
        });

        // Following requires login first and sends a logged-out user to LoginAndRegistActivity
        // with "data" false. After that, a follow value of "1" sends a cancel request and any
        // other value sends a follow request; the matching success callback then updates the count
        // and icon.
        RxView.clicks(l_follow).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (!UserCenter.getOurInstance().hasLogin()) {
                    Intent intent = new Intent(getActivity(), LoginAndRegistActivity.class);
                    intent.putExtra("data", false);
                    startActivityCheckFastClick(intent);
                    return;
                }
                if (newHouseDeBean == null) {
                    return;
                }
                if (newHouseDeBean.getFollow().equals("1"))
                    mainPresent.canrequestgz(nh.getId());
                else mainPresent.requestgz(nh.getId());
            }
        });
        // The agent row passes the role name, user name, head image, company, listing id and user
        // id to JjrHSsActivity.
        RxView.clicks(l_jjr).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {


                if (newHouseDeBean == null) {
                    return;
                }
                Intent i = new Intent(getActivity(), JjrHSsActivity.class);
                i.putExtra("title", newHouseDeBean.getUserRoleName());
                i.putExtra("name", newHouseDeBean.getUserName());
                i.putExtra("head", newHouseDeBean.getUserHead());
                i.putExtra("com", newHouseDeBean.getUserCompany());
                i.putExtra("id", newHouseDeBean.getId());
                i.putExtra("userId",newHouseDeBean.getUserId());
                startActivityCheckFastClick(i);
            }
        });
        // Calling needs a logged-in user and a non-empty showPhone; without a phone number a toast
        // is shown instead.
        RxView.clicks(rootView.findViewById(R.id.l_tel)).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (!UserCenter.getOurInstance().hasLogin()) {
                    Intent intent = new Intent(getActivity(), LoginAndRegistActivity.class);
                    intent.putExtra("data", false);
                    startActivityCheckFastClick(intent);
                    return;
                }
                if (newHouseDeBean == null) {
                    return;
                }
                if (!StringUtil.isStringEmpty(newHouseDeBean.getShowPhone())) {
                    SystemUtil.call(getThisFragment(), newHouseDeBean.getShowPhone());
                } else {
                    ToastUtil.showToast(getContext(), "无联系电话");
                }


            }
        });
        // Chat needs a logged-in user, then opens a peer session with the listing owner's name, id
        // and head image.
        RxView.clicks(rootView.findViewById(R.id.l_im)).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (!UserCenter.getOurInstance().hasLogin()) {
                    Intent intent = new Intent(getActivity(), LoginAndRegistActivity.class);
                    intent.putExtra("data", false);
                    startActivityCheckFastClick(intent);
                    return;
                }
                if (newHouseDeBean == null) {
                    return;
                }
                MyApp.getIns().startP2PSession(getThisFragment(), newHouseDeBean.getUserName(), newHouseDeBean.getUserId(), true, newHouseDeBean.getUserHead());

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
     * The presenter fetches the next page and reports it back through getDatas.
     */
    @Override
    public void onLoadMoreRequested() {
        mainPresent.requestMoreData();
    }

    /**
     * Builds the banner from the photo URLs. It is called from showDetail after newHouseDeBean is
     * set, because the adapter and the indicator read that bean's VR flag and URL.
     */
    public void initBanner(ArrayList<String> list) {
        //代码中设置
        MultipleTypesAdapter<String> bannerImageAdapter = new MultipleTypesAdapter<String>(getThisFragment(), BannerUtil.getInstance().initList(list), newHouseDeBean.hasVr(), newHouseDeBean.getVrUrl(), banner) {

            @Override
            public void onBindViewM(ImageHolder holder, String data, int position, int size) {
                // Each slide loads the thumbnail form of its URL rather than the full image.
                ImageLoadUtils.getInstance().loadBannerImgNP(getThisFragment(), holder.imageView, NetUtil.getThumbnailPicture(data));
            }

            @Override
            public void onItemClick(ImageHolder holder, String data, int position, int size) {
                if (newHouseDeBean == null) {
                    return;
                }
                // All photos are wrapped in a single Photo group, and the viewer opens at the
                // tapped position with "show" set to false.
                ArrayList<Photo> list=new ArrayList<>();
                Photo pp=new Photo();
                pp.setName("效果图");
                pp.setItems(newHouseDeBean.getPhotos());
                list.add(pp);
                Intent intent = new Intent(getActivity(), PhotoViewActivity.class);
                intent.putExtra("currentPosition", position);
                intent.putExtra("show", false);
                intent.putExtra("data", list);
                startActivityCheckFastClick(intent);
            }
        };
        // The banner is tied to this fragment's lifecycle and does not loop automatically. It
        // shows a number indicator on the right, and that indicator is also given the VR flag.
        banner.getBanner().addBannerLifecycleObserver(this)
                .setAdapter(bannerImageAdapter, false)
                .isAutoLoop(false)
                .setIndicator(new NumIndicator(getActivity(),newHouseDeBean.hasVr())).setIndicatorGravity(IndicatorConfig.Direction.RIGHT);

    }

    TextView t_dt;
    TextView t_cq;
    TextView t_tdxz;
    TextView t_zjqk;
    TextView t_xxxq;
    TextView t_zxxq;
    TextView t_cwqk;
    TextView t_time;

    /**
     * The related-listing list in the root view; homeAdapter drives it and carries v as its
     * header.
     */
    RecyclerView recyclerview;



    /**
     * Set after img_qf's request succeeds; read by onBack.
     */
    boolean ref;

    @Override
    public void onBack() {

        LogUtil.error("getFragmentManager().getBackStackEntryCount()" + getFragmentManager().getBackStackEntryCount());
        // The hosting activity gets result code 111 only when ref is set; otherwise its result is
        // left unchanged.
        if (ref){
            getActivity().setResult(111);
        }


        super.onBack();
    }


    HomeAdapterOld homeAdapter;

    /**
     * Stores the detail, fills the header, then builds the banner. A null detail leaves the page
     * as it was.
     */
    @Override
    public void showDetail(OldHouseDetailBean newHousedeBean) {
        if (newHousedeBean == null) {
            return;
        }
        newHouseDeBean = newHousedeBean;
        if (newHousedeBean == null) {
            return;
        }
        initReDtail(newHousedeBean);

        initBanner(newHousedeBean.getPhotos());
    }

    @Override
    public void onguazhusucess() {
        if (newHouseDeBean == null) {
            return;
        }
        // Likes is held as a numeric string, so "12" becomes "13". Follow is set to "1", so the
        // newhouse_tab_follow1 icon is chosen below.
        newHouseDeBean.setLikes("" + (Integer.valueOf(newHouseDeBean.getLikes()) + 1));
        newHouseDeBean.setFollow("1");
        if (!StringUtil.isStringEmpty(newHouseDeBean.getFollow()) && newHouseDeBean.getFollow().equals("1")) {
            imag_follow.setImageResource(R.drawable.newhouse_tab_follow1);
        } else {
            imag_follow.setImageResource(R.drawable.newhouse_tab_follow);
        }
        t_count.setText(newHouseDeBean.getLikes());
    }

    @Override
    public void oncanguanzhusucess() {
        if (newHouseDeBean == null) {
            return;
        }
        // This reverses the follow callback: "13" becomes "12" and follow becomes "0", so the
        // newhouse_tab_follow icon is chosen below.
        newHouseDeBean.setLikes("" + (Integer.valueOf(newHouseDeBean.getLikes()) - 1));
        newHouseDeBean.setFollow("0");


        if (!StringUtil.isStringEmpty(newHouseDeBean.getFollow()) && newHouseDeBean.getFollow().equals("1")) {
            imag_follow.setImageResource(R.drawable.newhouse_tab_follow1);
        } else {
            imag_follow.setImageResource(R.drawable.newhouse_tab_follow);
        }
        t_count.setText(newHouseDeBean.getLikes());
    }


    @Override
    public int getAdapterSize() {
        return homeAdapter.getData().size();
    }

    @Override
    public void getDatas(boolean sucess, ArrayList<OldHouseBean> data, int page, boolean isLast) {
        addlist(sucess, data, page, isLast);
    }

    /**
     * Page 1 always replaces the list, even when the request failed. Later pages are appended only
     * on success, and a failed later page marks load-more as failed. isLast ends paging: for
     * example, page 2 with sucess true and isLast true appends its items and then stops further
     * load-more.
     */
    public void addlist(boolean sucess, ArrayList<OldHouseBean> list, int page, boolean isLast) {

        if (page == 1) {
            homeAdapter.setNewData(list);

            if (isLast) {
                homeAdapter.loadMoreEnd();
            } else {
                homeAdapter.loadMoreComplete();
            }
        } else {
            if (sucess) {
                homeAdapter.addData(list);
                if (isLast) {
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
     * Fills the title and tags from the summary bean; an empty title skips all of it, including
     * the top bar. For user role "1", a leading space is added to the title and covered by the
     * R.drawable.geren image span over index 0 to 1, and the booking row is hidden.
     */
    private void initDetal(OldHouseBean newHousedeBean) {
        if(StringUtil.isStringEmpty(newHousedeBean.getTitle())){
            return;
        }
        SpannableString span3;
        if (newHousedeBean != null && newHousedeBean.getUserRole() != null && "1".equals(newHousedeBean.getUserRole())) {
            span3 = new SpannableString(" " + newHousedeBean.getTitle());
            ImageSpan image = new ImageSpan(getActivity(), R.drawable.geren, ImageSpan.ALIGN_BOTTOM);
            span3.setSpan(image, 0, 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            layout_apt.setVisibility(View.GONE);
        } else {
            span3 = new SpannableString(newHousedeBean.getTitle());
        }
        t_titel.setText(span3);
        initTopBar(newHousedeBean.getName());
        t_tags.setText(newHousedeBean.getTagsS());
    }

    /**
     * The same title, top-bar and tag rendering for the full detail bean; it runs from initReDtail
     * on each showDetail.
     */
    private void initDetal(OldHouseDetailBean newHousedeBean) {
        SpannableString span3;
        if (newHousedeBean != null && newHousedeBean.getUserRole() != null && "1".equals(newHousedeBean.getUserRole())) {
            span3 = new SpannableString(" " + newHousedeBean.getTitle());
            ImageSpan image = new ImageSpan(getActivity(), R.drawable.geren, ImageSpan.ALIGN_BOTTOM);
            span3.setSpan(image, 0, 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            layout_apt.setVisibility(View.GONE);
        } else {
            span3 = new SpannableString(newHousedeBean.getTitle());
        }
        t_titel.setText(span3);
        initTopBar(newHousedeBean.getName());
        t_tags.setText(newHousedeBean.getTagsS());
    }

    /**
     * Copies each detail field into its header widget and appends the units. For example, price
     * "350" shows "350万", area "89" shows "89㎡", floor "5" with total "18" shows "5（共18）", and
     * views "120" shows "120次浏览".
     */
    private void initReDtail(OldHouseDetailBean newHousedeBean) {
        initDetal(newHousedeBean);
        initTopBar(newHousedeBean.getName());
        t_detail.setText(newHousedeBean.getContent());
        t_count.setText(newHousedeBean.getLikes());


        if (!StringUtil.isStringEmpty(newHousedeBean.getFollow()) && newHousedeBean.getFollow().equals("1")) {
            imag_follow.setImageResource(R.drawable.newhouse_tab_follow1);
        } else {
            imag_follow.setImageResource(R.drawable.newhouse_tab_follow);
        }

        t_liulang.setText(newHousedeBean.getViews()+"次浏览");

        t_cwqk.setText(newHousedeBean.getGarage());
        t_zxxq.setText(newHousedeBean.getMiddleSchool());
        t_xxxq.setText(newHousedeBean.getPrimarySchool());
        t_tdxz.setText(newHousedeBean.getLand());
        t_zjqk.setText(newHousedeBean.getCertificate());


        t_time.setText(newHousedeBean.getCreateTime());


        t_cq.setText(newHousedeBean.getPropertyYears());
        t_dt.setText(newHousedeBean.getElevator());

        t_zx.setText(newHousedeBean.getEcoration());
        t_xiaoquname.setText(newHousedeBean.getName());
        t_lx.setText(newHousedeBean.getProperty());
        t_cx.setText(newHousedeBean.getDirection());

        t_year.setText(newHousedeBean.getYear());
        t_usrname.setText(newHousedeBean.getUserName());
        t_comname.setText(newHousedeBean.getUserCompany());
        t_floorAlias.setText(newHousedeBean.getFloor() + "（共" + newHousedeBean.getTotal() + "）");

        // The unit price is the unit value followed directly by its unit string, with no
        // separator.
        t_unitprice.setText(newHousedeBean.getUnit()+newHousedeBean.getUnitStr());

        t_price.setText(newHousedeBean.getPrice() + "万");

        t_area.setText(newHousedeBean.getArea() + "㎡");
        t_budget.setText(newHousedeBean.getBudget());

        t_room.setText(newHousedeBean.getShowRoom());
        t_tags.setText(newHousedeBean.getTagsS());
        ImageLoadUtils.getInstance().loadHeadImage(getActivity(), img_head, newHousedeBean.getHead());
        // The static map is fetched only when the longitude is not the string "0". The request
        // asks for an 800 × 300 image at zoom 17, centred on longitude,latitude, with a marker at
        // the same point.
        if(!newHousedeBean.getLongitude().equals("0")) {
            double w = Double.valueOf(newHousedeBean.getLongitude());
            double h = Double.valueOf(newHousedeBean.getLatitude());

            int with = 800;
            int height = 300;
            String url = "http://api.map.baidu.com/staticimage?width=" + with + "&height=" + height + "&center=" + w + "," + h + "&zoom=17&markers=" + w + "," + h + "&markerStyles=l";

            ImageLoadUtils.getInstance().loadImg2(getActivity(), map, url);
        }
    }

    @Override
    public void showListProgress(String msg) {

    }
    @Override
    public void hideListProgress() {

    }

    /**
     * Handles sub-errors from the img_qf request. Code 1001 shows a prompt, and an "ok" answer
     * opens VipBuyActivity. Code 1002 shows the server message in a dialog whose answer is
     * ignored. Any other code shows nothing.
     */
    public void onFailed(int code,String msg) {
        if (code == 1001) {
            DialogUtil.getInstance().showDialogQUANxian(getActivity(), R.drawable.agent_rob_prompt, "只有VIP可以抢房源哦！", "升级为VIP，获抢房权限", "放弃抢房", new DialogUtil.ResultCallBack() {
                @Override
                public void onResult(String result) {
                    if (result.equals("ok")) {
                        Intent intent = new Intent(getActivity(), VipBuyActivity.class);
                        startActivityCheckFastClick(intent);
                    }
                }
            });
        } else if (code == 1002) {
            DialogUtil.getInstance().showDialogQUANxian(getActivity(), R.drawable.agent_rob_prompt, msg, "", "我知道了", new DialogUtil.ResultCallBack() {
                @Override
                public void onResult(String result) {

                }
            });
        }
    }

}
