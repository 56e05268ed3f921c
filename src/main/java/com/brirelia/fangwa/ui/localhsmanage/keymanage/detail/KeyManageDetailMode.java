/*
 * Loads a key record's detail list page by page, then loads the house that the record points to.
 * requestResult fetches page 1 using the id, house id, house type and type held in the bean given
 * to setData, so setData must come first. getDetail then loads the house through loadLeaseDetail
 * or loDetail, copies its code, name and ids back into that bean, and reports both results through
 * one callback. requestMoreData fetches the next page and is told by the caller how many items are
 * already shown, so it can work out whether the last page has been reached.
 */
package com.brirelia.fangwa.ui.localhsmanage.keymanage.detail;

import com.brirelia.fangwa.bean.KeyManageHsBean;
import com.brirelia.fangwa.net.BaseObserver;
import com.brirelia.fangwa.net.NetUtil;
import com.brirelia.fangwa.net.RequstBean.KeyManageDetailResultBean;
import com.brirelia.fangwa.net.RequstBean.LODetailResultBean;
import com.brirelia.fangwa.ui.commom.baseview.BaseFragment;
import com.brirelia.fangwa.ui.commom.baseview.BaseMode;

public class KeyManageDetailMode extends BaseMode implements KeyManageDetailContract.IPageMode {
    KeyManageHsBean auditHsBean;
    /**
     * Number of the last page loaded; it starts at 1, is reset to 1 by each first-page load and
     * moves on only after a later page succeeds.
     */
    int page = 1;
    /**
     * Page size sent with every list request, both for the first page and for later pages.
     */
    int limit = 15;


    public KeyManageDetailMode(BaseFragment baseFragment) {
        super(baseFragment);
    }

    @Override
    public void setData(KeyManageHsBean auditHsBean) {
        this.auditHsBean = auditHsBean;
    }

    @Override
    public void requestMoreData(int size, KeyManageDetailContract.IPageResultCallBack cllback) {
        // Asks for page + 1 without changing page, so a failed request leaves page as it was and
        // the next call asks for the same page again.
        NetUtil.getInstance().keyAuditDetal(getBaseFragment(), limit, page + 1, auditHsBean.getId(),auditHsBean.getHouseId(), auditHsBean.getHouseType(), auditHsBean.getType(), new BaseObserver<KeyManageDetailResultBean>() {
            @Override
            public void onHandleSuccess(KeyManageDetailResultBean auditHouseDetailResultBean) {
                page++;


                // Last page is reached once shown plus new items reach the server total; e.g. size
                // 15, 15 new items, total 28 gives 30 >= 28, so lastPage is true.
                int total = size+auditHouseDetailResultBean.getData().getItems().size();
                cllback.onResult(true, auditHouseDetailResultBean, null,page,total>=auditHouseDetailResultBean.getData().getTotal());

            }

            @Override
            public void onHandleError(int code, String msg) {
                super.onHandleError(code, msg);
                // On failure page keeps its last value and lastPage is false, so the caller can
                // still ask for more.
                cllback.onResult(false, null, null,page,false);
            }
        });

    }

    @Override
    public void requestResult(KeyManageDetailContract.IPageResultCallBack cllback) {

        getLsit(cllback);
    }

    private void getLsit(KeyManageDetailContract.IPageResultCallBack cllback) {
        NetUtil.getInstance().keyAuditDetal(getBaseFragment(), limit, 1, auditHsBean.getId(),auditHsBean.getHouseId(), auditHsBean.getHouseType(), auditHsBean.getType(), new BaseObserver<KeyManageDetailResultBean>() {
            @Override
            public void onHandleSuccess(KeyManageDetailResultBean auditHouseDetailResultBean) {
                // On the first page only the items just received count; e.g. 10 items with a total
                // of 10 marks the first page as the last.
                int total = auditHouseDetailResultBean.getData().getItems().size();
                page=1;

                // The list result is held back here and is reported only when the house detail
                // request ends, whether it succeeds or fails.
                getDetail(auditHouseDetailResultBean, page, total>=auditHouseDetailResultBean.getData().getTotal(),auditHouseDetailResultBean.getDetail().getHouseType(),cllback);

            }

            @Override
            public void onHandleError(int code, String msg) {
                super.onHandleError(code, msg);
                cllback.onResult(false, null, null,page,false);
            }
        });

    }

    /**
     * The house type from the list response picks the endpoint: "11" goes to loadLeaseDetail, any
     * other value to loDetail. houseType must not be null, because equals is called on it.
     */
    public void getDetail(KeyManageDetailResultBean auditHouseDetailResultBean, int page, boolean lastPage,String houseType, KeyManageDetailContract.IPageResultCallBack cllback) {
        if (houseType.equals("11")) {
            NetUtil.getInstance().loadLeaseDetail(getBaseFragment(), auditHouseDetailResultBean.getDetail().getHouseId(), new BaseObserver<LODetailResultBean>() {
                @Override
                public void onHandleSuccess(LODetailResultBean newHouseDetailResultBean) {
                    // Rewrites the bean with values from the response, so any later
                    // requestMoreData uses the ids returned here rather than those first passed to
                    // setData.
                    auditHsBean.setHouseCode(newHouseDetailResultBean.getData().getCode());
                    auditHsBean.setHouseName(newHouseDetailResultBean.getData().getName());
                    auditHsBean.setHouseType(auditHouseDetailResultBean.getDetail().getHouseType());
                    auditHsBean.setHouseId(auditHouseDetailResultBean.getDetail().getHouseId());
                    auditHsBean.setId(auditHouseDetailResultBean.getDetail().getId());
                    cllback.onResult(true, auditHouseDetailResultBean, newHouseDetailResultBean,page,lastPage);

                }
                @Override
                public void onHandleError(int code, String msg) {
                    super.onHandleError(code, msg);
                    // When the house request fails, the list result already loaded is still passed
                    // on, with a null house result and lastPage false.
                    cllback.onResult(false, auditHouseDetailResultBean, null,page,false);
                }
            });
        } else
            {
            NetUtil.getInstance().loDetail(getBaseFragment(), auditHouseDetailResultBean.getDetail().getHouseId(), new BaseObserver<LODetailResultBean>() {
                @Override
                public void onHandleSuccess(LODetailResultBean newHouseDetailResultBean) {
                    auditHsBean.setHouseCode(newHouseDetailResultBean.getData().getCode());
                    auditHsBean.setHouseName(newHouseDetailResultBean.getData().getName());
                    auditHsBean.setHouseType(auditHouseDetailResultBean.getDetail().getHouseType());
                    auditHsBean.setHouseId(auditHouseDetailResultBean.getDetail().getHouseId());
                    auditHsBean.setId(auditHouseDetailResultBean.getDetail().getId());
                    cllback.onResult(true, auditHouseDetailResultBean, newHouseDetailResultBean,page,lastPage);

                }
                @Override
                public void onHandleError(int code, String msg) {
                    super.onHandleError(code, msg);
                    cllback.onResult(false, auditHouseDetailResultBean, null,page,false);
                }
            });
        }
    }
}
