/*
 * Loads the project list from the server in pages of 30 and keeps the number of the last page
 * loaded, so load-more asks for the next one. A refresh always requests page 1 and resets the
 * counter on success. Both paths tell the caller whether the list is complete by comparing the
 * rows held against the server's total.
 */
package com.brirelia.fangwa.ui.hsmanage.tabnew;

import com.brirelia.fangwa.net.BaseObserver;
import com.brirelia.fangwa.net.NetUtil;
import com.brirelia.fangwa.net.RequstBean.NewHouseReqBean;
import com.brirelia.fangwa.net.RequstBean.NewHouseResultBean;
import com.brirelia.fangwa.ui.commom.baseview.BaseFragment;
import com.brirelia.fangwa.ui.commom.baseview.BaseMode;
import com.brirelia.fangwa.ui.newhourse.NewHSContract;

public class TabNewMode extends BaseMode implements TabNewContract.INewHSMode {
    boolean sucee;
    /**
     * Last page loaded successfully; it only advances in the success handler, so a failed
     * load-more asks for the same page again next time.
     */
    int page=1;
    int limit=30;
    public TabNewMode(BaseFragment baseFragment) {
        super(baseFragment);
    }

    @Override
    public void requestMoreData(int size, NewHSContract.INewHSCallBack cllback) {
        NewHouseReqBean newHouseReqBean = new NewHouseReqBean();
        newHouseReqBean.setPage(page+1);
        newHouseReqBean.setLimit(limit);
        NetUtil.getInstance().myNewHouseQueryRec(getBaseFragment(), newHouseReqBean, new BaseObserver<NewHouseResultBean>() {
            @Override
            public void onHandleSuccess(NewHouseResultBean oldHouseResultBean) {
                page++;
                // size is the number of rows the view already holds; for example, 30 held plus 25
                // received against a total of 55 gives 55 >= 55, so loading stops.
                int total = size + oldHouseResultBean.getData().getItems().size();
                cllback.onResult(true,oldHouseResultBean.getData().getItems(),page,total>=oldHouseResultBean.getData().getTotal());
            }

            @Override
            public void onHandleError(int code, String msg) {
                super.onHandleError(code, msg);
                // report the page that failed so the view does not treat it as a refresh
                cllback.onResult(false,null,page+1,false);
            }
        });

    }

    @Override
    public void requestResult(NewHSContract.INewHSCallBack cllback) {
        NewHouseReqBean newHouseReqBean = new NewHouseReqBean();
        newHouseReqBean.setPage(1);
        newHouseReqBean.setLimit(limit);
        NetUtil.getInstance().myNewHouseQueryRec(getBaseFragment(), newHouseReqBean, new BaseObserver<NewHouseResultBean>() {
            @Override
            public void onHandleSuccess(NewHouseResultBean oldHouseResultBean) {
                // On refresh only the first page's rows count: 12 rows against a total of 12 is
                // complete, while 30 rows against 55 is not.
                int total = oldHouseResultBean.getData().getItems().size();
                page=1;
                cllback.onResult(true,oldHouseResultBean.getData().getItems(),page,total>=oldHouseResultBean.getData().getTotal());
            }
            @Override
            public void onHandleError(int code, String msg) {
                super.onHandleError(code, msg);
                cllback.onResult(false,null,1,false);
            }
        });
    }
}
