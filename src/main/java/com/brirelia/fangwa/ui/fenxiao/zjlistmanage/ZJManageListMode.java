/*
 * Loads the manage list page by page over the network, keeping the last page that loaded
 * successfully in the field page. requestResult asks for page 1 and sets page back to 1.
 * requestMoreData asks for page + 1 and only advances page when that request succeeds. Both copy
 * the filter values from a KhDropDatasBean into a KhReqBean and send it through kfzjkhQuery. Both
 * answer through the same callback with a success flag, the items, the page number, whether that
 * was the last page and the server's total.
 */
package com.brirelia.fangwa.ui.fenxiao.zjlistmanage;

import com.brirelia.fangwa.bean.dropmenu.KhDropDatasBean;
import com.brirelia.fangwa.net.BaseObserver;
import com.brirelia.fangwa.net.NetUtil;
import com.brirelia.fangwa.net.RequstBean.KhReqBean;
import com.brirelia.fangwa.net.RequstBean.KhResultBean;
import com.brirelia.fangwa.ui.commom.baseview.BaseFragment;
import com.brirelia.fangwa.ui.commom.baseview.BaseMode;

/**
 * 管理页面的数据处理
 */
public class ZJManageListMode extends BaseMode implements ZJManageListContract.IKhHSMode {
    boolean sucee;
    /**
     * Last page loaded successfully; requestMoreData reads it to work out the next page, and
     * requestResult resets it to 1.
     */
    int page = 1;
    /**
     * Page size sent with every request, for both the first page and later pages.
     */
    int limit = 30;
    public ZJManageListMode(BaseFragment baseFragment) {
        super(baseFragment);
    }


    @Override
    public void requestMoreData(int size, KhDropDatasBean key, ZJManageListContract.IKhHSCallBack cllback) {
        KhReqBean newHouseReqBean = new KhReqBean();
        // Asks for the page after the stored one without changing the stored value, so a failed
        // request leaves page as it was and a retry asks for the same page again.
        newHouseReqBean.setPage(page + 1);
        newHouseReqBean.setMobile(key.getMobile());
        newHouseReqBean.setLimit(limit);
        newHouseReqBean.setKeyword(key.getKeyword());
        newHouseReqBean.setStartTime(key.getStartTime());
        newHouseReqBean.setEndTime(key.getEndTime());
        // The request's state field takes the filter's stage value.
        newHouseReqBean.setState(key.getStage());
        newHouseReqBean.setHouseId(key.getHouseId());
        newHouseReqBean.setName(key.getName());
        //发起网络请求
        NetUtil.getInstance().kfzjkhQuery(getBaseFragment(), newHouseReqBean, new BaseObserver<KhResultBean>() {
            @Override
            public void onHandleSuccess(KhResultBean oldHouseResultBean) {
                page++;
                // size is the number of items the list already holds, so adding this page's count
                // gives everything loaded so far. For example, with 30 shown, 30 new and a server
                // total of 75, the sum is 60, which is not the last page; the next call gives 60 +
                // 15 = 75 >= 75, which is the last page.
                int total = size + oldHouseResultBean.getData().getItems().size();
                cllback.onResult(true, oldHouseResultBean.getData().getItems(), page, (total >= oldHouseResultBean.getData().getTotal()), oldHouseResultBean.getData().getTotal());
            }

            @Override
            public void onHandleError(int code, String msg) {
                super.onHandleError(code, msg);
                // On failure there is no list, the page that failed is reported, and total is -1.
                cllback.onResult(false, null, page + 1, false, -1);

            }
        });

    }

    @Override
    public void requestResult(KhDropDatasBean key, ZJManageListContract.IKhHSCallBack cllback) {

        KhReqBean newHouseReqBean = new KhReqBean();
        newHouseReqBean.setMobile(key.getMobile());
        newHouseReqBean.setPage(1);
        newHouseReqBean.setKeyword(key.getKeyword());

        newHouseReqBean.setStartTime(key.getStartTime());
        newHouseReqBean.setEndTime(key.getEndTime());
        newHouseReqBean.setState(key.getStage());
        newHouseReqBean.setHouseId(key.getHouseId());
        newHouseReqBean.setName(key.getName());
        newHouseReqBean.setLimit(limit);
        //发起网络请求
        NetUtil.getInstance().kfzjkhQuery(getBaseFragment(), newHouseReqBean, new BaseObserver<KhResultBean>() {
            @Override
            public void onHandleSuccess(KhResultBean oldHouseResultBean) {
                // Only this first page is loaded, so its own count is compared with the total; for
                // example, 12 items with a total of 12 mark it as the last page.
                int total = oldHouseResultBean.getData().getItems().size();
                page = 1;
                cllback.onResult(true, oldHouseResultBean.getData().getItems(), page, (total >= oldHouseResultBean.getData().getTotal()), oldHouseResultBean.getData().getTotal());
            }

            @Override
            public void onHandleError(int code, String msg) {
                super.onHandleError(code, msg);
                // A failed refresh reports page 1 and a total of -1, and page keeps its old value.
                cllback.onResult(false, null, 1, false, -1);
            }
        });

    }
}
