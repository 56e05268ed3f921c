/*
 * Runs the network requests for the modification detail page and tracks which list page was last
 * loaded. A full load fetches the house detail first, from the lease endpoint for house type "11"
 * and from the sale endpoint otherwise. It then always fetches page 1 of the modification list,
 * even when the detail request failed. Load-more fetches the next page, and page advances only
 * after a successful response. Every outcome goes through one callback carrying a success flag,
 * both beans, the page and a last-page flag.
 */
package com.brirelia.fangwa.ui.localhsmanage.modifyhs.detail;

import com.brirelia.fangwa.bean.ModifyHsBean;
import com.brirelia.fangwa.net.BaseObserver;
import com.brirelia.fangwa.net.NetUtil;
import com.brirelia.fangwa.net.RequstBean.AuditModifyHouseDetailResultBean;
import com.brirelia.fangwa.net.RequstBean.LODetailResultBean;
import com.brirelia.fangwa.ui.commom.baseview.BaseFragment;
import com.brirelia.fangwa.ui.commom.baseview.BaseMode;

public class ModifyDetailMode extends BaseMode implements ModifyDetailContract.IPageMode {

    /**
     * Last page loaded successfully. getLsit resets it to 1 and requestMoreData adds one on each
     * success.
     */
    int page = 1;
    /**
     * Page size sent with every list request.
     */
    int limit = 15;
    /**
     * Must be set through setData before any request, since every request reads its ids and types.
     */
    ModifyHsBean auditHsBean;

    public ModifyDetailMode(BaseFragment baseFragment) {
        super(baseFragment);
    }

    @Override
    public void setData(ModifyHsBean auditHsBean) {
        this.auditHsBean = auditHsBean;
    }

    /**
     * size is the number of items already shown, supplied by the presenter. The response is the
     * last page when size plus this page's items reaches the server total. For example, with 15
     * shown, 15 new and a total of 30, 15+15=30 marks the last page. On error, page stays the same
     * and the callback gets a null list bean.
     */
    @Override
    public void requestMoreData(final int size, final ModifyDetailContract.IPageResultCallBack cllback) {
            NetUtil.getInstance().auditModifyDetal(getBaseFragment(), limit, page + 1, auditHsBean.getId(), auditHsBean.getHouseId(), auditHsBean.getHouseType(), auditHsBean.getType(), new BaseObserver<AuditModifyHouseDetailResultBean>() {
                @Override
                public void onHandleSuccess(AuditModifyHouseDetailResultBean auditHouseDetailResultBean) {
                    page++;
                    int total =size+auditHouseDetailResultBean.getData().getItems().size();
                    // Load-more passes no house detail, so the view leaves the address fields as
                    // they are.
                    cllback.onResult(true,auditHouseDetailResultBean,null,page, total >= auditHouseDetailResultBean.getData().getTotal());
                }

                @Override
                public void onHandleError(int code, String msg) {
                    super.onHandleError(code, msg);
                    cllback.onResult(false,null,null,page,false);
                }
            });

    }
    /**
     * Chains two requests so the view gets the house detail and page 1 in one callback. A failed
     * detail request passes null on, and the list is still fetched.
     */
    @Override
    public void requestResult(final ModifyDetailContract.IPageResultCallBack cllback) {
        if(auditHsBean.getHouseType().equals("11")){
            NetUtil.getInstance().loadLeaseDetail(getBaseFragment(), auditHsBean.getHouseId(), new BaseObserver<LODetailResultBean>() {
                @Override
                public void onHandleSuccess(LODetailResultBean newHouseDetailResultBean) {
                    getLsit(cllback,newHouseDetailResultBean);
                }
                @Override
                public void onHandleError(int code, String msg) {
                    super.onHandleError(code, msg);
                    getLsit(cllback,null);
                }
            });
        }else{
            NetUtil.getInstance().loDetail(getBaseFragment(), auditHsBean.getHouseId(), new BaseObserver<LODetailResultBean>() {
                @Override
                public void onHandleSuccess(LODetailResultBean newHouseDetailResultBean) {
                    getLsit(cllback,newHouseDetailResultBean);
                }
                @Override
                public void onHandleError(int code, String msg) {
                    super.onHandleError(code, msg);
                    getLsit(cllback,null);

                }
            });
        }

    }

    /**
     * Loads page 1 and sets page back to 1. With 10 items and a total of 10, 10>=10 flags it as
     * the last page. On error the callback reports the current page, false and a null list bean,
     * but still passes on the house detail.
     */
    private void getLsit(final ModifyDetailContract.IPageResultCallBack cllback,final LODetailResultBean newHouseDetailResultBean) {
        NetUtil.getInstance().auditModifyDetal(getBaseFragment(), limit, 1, auditHsBean.getId(), auditHsBean.getHouseId(), auditHsBean.getHouseType(), auditHsBean.getType(), new BaseObserver<AuditModifyHouseDetailResultBean>() {
            @Override
            public void onHandleSuccess(AuditModifyHouseDetailResultBean auditHouseDetailResultBean) {
                int total = auditHouseDetailResultBean.getData().getItems().size();
                page = 1;
                cllback.onResult(true,auditHouseDetailResultBean,newHouseDetailResultBean,page, total >= auditHouseDetailResultBean.getData().getTotal());
            }

            @Override
            public void onHandleError(int code, String msg) {
                super.onHandleError(code, msg);
                cllback.onResult(false,null,newHouseDetailResultBean,page,false);
            }
        });

    }

}
