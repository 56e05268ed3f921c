/*
 * Builds the house-management menu from server data and routes each tapped entry to its screen,
 * gated by a company-status check. onCreate runs the check, and because its getData callback fires
 * on both success and error, reqhttp then inflates one titled four-column grid per returned group
 * into the container. Each tap goes through onClick, then checkEnble, then intento, and reaches
 * onClickByCode only when the check reports success. That success result is cached in
 * mcomCreateCheckResultBean, so later taps skip the network. The grid for the group titled "审核管理"
 * is kept as redadapter and receives red-point updates from the event-bus callback, from onResume
 * and from badge drags.
 */
package com.brirelia.fangwa.ui.localhsmanage;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brirelia.fangwa.R;
import com.brirelia.fangwa.lib.base.BaseQuickAdapter;
import com.brirelia.fangwa.net.BaseObserver;
import com.brirelia.fangwa.net.NetUtil;
import com.brirelia.fangwa.net.RequstBean.ComCreateCheckResultBean;
import com.brirelia.fangwa.net.RequstBean.HsManageResultBean;
import com.brirelia.fangwa.redpoint.RedPointStaticsBean;
import com.brirelia.fangwa.redpoint.RedPointUtil;
import com.brirelia.fangwa.ui.commom.adapters.HsManegeAdapter;
import com.brirelia.fangwa.ui.commom.baseview.BaseEventBusActivity;
import com.brirelia.fangwa.ui.commom.baseview.IEvenCallBack;
import com.brirelia.fangwa.ui.localhsmanage.audit.AuditHSActivity;
import com.brirelia.fangwa.ui.localhsmanage.companycreate.ComCreateActivity;
import com.brirelia.fangwa.ui.localhsmanage.fpmanage.FpHsActivity;
import com.brirelia.fangwa.ui.localhsmanage.keymanage.KeyManageActivity;
import com.brirelia.fangwa.ui.localhsmanage.lease.LocalLeaseHSActivity;
import com.brirelia.fangwa.ui.localhsmanage.lease.addhourse.LocalAddLeaseHSActivity;
import com.brirelia.fangwa.ui.localhsmanage.lease.collect.LocalLeaseCollectActivity;
import com.brirelia.fangwa.ui.localhsmanage.modifyhs.ModifyHsActivity;
import com.brirelia.fangwa.ui.localhsmanage.myaudit.MyAuditActivity;
import com.brirelia.fangwa.ui.localhsmanage.sale.oldhourse.LocalOldHSActivity;
import com.brirelia.fangwa.ui.localhsmanage.sale.oldhourse.addhourse.LocalAddHSActivity;
import com.brirelia.fangwa.ui.localhsmanage.sale.oldhourse.collect.LocalOldCollectActivity;
import com.brirelia.fangwa.ui.localhsmanage.sale.oldhourse.followup.LocalOldFollowUpActivity;
import com.brirelia.fangwa.utils.DialogUtil;

import java.util.ArrayList;

public class LocalHourceManageActivity extends BaseEventBusActivity {

    /**
     * Full-screen overlay used as the loading indicator; the progress methods below toggle it
     * instead of showing a real dialog.
     */
    RelativeLayout progressRelativeLayout;

    /**
     * Adapter of the "审核管理" group, the only grid that gets red-point data; it stays null until
     * reqhttp has built that group.
     */
    HsManegeAdapter redadapter;

    /**
     * Holds one inflated section per server group; reqhttp empties it before rebuilding.
     */
    LinearLayout contan;

    /**
     * Becomes true once the "审核管理" grid exists, so onResume does not refresh red points before
     * there is an adapter to show them.
     */
    boolean isinit;

    /**
     * Cached check result, stored only when the company check passes; pending or not-applied
     * states are re-queried on every tap.
     */
    ComCreateCheckResultBean mcomCreateCheckResultBean;

    @Override
    public boolean isDialogShow() {
        return progressRelativeLayout.getVisibility() == View.VISIBLE;
    }

    @Override
    public void showDialogProgress(String msg) {
        // The null guard makes calls that arrive before onCreate looks up the overlay do nothing;
        // the message argument is ignored.
        if (progressRelativeLayout != null)
            progressRelativeLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideDialogProgress() {
        if (progressRelativeLayout != null)
            progressRelativeLayout.setVisibility(View.GONE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_local_hource_manage);
        initTopBar("房源管理");
        initBack(0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Must be found before checkEnble runs, because checkEnble shows the overlay right away.
        progressRelativeLayout = (RelativeLayout) findViewById(R.id.rootprot);

        contan = findViewById(R.id.contan);

        // Only getData matters here: it loads the menu whether the check succeeds or fails. The
        // outcome callbacks are left empty because the gate is applied again on each tap.
        checkEnble(new CheckCallBack() {
            @Override
            public void getData() {
                reqhttp();
            }

            @Override
            public void toCreate() {


            }

            @Override
            public void isAuditing() {

            }

            @Override
            public void onSucess() {

            }
        });

        // Events that arrive before reqhttp has created redadapter are dropped by the null check
        // below rather than queued.
        onMessageEventCallBak(new IEvenCallBack() {
            @Override
            public void MessageEventCallBack(RedPointStaticsBean redPointStaticsBean) {
                if (redadapter != null) {
                    redadapter.setRedPointStaticsBean(redPointStaticsBean);
                    redadapter.notifyDataSetChanged();
                }
            }
        });

    }

    public void reqhttp() {
        showDialogProgress("");
        NetUtil.getInstance().hsmanagellist(this, new BaseObserver<HsManageResultBean>() {
            @Override
            public void onHandleSuccess(HsManageResultBean pairResultBean) {
                // Clearing first keeps sections from piling up if reqhttp runs more than once.
                contan.removeAllViews();
                for (HsManageResultBean.Group group : pairResultBean.getData()) {

                    View v = LayoutInflater.from(LocalHourceManageActivity.this).inflate(R.layout.fragment_hsmanagelocal_item, null, false);
                    RecyclerView grideView = (RecyclerView) v.findViewById(R.id.gridview);
                    TextView t_title = (TextView) v.findViewById(R.id.t_title);
                    t_title.setText(group.getName());

                    // The grid is laid out inside an outer container, so its own nested scrolling
                    // is turned off.
                    grideView.setNestedScrollingEnabled(false);

                    HsManegeAdapter adapter = new HsManegeAdapter(R.layout.fragment_hsmanagelocal_item_item, group.getItems(), LocalHourceManageActivity.this);

                    // Four columns per row; for example, a group with 6 items fills 2 rows (4 +
                    // 2).
                    GridLayoutManager gridLayoutManager = new GridLayoutManager(LocalHourceManageActivity.this, 4);
                    grideView.setLayoutManager(gridLayoutManager);
                    grideView.setAdapter(adapter);

                    adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            // The item code is a string parsed with Integer.valueOf, so a
                            // non-numeric code throws NumberFormatException. Routing through
                            // onClick applies the company check before any screen opens.
                            LocalHourceManageActivity.this.onClick(Integer.valueOf(group.getItems().get(position).getCode()));
                        }
                    });

                    contan.addView(v);

                    // The title is matched literally; if several groups had this name, the last
                    // one built would end up as redadapter.
                    if (group.getName().equals("审核管理")) {
                        redadapter = adapter;
                        redadapter.setCallBack(new HsManegeAdapter.DragCallBack() {
                            @Override
                            public void onDrag(ArrayList<String> badage) {
                                // Dragged badge ids are sent for removal; both outcomes trigger a
                                // red-point refresh, and they differ only in the second flag.
                                RedPointUtil.getInstance().badgesRemove(LocalHourceManageActivity.this, badage, new RedPointUtil.BadgesRemoVeCallBack() {
                                    @Override
                                    public void onSucess() {
                                        refRedPoint(false,true);
                                    }

                                    @Override
                                    public void onFailde() {

                                        refRedPoint(false,false);

                                    }
                                });
                            }
                        });
                        // Initial refresh right after the audit grid is built, before onResume
                        // starts doing it.
                        refRedPoint(false,false);
                        isinit = true;
                    }

                }

                // Hidden only after every group has been added; the error path below hides it too.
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
     * getData fires whenever the network check completes, on success or error, but never on the
     * cached path. The other three methods are mutually exclusive outcomes chosen by intento.
     */
    public interface CheckCallBack {
        void getData();
        void toCreate();

        void isAuditing();

        void onSucess();
    }

    /**
     * 判断是否已开通公司
     */
    void checkEnble(CheckCallBack checkCallBack) {
        // A cached passing result skips the request and getData, and goes straight to onSucess.
        if (mcomCreateCheckResultBean != null) {
            intento(mcomCreateCheckResultBean, checkCallBack);
            return;
        }
        showDialogProgress("");
        NetUtil.getInstance().comCreateCheck(this, new BaseObserver<ComCreateCheckResultBean>() {
            @Override
            public void onHandleSuccess(ComCreateCheckResultBean comCreateCheckResultBean) {

                // getData runs before intento, so in onCreate the menu request starts before the
                // outcome callback runs.
                checkCallBack.getData();

                intento(comCreateCheckResultBean, checkCallBack);

                hideDialogProgress();
            }

            @Override
            public void onHandleError(int code, String msg) {
                // On error only getData fires and no outcome callback runs, so a tap that hits a
                // failed check opens nothing.
                checkCallBack.getData();
                super.onHandleError(code, msg);

                hideDialogProgress();
            }
        });
    }

    private void intento(ComCreateCheckResultBean comCreateCheckResultBean, CheckCallBack checkCallBack) {
        // Branches are checked in order: company == 0 means success, regardless of appy; otherwise
        // appy 0 means auditing and appy 1 means creation is required. Example: company 1, appy 0
        // leads to isAuditing. Any other appy value triggers no callback at all.
        if (comCreateCheckResultBean.getData().getCompany() == 0) {

            // Only this passing state is cached, so a company that is still under review is
            // checked again on the next tap.
            mcomCreateCheckResultBean = comCreateCheckResultBean;

            if (checkCallBack != null)
                checkCallBack.onSucess();


        } else if (comCreateCheckResultBean.getData().getAppy() == 0) {//申请中

            if (checkCallBack != null)
                checkCallBack.isAuditing();

        } else if (comCreateCheckResultBean.getData().getAppy() == 1) {//需要申请

            if (checkCallBack != null)
                checkCallBack.toCreate();

        }

    }

    @Override
    protected void onResume() {
        super.onResume();

        // Refreshes badges when returning from a child screen, but only once the audit grid
        // exists.
        if (isinit)
            refRedPoint(false,false);

    }

    /**
     * Public entry for every menu tap: the code is held by the callback and used only if the
     * company check passes.
     */
    public void onClick(int code) {
        checkEnble(new CheckCallBack() {
            @Override
            public void getData() {

            }

            @Override
            public void toCreate() {

                DialogUtil.getInstance().showDialogCreatCom(LocalHourceManageActivity.this, "请先开通房源管理", "立即开通", "放弃开通", new DialogUtil.ResultCallBack() {
                    @Override
                    public void onResult(String s) {
                        // Only the "ok" result opens the creation screen; any other result closes
                        // without action.
                        if (s.equals("ok")) {

                            Intent intentCom = new Intent(LocalHourceManageActivity.this, ComCreateActivity.class);
                            startActivityCheckFastClick(intentCom);

                        }
                    }
                });

            }

            @Override
            public void isAuditing() {
                DialogUtil.getInstance().showDialogAudit(LocalHourceManageActivity.this, "已申请开通公司，请耐心等待管理员审核", "", R.drawable.look, new DialogUtil.ResultCallBack() {
                    @Override
                    public void onResult(String s) {
                    }
                });
            }

            @Override
            public void onSucess() {

                // The check passed, either fresh from the network or from the cache, so navigation
                // proceeds.
                onClickByCode(code);
            }
        });

    }

    public void onClickByCode(int code) {

        // Codes from 1000 open classes in the sale package, codes from 2000 the lease package, and
        // codes from 3000 audit, modify, key and related screens. Several codes share one class
        // and differ only in the "type" extra; for example, 1001 sends 2 and 1002 sends 3. A code
        // not listed here does nothing.
        switch (code) {

            case 1000:
                Intent intent1 = new Intent(this, LocalAddHSActivity.class);

                startActivityCheckFastClick(intent1);

                break;
            case 1004:
                Intent intent5 = new Intent(this, LocalOldCollectActivity.class);
                // The only entry started for a result, with request code 112; every other entry
                // uses a plain start.
                startActivityForResultCheckFastClick(intent5,112);
                break;
            case 1001:
                Intent intent2 = new Intent(this, LocalOldHSActivity.class);
                intent2.putExtra("type", 2);
                startActivityCheckFastClick(intent2);
                break;

            case 1002:
                Intent intent3 = new Intent(this, LocalOldHSActivity.class);
                intent3.putExtra("type", 3);
                startActivityCheckFastClick(intent3);
                break;

            case 1003:
                Intent intent4 = new Intent(this, LocalOldHSActivity.class);
                intent4.putExtra("type", 4);
                startActivityCheckFastClick(intent4);
                break;

            case 1005:
                Intent intent6 = new Intent(this, LocalOldFollowUpActivity.class);
                // The follow-up screen is shared: 1005 passes type 10 here, and 2005 below passes
                // 11.
                intent6.putExtra("type", 10);
                startActivityCheckFastClick(intent6);
                break;
            case 1006:
                Intent intent1006 = new Intent(this, LocalOldHSActivity.class);
                intent1006.putExtra("type", 5);
                startActivityCheckFastClick(intent1006);
                break;
            case 1007:
                Intent intent1007 = new Intent(this, LocalOldHSActivity.class);
                intent1007.putExtra("type", 6);
                startActivityCheckFastClick(intent1007);
                break;

            case 2000:
                Intent intent11 = new Intent(this, LocalAddLeaseHSActivity.class);
                startActivityCheckFastClick(intent11);
                break;
            case 2001:
                Intent intent22 = new Intent(this, LocalLeaseHSActivity.class);
                intent22.putExtra("type", 2);
                startActivityCheckFastClick(intent22);
                break;

            case 2002:
                Intent intent33 = new Intent(this, LocalLeaseHSActivity.class);
                intent33.putExtra("type", 3);
                startActivityCheckFastClick(intent33);
                break;

            case 2003:
                Intent intent44 = new Intent(this, LocalLeaseHSActivity.class);
                intent44.putExtra("type", 4);
                startActivityCheckFastClick(intent44);
                break;

            case 2004:
                Intent intentCo = new Intent(this, LocalLeaseCollectActivity.class);
                // Unlike 1004, the lease collect entry passes a type extra (5) and is not started
                // for a result.
                intentCo.putExtra("type", 5);
                startActivityCheckFastClick(intentCo);
                break;
            // 2006 and 2007 reuse types 5 and 6, as 1006 and 1007 do for the sale list; case order
            // in the switch has no effect on matching.
            case 2006:
                Intent intent2006 = new Intent(this, LocalLeaseHSActivity.class);
                intent2006.putExtra("type", 5);
                startActivityCheckFastClick(intent2006);
                break;
            case 2007:
                Intent intent2007 = new Intent(this, LocalLeaseHSActivity.class);
                intent2007.putExtra("type", 6);
                startActivityCheckFastClick(intent2007);
                break;
            case 2005:
                Intent intent2005 = new Intent(this, LocalOldFollowUpActivity.class);
                intent2005.putExtra("type", 11);
                startActivityCheckFastClick(intent2005);
                break;

            case 3000:
                Intent intent55 = new Intent(this, AuditHSActivity.class);
                startActivityCheckFastClick(intent55);
                break;
            case 3001:
                Intent intent66 = new Intent(this, ModifyHsActivity.class);
                startActivityCheckFastClick(intent66);

                break;
            case 3002:
                Intent intent77 = new Intent(this, KeyManageActivity.class);
                startActivityCheckFastClick(intent77);
                break;
            case 3003:
                Intent intent88 = new Intent(this, MyAuditActivity.class);
                startActivityCheckFastClick(intent88);
                break;

            case 3004:
                Intent intent3004 = new Intent(this, FpHsActivity.class);
                startActivityCheckFastClick(intent3004);
                break;

        }
    }

}
