/*
 * Loads agent pages from NetUtil.getJjrList, 30 items per page, and keeps the number of the last
 * page loaded in page. requestResult always fetches page 1 and resets the counter. requestMoreData
 * fetches page + 1 and advances the counter only on success, so a failed load-more retries the
 * same page next time.
 */
package com.brirelia.fangwa.ui.contrac.tabjjr;

import com.brirelia.fangwa.bean.dropmenu.LeaseDropDatasBean;
import com.brirelia.fangwa.net.BaseObserver;
import com.brirelia.fangwa.net.NetUtil;
import com.brirelia.fangwa.net.RequstBean.JJrResultBean;
import com.brirelia.fangwa.ui.commom.baseview.BaseFragment;
import com.brirelia.fangwa.ui.commom.baseview.BaseMode;

public class LxrMode extends BaseMode implements LxrContract.ILeaseHSMode {
    int page = 1;
    int limit = 30;
    boolean sucee;

    public LxrMode(BaseFragment baseFragment) {
        super(baseFragment);
    }


    @Override
    public void requestMoreData(int size,LeaseDropDatasBean key, LxrContract.ILeaseHSCallBack cllback) {

        // The last page is found by adding the shown count to the new items: with 30 shown, 15
        // returned and a server total of 45, total is 45 and the view gets lastPage true.
        NetUtil.getInstance().getJjrList(getBaseFragment(), page + 1, limit, new BaseObserver<JJrResultBean>() {
            @Override
            public void onHandleSuccess(JJrResultBean oldHouseResultBean) {
                page++;
                int total=size+oldHouseResultBean.getData().getItems().size();
                cllback.onResult(true, oldHouseResultBean.getData().getItems(), page, total>=oldHouseResultBean.getData().getTotal());
            }

            @Override
            public void onHandleError(int code, String msg) {
                super.onHandleError(code, msg);
                // Reports page + 1, which is at least 2 here, so the view takes its load-more
                // failure path rather than the refresh path.
                cllback.onResult(false, null, page + 1, false);
            }
        });

    }

    @Override
    public void requestResult(LeaseDropDatasBean key, LxrContract.ILeaseHSCallBack cllback) {
        NetUtil.getInstance().getJjrList(getBaseFragment(), 1, limit, new BaseObserver<JJrResultBean>() {
            @Override
            public void onHandleSuccess(JJrResultBean oldHouseResultBean) {
                // Only the first page's items count here: 12 items against a server total of 12
                // ends paging, while 30 against 45 keeps it open.
                int total=oldHouseResultBean.getData().getItems().size();
                page = 1;
                cllback.onResult(true, oldHouseResultBean.getData().getItems(), page, total>=oldHouseResultBean.getData().getTotal());
            }

            @Override
            public void onHandleError(int code, String msg) {
                super.onHandleError(code, msg);
                // Page 1 is reported even if earlier load-more calls advanced page past 1, so the
                // view treats this as a failed refresh.
                cllback.onResult(false, null, 1, false);
            }
        });

    }
}
