/*
 * Shows a four-column grid of menu entries loaded from the server and marks them with red-point
 * badge counts. Tapping an entry opens a list screen or the camera scanner. initView builds the
 * adapter, wires the drag and click handlers, and starts the menu request. The request's success
 * handler fills the adapter, refreshes the badges and sets isinit, after which onResume refreshes
 * the badges on each return. Badge counts pushed through the callback registered in initData reach
 * the grid only once fxglAdapter exists.
 */
package com.brirelia.fangwa.ui.fenxiao;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brirelia.fangwa.R;
import com.brirelia.fangwa.application.MyApp;
import com.brirelia.fangwa.lib.base.BaseQuickAdapter;
import com.brirelia.fangwa.net.BaseObserver;
import com.brirelia.fangwa.net.NetUtil;
import com.brirelia.fangwa.net.RequstBean.PairResultBean;
import com.brirelia.fangwa.redpoint.RedPointStaticsBean;
import com.brirelia.fangwa.redpoint.RedPointUtil;
import com.brirelia.fangwa.ui.commom.adapters.FxglAdapter;
import com.brirelia.fangwa.ui.commom.baseview.BaseEventBusFragment;
import com.brirelia.fangwa.ui.commom.baseview.IEvenCallBack;
import com.brirelia.fangwa.ui.fenxiao.KHManage.KhManageListActivity;
import com.brirelia.fangwa.ui.fenxiao.zjlistmanage.ZJManageListActivity;
import com.brirelia.fangwa.ui.scan.ScanActivity;
import com.brirelia.fangwa.utils.PemmisionUtil;

import java.util.ArrayList;
import java.util.List;

public class FXManageFragment extends BaseEventBusFragment {


    RecyclerView grideView;

    /**
     * args may be null, since the no-argument overload passes null. The fragment therefore cannot
     * rely on its arguments being present.
     */
    public static FXManageFragment newInstance(Bundle args) {
        FXManageFragment fragment = new FXManageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static FXManageFragment newInstance() {
        return newInstance(null);
    }

    @Override
    public void initData() {
        // The null check drops any badge event that arrives before initView has created
        // fxglAdapter. Such an event's counts are not kept anywhere.
        onMessageEventCallBak(new IEvenCallBack() {
            @Override
            public void MessageEventCallBack(RedPointStaticsBean redPointStaticsBean) {
                if (fxglAdapter != null) {
                    fxglAdapter.setRedPointStaticsBean(redPointStaticsBean);
                    fxglAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // isinit becomes true only after the menu list has loaded. Until then a resume does not
        // refresh the badges; after that, every resume does.
        if (isinit) {
            refRedPoint(false, false);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_fen_xiao_manage;
    }

    @Override
    public void initView(View view) {
        grideView = view.findViewById(R.id.grideView);
        initTopBar("分销管理");
        initBack(0, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBack();
            }
        });

        // The adapter starts with no data. The grid is filled by setNewData when the menu request
        // below succeeds.
        fxglAdapter = new FxglAdapter(R.layout.fxglitem, null, getActivity());
        fxglAdapter.setCallBack(new FxglAdapter.DragCallBack() {
            @Override
            public void onDrag(String muid) {
                // Dragging a badge asks for it to be removed for that menu id. On success the
                // counts are reloaded; on failure the grid is redrawn from the counts it already
                // holds.
                RedPointUtil.getInstance().badgesRemove(getThisFragment(), muid, new RedPointUtil.BadgesRemoVeCallBack() {
                    @Override
                    public void onSucess() {
                        refRedPoint(false, true);
                    }

                    @Override
                    public void onFailde() {
                        fxglAdapter.notifyDataSetChanged();
                    }
                });
            }
        });
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 4);
        grideView.setLayoutManager(gridLayoutManager);
        grideView.setAdapter(fxglAdapter);
        fxglAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                PairResultBean.Menu menu = fxglAdapter.getData().get(position);
                // Menus are dispatched by their display name. The three named branches pass an
                // empty type code with the label "所有状态". Any other name falls through to the
                // customer list, with that menu's code as the type and its name as the label.
                if (menu.getName().equals("报备客户")) {
                    Intent intent = new Intent(getActivity(), KhManageListActivity.class);
                    intent.putExtra("type", "");
                    intent.putExtra("typeName", "所有状态");
                    startActivityCheckFastClick(intent);
                } else if (menu.getName().equals("分销核对")) {
                    // The scanner opens only once the camera permission is granted. If the
                    // permission is refused, nothing happens.
                    PemmisionUtil.getInstance().checkPm(getActivity(), new PemmisionUtil.CallBack() {
                        @Override
                        public void ok() {
                            Intent intent = new Intent(getActivity(), ScanActivity.class);
                            startActivityForResult(intent, REQUEST_CODE);
                        }

                        @Override
                        public void faied() {

                        }
                    },Manifest.permission.CAMERA);

                } else if (menu.getName().equals("分销中介")) {
                    Intent intent = new Intent(getActivity(), ZJManageListActivity.class);
                    intent.putExtra("type", "");
                    intent.putExtra("typeName", "所有状态");
                    startActivityCheckFastClick(intent);
                } else {
                    Intent intent = new Intent(getActivity(), KhManageListActivity.class);
                    intent.putExtra("type", fxglAdapter.getData().get(position).getCode());
                    intent.putExtra("typeName", fxglAdapter.getData().get(position).getName());
                    startActivityCheckFastClick(intent);
                }

            }
        });
        showDialogProgress("正在加载数据...");
        // The loading dialog is hidden on both success and error. On error the grid stays empty
        // and isinit stays false, so onResume does not refresh the badges.
        NetUtil.getInstance().fxgllist(getThisFragment(), new BaseObserver<PairResultBean>() {
            @Override
            public void onHandleSuccess(PairResultBean pairResultBean) {
                // The server's list is copied into a new ArrayList, so the adapter holds its own
                // list rather than the response bean's.
                List<PairResultBean.Menu> menus = new ArrayList<>();
                menus.addAll(pairResultBean.getData());
                fxglAdapter.setNewData(menus);
                hideDialogProgress();
                refRedPoint(false, false);
                // isinit is set after the first badge refresh, which enables the refresh in
                // onResume from then on.
                isinit = true;
            }

            @Override
            public void onHandleError(int code, String msg) {
                super.onHandleError(code, msg);
                hideDialogProgress();
            }
        });
    }

    @Override
    public void showListProgress(String msg) {

    }

    @Override
    public void hideListProgress() {

    }

    /**
     * Created in initView and null until then. The event callback registered in initData guards
     * against that null.
     */
    FxglAdapter fxglAdapter;
    /**
     * False until the menu list first loads successfully. It gates the badge refresh in onResume.
     */
    boolean isinit;

    @Override
    public void onBack() {
        getActivity().finish();
    }

    /**
     * The same code is used to start ScanActivity, to match its result, and is passed on to
     * showScan.
     */
    int REQUEST_CODE = 189;

    // Passes the scanner's result on to the app-wide scan handler.
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE) {
            // Returns quietly when the scanner comes back without a result intent or without
            // extras.
            if (data == null) {
                return;
            }
            Bundle bundle = data.getExtras();
            if (bundle == null) {
                return;
            }
            MyApp.getIns().showScan(getThisFragment(), bundle, REQUEST_CODE, null);
        }
    }

}
