/*
 * Builds paged ProcessRecordReqBean queries for localKeyQuery and turns each response into a
 * KeyRecordCallBack call. keyPage holds the last page that loaded successfully. requestResult
 * always asks for page 1 and resets keyPage on success. requestMoreData asks for keyPage + 1 and
 * advances it only on success, so a page that failed is asked for again on the next try.
 */
package com.brirelia.fangwa.ui.localhsmanage.sale.oldhourse.secondpage.keyRecords;

import com.brirelia.fangwa.net.BaseObserver;
import com.brirelia.fangwa.net.NetUtil;
import com.brirelia.fangwa.net.RequstBean.KeyRecordResultBean;
import com.brirelia.fangwa.net.RequstBean.ProcessRecordReqBean;
import com.brirelia.fangwa.ui.commom.baseview.BaseFragment;
import com.brirelia.fangwa.ui.commom.baseview.BaseMode;

public class KeyRecordMode extends BaseMode implements KeyRecordContract.KeyRecordMode {


    public KeyRecordMode(BaseFragment baseFragment) {
        super(baseFragment);
    }



    /**
     * keyPage starts at 1 and is shared by both request methods; keyLimit is the page size sent
     * with every query.
     */
    int keyPage = 1;
    int keyLimit = 15;


    @Override
    public void requestMoreData(int index, String houseId,String houseType, KeyRecordContract.KeyRecordCallBack callBack) {
        ProcessRecordReqBean bean = new ProcessRecordReqBean();
        bean.setPage(keyPage + 1);
        bean.setHouseId(houseId);
        bean.setHouseType(houseType);
        bean.setLimit(keyLimit);
        NetUtil.getInstance().localKeyQuery(    getBaseFragment(), bean, new BaseObserver<KeyRecordResultBean>() {
            @Override
            public void onHandleSuccess(KeyRecordResultBean resultBean) {

                keyPage++;
                // isLast compares the rows shown before plus the rows received with the server
                // total. With limit 15 and total 32, page 2 gives 15 + 15 = 30, which is below 32,
                // so loading continues; page 3 brings 2 rows, 30 + 2 = 32, so isLast is true.
                int isrefrsh = index+ resultBean.getData().getItems().size();

                callBack.onResult(true,
                        resultBean.getData().getItems()
                        , keyPage, isrefrsh >= resultBean.getData().getTotal());

            }

            @Override
            public void onHandleError(int code, String msg) {
                super.onHandleError(code, msg);
                // On error keyPage stays the same and is reported with isLast false, so the view
                // marks load-more as failed and a retry asks for the same page.
                callBack.onResult(false,
                        null
                        , keyPage, false);
            }
        });
    }

    @Override
    public void requestResult(String houseId,String houseType, KeyRecordContract.KeyRecordCallBack callBack) {
        ProcessRecordReqBean bean = new ProcessRecordReqBean();
        bean.setPage(1);
        bean.setHouseId(houseId);
        bean.setHouseType(houseType);
        bean.setLimit(keyLimit);
        NetUtil.getInstance().localKeyQuery(    getBaseFragment(), bean, new BaseObserver<KeyRecordResultBean>() {
            @Override
            public void onHandleSuccess(KeyRecordResultBean resultBean) {
                // A successful first page resets the counter, so the next load-more asks for page
                // 2 even if several pages had been loaded before.
                keyPage = 1;
                // Only this page's row count is compared with the total. With total 10 and 10 rows
                // returned, isLast is true at once, and an empty result with total 0 also gives
                // true.
                int isRefresh=resultBean.getData().getItems().size();
                callBack.onResult(true,
                        resultBean.getData().getItems()
                        , keyPage,  isRefresh >= resultBean.getData().getTotal());

            }

            @Override
            public void onHandleError(int code, String msg) {
                super.onHandleError(code, msg);
                callBack.onResult(false,
                        null
                        , keyPage, false);
            }
        });
    }
}
