/*
 * Loads one audit record's detail in two chained requests and hands the combined result to a
 * callback. setData stores the AuditHsBean whose id, house id, house type and type go into the
 * first request. On success, the house type in that response's detail picks the second request:
 * "11" goes to loadLeaseDetail and any other value to loDetail. Both success paths write code and
 * name from the second response, and house type, house id and id from the first, into the stored
 * bean, attach the second response to the first, and pass it on. A failure at either step passes
 * null instead.
 */
package com.brirelia.fangwa.ui.localhsmanage.myaudit.audit.detail;

import com.brirelia.fangwa.bean.AuditHsBean;
import com.brirelia.fangwa.net.BaseObserver;
import com.brirelia.fangwa.net.NetUtil;
import com.brirelia.fangwa.net.RequstBean.LODetailResultBean;
import com.brirelia.fangwa.net.RequstBean.MyAuditHouseDetailResultBean;
import com.brirelia.fangwa.ui.commom.baseview.BaseFragment;
import com.brirelia.fangwa.ui.commom.baseview.BaseMode;

public class MyAuditDetailMode extends BaseMode implements MyAuditDetailContract.IPageMode{
    public MyAuditDetailMode(BaseFragment baseFragment) {
        super(baseFragment);
    }
    /**
     * Must be set through setData before requestResult runs, because getLsit reads its getters
     * with no null check.
     */
    AuditHsBean auditHsBean;
    @Override
    public void setData(AuditHsBean auditHsBean) {
        this.auditHsBean = auditHsBean;
    }

    @Override
    public void requestResult(boolean my, MyAuditDetailContract.IPageResultCallBack cllback) {
        getLsit(my,cllback);
    }




    private void getLsit(boolean my, final MyAuditDetailContract.IPageResultCallBack cllback)  {
        NetUtil.getInstance().myAuditDetal(getBaseFragment(), 100, 1, auditHsBean.getId()
                , auditHsBean.getHouseId(), auditHsBean.getHouseType(), auditHsBean.getType(),
                new BaseObserver<MyAuditHouseDetailResultBean>() {
                    @Override
                    public void onHandleSuccess(MyAuditHouseDetailResultBean auditHouseDetailResultBean) {
                        // The second request is chosen by the house type in the server's detail,
                        // not by the type held in the stored bean.
                        getDetail(auditHouseDetailResultBean,auditHouseDetailResultBean.getDetail().getHouseType(),my, cllback);
                    }

                    @Override
                    public void onHandleError(int code, String msg) {
                        super.onHandleError(code, msg);
                        // Null is the only failure signal the callback gets; the presenter then
                        // skips showing the detail.
                        cllback.onResult(null);
                    }
                });
    }

    public void getDetail(final MyAuditHouseDetailResultBean auditHouseDetailResultBean, String houseType, boolean my, final MyAuditDetailContract.IPageResultCallBack cllback) {
        // Only the exact string "11" selects the lease request; every other value takes the
        // loDetail branch. A null house type in the response would throw here.
        if(houseType.equals("11")){
            NetUtil.getInstance().loadLeaseDetail(getBaseFragment(), auditHouseDetailResultBean.getDetail().getHouseId(), new BaseObserver<LODetailResultBean>() {
                @Override
                public void onHandleSuccess(LODetailResultBean newHouseDetailResultBean) {
                    // Writes into the same object that setData stored, so whoever passed that bean
                    // in sees the refreshed code, name, ids and type.
                    auditHsBean.setHouseCode(newHouseDetailResultBean.getData().getCode());
                    auditHsBean.setHouseName(newHouseDetailResultBean.getData().getName());
                    auditHsBean.setHouseType(auditHouseDetailResultBean.getDetail().getHouseType());
                    auditHsBean.setHouseId(auditHouseDetailResultBean.getDetail().getHouseId());
                    auditHsBean.setId(auditHouseDetailResultBean.getDetail().getId());
                    // Attaches the second response to the first so the callback gets both through
                    // one object.
                    auditHouseDetailResultBean.setNewHouseDetailResultBean(newHouseDetailResultBean);
                    cllback.onResult(auditHouseDetailResultBean);
                }

                @Override
                public void onHandleError(int code, String msg) {
                    super.onHandleError(code, msg);
                    cllback.onResult(null);
                }
            });
        }else {
            NetUtil.getInstance().loDetail(getBaseFragment(), auditHouseDetailResultBean.getDetail().getHouseId(), new BaseObserver<LODetailResultBean>() {
                @Override
                public void onHandleSuccess(LODetailResultBean newHouseDetailResultBean) {
                    // Same steps as the "11" branch; only the request that fetched the data
                    // differs.
                    auditHsBean.setHouseCode(newHouseDetailResultBean.getData().getCode());
                    auditHsBean.setHouseName(newHouseDetailResultBean.getData().getName());
                    auditHsBean.setHouseType(auditHouseDetailResultBean.getDetail().getHouseType());
                    auditHsBean.setHouseId(auditHouseDetailResultBean.getDetail().getHouseId());
                    auditHsBean.setId(auditHouseDetailResultBean.getDetail().getId());
                    auditHouseDetailResultBean.setNewHouseDetailResultBean(newHouseDetailResultBean);
                    cllback.onResult(auditHouseDetailResultBean);
                }

                @Override
                public void onHandleError(int code, String msg) {
                    super.onHandleError(code, msg);
                    cllback.onResult(null);
                }
            });
        }

    }


}
