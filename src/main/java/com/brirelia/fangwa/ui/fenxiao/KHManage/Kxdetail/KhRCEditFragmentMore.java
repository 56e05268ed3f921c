/*
 * Shows the entry groups stored for one customer and lets the user add, edit or delete them.
 * initData loads the pair table and calls init() on it, then showrc loads the entries for the "id"
 * argument, and initRCList turns each entry into an inflated row. Add and edit open a
 * KhRCEditFragment; a successful edit or delete sets changedata and reloads the list. When the
 * fragment is destroyed, the host's CallBack is told only if something changed. The "title",
 * "hide", "state", "id" and "hid" arguments drive the screen.
 */
package com.brirelia.fangwa.ui.fenxiao.KHManage.Kxdetail;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jakewharton.rxbinding2.view.RxView;
import com.brirelia.fangwa.R;
import com.brirelia.fangwa.net.BaseObserver;
import com.brirelia.fangwa.net.NetUtil;
import com.brirelia.fangwa.net.RequstBean.BaseBean;
import com.brirelia.fangwa.net.RequstBean.KhRcResultBean;
import com.brirelia.fangwa.net.RequstBean.PairResultBean;
import com.brirelia.fangwa.ui.commom.baseview.BaseFragment;
import com.brirelia.fangwa.utils.DialogUtil;
import com.brirelia.fangwa.utils.StringUtil;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;

public class KhRCEditFragmentMore extends BaseFragment {


    LinearLayout layout_contain_rc;
    LinearLayout layout_add;
    LinearLayout layout_empty;
    /**
     * Pair table filled by rcpair and prepared with init(). initRCList reads labels from it for
     * every row, so it has to be loaded before any row is built.
     */
    PairResultBean mpairResultBean;

    public CallBack getCallBack() {
        return callBack;
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * The host's listener, set through setCallBack. It is called only from onDestroy, and only
     * when changedata is true.
     */
    CallBack callBack;

    @Override
    public void showListProgress(String msg) {

    }

    @Override
    public void hideListProgress() {

    }

    ArrayList<String> list = new ArrayList();

    public static KhRCEditFragmentMore newInstance(Bundle args) {
        KhRCEditFragmentMore fragment = new KhRCEditFragmentMore();
        fragment.setArguments(args);
        return fragment;
    }

    public static KhRCEditFragmentMore newInstance() {
        return newInstance(null);
    }

    /**
     * Set to true after an edit or delete succeeds and never reset in this class, so one change is
     * enough for onDestroy to notify the host.
     */
    boolean changedata;

    @Override
    public void initData() {

        // Sets mpairResultBean before it calls showrc, so showrc takes the branch that fetches
        // only the entry list.
        NetUtil.getInstance().rcpair(getThisFragment(), new BaseObserver<PairResultBean>() {
            @Override
            public void onHandleSuccess(PairResultBean pairResultBean) {
                mpairResultBean=pairResultBean;
                mpairResultBean.init();
                showrc();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_editkh_rcmore;
    }

    @Override
    public void initView(View v) {

        layout_empty = v.findViewById(R.id.layout_empty);

        initBack(0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBack();
            }
        });
        initTopBar(getArguments().getString("title") + "详情");


        layout_contain_rc = v.findViewById(R.id.layout_contain_rc);
        layout_add = v.findViewById(R.id.layout_add);
        // The same "hide" flag also hides the edit and delete icons on each row in initRCList,
        // which makes the screen read-only.
        if (getArguments().getBoolean("hide")) {
            layout_add.setVisibility(View.GONE);
        } else {
            layout_add.setVisibility(View.VISIBLE);
        }

        // The add button passes the "state" argument unchanged; showEdit decides which editor to
        // open from it.
        RxView.clicks(layout_add).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                showEdit(getArguments().getInt("state"), false);
            }
        });


    }


    /**
     * Reloads the entry list. Nothing is fetched unless the "state" argument is 16 or more.
     */
    private void showrc() {

        int state = getArguments().getInt("state");

        if (state >= 16) {


            // The pair table is needed to label each entry, so load it first if missing
            if (mpairResultBean == null) {
                NetUtil.getInstance().rcpair(getThisFragment(), new BaseObserver<PairResultBean>() {
                    @Override
                    public void onHandleSuccess(PairResultBean pairResultBean) {
                        mpairResultBean = pairResultBean;
                        mpairResultBean.init();
                        // The entry request is nested inside the table callback so that rows are
                        // never built before the labels they need exist.
                        NetUtil.getInstance().khDetailRc(getThisFragment(), getArguments().getString("id"), new BaseObserver<KhRcResultBean>() {
                            @Override
                            public void onHandleSuccess(KhRcResultBean newHouseDetailResultBean) {
                                initRCList(newHouseDetailResultBean.getData());
                            }

                            @Override
                            public void onHandleError(int code, String msg) {
                                super.onHandleError(code, msg);

                            }

                        });
                    }
                });
            } else {
                NetUtil.getInstance().khDetailRc(getThisFragment(), getArguments().getString("id"), new BaseObserver<KhRcResultBean>() {
                    @Override
                    public void onHandleSuccess(KhRcResultBean newHouseDetailResultBean) {
                        initRCList(newHouseDetailResultBean.getData());
                    }

                    @Override
                    public void onHandleError(int code, String msg) {
                        super.onHandleError(code, msg);

                    }

                });
            }


        }


    }

    /**
     * Picks the editor from the state. 20 opens a state-20 editor, any other value of 16 or more
     * opens a state-16 editor, and lower values open nothing. For example, state 18 opens the
     * state-16 editor with the other title.
     */
    private void showEdit(int state, boolean change) {

        if(state==20){
            Bundle bundle = new Bundle();
            bundle.putInt("state", 20);
            bundle.putString("id", getArguments().getString("id"));
            bundle.putString("hid", getArguments().getString("hid"));
            bundle.putString("title", "认筹");
            KhRCEditFragment khf = KhRCEditFragment.newInstance(bundle);
            // When the editor reports success, the change flag is set so the host is notified
            // later, and the list is reloaded at once.
            khf.setCallBack(new KhRCEditFragment.CallBack() {
                @Override
                public void onuscees() {
                    changedata = true;
                    showrc();
                }
            });
            luanchFragment(khf);
        }else {


            if (state >= 16) {
                Bundle bundle = new Bundle();
                bundle.putInt("state", 16);
                bundle.putString("id", getArguments().getString("id"));

                bundle.putString("title", "认购");
                bundle.putString("hid", getArguments().getString("hid"));
                KhRCEditFragment khf = KhRCEditFragment.newInstance(bundle);
                khf.setCallBack(new KhRCEditFragment.CallBack() {
                    @Override
                    public void onuscees() {
                        changedata = true;
                        showrc();
                    }
                });
                luanchFragment(khf);

            }
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Tells the host only if an edit or delete succeeded while this fragment was alive.
        if (changedata) {
            callBack.onuscees();
        }
    }

    /**
     * Rebuilds every row from scratch. A null or empty list shows the empty view and clears old
     * rows; for null, the method returns before the loop.
     */
    private void initRCList(ArrayList<KhRcResultBean.Data> datas) {
        if (datas != null && datas.size() > 0) {
            layout_empty.setVisibility(View.GONE);
        } else {
            layout_empty.setVisibility(View.VISIBLE);
        }
        layout_contain_rc.removeAllViews();
        if (datas == null) {
            return;
        }
        // One-based group number, used for both the row title and the striped background.
        int ip = 1;
        for (KhRcResultBean.Data data : datas) {

            View vitem = LayoutInflater.from(getContext()).inflate(R.layout.renchou_item, null, false);
            ImageView img_edit = vitem.findViewById(R.id.img_edit);
            ImageView img_de = vitem.findViewById(R.id.img_de);
            if (getArguments().getBoolean("hide")) {
                img_edit.setVisibility(View.GONE);
                img_de.setVisibility(View.GONE);
            } else {
                img_edit.setVisibility(View.VISIBLE);
                img_de.setVisibility(View.VISIBLE);
            }
            img_edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The edit icon opens the editor from the fragment's arguments in the same way
                    // as the add button; no data from this row is passed.
                    showEdit(getArguments().getInt("state"), false);
                }
            });

            img_de.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DialogUtil.getInstance().showDialogTop2(R.drawable.look, getActivity(), "是否确认删除该组数据？", "", "确认", "取消", new DialogUtil.ResultCallBack() {
                        @Override
                        public void onResult(String rq) {
                            if (rq.equals("ok")) {
                                // data is the loop variable captured for this row, so each delete
                                // icon removes its own entry by id and then reloads the list.
                                NetUtil.getInstance().deleteRc(getThisFragment(), data.getId(), new BaseObserver<BaseBean>() {
                                    @Override
                                    public void onHandleSuccess(BaseBean baseBean) {
                                        showrc();
                                        changedata = true;
                                    }
                                });
                            }


                        }
                    });

                }
            });


            LinearLayout bg = vitem.findViewById(R.id.bg);

            // Odd groups get the tinted background and even groups get white, so group 1 is
            // tinted, group 2 white, group 3 tinted.
            if (ip % 2 == 1) {
                bg.setBackgroundColor(Color.parseColor("#f6fffe"));
            } else {
                bg.setBackgroundColor(Color.parseColor("#ffffff"));
            }

            TextView t_ds = vitem.findViewById(R.id.t_ds);
            // An empty field shows the placeholder "无". A unit is appended only to values that are
            // present, for example area "89" becomes "89m²".
            t_ds.setText(StringUtil.isStringEmpty(data.getBuilding()) ? "无" : data.getBuilding());

            TextView t_fh = vitem.findViewById(R.id.t_fh);
            t_fh.setText(StringUtil.isStringEmpty(data.getNumber()) ? "无" : data.getNumber());

            TextView t_mj = vitem.findViewById(R.id.t_mj);
            t_mj.setText(StringUtil.isStringEmpty(data.getArea()) ? "无" : data.getArea() + "m²");

            TextView t_dj = vitem.findViewById(R.id.t_dj);
            t_dj.setText(StringUtil.isStringEmpty(data.getUnitPrice()) ? "无" : data.getUnitPrice() + "元");

            TextView t_zj = vitem.findViewById(R.id.t_zj);
            t_zj.setText(StringUtil.isStringEmpty(data.getTotalPrice()) ? "无" : data.getTotalPrice() + "元");

            TextView t_rcjtt = vitem.findViewById(R.id.t_rcjtt);
            // The label comes from the pair table's "认筹" group, keyed by the entry's type, and is
            // followed by a colon.
            t_rcjtt.setText(mpairResultBean.getItemName("认筹",data.getType())+"：");

            TextView t_rcj = vitem.findViewById(R.id.t_rcj);
            t_rcj.setText(StringUtil.isStringEmpty(data.getMoney()) ? "无" : data.getMoney() + "元");

            TextView t_titleposiotn = vitem.findViewById(R.id.t_titleposiotn);
            // Row title built from the running counter, so the third row reads "第3组".
            t_titleposiotn.setText("第" + ip + "组");


            layout_contain_rc.addView(vitem);


            ip++;
        }


    }

    /**
     * A single notification that the entry list changed while this screen was open.
     */
    public interface CallBack {
        void onuscees();
    }
}
