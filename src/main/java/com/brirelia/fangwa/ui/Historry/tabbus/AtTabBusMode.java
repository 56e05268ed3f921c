/*
 * Model for the business tab that fetches records from NetUtil in pages of 30. It remembers the
 * last page loaded, so load-more asks for the next one and a reload starts again at 1, and it
 * works out last-page status from counts against the server total.
 */
package com.brirelia.fangwa.ui.Historry.tabbus;

import com.brirelia.fangwa.bean.dropmenu.BusDropDatasBean;
import com.brirelia.fangwa.net.BaseObserver;
import com.brirelia.fangwa.net.NetUtil;
import com.brirelia.fangwa.net.RequstBean.ComHouseResultBean;
import com.brirelia.fangwa.ui.commom.baseview.BaseFragment;
import com.brirelia.fangwa.ui.commom.baseview.BaseMode;

public class AtTabBusMode extends BaseMode implements AtTabBusContract.IBusinessHSMode {
    /**
     * Last page number loaded successfully; it moves only in the success handlers.
     */
    int page = 1;
    int limit =30;

    boolean sucee;

    public AtTabBusMode(BaseFragment baseFragment) {
        super(baseFragment);
    }

    @Override
    public void requestMoreData(int size, BusDropDatasBean key, AtTabBusContract.IBusinessHSCallBack cllback) {

        // Asks for page + 1 while leaving page unchanged, so a failed request can be retried with
        // the same page number.
        NetUtil.getInstance().myBusnissHouseQueryView( this.getBaseFragment(),limit, page + 1, new BaseObserver<ComHouseResultBean>() {


            @Override
            public void onHandleSuccess(ComHouseResultBean oldHouseResultBean) {
                AtTabBusMode.this.page++;
                // Last page when the items already shown plus the new ones reach the server total:
                // with 30 shown, 30 received and a total of 75, 60 < 75 keeps paging, and a next
                // batch of 15 gives 75 >= 75.
                int total = size + oldHouseResultBean.getData().getItems().size();
                cllback.onResult(true, oldHouseResultBean.getData().getItems(), AtTabBusMode.this.page, total >= oldHouseResultBean.getData().getTotal());
            }

            @Override
            public void onHandleError(int code, String msg) {
                super.onHandleError(code, msg);
                // Reports the page that failed, above 1, so the fragment takes it as a failed
                // load-more.
                cllback.onResult(false, null, AtTabBusMode.this.page + 1, false);
            }

        });

    }


    @Override
    public void requestResult(BusDropDatasBean key, AtTabBusContract.IBusinessHSCallBack cllback) {

        NetUtil.getInstance().myBusnissHouseQueryView(this.getBaseFragment(),limit, 1, new BaseObserver<ComHouseResultBean>() {


            @Override
            public void onHandleSuccess(ComHouseResultBean oldHouseResultBean) {
                // On a reload only this page's item count is compared to the total; for example 12
                // items with a total of 12 marks the list complete.
                int size = oldHouseResultBean.getData().getItems().size();
                AtTabBusMode.this.page = 1;
                cllback.onResult(true, oldHouseResultBean.getData().getItems(), AtTabBusMode.this.page, size >= oldHouseResultBean.getData().getTotal());
            }

            @Override
            public void onHandleError(int code, String msg) {
                super.onHandleError(code, msg);
                // Page 1 is reported even after earlier load-more calls, so the fragment handles
                // this failure as a failed reload.
                cllback.onResult(false, null, 1, false);
            }

        });

    }



}
