/*
 * Shows the user's chat partners in a swipeable list and opens a one-to-one chat when a row is
 * tapped. initView finds the views, sets up the add menu and calls initList, which creates the
 * adapter and the empty view that refview relabels on each resume. List contents arrive through
 * the callback registered with MsgUtil in initData. A row's red delete menu removes the partner on
 * the server before the row is dropped locally.
 */
package com.brirelia.fangwa.ui.message;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.jakewharton.rxbinding2.view.RxView;
import com.brirelia.fangwa.R;
import com.brirelia.fangwa.application.MyApp;
import com.brirelia.fangwa.application.UserCenter;
import com.brirelia.fangwa.bean.ChatUserBean;
import com.brirelia.fangwa.lib.base.BaseQuickAdapter;
import com.brirelia.fangwa.net.BaseObserver;
import com.brirelia.fangwa.net.NetUtil;
import com.brirelia.fangwa.net.RequstBean.BaseBean;
import com.brirelia.fangwa.ui.commom.AddFriendActivity;
import com.brirelia.fangwa.ui.commom.adapters.HomeAdapterchatlist;
import com.brirelia.fangwa.ui.commom.baseview.BaseFragment;
import com.brirelia.fangwa.ui.login_regist.LoginAndRegistActivity;
import com.brirelia.fangwa.ui.startTalk.StartTalkActivity;
import com.brirelia.fangwa.utils.MsgUtil;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class MsgFragment extends BaseFragment implements MsgContract.IMainView, BaseQuickAdapter.OnItemClickListener {
    private SwipeMenuRecyclerView recyclerview;
    private HomeAdapterchatlist homeAdapter;
    LinearLayout menu, menu1, menu2;
    View v;
    TextView t_content;

    /**
     * Builds the adapter around beans and keeps the empty view and its text view in v and
     * t_content for refview. initView passes null here, so rows only arrive later through
     * setNewData.
     */
    public void initList(ArrayList<ChatUserBean> beans) {

        SwipeMenuCreator mSwipeMenuCreator = new SwipeMenuCreator() {
            @Override
            public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
                // Each row, whatever its view type, gets one full-height red delete item in its
                // right swipe menu, and no left menu is added.
                SwipeMenuItem deleteItem = new SwipeMenuItem(getContext());
                deleteItem.setBackgroundColor(Color.RED);
                deleteItem.setText("    删   除    ");
                deleteItem.setTextColor(Color.WHITE);
                deleteItem.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                rightMenu.addMenuItem(deleteItem);
            }
        };
        recyclerview.setSwipeMenuCreator(mSwipeMenuCreator);
        recyclerview.setSwipeMenuItemClickListener(mMenuItemClickListener);
        recyclerview.setAdapter(homeAdapter);
        homeAdapter = new HomeAdapterchatlist(R.layout.chat_user_item, beans, getActivity());
        homeAdapter.setOnItemClickListener(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerview.setLayoutManager(linearLayoutManager);
        recyclerview.setAdapter(homeAdapter);
        homeAdapter.bindToRecyclerView(recyclerview);
        // The adapter shows v while it has no rows, and refview changes its text and click action
        // according to login state.
        v = initEmpty3(getActivity(), "您暂无会话消息");
        t_content = (TextView) (v.findViewById(R.id.t_content));
        homeAdapter.setEmptyView(v);

    }


    //  listener
    SwipeMenuItemClickListener mMenuItemClickListener = new SwipeMenuItemClickListener() {
        // Handles a tap on the delete item: the menu closes, the row's bean is captured by its
        // adapter position, and a progress dialog stays up until the server removal request
        // succeeds or fails.
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge) {
            menuBridge.closeMenu();
            int direction = menuBridge.getDirection(); // 左侧还是右侧菜单。
            int adapterPosition = menuBridge.getAdapterPosition(); // RecyclerView的Item的position。
            int menuPosition = menuBridge.getPosition(); // 菜单在RecyclerView的Item中的Position。
            ChatUserBean chatUserBean = homeAdapter.getData().get(adapterPosition);
            showDialogProgress("正在删除...");
            NetUtil.getInstance().removeOneUserToList(getThisFragment(), chatUserBean.getsId(), new BaseObserver<BaseBean>() {
                @Override
                public void onHandleSuccess(BaseBean result) {
                    hideDialogProgress();
                    // The row is looked up again by object rather than by the old position,
                    // because the list may have been replaced or shifted while the request ran. If
                    // the bean is gone (index -1), nothing is removed.
                    int index = homeAdapter.getData().indexOf(chatUserBean);
                    if (index >= 0)
                        homeAdapter.remove(index);
                    // Makes the same MsgUtil.setReqSoon call as onResume, logoutMsf and refWliao,
                    // after the local row is removed.
                    MsgUtil.getIns().setReqSoon(true, "");
                }

                @Override
                public void onHandleError(int code, String msg) {
                    // On failure the dialog closes after the base observer's own error handling,
                    // and the row is kept.
                    super.onHandleError(code, msg);
                    hideDialogProgress();
                }
            });
        }
    };

    /**
     * One backing list is reused for every refresh: it is cleared and refilled, then handed to the
     * adapter again.
     */
    ArrayList<ChatUserBean> list = new ArrayList<>();

    public static MsgFragment newInstance(Bundle bundle) {
        MsgFragment fragment = new MsgFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public static MsgFragment newInstance() {
        return newInstance(null);
    }

    @Override
    public void initData() {
        // Registers the list refresh callback, and only onListDataChange does any work.
        MsgUtil.getIns().setDataListRefCallBack(new MsgUtil.DataListRefCallBack() {
            @Override
            public void onListDataChange(boolean limittip, boolean hasLogin, List<ChatUserBean> data) {
                android.app.Activity activity = getActivity();
                // The callback can arrive after the fragment has left its activity, and with no
                // activity there is nothing to post to, so the update is dropped.
                if (activity == null)
                    return;
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // When logged out, the list stays empty, so the adapter shows the empty
                        // view with refview's login prompt. For example, hasLogin false with three
                        // beans still shows zero rows. limittip is not read.
                        list.clear();
                        if (hasLogin)
                            list.addAll(data);
                        homeAdapter.setNewData(list);
                    }
                });
            }

            @Override
            public void onItemReaddAll(boolean hasLogin, ChatUserBean addedBean) {

            }

            @Override
            public void notifys() {

            }
        });

    }


    /**
     * Each time the page resumes, it makes the MsgUtil request and relabels the empty view for the
     * current login state. This relies on initView having already created v and t_content.
     */
    @Override
    public void onResume() {
        super.onResume();
        MsgUtil.getIns().setReqSoon(true, "");
        refview();
    }

    /**
     * Switches the empty view between a login prompt that opens LoginAndRegistActivity and the
     * no-messages text. The logged-in branch installs a do-nothing listener so the earlier login
     * listener stops firing.
     */
    private void refview() {
        if (!UserCenter.getOurInstance().hasLogin()) {
            t_content.setText("未登录,请点击登录");
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Login is checked again at tap time, since the state may have changed after
                    // refview last ran.
                    if (!UserCenter.getOurInstance().hasLogin()) {
                        Intent intent = new Intent(getActivity(), LoginAndRegistActivity.class);
                        intent.putExtra("data", false);
                        startActivityCheckFastClick(intent);
                    }
                }
            });
        } else {
            t_content.setText("您暂无会话消息");
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_msg;
    }

    @Override
    public void initView(View v) {
        recyclerview = (SwipeMenuRecyclerView) v.findViewById(R.id.recyclerview);
        RelativeLayout relativeLayout = (RelativeLayout) v.findViewById(R.id.root);
        menu = (LinearLayout) v.findViewById(R.id.menu);
        menu1 = (LinearLayout) v.findViewById(R.id.menu1);
        menu2 = (LinearLayout) v.findViewById(R.id.menu2);
        // menu is an overlay holding the two actions; it starts hidden and is only shown by the
        // top-bar add button.
        menu.setVisibility(View.GONE);
        initRight(R.drawable.addtalk, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logged-out users are sent to login instead of seeing the menu.
                if (!UserCenter.getOurInstance().hasLogin()) {
                    Intent intent = new Intent(getActivity(), LoginAndRegistActivity.class);
                    intent.putExtra("data", false);
                    startActivityCheckFastClick(intent);
                    return;
                }
                menu.setVisibility(View.VISIBLE);
            }
        });
        initTopBar(getString(R.string.title_msg));
        // Tapping the overlay itself, or either action, hides it again; menu1 opens
        // StartTalkActivity and menu2 opens AddFriendActivity.
        RxView.clicks(menu).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                menu.setVisibility(View.GONE);
            }
        });
        RxView.clicks(menu1).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                menu.setVisibility(View.GONE);
                startActivityCheckFastClick(new Intent(getActivity(), StartTalkActivity.class));
            }
        });
        RxView.clicks(menu2).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                menu.setVisibility(View.GONE);
                startActivityCheckFastClick(new Intent(getActivity(), AddFriendActivity.class));
            }
        });
        initList(null);

    }

    @Override
    public void showListProgress(String s) {

    }

    @Override
    public void hideListProgress() {

    }

    @Override
    public void onSucess(String montent) {

    }

    /**
     * logoutMsf and refWliao do the same work as onResume without the super call: they make the
     * MsgUtil request and refresh the empty view.
     */
    public void logoutMsf() {
        MsgUtil.getIns().setReqSoon(true, "");
        refview();
    }

    public void refWliao() {
        MsgUtil.getIns().setReqSoon(true, "");
        refview();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Opens a one-to-one session with the tapped partner, passing its name, sId and head from
        // the adapter's current data.
        MyApp.getIns().startP2PSession(getThisFragment(), ((ChatUserBean) adapter.getData().get(position)).getName(),
                ((ChatUserBean) adapter.getData().get(position)).getsId(), false, ((ChatUserBean) adapter.getData().get(position)).getHead());
    }
}
