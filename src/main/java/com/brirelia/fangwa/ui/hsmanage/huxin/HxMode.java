/*
 * Loads pages of HxHouseBean records for a house id through myHxHouseQueryRec, 30 per page. Both
 * requests share the field page, which holds the last page that loaded. requestResult asks for
 * page 1 and resets page on success. requestMoreData asks for page+1 and advances page only on
 * success, so a failed load-more retries the same page next time.
 */
package com.brirelia.fangwa.ui.hsmanage.huxin;

import com.brirelia.fangwa.net.BaseObserver;
import com.brirelia.fangwa.net.NetUtil;
import com.brirelia.fangwa.net.RequstBean.HxReqBean;
import com.brirelia.fangwa.net.RequstBean.HxResultBean;
import com.brirelia.fangwa.ui.commom.baseview.BaseFragment;
import com.brirelia.fangwa.ui.commom.baseview.BaseMode;

public class HxMode extends BaseMode implements HXContract.IHXMode {
    boolean sucee;
    public HxMode(BaseFragment baseFragment) {
        super(baseFragment);
    }

    /**
     * Last page that loaded successfully; it starts at 1 and is shared by both requests.
     */
    int page=1;
    int limit=30;

    @Override
    public void requestMoreData( String hoursid,int adapterSize, HXContract.IHxCallBack cllback) {
        HxReqBean newHouseReqBean=new HxReqBean();
        // Asks for the page after the last one loaded, for example page 2 when page is 1.
        newHouseReqBean.setPage(page+1);
        newHouseReqBean.setHouseId(hoursid);
        newHouseReqBean.setLimit(limit);
        NetUtil.getInstance().myHxHouseQueryRec(getBaseFragment(), newHouseReqBean, new BaseObserver<HxResultBean>() {
            @Override
            public void onHandleSuccess(HxResultBean oldHouseResultBean) {
                // Advances only after a success, and the callback then reports the new value, for
                // example 2.
                page++;
                // More pages may follow only while a batch comes back full.
                boolean hasMore = oldHouseResultBean.getData() != null && oldHouseResultBean.getData().size() >= limit;
                cllback.onResult(true,oldHouseResultBean.getData(),page,hasMore);
            }

            @Override
            public void onHandleError(int code, String msg) {
                super.onHandleError(code, msg);
                // report the page that failed to load, so the view treats it as a load-more failure
                cllback.onResult(false,null,page+1,false);
            }
        });

    }


    @Override
    public void requestResult( String hoursid, HXContract.IHxCallBack cllback) {
        HxReqBean newHouseReqBean=new HxReqBean();
        newHouseReqBean.setHouseId(hoursid);
        // A refresh always asks for page 1, even after several load-mores have moved page to 3 or
        // more.
        newHouseReqBean.setPage(1);
        newHouseReqBean.setLimit(limit);
        NetUtil.getInstance().myHxHouseQueryRec(getBaseFragment(), newHouseReqBean, new BaseObserver<HxResultBean>() {
            @Override
            public void onHandleSuccess(HxResultBean oldHouseResultBean) {
                // page resets only on success.
                page=1;
                // With limit 30, a batch of 30 gives true, while 29 items or null data give false.
                boolean hasMore = oldHouseResultBean.getData() != null && oldHouseResultBean.getData().size() >= limit;
                cllback.onResult(true,oldHouseResultBean.getData(),page,hasMore);
            }

            @Override
            public void onHandleError(int code, String msg) {
                super.onHandleError(code, msg);
                // Page 1 is reported, so the view handles this as a failed refresh.
                cllback.onResult(false ,null,1,false);
            }
        });
    }

}
