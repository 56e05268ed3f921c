/*
 * Fetches new-house results from the network 30 rows at a time and keeps the last loaded page
 * number between calls. requestResult always asks for page 1. requestMoreData asks for the page
 * after the counter and advances the counter only when that request succeeds. Both report whether
 * the rows fetched so far reach the server's total. Only limit and page go into each request.
 */
package com.brirelia.fangwa.ui.att.tabnew;

import com.brirelia.fangwa.bean.dropmenu.DropDatasBean;
import com.brirelia.fangwa.net.BaseObserver;
import com.brirelia.fangwa.net.NetUtil;
import com.brirelia.fangwa.net.RequstBean.NewHouseResultBean;
import com.brirelia.fangwa.ui.commom.baseview.BaseFragment;
import com.brirelia.fangwa.ui.commom.baseview.BaseMode;
import com.brirelia.fangwa.ui.newhourse.NewHSContract;

public class AtTabNewMode extends BaseMode implements AtTabNewContract.INewHSMode {
    public AtTabNewMode(BaseFragment baseFragment) {
        super(baseFragment);
    }
    /**
     * Last page loaded successfully, so the next load-more asks for page + 1.
     */
    int page=1;
    int limit=30;
    boolean sucee;

    @Override
    public void requestMoreData(int size, DropDatasBean data, final NewHSContract.INewHSCallBack cllback) {
        NetUtil.getInstance().newHouseQuerygz(getBaseFragment(), limit, page + 1, new BaseObserver<NewHouseResultBean>() {
            @Override
            public void onHandleSuccess(NewHouseResultBean newHouseResultBean) {
                page++;
                // Example: 30 rows are shown and the total is 45. Page 2 brings 15 rows, and 30 +
                // 15 = 45 reaches the total, so lastPage is true.
                int total=size+newHouseResultBean.getData().getItems().size();
                cllback.onResult(true, newHouseResultBean.getData().getItems(), page, total>=newHouseResultBean.getData().getTotal());
            }

            @Override
            public void onHandleError(int code, String msg) {
                super.onHandleError(code, msg);
                // Reports the page that failed, above 1, so the view marks load-more failed.
                cllback.onResult(false, null, page + 1, false);
            }
        });
    }

    @Override
    public void requestResult(DropDatasBean data, final NewHSContract.INewHSCallBack cllback) {
        NetUtil.getInstance().newHouseQuerygz(getBaseFragment(), limit, 1, new BaseObserver<NewHouseResultBean>() {
            @Override
            public void onHandleSuccess(NewHouseResultBean newHouseResultBean) {
                // Only this page's rows count here. A total no larger than the rows returned ends
                // load-more at once, for example 30 rows against a total of 30.
                int total=newHouseResultBean.getData().getItems().size();
                // The reset happens only on success. A failed reload keeps the previous counter
                // but reports page 1.
                page=1;
                cllback.onResult(true, newHouseResultBean.getData().getItems(), page, total>=newHouseResultBean.getData().getTotal());
            }

            @Override
            public void onHandleError(int code, String msg) {
                super.onHandleError(code, msg);
                cllback.onResult(false, null, 1, false);
            }
        });
    }
}
