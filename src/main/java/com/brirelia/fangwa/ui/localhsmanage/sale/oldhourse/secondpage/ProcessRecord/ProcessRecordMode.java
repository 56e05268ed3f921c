/*
 * Model that loads follow-up records from localProcessQuery in pages of systemLimit items.
 * systemPage holds the last page loaded successfully: a refresh asks for page 1 and resets it on
 * success, and load-more asks for systemPage+1 and moves it forward only on success. Both methods
 * report isEnd by comparing the number of loaded items with the server total.
 */
package com.brirelia.fangwa.ui.localhsmanage.sale.oldhourse.secondpage.ProcessRecord;

import com.brirelia.fangwa.net.BaseObserver;
import com.brirelia.fangwa.net.NetUtil;
import com.brirelia.fangwa.net.RequstBean.ProcessRecordReqBean;
import com.brirelia.fangwa.net.RequstBean.ProcessRecordResultBean;
import com.brirelia.fangwa.ui.commom.baseview.BaseFragment;
import com.brirelia.fangwa.ui.commom.baseview.BaseMode;

public class ProcessRecordMode extends BaseMode  implements ProcessRecordContract.ProcessRecordMode {
    public ProcessRecordMode(BaseFragment baseFragment) {
        super(baseFragment);
    }
    /**
     * Changes only in success callbacks, so a failed request leaves the next load-more asking for
     * the same page again.
     */
    int systemPage=1;
    int systemLimit=10;
    @Override
    public void requestMoreData(int size, String houseId,String houseType, ProcessRecordContract.ProcessRecordCallBack cllback) {
        ProcessRecordReqBean reqBean = new ProcessRecordReqBean();
        reqBean.setPage(systemPage+1);
        reqBean.setHouseId(houseId);
        reqBean.setHouseType(houseType);
        reqBean.setLimit(systemLimit);
        NetUtil.getInstance().localProcessQuery(getBaseFragment(), reqBean, new BaseObserver<ProcessRecordResultBean>() {
            @Override
            public void onHandleSuccess(ProcessRecordResultBean resultBean) {
                systemPage=systemPage+1;
                // The end is reached once items already shown plus the new ones cover the total;
                // for example, 10 shown plus 5 returned against a total of 15 gives 15 >= 15, so
                // isEnd is true.
                int total=size+resultBean.getData().getItems().size();
                cllback.onResult(true,resultBean.getData().getItems(),systemPage, total >=resultBean.getData().getTotal());
            }
            @Override
            public void onHandleError(int code, String msg) {
                super.onHandleError(code, msg);
                // On failure, list is null and the page that was requested is reported.
                cllback.onResult(false,null,systemPage+1,false);
            }
        });

    }
    @Override
    public void requestResult(String houseId,String houseType,ProcessRecordContract.ProcessRecordCallBack cllback) {
        ProcessRecordReqBean reqBean = new ProcessRecordReqBean();
        reqBean.setPage(1);
        reqBean.setHouseId(houseId);
        reqBean.setHouseType(houseType);
        reqBean.setLimit(systemLimit);
        NetUtil.getInstance().localProcessQuery(getBaseFragment(), reqBean, new BaseObserver<ProcessRecordResultBean>() {
            @Override
            public void onHandleSuccess(ProcessRecordResultBean resultBean) {
                systemPage=1;
                // Only the items on page 1 count here, since a refresh replaces the whole list.
                int total=resultBean.getData().getItems().size();
                cllback.onResult(true, resultBean.getData().getItems(), systemPage, total >=resultBean.getData().getTotal());
            }
            @Override
            public void onHandleError(int code, String msg) {
                super.onHandleError(code, msg);
                // This reports systemPage, which is 1 only if no extra pages were loaded since the
                // last refresh.
                cllback.onResult(false,null,systemPage,false);
            }
        });
    }

}
