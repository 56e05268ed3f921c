/*
 * Shows an agent's profile header and a listing area. initData fills the name and company from the
 * arguments, then fetches the full profile. That profile sets the follow state and the badges, and
 * decides which nested list fragment goes into R.id.fg. The follow, call and chat buttons require
 * login; call and chat use the fetched profile. Pull-to-refresh and load-more go through
 * JjrHsSPresent, which answers in getDatas, and addlist then replaces or appends adapter data and
 * settles both progress indicators. The follow state lives in the t_count label text, which the
 * click handler reads and the success callbacks write.
 */
package com.brirelia.fangwa.ui.jjr;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jakewharton.rxbinding2.view.RxView;
import com.orhanobut.logger.Logger;
import com.brirelia.fangwa.R;
import com.brirelia.fangwa.application.MyApp;
import com.brirelia.fangwa.application.UserCenter;
import com.brirelia.fangwa.bean.NewHouseBean;
import com.brirelia.fangwa.bean.OldHouseBean;
import com.brirelia.fangwa.bean.OtherUserBean;
import com.brirelia.fangwa.bean.UserBean;
import com.brirelia.fangwa.lib.base.BaseQuickAdapter;
import com.brirelia.fangwa.net.BaseObserver;
import com.brirelia.fangwa.net.NetUtil;
import com.brirelia.fangwa.ui.commom.adapters.HomeAdapterOld;
import com.brirelia.fangwa.ui.commom.baseview.BaseFragment;
import com.brirelia.fangwa.ui.login_regist.LoginAndRegistActivity;
import com.brirelia.fangwa.ui.oldhourse.detail.OldHourseDetailActivity;
import com.brirelia.fangwa.ui.taHs.HsManageFragment;
import com.brirelia.fangwa.ui.taHs.tabnew.TabNewFragment;
import com.brirelia.fangwa.utils.StringUtil;
import com.brirelia.fangwa.utils.SystemUtil;
import com.brirelia.fangwa.utils.glide.ImageLoadUtils;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;

public class JjrHsSFragment extends BaseFragment implements JjrHsSContract.INewHsSResultView, BaseQuickAdapter.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    private HomeAdapterOld homeAdapter;

    SwipeRefreshLayout mSwipeRefreshLayout;
    private SwipeMenuRecyclerView recyclerview;

    UserBean userBean;
    /**
     * Holds the profile from getOther and stays null until that request succeeds, so the call and
     * chat handlers skip their action while it is null.
     */
    OtherUserBean otherUserBean;
    ImageView img_viphead;
    ImageView img_state;
    TextView t_name;
    TextView t_com;
    CircleImageView profile_image;
    LinearLayout l_tel;
    LinearLayout l_chat;
    LinearLayout l_follow;//关注监听
    ImageView imag_follow;
    TextView t_ttl;

    TextView t_count;
    private JjrHsSPresent mainPresent;


    /**
     * Builds the adapter with the given list (initData passes null) and registers this fragment
     * for item taps and for load-more on the recycler view. It then attaches a vertical
     * LinearLayoutManager.
     */
    public void  initList(ArrayList<NewHouseBean> objectsList){
        homeAdapter = new HomeAdapterOld(R.layout.old_house_item,objectsList,getThisFragment());
        homeAdapter.setOnItemClickListener(this);
        homeAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        homeAdapter.setOnLoadMoreListener(this,recyclerview);
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerview.setLayoutManager(linearLayoutManager);
        recyclerview.setAdapter(homeAdapter);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent1 = new Intent(getActivity(), OldHourseDetailActivity.class);
        // The cast expects each adapter item to be an OldHouseBean, which matches what getDatas
        // supplies.
        intent1.putExtra("data", (OldHouseBean) adapter.getData().get(position));
        startActivityCheckFastClick(intent1);
    }
    @Override
    public void onLoadMoreRequested() {
        mainPresent.requestMoreData();
    }

    @Override
    public void onRefresh() {
        mainPresent.requestData();
    }


    public static JjrHsSFragment newInstance(Bundle args) {
        JjrHsSFragment fragment = new JjrHsSFragment();
        fragment.setArguments(args);
        return fragment;
    }
    public static JjrHsSFragment newInstance() {
        return newInstance(null);
    }

    @Override
    public void initData() {
        Logger.e("title: %s", getArguments().getString("title"));
        // Sets the top bar to an empty title only when no title argument was passed; the profile
        // success callback sets it again from getRoles2.
        if(StringUtil.isStringEmpty(getArguments().getString("title")))
            initTopBar("");
        mainPresent = new JjrHsSPresent(this);
        initList(null);
        // Both the success and the error callback of getOther below dismiss this dialog.
        showDialogProgress("");
        // Shows the argument values right away; the fetched name and company overwrite them on
        // success.
        t_com.setText(getArguments().getString("com"));
        t_name.setText(getArguments().getString("name"));
        // Stores the viewed userId on the application object before the nested listing fragment is
        // attached.
        MyApp.getIns().setUserId( getArguments().getString("userId"));
        NetUtil.getInstance().getOther(getThisFragment(), getArguments().getString("userId"), new BaseObserver<OtherUserBean>() {
            @Override
            public void onHandleSuccess(final OtherUserBean ourUserinfoBean) {
                t_name.setText(ourUserinfoBean.getData().getName());
                t_com.setText(ourUserinfoBean.getData().getCompany());
                otherUserBean=ourUserinfoBean;
                //关注
                if (ourUserinfoBean.getData().getFollow().equals("1")) {
                    // Follow value "1" means the agent is already followed, and the follow click
                    // handler tests the label text set here.
                    t_count.setText("已关注");
                    imag_follow.setImageResource(R.drawable.newhouse_tab_follow1);

                } else {
                    t_count.setText("加关注");
                    imag_follow.setImageResource(R.drawable.newhouse_tab_follow);

                }
                initTopBar(ourUserinfoBean.getData().getRoles2());
                // A role of "个人" hides the badge, and any other role shows it through
                // chengeViewstate.
                if (ourUserinfoBean.getData().getRoles().equals("个人")) {
                    img_state.setVisibility(View.GONE);
                } else {
                    img_state.setVisibility(View.VISIBLE);
                    chengeViewstate(ourUserinfoBean);
                }

                // The VIP head mark is shown only when isVip is true.
                img_viphead.setVisibility( ourUserinfoBean.getData().isVip()?View.VISIBLE:View.GONE);

                // Role "开发商" gets a TabNewFragment titled "TA的楼盘", and every other role gets an
                // HsManageFragment titled "TA的房源". Either one is placed in R.id.fg with its class
                // name as the tag.
                if (ourUserinfoBean.getData().getRoles().equals("开发商")) {
                    t_ttl.setText("TA的楼盘");
                    TabNewFragment hsManageFragment = new TabNewFragment();
                    getFragmentManager().beginTransaction().replace(R.id.fg, hsManageFragment, hsManageFragment.getClass().getName()).commit();
                } else {
                    t_ttl.setText("TA的房源");
                    HsManageFragment hsManageFragment = new HsManageFragment();
                    getFragmentManager().beginTransaction().replace(R.id.fg, hsManageFragment, hsManageFragment.getClass().getName()).commit();
                }

                hideDialogProgress();

            }

            @Override
            public void onHandleError(int code, String errorMsg) {
                super.onHandleError(code, errorMsg);
                hideDialogProgress();

            }
        });
        String HeadUrl=getArguments().getString("head");
        // A non-empty URL without "http" is treated as a path and expanded with
        // getThumbnailPicture, while empty or absolute URLs go to the loader unchanged.
        if (!StringUtil.isStringEmpty(HeadUrl)&&!HeadUrl.contains("http")) {
            HeadUrl= NetUtil.getInstance().getThumbnailPicture(  HeadUrl);
        }
        ImageLoadUtils.getInstance().loadHeadImage(getActivity(),profile_image,HeadUrl);
    }

    private void chengeViewstate(OtherUserBean ourUserinfoBean) {
        if (ourUserinfoBean.getData() != null) {
            // Auths "已通过" selects the authentication drawable, and any other value selects
            // authentication1.
            if (ourUserinfoBean.getData().getAuths().equals("已通过"))
                img_state.setImageResource(R.drawable.authentication);
            else
                img_state.setImageResource(R.drawable.authentication1);
            img_state.setVisibility(View.VISIBLE);
        } else
            img_state.setVisibility(View.GONE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_jjrhs;
    }

    @Override
    public void initView(View view) {
        t_ttl=(TextView)view.findViewById(R.id.t_ttls);
        t_ttl.setText("");
        l_tel = (LinearLayout) view.findViewById(R.id.l_tel);
        l_chat = (LinearLayout) view.findViewById(R.id.l_chat);
        img_state = (ImageView) view.findViewById(R.id.img_state);
        img_viphead = (ImageView) view.findViewById(R.id.img_viphead);
        t_name = (TextView) view.findViewById(R.id.t_name);
        t_com = (TextView) view.findViewById(R.id.t_coms);
        l_follow = (LinearLayout) view.findViewById(R.id.l_follow);
        imag_follow = (ImageView) view.findViewById(R.id.imag_follow);
        t_count=(TextView)view.findViewById(R.id.t_count);
        profile_image = (CircleImageView) view.findViewById(R.id.profile_image);
        mSwipeRefreshLayout =(SwipeRefreshLayout)view.findViewById(R.id.swipeRefreshLayout);
        // Refresh is wired here, while load-more is attached in initList.
        mSwipeRefreshLayout.setColorSchemeColors(MyApp.getIns().getRefColor());
        recyclerview =(SwipeMenuRecyclerView)view.findViewById(R.id.recyclerview);
        mSwipeRefreshLayout.setOnRefreshListener(this);

        // Each click handler first redirects to LoginAndRegistActivity with extra "data" set to
        // false when no user is logged in.
        RxView.clicks(l_follow).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (!UserCenter.getOurInstance().hasLogin()) {
                    Intent intent = new Intent(getActivity(), LoginAndRegistActivity.class);
                    intent.putExtra("data", false);
                    startActivityCheckFastClick(intent);
                    return;
                }

                // The current label decides the action: "已关注" unfollows and anything else follows,
                // both for the userId argument.
                if (t_count.getText().toString().equals("已关注"))
                    mainPresent.canrequestgz( getArguments().getString("userId"));
                else mainPresent.requestgz( getArguments().getString("userId"));
            }
        });
        RxView.clicks(l_tel).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (!UserCenter.getOurInstance().hasLogin()) {
                    Intent intent = new Intent(getActivity(), LoginAndRegistActivity.class);
                    intent.putExtra("data", false);
                    startActivityCheckFastClick(intent);
                    return;
                }
                // Dials the mobile number from the fetched profile, so a tap before that profile
                // arrives does nothing.
                if(otherUserBean!=null)
                    SystemUtil.call(getThisFragment(),otherUserBean.getData().getMobile());

            }
        });
        RxView.clicks(view.findViewById(R.id.l_chat)).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (!UserCenter.getOurInstance().hasLogin()) {
                    Intent intent = new Intent(getActivity(), LoginAndRegistActivity.class);
                    intent.putExtra("data", false);
                    startActivityCheckFastClick(intent);
                    return;
                }
                // the user's profile has not been loaded yet
                if (otherUserBean == null)
                    return;

                // Starts a P2P session using the profile's name, id and head image.
                MyApp.getIns().startP2PSession(getThisFragment(), otherUserBean.getData().getName(), otherUserBean.getData().getId(), true,otherUserBean.getData().getHead());


            }
        });
        initBack(0, new View.OnClickListener(
        ) {
            @Override
            public void onClick(View view) {
                onBack();
            }
        });
    }






    @Override
    public void onBack() {
        // Back from the top bar finishes the hosting activity, not just this fragment.
        getActivity().finish();
    }

    @Override
    public int getAdapterSize() {
        // Returns the current item count, which the presenter passes to the model to judge whether
        // load-more has reached the total.
        return homeAdapter.getData().size();
    }

    @Override
    public String getTitle() {
        // Returns the "id" argument, which the presenter sends to the model as the search title.
        return getArguments().getString("id");
    }
    /**
     * Page 1 replaces the data even when sucess is false. Later pages append only on success and
     * otherwise mark load-more as failed. If complete is true, load-more ends; otherwise it is
     * marked done for this round. The refresh spinner is stopped on every path. Example: page 2
     * with sucess true, 30 items and complete false appends 30 rows and allows another load-more.
     */
    public  void   addlist(boolean sucess, ArrayList<OldHouseBean> datas, int page, boolean complete){
        if(page==1){
            homeAdapter.setNewData(datas);
            if(complete)
                homeAdapter.loadMoreEnd();
            else    homeAdapter.loadMoreComplete();
        }else{
            if(sucess){
                homeAdapter.addData(datas);
                if(complete)
                    homeAdapter.loadMoreEnd();
                else    homeAdapter.loadMoreComplete();
            }else
                homeAdapter.loadMoreFail();
        }
        hideListProgress();
    }
    @Override
    public void getDatas(boolean sucess, ArrayList<OldHouseBean> datas, int page, boolean complete) {
        addlist(sucess,datas,page,complete);
    }


    @Override
    public void onguazhusucess() {
        // Sets the same label and icon as a followed profile in initData, which keeps the click
        // handler's text test consistent.
        t_count.setText("已关注");
        imag_follow.setImageResource(R.drawable.newhouse_tab_follow1);
    }

    @Override
    public void  oncanguanzhusucess() {
        t_count.setText("加关注");
        imag_follow.setImageResource(R.drawable.newhouse_tab_follow);
    }
    @Override
    public void showListProgress(String text) {
        // List progress uses the swipe-refresh spinner rather than a dialog.
        mSwipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void hideListProgress() {
        mSwipeRefreshLayout.setRefreshing(false);

    }


}
