/*
 * Loads the detail of one modification-audit entry in two chained requests. setData stores the
 * entry. requestResult first fetches the audit detail using the entry's ids, type and house type.
 * Then, by the house type in that reply, it fetches the house's own detail, attaches it to the
 * audit detail and reports the combined result. On success the stored entry is updated with the
 * house's code, name, type and ids, and a failure at either step reports null.
 */
package com.brirelia.fangwa.ui.localhsmanage.myaudit.hsmodify.detail;

import com.brirelia.fangwa.bean.ModifyHsBean;
import com.brirelia.fangwa.net.BaseObserver;
import com.brirelia.fangwa.net.NetUtil;
import com.brirelia.fangwa.net.RequstBean.LODetailResultBean;
import com.brirelia.fangwa.net.RequstBean.MyAuditModifyHouseDetailResultBean;
import com.brirelia.fangwa.ui.commom.baseview.BaseFragment;
import com.brirelia.fangwa.ui.commom.baseview.BaseMode;

public class MyModifyAuditDetailMode extends BaseMode implements MyModifyAuditDetailContract.IPageMode {

    /**
     * The entry set through setData. It is read to build the first request and written when the
     * house detail arrives. It is the same object the caller passed in, so the caller sees those
     * updates.
     */
    ModifyHsBean auditHsBean;


    public MyModifyAuditDetailMode(BaseFragment  baseFragment) {
        super(baseFragment);
    }

    @Override
    public void setData(ModifyHsBean auditHsBean) {
        this.auditHsBean=auditHsBean;
    }

    @Override
    public void requestResult(boolean edit,MyModifyAuditDetailContract.IPageResultCallBack cllback) {
        getLsit(edit,cllback);
    }

    public void getDetail(final MyAuditModifyHouseDetailResultBean auditHouseDetailResultBean, String houseType, boolean edit,final MyModifyAuditDetailContract.IPageResultCallBack cllback) {
        // House type "11" is loaded with loadLeaseDetail and any other type with loDetail. Both
        // replies have the same type and are handled the same way. houseType must not be null
        // here.
        if (houseType.equals("11")) {
            NetUtil.getInstance().loadLeaseDetail(getBaseFragment(), auditHouseDetailResultBean.getDetail().getHouseId(), new BaseObserver<LODetailResultBean>() {
                @Override
                public void onHandleSuccess(final LODetailResultBean newHouseDetailResultBean) {
                    // Code and name come from the house reply, while type, house id and id come
                    // from the audit detail, so the stored entry matches what was just loaded.
                    auditHsBean.setHouseCode(newHouseDetailResultBean.getData().getCode());
                    auditHsBean.setHouseName(newHouseDetailResultBean.getData().getName());
                    auditHsBean.setHouseType(auditHouseDetailResultBean.getDetail().getHouseType());
                    auditHsBean.setHouseId(auditHouseDetailResultBean.getDetail().getHouseId());
                    auditHsBean.setId(auditHouseDetailResultBean.getDetail().getId());
                    auditHouseDetailResultBean.setNewHouseDetailResultBean(newHouseDetailResultBean);
                    cllback.onResult(auditHouseDetailResultBean);
                }

                @Override
                public void onHandleError(int errCode, String errMsg) {
                    super.onHandleError(errCode, errMsg);
                    cllback.onResult(null);
                }
            });

        } else {
            NetUtil.getInstance().loDetail(getBaseFragment(), auditHouseDetailResultBean.getDetail().getHouseId(), new BaseObserver<LODetailResultBean>() {
                @Override
                public void onHandleSuccess(final LODetailResultBean newHouseDetailResultBean) {
                    auditHsBean.setHouseCode(newHouseDetailResultBean.getData().getCode());
                    auditHsBean.setHouseName(newHouseDetailResultBean.getData().getName());
                    auditHsBean.setHouseType(auditHouseDetailResultBean.getDetail().getHouseType());
                    auditHsBean.setHouseId(auditHouseDetailResultBean.getDetail().getHouseId());
                    auditHsBean.setId(auditHouseDetailResultBean.getDetail().getId());
                    auditHouseDetailResultBean.setNewHouseDetailResultBean(newHouseDetailResultBean);
                    cllback.onResult(auditHouseDetailResultBean);
                }

                @Override
                public void onHandleError(int errCode, String errMsg) {
                    super.onHandleError(errCode, errMsg);
                    cllback.onResult(null);
                }
            });
        }
    }


    /**
     * edit picks the request: true calls auditModifyDetal2, and false, which is what the list
     * screen passes, calls myModifyAuditDetal. Both take the same arguments. On success it moves
     * on to getDetail with the house type from the reply, not the one stored in the entry.
     */
    private void getLsit(boolean edit,final MyModifyAuditDetailContract.IPageResultCallBack cllback) {
        if (edit) {
            NetUtil.getInstance().auditModifyDetal2(getBaseFragment(), 100, 1, auditHsBean.getId(), auditHsBean.getHouseId(), auditHsBean.getHouseType(), auditHsBean.getType(), new BaseObserver<MyAuditModifyHouseDetailResultBean>() {
                @Override
                public void onHandleSuccess(final MyAuditModifyHouseDetailResultBean auditHouseDetailResultBean) {
                    getDetail(auditHouseDetailResultBean, auditHouseDetailResultBean.getDetail().getHouseType(), edit,cllback);
                }


                @Override
                public void onHandleError(int errCode, String errMsg) {
                    super.onHandleError(errCode, errMsg);
                    cllback.onResult(null);
                }
            });
        } else {
            NetUtil.getInstance().myModifyAuditDetal(getBaseFragment(), 100, 1, auditHsBean.getId(), auditHsBean.getHouseId(), auditHsBean.getHouseType(), auditHsBean.getType(), new BaseObserver<MyAuditModifyHouseDetailResultBean>() {
                @Override
                public void onHandleSuccess(final MyAuditModifyHouseDetailResultBean auditHouseDetailResultBean) {
                    getDetail(auditHouseDetailResultBean, auditHouseDetailResultBean.getDetail().getHouseType(), edit,cllback);
                }


                @Override
                public void onHandleError(int errCode, String errMsg) {
                    super.onHandleError(errCode, errMsg);
                    cllback.onResult(null);
                }
            });
        }
    }

}
