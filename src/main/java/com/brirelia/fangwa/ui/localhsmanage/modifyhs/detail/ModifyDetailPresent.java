/*
 * Passes the view's requests to ModifyDetailMode and forwards each result to the view's getDatas.
 * It also counts how many list items have been loaded, so the mode can tell when the last page is
 * reached. A full load resets the count to page 1's item count, and each load-more adds its page's
 * items.
 */
package com.brirelia.fangwa.ui.localhsmanage.modifyhs.detail;

import android.content.Context;

import com.brirelia.fangwa.bean.ModifyHsBean;
import com.brirelia.fangwa.net.RequstBean.AuditModifyHouseDetailResultBean;
import com.brirelia.fangwa.net.RequstBean.LODetailResultBean;

public class ModifyDetailPresent implements ModifyDetailContract.IPagePresenter {
    Context mContext;
    ModifyDetailContract.IPageView iPageView;
    ModifyDetailContract.IPageMode pageModel;

    public ModifyDetailPresent(ModifyDetailContract.IPageView v) {
        this.iPageView = v;
        pageModel = new ModifyDetailMode(v.getThisFragment());
    }

    /**
     * Items loaded so far. It changes only after the view has received a result, and stays the
     * same when the result carries no list bean.
     */
    int size = 0;

    @Override
    public void requestMoreData() {
        // size is read when the request starts, so it must already include every earlier page.
        pageModel.requestMoreData(size, new ModifyDetailContract.IPageResultCallBack() {
            @Override
            public void onResult(boolean sucess, AuditModifyHouseDetailResultBean keyManageDetailResultBean, LODetailResultBean newHouseDetailResultBean, int page, boolean lastPage) {
                iPageView.getDatas(sucess, keyManageDetailResultBean, newHouseDetailResultBean, page, lastPage);
                if (keyManageDetailResultBean != null) {
                    size = size + keyManageDetailResultBean.getData().getItems().size();
                }
            }
        });
    }

    @Override
    public void requestData() {
        pageModel.requestResult(new ModifyDetailContract.IPageResultCallBack() {
            @Override
            public void onResult(boolean sucess, AuditModifyHouseDetailResultBean keyManageDetailResultBean, LODetailResultBean newHouseDetailResultBean, int page, boolean lastPage) {
                iPageView.getDatas(sucess, keyManageDetailResultBean, newHouseDetailResultBean, page, lastPage);
                if (keyManageDetailResultBean != null) {
                    // A full reload replaces the count instead of adding to it, because the list
                    // restarts from page 1.
                    size = keyManageDetailResultBean.getData().getItems().size();
                }
            }
        });

    }

    @Override
    public void setData(ModifyHsBean auditHsBean) {
        pageModel.setData(auditHsBean);
    }


}
