/*
 * Fetches the new-house list from NetUtil in pages of limit rows and reports each result through
 * the callback. The page field is the only state kept between calls. A successful first-page
 * request sets it to 1, and each successful next-page request adds one, so load-more always asks
 * for page + 1.
 */
package com.brirelia.fangwa.ui.Historry.tabnew;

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
    boolean sucee = false;
    int page = 1;
    int limit = 30;

    @Override
    public void requestMoreData(int size, DropDatasBean area, NewHSContract.INewHSCallBack cllback) {
        // Asks for page + 1 but raises page only on success, so a failed load-more asks for the
        // same page next time. Example with limit 30 and a total of 70: the first page leaves size
        // at 30. Page 2 brings 30 more (60 < 70, not complete), and page 3 brings 10 (70 >= 70,
        // complete).
        NetUtil.getInstance().myNewHouseQueryView(getBaseFragment(), limit,
                page + 1,
                new BaseObserver<NewHouseResultBean>() {
                    @Override
                    public void onHandleSuccess(NewHouseResultBean newHouseResultBean) {
                        page++;
                        int newSize = size + newHouseResultBean.getData().getItems().size();
                        boolean complete;
                        complete = newSize >= newHouseResultBean.getData().getTotal();
                        cllback.onResult(true, newHouseResultBean.getData().getItems(), page, complete);
                    }

                    @Override
                    public void onHandleError(int errId, String errMsg) {
                        super.onHandleError(errId, errMsg);
                        // page was not raised, so page + 1 is the page that failed and is at least
                        // 2, which the view treats as a failed load-more.
                        cllback.onResult(false, null, page + 1, false);
                    }
                });
    }

    @Override
    public void requestResult(DropDatasBean area, NewHSContract.INewHSCallBack cllback) {
        NetUtil.getInstance().myNewHouseQueryView(getBaseFragment(), limit,
                1,
                new BaseObserver<NewHouseResultBean>() {
                    @Override
                    public void onHandleSuccess(NewHouseResultBean newHouseResultBean) {
                        int newSize = newHouseResultBean.getData().getItems().size();
                        boolean complete;
                        page = 1;
                        complete = newSize >= newHouseResultBean.getData().getTotal();
                        cllback.onResult(true, newHouseResultBean.getData().getItems(), page, complete);
                    }
                    @Override
                    public void onHandleError(int errId, String errMsg) {
                        super.onHandleError(errId, errMsg);
                        cllback.onResult(false, null, page, false);
                    }
                });
    }
}
