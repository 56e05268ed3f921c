/*
 * Fetches the list in pages of limit entries through myOldHouseQueryRec and reports each result to
 * a callback. page holds the last page loaded. requestResult asks for page 1 and resets page to 1
 * on success. requestMoreData asks for page+1 and advances page only when that request succeeds.
 */
package com.brirelia.fangwa.ui.hsmanage.tabold;

import com.brirelia.fangwa.net.BaseObserver;
import com.brirelia.fangwa.net.NetUtil;
import com.brirelia.fangwa.net.RequstBean.OldHouseReqBean;
import com.brirelia.fangwa.net.RequstBean.OldHouseResultBean;
import com.brirelia.fangwa.ui.commom.baseview.BaseFragment;
import com.brirelia.fangwa.ui.commom.baseview.BaseMode;
import com.brirelia.fangwa.ui.oldhourse.OldHSContract;

public class TabOldMode extends BaseMode implements TabOldContract.IOldHSMode {

    int page=1;
    /**
     * Page size sent with every request, for the first page and for later ones alike.
     */
    int limit=30;
    boolean sucee;


    public TabOldMode(BaseFragment baseFragment) {
        super(baseFragment);
    }


    @Override
    public void requestMoreData(final int size, final OldHSContract.IOldHSCallBack cllback) {
        OldHouseReqBean newHouseReqBean=new OldHouseReqBean();
        newHouseReqBean.setPage(page+1);
        newHouseReqBean.setLimit(limit);
        NetUtil.getInstance().myOldHouseQueryRec(getBaseFragment(), newHouseReqBean, new BaseObserver<OldHouseResultBean>() {
            @Override
            public void onHandleSuccess(OldHouseResultBean oldHouseResultBean) {
                page++;
                // lastPage is true once the shown count plus this page reaches the server total.
                // Example: 30 shown plus 30 new makes 60, below a total of 75, so more remain; the
                // next load of 15 reaches 75 and ends paging.
                int total=size+oldHouseResultBean.getData().getItems().size();
                cllback.onResult(true, oldHouseResultBean.getData().getItems(), page,total>=oldHouseResultBean.getData().getTotal());
            }

            @Override
            public void onHandleError(int code, String msg) {
                super.onHandleError(code, msg);
                // Reports the page that failed, above 1, so the view calls loadMoreFail.
                cllback.onResult(false, null, page + 1,false);
            }

        });
    }

    @Override
    public void requestResult(final OldHSContract.IOldHSCallBack cllback) {
        OldHouseReqBean newHouseReqBean=new OldHouseReqBean();
        newHouseReqBean.setPage(1);
        newHouseReqBean.setLimit(limit);
        NetUtil.getInstance().myOldHouseQueryRec(getBaseFragment(), newHouseReqBean, new BaseObserver<OldHouseResultBean>() {
            @Override
            public void onHandleSuccess(OldHouseResultBean oldHouseResultBean) {
                // Only this page's item count is compared with the total, since a first-page load
                // replaces everything shown.
                int total=oldHouseResultBean.getData().getItems().size();
                page=1;
                cllback.onResult(true, oldHouseResultBean.getData().getItems(), page, total>=oldHouseResultBean.getData().getTotal());
            }
            @Override
            public void onHandleError(int code, String msg) {
                super.onHandleError(code, msg);
                cllback.onResult(false, null, 1,false);
            }

        });

    }



}
