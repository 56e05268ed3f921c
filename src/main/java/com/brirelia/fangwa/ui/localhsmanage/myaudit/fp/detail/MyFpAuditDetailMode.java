/*
 * Loads the audit detail through two chained requests. The first fetches the audit record from one
 * of two endpoints chosen by mymode. The second fetches the house detail from the lease or the
 * sale endpoint, chosen by the house type in that record. On success it copies the code, name,
 * type and ids into the held auditHsBean, attaches the house detail to the audit result and
 * delivers it. A failure in either request delivers null. setData must come before requestResult,
 * because getLsit reads its ids from auditHsBean.
 */
package com.brirelia.fangwa.ui.localhsmanage.myaudit.fp.detail;

import com.brirelia.fangwa.bean.FpManageHsBean;
import com.brirelia.fangwa.net.BaseObserver;
import com.brirelia.fangwa.net.NetUtil;
import com.brirelia.fangwa.net.RequstBean.LODetailResultBean;
import com.brirelia.fangwa.net.RequstBean.MyFpAuditHouseDetailResultBean;
import com.brirelia.fangwa.ui.commom.baseview.BaseFragment;
import com.brirelia.fangwa.ui.commom.baseview.BaseMode;

public class MyFpAuditDetailMode extends BaseMode implements MyFpAuditDetailContract.IPageMode {

    /**
     * Set by setData. getLsit reads its ids from this bean, and getDetail overwrites its fields
     * after a successful load.
     */
    FpManageHsBean auditHsBean;

    public MyFpAuditDetailMode(BaseFragment baseFragment) {
        super(baseFragment);
    }

    @Override
    public void setData(FpManageHsBean auditHsBean) {
        this.auditHsBean = auditHsBean;
    }


    @Override
    public void requestResult(boolean mymode, MyFpAuditDetailContract.IPageResultCallBack cllback) {
        getLsit(mymode, cllback);
    }


    /**
     * Type "11" calls loadLeaseDetail and any other value calls loDetail, both with the house id
     * from the audit detail. The two success paths update the bean and the result in the same way,
     * so a change to one branch probably needs the same change in the other.
     */
    public void getDetail(final MyFpAuditHouseDetailResultBean auditHouseDetailResultBean, final String type, final boolean mymode, final MyFpAuditDetailContract.IPageResultCallBack cllback) {
        if (type.equals("11")) {
            NetUtil.getInstance().loadLeaseDetail(getBaseFragment(), auditHouseDetailResultBean.getDetail().getHouseId(), new BaseObserver<LODetailResultBean>() {
                @Override
                public void onHandleSuccess(LODetailResultBean newHouseDetailResultBean) {
                    // Code and name come from the house detail, while type, house id and audit id
                    // come from the audit record. The bean therefore holds the server's values
                    // before the callback fires.
                    auditHsBean.setHouseCode(newHouseDetailResultBean.getData().getCode());
                    auditHsBean.setHouseName(newHouseDetailResultBean.getData().getName());
                    auditHsBean.setHouseType(auditHouseDetailResultBean.getDetail().getHouseType());
                    auditHsBean.setHouseId(auditHouseDetailResultBean.getDetail().getHouseId());
                    auditHsBean.setId(auditHouseDetailResultBean.getDetail().getId());
                    // Attaching the house detail to the audit result lets one callback carry both.
                    // The fragment reads it back through getNewHouseDetailResultBean.
                    auditHouseDetailResultBean.setNewHouseDetailResultBean(newHouseDetailResultBean);
                    cllback.onResult(auditHouseDetailResultBean);

                }

                @Override
                public void onHandleError(int code, String msg) {
                    super.onHandleError(code, msg);
                    cllback.onResult(null);
                }
            });
        } else {
            NetUtil.getInstance().loDetail(getBaseFragment(), auditHouseDetailResultBean.getDetail().getHouseId(), new BaseObserver<LODetailResultBean>() {
                @Override
                public void onHandleSuccess(LODetailResultBean newHouseDetailResultBean) {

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

    /**
     * A true mymode uses myFpAuditDetal and false uses fpAuditDetal. Both send 100 and 1 along
     * with the bean's id, house id, house type and type.
     */
    private void getLsit(final boolean mymode, final MyFpAuditDetailContract.IPageResultCallBack cllback) {
        if (mymode) {
            NetUtil.getInstance().myFpAuditDetal(getBaseFragment(), 100, 1, auditHsBean.getId(), auditHsBean.getHouseId(), auditHsBean.getHouseType(), auditHsBean.getType(), new BaseObserver<MyFpAuditHouseDetailResultBean>() {
                @Override
                public void onHandleSuccess(MyFpAuditHouseDetailResultBean auditHouseDetailResultBean) {


                    // The house type for the second request comes from the response, not from the
                    // bean, so the choice of endpoint follows the server's record.
                    getDetail(auditHouseDetailResultBean, auditHouseDetailResultBean.getDetail().getHouseType(), mymode, cllback);

                }

                @Override
                public void onHandleError(int code, String msg) {
                    super.onHandleError(code, msg);
                    cllback.onResult(null);
                }
            });
        } else {
            NetUtil.getInstance().fpAuditDetal(getBaseFragment(), 100, 1, auditHsBean.getId(), auditHsBean.getHouseId(), auditHsBean.getHouseType(), auditHsBean.getType(), new BaseObserver<MyFpAuditHouseDetailResultBean>() {
                @Override
                public void onHandleSuccess(MyFpAuditHouseDetailResultBean auditHouseDetailResultBean) {
                        getDetail(auditHouseDetailResultBean, auditHouseDetailResultBean.getDetail().getHouseType(), mymode, cllback);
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
