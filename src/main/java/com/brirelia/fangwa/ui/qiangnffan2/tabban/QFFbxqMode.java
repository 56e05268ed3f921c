/*
 * Fetches pages of 30 rows through NetUtil and reports them through the callback, keeping in page
 * the number of the last page loaded. requestResult asks for page 1 and resets page, while
 * requestMoreData asks for page + 1 and advances page only on success.
 */
package com.brirelia.fangwa.ui.qiangnffan2.tabban;

import com.brirelia.fangwa.bean.dropmenu.DropDatasBean;
import com.brirelia.fangwa.net.BaseObserver;
import com.brirelia.fangwa.net.NetUtil;
import com.brirelia.fangwa.net.RequstBean.KFxqResultBean;
import com.brirelia.fangwa.ui.commom.baseview.BaseFragment;
import com.brirelia.fangwa.ui.commom.baseview.BaseMode;

public class QFFbxqMode extends BaseMode implements QFFbxqContract.INewHSMode {
    public QFFbxqMode(BaseFragment context) {
        super(context);
    }


    int page = 1, limit = 30;
    boolean sucee;


    @Override
    public void requestMoreData(int adaterSize, DropDatasBean dropdata, QFFbxqContract.INewHSCallBack cllback) {
        NetUtil.getInstance().qfkfxqQueryconsume(getBaseFragment(), limit, page + 1, new BaseObserver<KFxqResultBean>() {
            @Override
            public void onHandleSuccess(KFxqResultBean newHouseResultBean) {
                page++;
                // Example: 30 rows shown, 12 arrive, total 42, so 42 >= 42 and the view ends
                // load-more.
                int all = adaterSize + newHouseResultBean.getData().getItems().size();
                cllback.onResult(true, newHouseResultBean.getData().getItems(), page, all >= newHouseResultBean.getData().getTotal());
            }

            @Override
            public void onHandleError(int code, String msg) {
                super.onHandleError(code, msg);
                // Reporting page + 1 sends the view into its later-page branch, where it calls
                // loadMoreFail; page is unchanged, so a retry asks for the same page.
                cllback.onResult(false, null, page + 1, false);
            }
        });

    }

    @Override
    public void requestResult(DropDatasBean dropdata, QFFbxqContract.INewHSCallBack cllback) {
        NetUtil.getInstance().qfkfxqQueryconsume(getBaseFragment(), limit, 1, new BaseObserver<KFxqResultBean>() {
            @Override
            public void onHandleSuccess(KFxqResultBean newHouseResultBean) {
                final int adapterSize = newHouseResultBean.getData().getItems().size();
                page = 1;
                // A first page that already holds every row, such as 20 of 20, is reported as the
                // last page.
                cllback.onResult(true, newHouseResultBean.getData().getItems(), page, adapterSize >= newHouseResultBean.getData().getTotal());
            }

            @Override
            public void onHandleError(int code, String msg) {
                super.onHandleError(code, msg);
                cllback.onResult(false, null, page, false);
            }
        });
    }



}
