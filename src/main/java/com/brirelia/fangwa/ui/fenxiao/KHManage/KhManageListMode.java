/*
 * Runs the paged customer queries, 30 rows per page, and reports each page through the callback.
 * The page field holds the last page loaded. A first-page load resets it to 1, and each successful
 * load-more advances it by one. Both requests carry the same filters from the view's filter bean.
 */
package com.brirelia.fangwa.ui.fenxiao.KHManage;

import com.brirelia.fangwa.bean.dropmenu.KhDropDatasBean;
import com.brirelia.fangwa.net.BaseObserver;
import com.brirelia.fangwa.net.NetUtil;
import com.brirelia.fangwa.net.RequstBean.KhReqBean;
import com.brirelia.fangwa.net.RequstBean.KhResultBean;
import com.brirelia.fangwa.ui.commom.baseview.BaseFragment;
import com.brirelia.fangwa.ui.commom.baseview.BaseMode;

public class KhManageListMode extends BaseMode implements KhManageListContract.IKhHSMode {
    /**
     * Last page loaded successfully. It is reset by requestResult and advanced only on load-more
     * success.
     */
    int page=1;
    int limit = 30;
    boolean sucee;

    public KhManageListMode(BaseFragment baseFragment) {
        super(baseFragment);
    }

    @Override
    public void requestMoreData(int size,KhDropDatasBean key,KhManageListContract.IKhHSCallBack cllback) {
        KhReqBean newHouseReqBean=new KhReqBean();
        // Asks for the page after the last loaded one. page itself changes only once the reply
        // succeeds.
        newHouseReqBean.setPage(page+1);
        newHouseReqBean.setMobile(key.getMobile());
        newHouseReqBean.setLimit(limit);
        newHouseReqBean.setKeyword(key.getKeyword());
        newHouseReqBean.setStartTime(key.getStartTime());
        newHouseReqBean.setEndTime(key.getEndTime());
        newHouseReqBean.setState(key.getStage());
        newHouseReqBean.setHouseId(key.getHouseId());
        newHouseReqBean.setName(key.getName());
        NetUtil.getInstance().KhQuery(getBaseFragment(),newHouseReqBean,new BaseObserver<KhResultBean>() {
            @Override
            public void onHandleSuccess(KhResultBean oldHouseResultBean) {
                    page++;
                // Adds the rows already shown to the rows just received. Example: 30 shown plus 30
                // new makes 60, which is below a total of 75, so not complete. The next page
                // brings 15 more, making 75, so complete.
                int total = size + oldHouseResultBean.getData().getItems().size();
                cllback.onResult(true,oldHouseResultBean.getData().getItems(),page,total >= oldHouseResultBean.getData().getTotal()?true:false);
            }
            @Override
            public void onHandleError(int code,String msg) {
                super.onHandleError(code,msg);
                // report the page that failed to load, so the list is not reset as a first page
                cllback.onResult(false,null, page+1,false);
            }
        });
    }

    @Override
    public void requestResult(KhDropDatasBean key,KhManageListContract.IKhHSCallBack cllback) {
        KhReqBean newHouseReqBean=new KhReqBean();
        newHouseReqBean.setMobile(key.getMobile());
        newHouseReqBean.setPage(1);
        newHouseReqBean.setKeyword(key.getKeyword());
        newHouseReqBean.setStartTime(key.getStartTime());
        newHouseReqBean.setEndTime(key.getEndTime());
        newHouseReqBean.setState(key.getStage());
        newHouseReqBean.setHouseId(key.getHouseId());
        newHouseReqBean.setName(key.getName());
        newHouseReqBean.setLimit(limit);
        NetUtil.getInstance().KhQuery(getBaseFragment(),newHouseReqBean, new BaseObserver<KhResultBean>() {
            @Override
            public void onHandleSuccess(KhResultBean oldHouseResultBean) {
                // Only the first page is counted. Example: 20 rows against a total of 20 is
                // complete. 0 rows against a total of 0 also counts as complete.
                int total = oldHouseResultBean.getData().getItems().size();
                page=1;
                cllback.onResult(true,oldHouseResultBean.getData().getItems(),page,total >= oldHouseResultBean.getData().getTotal()?true:false);
            }
            @Override
            public void onHandleError(int code,String msg) {
                super.onHandleError(code,msg);
                // Reports page 1, so the view handles this as a failed refresh.
                cllback.onResult(false,null,1,false);
            }
        });
    }
}
