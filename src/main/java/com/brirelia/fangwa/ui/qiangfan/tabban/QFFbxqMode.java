/*
 * Fetches pages of KFxqBean items through NetUtil.qfkfxqQuery, 30 per page, and keeps the last
 * successfully loaded page number in page. requestResult always asks for page 1 and resets page.
 * requestMoreData asks for page + 1 and increments page only on success, so a failed load-more is
 * retried at the same page. The last page is found by comparing the items received so far with the
 * server's total.
 */
package com.brirelia.fangwa.ui.qiangfan.tabban;

import com.brirelia.fangwa.bean.dropmenu.DropDatasBean;
import com.brirelia.fangwa.net.BaseObserver;
import com.brirelia.fangwa.net.NetUtil;
import com.brirelia.fangwa.net.RequstBean.KFxqResultBean;
import com.brirelia.fangwa.ui.commom.baseview.BaseFragment;
import com.brirelia.fangwa.ui.commom.baseview.BaseMode;

/**
 * @信息列表逻辑处理层
 */
public class QFFbxqMode extends BaseMode implements QFFbxqContract.INewHSMode {
    boolean sucee;
    /**
     * The last page loaded successfully, starting at 1.
     */
    int page = 1;
    int limit = 30;

    @Override
    public void requestResult(DropDatasBean dropData, final QFFbxqContract.INewHSCallBack cllback) {
        NetUtil.getInstance().qfkfxqQuery(getBaseFragment(), limit, 1, new BaseObserver<KFxqResultBean>() {
            @Override
            public void onHandleSuccess(KFxqResultBean NewHouseResultBean) {
                // Despite its name, totalPage is the item count of this first page. Example: 30
                // items with a total of 30 means this is the last page.
                int totalPage = NewHouseResultBean.getData().getItems().size();
                page = 1;
                cllback.onResult(true, NewHouseResultBean.getData().getItems(),
                        page, totalPage >= NewHouseResultBean.getData().getTotal());
            }

            @Override
            public void onHandleError(int code, String msg) {
                super.onHandleError(code, msg);
                // Page 1 is reported on error, so the view can tell a failed first load from a
                // failed later page.
                cllback.onResult(false, null, 1, false);
            }
        });
    }

    /**
     * 取得分页
     *
     * @param size
     * @param dropData
     * @param cllback
     */
    @Override
    public void requestMoreData(final int size, DropDatasBean dropData, final QFFbxqContract.INewHSCallBack cllback) {
        // size is the adapter's item count before this page is appended. Example: size 30 plus 15
        // new items gives 45, and against a total of 45 this is reported as the last page.
        NetUtil.getInstance().qfkfxqQuery(getBaseFragment(), limit, page + 1, new BaseObserver<KFxqResultBean>() {
            @Override
            public void onHandleSuccess(KFxqResultBean NewHouseResultBean) {
                page++;
                int totalPage = size + NewHouseResultBean.getData().getItems().size();
                cllback.onResult(true, NewHouseResultBean.getData().getItems(),
                        page, totalPage >= NewHouseResultBean.getData().getTotal());
            }

            @Override
            public void onHandleError(int code, String msg) {
                super.onHandleError(code, msg);
                // Reports the page number that failed. page itself stays unchanged, so the next
                // call asks for that page again.
                cllback.onResult(false, null, page + 1, false);
            }
        });
    }

    public QFFbxqMode(BaseFragment baseFragment) {
        super(baseFragment);
    }
}
