/*
 * Fetches pages of limit items through NetUtil.payquery. The field page is shared by refresh and
 * load-more and holds the last page loaded successfully. requestResult resets it to 1 on success,
 * and requestMoreData asks for page + 1 and advances it only when that request succeeds.
 */
package com.brirelia.fangwa.ui.ye.yelist;

import com.brirelia.fangwa.net.BaseObserver;
import com.brirelia.fangwa.net.NetUtil;
import com.brirelia.fangwa.net.RequstBean.YeListResultBean;
import com.brirelia.fangwa.ui.commom.baseview.BaseFragment;
import com.brirelia.fangwa.ui.commom.baseview.BaseMode;

public class YeListMode extends BaseMode implements YeListContract.ITabOldMode {
    public YeListMode(BaseFragment baseFragment) {
        super(baseFragment);
    }
    int page =1;
    boolean sucee;
    int limit=30;
    @Override
    public void requestMoreData(final int size,final YeListContract.ITabNewCallBack cllback) {


        NetUtil.getInstance().payquery(getBaseFragment(), page + 1,limit, new BaseObserver<YeListResultBean>() {
            @Override
            public void onHandleSuccess(YeListResultBean oldHouseResultBean) {
                page = page + 1;
                // The last page is judged by row count. With size 30 shown and 30 new items
                // against total 75, size1 is 60, so more remain. The next 15 items make 75, which
                // reaches total.
                int size1 = size + oldHouseResultBean.getData().getItems().size();
                        int total = oldHouseResultBean.getData().getTotal();
                        cllback.onResult(true,oldHouseResultBean.getData().getItems(),page,size1>=total);
            }

            @Override
            public void onHandleError(int code, String msg) {
                super.onHandleError(code, msg);
                // page is unchanged here, so the reported number is at least 2. The view treats
                // this as a failed load-more, and the next attempt asks for the same page.
                cllback.onResult(false, null, page + 1, false);

            }
        });

    }

    @Override
    public void requestResult(final YeListContract.ITabNewCallBack cllback) {
        NetUtil.getInstance().payquery(getBaseFragment(), 1,limit, new BaseObserver<YeListResultBean>() {
            @Override
            public void onHandleSuccess(YeListResultBean oldHouseResultBean) {
                // Here total holds only this page's item count. The list ends when that count
                // already reaches the server total; for example, 30 items against 75 keeps
                // load-more open.
                int total = oldHouseResultBean.getData().getItems().size();
                page = 1;


                        cllback.onResult(true,oldHouseResultBean.getData().getItems(),page,total>=oldHouseResultBean.getData().getTotal());
            }

            @Override
            public void onHandleError(int code, String msg) {
                super.onHandleError(code, msg);
                // Reports page 1, so the view handles this as a failed refresh.
                cllback.onResult(false, null, 1, false);
            }
        });
    }


}
