/*
 * Fetches an agent's listings page by page and sends follow or unfollow requests through NetUtil,
 * reporting each result to a callback. The page field is shared between the two list requests:
 * requestResult resets it to 1 and requestMoreData advances it. Because of this, a load-more asks
 * for the page after the last one fetched.
 */
package com.brirelia.fangwa.ui.jjr;

import com.brirelia.fangwa.net.BaseObserver;
import com.brirelia.fangwa.net.NetUtil;
import com.brirelia.fangwa.net.RequstBean.BaseBean;
import com.brirelia.fangwa.net.RequstBean.OldHouseResultBean;
import com.brirelia.fangwa.ui.commom.baseview.BaseFragment;
import com.brirelia.fangwa.ui.commom.baseview.BaseMode;

public class JjrHsSMode extends BaseMode implements JjrHsSContract.ISearchMode {

    boolean sucee;
    /**
     * Holds the last page fetched successfully; limit is the page size sent with both list
     * requests.
     */
    int page=1;
    int limit=30;
    public JjrHsSMode(BaseFragment basFragment) {
        super(basFragment);
    }


    @Override
    public void requestMoreData(String searchTitle, int size, final JjrHsSContract.INewHsSCallBack cllback) {

        // page is incremented only on success, so a failed load-more asks for the same next page
        // again. Example with limit 30 and total 70: sizes 30 and then 60 give page 2, not
        // complete. Then 60 plus 10 equals 70, which reaches the total and gives page 3, complete.
        NetUtil.getInstance().jjrHouseQuerynew(getBaseFragment(),limit,page+1, new BaseObserver<OldHouseResultBean>() {

            @Override
            public void onHandleSuccess(OldHouseResultBean NewHouseResultBean) {
                page++;
                int size_temp=size+NewHouseResultBean.getData().getItems().size();

                cllback.onResult(true, NewHouseResultBean.getData().getItems(),page,size_temp>=NewHouseResultBean.getData().getTotal());
            }
            @Override
            public void onHandleError(int code, String msg) {
                super.onHandleError(code, msg);
                // page+1 is at least 2, so the fragment treats this as a failed append rather than
                // a first page.
                cllback.onResult(false,  null,page+1,false);
            }

        });
    }

    @Override
    public void requestResult(String searchTitle, final JjrHsSContract.INewHsSCallBack cllback) {
        NetUtil.getInstance().jjrHouseQuerynew(getBaseFragment(),limit,1, new BaseObserver<OldHouseResultBean>() {

            @Override
            public void onHandleSuccess(OldHouseResultBean NewHouseResultBean) {
                int size_temp=NewHouseResultBean.getData().getItems().size();
                page=1;
                cllback.onResult(true, NewHouseResultBean.getData().getItems(),page,size_temp>=NewHouseResultBean.getData().getTotal());
            }
            @Override
            public void onHandleError(int code, String msg) {
                super.onHandleError(code, msg);
                // Reports page 1 with null data, so the view takes its first-page branch.
                cllback.onResult(false,  null,1,false);
            }

        });
    }

    @Override
    public void requestgz(String uid,final JjrHsSContract.INewHourseGzCallBack callBack) {
        // The empty third argument is passed as it stands; both follow calls forward success and
        // failure unchanged.
        NetUtil.getInstance().guanzhujjr(getBaseFragment(),uid,"", new BaseObserver<BaseBean>() {

            @Override
            public void onHandleSuccess(BaseBean baseBean) {
                callBack.onResult(baseBean);
            }

            @Override
            public void onHandleError(int code, String msg) {
                super.onHandleError(code, msg);
                callBack.onFaild(code,msg);
            }

        });
    }

    @Override
    public void canrequestgz(String uid,final JjrHsSContract.INewHourseGzCallBack callBack) {
        NetUtil.getInstance().Cancleguanzhujjr(getBaseFragment(),uid,"", new BaseObserver<BaseBean>() {

            @Override
            public void onHandleSuccess(BaseBean baseBean) {
                callBack.onResult(baseBean);
            }

            @Override
            public void onHandleError(int code, String msg) {
                super.onHandleError(code, msg);
                callBack.onFaild(code,msg);
            }

        });
    }
}
