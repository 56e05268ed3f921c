/*
 * Loads the data for the detail screen through two chained requests. getLsit fetches the key audit
 * record using the fixed arguments 100 and 1 plus the bean's id, house id, house type and type.
 * getDetail then fetches the house from the lease or sale endpoint, depending on the house type
 * the server returned. On success it copies the house code and name and the record's house type,
 * house id and id onto the shared KeyManageHsBean, attaches the house detail to the audit result
 * and passes that combined object to the callback. A failure in either request passes null
 * instead.
 */
package com.brirelia.fangwa.ui.localhsmanage.myaudit.keymanage.detail;

import com.brirelia.fangwa.bean.KeyManageHsBean;
import com.brirelia.fangwa.net.BaseObserver;
import com.brirelia.fangwa.net.NetUtil;
import com.brirelia.fangwa.net.RequstBean.LODetailResultBean;
import com.brirelia.fangwa.net.RequstBean.MyKeyAuditHouseDetailResultBean;
import com.brirelia.fangwa.ui.commom.baseview.BaseFragment;
import com.brirelia.fangwa.ui.commom.baseview.BaseMode;

public class MykeyAuditDetailMode extends BaseMode implements MykeyAuditDetailContract.IPageMode {

    /**
     * Set by setData and must be set before requestResult, because getLsit reads its id, house id,
     * house type and type.
     */
    KeyManageHsBean auditHsBean;


    public MykeyAuditDetailMode(BaseFragment baseFragment) {
        super(baseFragment);
    }

    @Override
    public void setData(final KeyManageHsBean auditHsBean) {
        this.auditHsBean = auditHsBean;
    }

    @Override
    public void requestResult(final boolean my, final MykeyAuditDetailContract.IPageResultCallBack cllback) {
        getLsit(my, cllback);
    }

    private void getLsit(final boolean my, final MykeyAuditDetailContract.IPageResultCallBack cllback) {
        NetUtil.getInstance().myKeyAuditDetal(getBaseFragment(), 100, 1, auditHsBean.getId(),auditHsBean.getHouseId(), auditHsBean.getHouseType(), auditHsBean.getType(), new BaseObserver<MyKeyAuditHouseDetailResultBean>() {
            @Override
            public void onHandleSuccess(final MyKeyAuditHouseDetailResultBean auditHouseDetailResultBean) {
                // Branches on the house type from the server's detail, not on the value stored in
                // auditHsBean.
                getDetail(auditHouseDetailResultBean,auditHouseDetailResultBean.getDetail().getHouseType(),my,cllback);
            }

            @Override
            public void onHandleError(int code, String msg) {
                super.onHandleError(code, msg);
                cllback.onResult(null);
            }
        });
    }

    public void getDetail(final MyKeyAuditHouseDetailResultBean auditHouseDetailResultBean, final String houseType, final boolean my,final MykeyAuditDetailContract.IPageResultCallBack cllback) {
        // "11" goes to loadLeaseDetail and any other type goes to loDetail; both success handlers
        // do the same copying and callback.
        if (houseType.equals("11")) {
            NetUtil.getInstance().loadLeaseDetail(getBaseFragment(), auditHouseDetailResultBean.getDetail().getHouseId(), new BaseObserver<LODetailResultBean>() {
                @Override
                public void onHandleSuccess(final LODetailResultBean newHouseDetailResultBean) {
                    // These writes land on the same object the fragment holds, so its title and
                    // code fields show these values when showDetail runs.
                    auditHsBean.setHouseCode(newHouseDetailResultBean.getData().getCode());
                    auditHsBean.setHouseName(newHouseDetailResultBean.getData().getName());
                    auditHsBean.setHouseType(auditHouseDetailResultBean.getDetail().getHouseType());
                    auditHsBean.setHouseId(auditHouseDetailResultBean.getDetail().getHouseId());
                    auditHsBean.setId(auditHouseDetailResultBean.getDetail().getId());
                    // The house detail rides along on the audit result, so the callback delivers
                    // one object holding both responses.
                    auditHouseDetailResultBean.setNewHouseDetailResultBean(newHouseDetailResultBean);
                    cllback.onResult(auditHouseDetailResultBean);
                }

                @Override
                public void onHandleError(int code, String msg) {
                    super.onHandleError(code, msg);
                    // Null tells the presenter to skip showDetail while still hiding the progress
                    // dialog.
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
                public void onHandleError(int code, String msg) {
                    super.onHandleError(code, msg);
                    cllback.onResult(null);
                }
            });
        }
    }


}
