/*
 * Fetches the paged change records of one audit entry and, with the first page, the detail of the
 * house it concerns. setData must run first, since every request reads id, houseId, houseType and
 * type from the stored AuditHsBean. requestResult loads page 1 and then chains into getDetail, so
 * its callback fires only after a second request; requestMoreData loads later pages by themselves.
 * Both paths share the page field, and getDetail writes the fetched ids back into the bean that
 * later page requests read.
 */
package com.brirelia.fangwa.ui.localhsmanage.audit.detail;

import com.brirelia.fangwa.bean.AuditHsBean;
import com.brirelia.fangwa.net.BaseObserver;
import com.brirelia.fangwa.net.NetUtil;
import com.brirelia.fangwa.net.RequstBean.AuditHouseDetailResultBean;
import com.brirelia.fangwa.net.RequstBean.LODetailResultBean;
import com.brirelia.fangwa.ui.commom.baseview.BaseFragment;
import com.brirelia.fangwa.ui.commom.baseview.BaseMode;

public class AuditDetailMode extends BaseMode implements AuditDetailContract.IPageMode {
    /**
     * Query key for every request; null until setData runs, and getDetail overwrites its id,
     * houseId, houseType, code and name after each successful detail load.
     */
    AuditHsBean auditHsBean;
    /**
     * Last page loaded successfully; requestMoreData asks for page + 1 and increments only on
     * success, so a failed load retries the same page next time.
     */
    int page = 1;
    int limit = 15;

    public AuditDetailMode(BaseFragment baseFragment) {
        super(baseFragment);
    }

    @Override
    public void setData(AuditHsBean auditHsBean) {
        this.auditHsBean = auditHsBean;
    }

    @Override
    public void requestMoreData(int size, AuditDetailContract.IPageResultCallBack cllback) {
        NetUtil.getInstance().auditDetal(getBaseFragment(), limit, page + 1, auditHsBean.getId(), auditHsBean.getHouseId(), auditHsBean.getHouseType(), auditHsBean.getType(), new BaseObserver<AuditHouseDetailResultBean>() {
                    @Override
                    public void onHandleSuccess(AuditHouseDetailResultBean auditHouseDetailResultBean) {
                        page++;
                        int total = size + auditHouseDetailResultBean.getData().getItems().size();
                        cllback.onResult(true, auditHouseDetailResultBean, null, page, total >= auditHouseDetailResultBean.getData().getTotal());
                    }

                    @Override
                    public void onHandleError(int code, String msg) {
                        super.onHandleError(code, msg);
                        // Failure reports the unchanged page and lastPage false, so the list keeps
                        // offering more.
                        cllback.onResult(false, null, null, page, false);
                    }
                }
        );
    }

    @Override
    public void requestResult(AuditDetailContract.IPageResultCallBack cllback) {
        getLsit(cllback);
    }


    private void getLsit(AuditDetailContract.IPageResultCallBack cllback) {
        NetUtil.getInstance().auditDetal(getBaseFragment(), limit, 1, auditHsBean.getId(), auditHsBean.getHouseId(), auditHsBean.getHouseType(), auditHsBean.getType(), new BaseObserver<AuditHouseDetailResultBean>() {
                    @Override
                    public void onHandleSuccess(AuditHouseDetailResultBean auditHouseDetailResultBean) {
                        int total = auditHouseDetailResultBean.getData().getItems().size();
                        // Resets the shared counter so later requestMoreData calls continue from
                        // page 2 after a refresh.
                        page = 1;
                        // The page result is held back until the house detail arrives; the house
                        // type used comes from the response's detail, not from the stored bean.
                        getDetail(auditHouseDetailResultBean, page, total >= auditHouseDetailResultBean.getData().getTotal(), auditHouseDetailResultBean.getDetail().getHouseType(), cllback);

                    }

                    @Override
                    public void onHandleError(int code, String msg) {
                        super.onHandleError(code, msg);
                        // page here is the value from before this request, since the reset above
                        // runs only on success.
                        cllback.onResult(false, null, null, page, false);
                    }
                }
        );
    }

    /**
     * Chooses the detail endpoint by house type: "11" goes to loadLeaseDetail, any other value to
     * loDetail; houseType must be non-null or equals throws. The page parameter shadows the field
     * and is only passed through.
     */
    public void getDetail(AuditHouseDetailResultBean auditHouseDetailResultBean, int page, boolean lastPage, String houseType, AuditDetailContract.IPageResultCallBack cllback) {
        if (houseType.equals("11")) {
            NetUtil.getInstance().loadLeaseDetail(getBaseFragment(), auditHouseDetailResultBean.getDetail().getHouseId(), new BaseObserver<LODetailResultBean>() {
                        @Override
                        public void onHandleSuccess(LODetailResultBean newHouseDetailResultBean) {
                            // Copies the audit detail's identity into the shared bean, so the next
                            // requestMoreData queries with these values.
                            auditHsBean.setHouseCode(newHouseDetailResultBean.getData().getCode());
                            auditHsBean.setHouseName(newHouseDetailResultBean.getData().getName());
                            auditHsBean.setHouseType(auditHouseDetailResultBean.getDetail().getHouseType());
                            auditHsBean.setHouseId(auditHouseDetailResultBean.getDetail().getHouseId());
                            auditHsBean.setId(auditHouseDetailResultBean.getDetail().getId());
                            auditHouseDetailResultBean.setNewHouseDetailResultBean(newHouseDetailResultBean);
                            cllback.onResult(true, auditHouseDetailResultBean, newHouseDetailResultBean, page, lastPage);
                        }

                        @Override
                        public void onHandleError(int code, String msg) {
                            super.onHandleError(code, msg);
                            // The page result is still delivered when the detail fails, but with
                            // success false and no house detail.
                            cllback.onResult(false, auditHouseDetailResultBean, null, page, false);
                        }
                    }
            );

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
                            cllback.onResult(true, auditHouseDetailResultBean, newHouseDetailResultBean, page, lastPage);
                        }

                        @Override
                        public void onHandleError(int code, String msg) {
                            super.onHandleError(code, msg);
                            cllback.onResult(false, auditHouseDetailResultBean, null, page, false);
                        }
                    }
            );

        }
    }
}
