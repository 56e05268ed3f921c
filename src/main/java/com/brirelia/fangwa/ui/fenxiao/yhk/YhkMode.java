/*
 * Fetches bank cards in a single request for page 1 of up to limit (30) items. It uses the
 * own-cards query when id is empty and the query for another id otherwise, then reports through
 * the callback. On success page is reset to 1 and the list is passed as the last page; on error
 * the callback gets sucess false, a null list, the current page and lastPage false.
 */
package com.brirelia.fangwa.ui.fenxiao.yhk;

import com.brirelia.fangwa.net.BaseObserver;
import com.brirelia.fangwa.net.NetUtil;
import com.brirelia.fangwa.net.RequstBean.YHKResultBean;
import com.brirelia.fangwa.ui.commom.baseview.BaseFragment;
import com.brirelia.fangwa.ui.commom.baseview.BaseMode;
import com.brirelia.fangwa.utils.StringUtil;

public class YhkMode extends BaseMode implements YhkContract.ITabOldMode {

    @Override
    public void requestMoreData(int size, YhkContract.ITabNewCallBack cllback) {

    }


    /**
     * Only ever set to 1 in this class, so every result reaches the view as page 1 and replaces
     * its list.
     */
    int page=1;
    boolean sucee;
    int limit=30;

    public YhkMode(BaseFragment baseFragment) {
        super(baseFragment);
    }

    @Override
    public void requestResult(String id,final YhkContract.ITabNewCallBack cllback) {
        if(StringUtil.isStringEmpty(id)) {
            NetUtil.getInstance().yhkQure(getBaseFragment(), 1, limit, new BaseObserver<YHKResultBean>() {
                @Override
                public void onHandleSuccess(YHKResultBean oldHouseResultBean) {
                    // 一次性加载全部，始终视为最后一页
                    boolean lastpage=oldHouseResultBean.getData().size()>0?true:true;
                    page = 1;
                    cllback.onResult(true,oldHouseResultBean.getData(),page,lastpage );

                }
                @Override
                public void onHandleError(int code, String msg) {
                    // The base observer's own error handling runs before failure is reported to
                    // the callback.
                    super.onHandleError(code, msg);
                    cllback.onResult(false,null,page,false );
                }
            });
        }else
        {
            NetUtil.getInstance().otheryhkQure(getBaseFragment(),id, 1, limit, new BaseObserver<YHKResultBean>() {
                @Override
                public void onHandleSuccess(YHKResultBean oldHouseResultBean) {
                    // 一次性加载全部，始终视为最后一页
                    boolean lastpage=oldHouseResultBean.getData().size()>0?true:true;
                    page = 1;
                    cllback.onResult(true,oldHouseResultBean.getData(),page,lastpage );

                }

                @Override
                public void onHandleError(int code, String msg) {
                    super.onHandleError(code, msg);
                    cllback.onResult(false,null,page,false );
                }
            });
        }
    }
}
