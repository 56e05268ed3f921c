/*
 * Fetches red point messages from the server page by page, 30 at a time, filtered by the badge
 * names for the given tab type. The page field is shared between the two requests. requestResult
 * asks for page 1 and resets page on success, while requestMoreData asks for page + 1 and advances
 * page only when that page arrives. Both report through the callback whether all items are now
 * loaded.
 */
package com.brirelia.fangwa.ui.redpoint.redpointtab.tabnew;

import com.brirelia.fangwa.bean.dropmenu.DropDatasBean;
import com.brirelia.fangwa.net.BaseObserver;
import com.brirelia.fangwa.net.NetUtil;
import com.brirelia.fangwa.net.RequstBean.MsgReqBean;
import com.brirelia.fangwa.net.RequstBean.MsgResultBean;
import com.brirelia.fangwa.redpoint.RedPointUtil;
import com.brirelia.fangwa.ui.commom.baseview.BaseFragment;
import com.brirelia.fangwa.ui.commom.baseview.BaseMode;

public class TabRedpointMode extends BaseMode implements TabRedpointContract.INewHSMode {
    int page = 1;
    /**
     * Page size sent with every request.
     */
    int limit = 30;

    boolean sucee;

    public TabRedpointMode(BaseFragment baseFragment) {
        super(baseFragment);
    }


    @Override
    public void requestMoreData(int type, int size, DropDatasBean map, TabRedpointContract.INewHSCallBack cllback) {
        MsgReqBean newHouseReqBean = new MsgReqBean();
        newHouseReqBean.setLimit(limit);
        newHouseReqBean.setPage(page + 1);
        newHouseReqBean.setBadgesList(RedPointUtil.getInstance().getBadgeNameList(type));

        NetUtil.getInstance().msgQuery(getBaseFragment(), newHouseReqBean, new BaseObserver<MsgResultBean>() {
            @Override
            public void onHandleSuccess(final MsgResultBean NewHouseResultBean) {
                // Incremented only on success, so a failed load leaves page alone and the next try
                // asks for the same page.
                page++;
                // size is the count the view already holds; for example, 30 held plus 30 new
                // against a total of 75 gives 60, so not finished.
                int leng = size + NewHouseResultBean.getData().getItems().size();
                boolean isfinish = leng >= NewHouseResultBean.getData().getTotal();
                cllback.onResult(true, NewHouseResultBean.getData().getItems(), page, isfinish);
            }

            @Override
            public void onHandleError(int code, String msg) {
                super.onHandleError(code, msg);
                // On error the page that failed is reported and the list is null; sucee false
                // tells the view to mark the load as failed.
                cllback.onResult(false, null, page + 1, false);
            }
        });
    }

    @Override
    public void requestResult(int type, DropDatasBean map, TabRedpointContract.INewHSCallBack cllback) {
        MsgReqBean newHouseReqBean = new MsgReqBean();
        newHouseReqBean.setLimit(limit);
        newHouseReqBean.setPage(1);
        newHouseReqBean.setBadgesList(RedPointUtil.getInstance().getBadgeNameList(type));
        NetUtil.getInstance().msgQuery(getBaseFragment(), newHouseReqBean, new BaseObserver<MsgResultBean>() {
            @Override
            public void onHandleSuccess(final MsgResultBean NewHouseResultBean) {
                int leng = NewHouseResultBean.getData().getItems().size();
                boolean isfinish = leng >= NewHouseResultBean.getData().getTotal();
                // Reset here so the next load-more asks for page 2, even if earlier load-mores had
                // advanced it.
                page = 1;

                cllback.onResult(true, NewHouseResultBean.getData().getItems(), page, isfinish);
            }

            @Override
            public void onHandleError(int code, String msg) {
                super.onHandleError(code, msg);
                // Reports page 1 so the view takes the refresh branch; the page field keeps its
                // old value.
                cllback.onResult(false, null, 1, false);
            }
        });
    }


}
