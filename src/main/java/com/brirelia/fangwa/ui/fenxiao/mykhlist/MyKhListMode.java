/*
 * Loads the filtered customer list 30 rows at a time through NetUtil.zjkhQuery. requestResult
 * fetches page 1 and resets the page counter; requestMoreData fetches the page after the counter
 * and advances it only on success. Both copy the filter fields from KhDropDatasBean into a
 * KhReqBean and report the items, the page number and whether every record is now loaded.
 */
package com.brirelia.fangwa.ui.fenxiao.mykhlist;

import com.brirelia.fangwa.bean.dropmenu.KhDropDatasBean;
import com.brirelia.fangwa.net.BaseObserver;
import com.brirelia.fangwa.net.NetUtil;
import com.brirelia.fangwa.net.RequstBean.KhReqBean;
import com.brirelia.fangwa.net.RequstBean.KhResultBean;
import com.brirelia.fangwa.ui.commom.baseview.BaseFragment;
import com.brirelia.fangwa.ui.commom.baseview.BaseMode;

public class MyKhListMode extends BaseMode implements MyKhListContract.IKhHSMode {
    /**
     * Last page loaded successfully; requests for more ask for page + 1.
     */
    int page = 1;
    int limit = 30;
    boolean sucee;
    public MyKhListMode(BaseFragment baseFragment) {
        super(baseFragment);
    }

    @Override
    public void requestMoreData(int size, KhDropDatasBean key, MyKhListContract.IKhHSCallBack cllback) {
        KhReqBean newHouseReqBean = new KhReqBean();
        newHouseReqBean.setMobile(key.getMobile());
        newHouseReqBean.setKeyword(key.getKeyword());
        newHouseReqBean.setStartTime(key.getStartTime());
        newHouseReqBean.setEndTime(key.getEndTime());
        newHouseReqBean.setState(key.getStage());
        newHouseReqBean.setHouseId(key.getHouseId());
        newHouseReqBean.setName(key.getName());
        // Asks for the next page without moving the counter, so a failed request leaves it
        // unchanged.
        newHouseReqBean.setPage(page+1);
        newHouseReqBean.setName(key.getName());
        newHouseReqBean.setLimit(limit);
        NetUtil.getInstance().zjkhQuery(getBaseFragment(),newHouseReqBean, new BaseObserver<KhResultBean>(){

            @Override
            public void onHandleSuccess(KhResultBean oldHouseResultBean) {
                page++;
                // size is the count already shown, and the list is complete once that plus the new
                // items reaches the server total. Example: 30 shown and 30 more with a total of 75
                // gives 60 < 75, not last; the next 15 give 75 >= 75, the last page.
                int total=size+oldHouseResultBean.getData().getItems().size();
                cllback.onResult(true,oldHouseResultBean.getData().getItems(),page,total>=oldHouseResultBean.getData().getTotal());
            }

            @Override
            public void onHandleError(int code, String msg) {
                super.onHandleError(code, msg);
                // On error the page counter stays as it was, the page that failed is reported and
                // lastPage is false, so loading more can be tried again.
                cllback.onResult(false, null, page + 1, false);
            }
        });
    }

    @Override
    public void requestResult(KhDropDatasBean key, MyKhListContract.IKhHSCallBack cllback) {
        KhReqBean newHouseReqBean = new KhReqBean();
        newHouseReqBean.setMobile(key.getMobile());
        newHouseReqBean.setKeyword(key.getKeyword());
        newHouseReqBean.setStartTime(key.getStartTime());
        newHouseReqBean.setEndTime(key.getEndTime());
        newHouseReqBean.setState(key.getStage());
        newHouseReqBean.setHouseId(key.getHouseId());
        newHouseReqBean.setName(key.getName());
        newHouseReqBean.setPage(1);
        newHouseReqBean.setName(key.getName());
        newHouseReqBean.setLimit(limit);
        NetUtil.getInstance().zjkhQuery(getBaseFragment(),newHouseReqBean, new BaseObserver<KhResultBean>(){

            @Override
            public void onHandleSuccess(KhResultBean oldHouseResultBean) {
                // A fresh query restarts paging, so the next requestMoreData asks for page 2.
                page=1;
                // An empty result with a total of 0 counts as the last page, since 0 >= 0.
                int total=oldHouseResultBean.getData().getItems().size();
                cllback.onResult(true,oldHouseResultBean.getData().getItems(),page,total>=oldHouseResultBean.getData().getTotal());
            }

            @Override
            public void onHandleError(int code, String msg) {
                super.onHandleError(code, msg);
                cllback.onResult(false, null, 1, false);
            }
        });
    }


}
