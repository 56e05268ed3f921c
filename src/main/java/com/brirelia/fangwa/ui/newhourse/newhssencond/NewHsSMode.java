/*
 * Loads pages of new-house items, 30 per page, for one of three list kinds picked by exact title
 * match, and reports each page through the callback. requestResult fetches page 1 and resets the
 * page counter. requestMoreData asks for page+1 and advances the counter only when that request
 * succeeds, so a failed page is asked for again on the next call. The last-page flag compares the
 * number of items loaded so far with the total the server reports. A title matching none of the
 * four strings sends no request and never calls the callback.
 */
package com.brirelia.fangwa.ui.newhourse.newhssencond;

import com.brirelia.fangwa.net.BaseObserver;
import com.brirelia.fangwa.net.NetUtil;
import com.brirelia.fangwa.net.RequstBean.NewHouseResultBean;
import com.brirelia.fangwa.ui.commom.baseview.BaseFragment;
import com.brirelia.fangwa.ui.commom.baseview.BaseMode;

public class NewHsSMode extends BaseMode implements NewHsSContract.ISearchMode {
    public NewHsSMode(BaseFragment baseFragment) {
        super(baseFragment);
    }
    /**
     * The number of the last page loaded successfully. It starts at 1 and is set back to 1 by each
     * successful requestResult.
     */
    int page=1;
    /**
     * The page size sent with every request.
     */
    int limit=30;
    boolean sucee;
    @Override
    public void requestResult(String title, NewHsSContract.INewHsSCallBack cllback) {
        // Titles are compared exactly, and two of the titles share the same query.
        if (title.equals("最新开盘")){
            NetUtil.getInstance().newHouseQuerynew(getBaseFragment(), limit, 1, new BaseObserver<NewHouseResultBean>() {
                @Override
                public void onHandleSuccess(NewHouseResultBean newHouseResultBean) {
                    // Only the page-1 count is used here. For example, 30 items with a total of 45
                    // gives false, so more can load, while 12 items with a total of 12 gives true.
                    int total=newHouseResultBean.getData().getItems().size();
                    page=1;
                    cllback.onResult(true,newHouseResultBean.getData().getItems(),page,total>=newHouseResultBean.getData().getTotal());
                }
                @Override
                public void onHandleError(int code, String msg) {
                    super.onHandleError(code, msg);
                    // On error page 1 is reported, even if later pages were loaded before.
                    cllback.onResult(false,null,1,false);
                }
            });
        }else if (title.equals("降价楼盘")||title.equals("优惠楼盘")){
            NetUtil.getInstance().newHouseQueryJaingjia(getBaseFragment(), limit, 1, new BaseObserver<NewHouseResultBean>() {
                @Override
                public void onHandleSuccess(NewHouseResultBean newHouseResultBean) {
                    int total=newHouseResultBean.getData().getItems().size();
                    page=1;
                    cllback.onResult(true,newHouseResultBean.getData().getItems(),page,total>=newHouseResultBean.getData().getTotal());
                }
                @Override
                public void onHandleError(int code, String msg) {
                    super.onHandleError(code, msg);
                    cllback.onResult(false,null,1,false);
                }
            });
        }else if (title.equals("我的关注")){
            NetUtil.getInstance().newHouseQuerygz(getBaseFragment(), limit, 1, new BaseObserver<NewHouseResultBean>() {
                @Override
                public void onHandleSuccess(NewHouseResultBean newHouseResultBean) {
                    int total=newHouseResultBean.getData().getItems().size();
                    page=1;
                    cllback.onResult(true,newHouseResultBean.getData().getItems(),page,total>=newHouseResultBean.getData().getTotal());
                }
                @Override
                public void onHandleError(int code, String msg) {
                    super.onHandleError(code, msg);
                    cllback.onResult(false,null,1,false);
                }
            });
        }
    }

    @Override
    public void requestMoreData(String title, int size, NewHsSContract.INewHsSCallBack cllback) {
        if (title.equals("最新开盘")){
            // Asks for page+1 but leaves page unchanged until the response arrives.
            NetUtil.getInstance().newHouseQuerynew(getBaseFragment(), limit, page+1, new BaseObserver<NewHouseResultBean>() {
                @Override
                public void onHandleSuccess(NewHouseResultBean newHouseResultBean) {
                    page++;
                    // size is the adapter count captured when the request was made. For example,
                    // size 30 plus 30 new items against a total of 75 gives 60 < 75, so this is
                    // not the last page. The next call gives 60 + 15 = 75 >= 75, so it is.
                    int total=size+newHouseResultBean.getData().getItems().size();
                    cllback.onResult(true,newHouseResultBean.getData().getItems(),page,total>=newHouseResultBean.getData().getTotal());
                }
                @Override
                public void onHandleError(int code, String msg) {
                    super.onHandleError(code, msg);
                    // Reports page+1, which is at least 2, so the fragment takes its later-page
                    // failure branch. page stays unchanged, so the next call asks for the same
                    // page again.
                    cllback.onResult(false,null,page+1,false);
                }
            });
        }else if (title.equals("降价楼盘")||title.equals("优惠楼盘")){
            NetUtil.getInstance().newHouseQueryJaingjia(getBaseFragment(), limit, page+1, new BaseObserver<NewHouseResultBean>() {
                @Override
                public void onHandleSuccess(NewHouseResultBean newHouseResultBean) {
                    page++;
                    int total=size+newHouseResultBean.getData().getItems().size();
                    cllback.onResult(true,newHouseResultBean.getData().getItems(),page,total>=newHouseResultBean.getData().getTotal());
                }
                @Override
                public void onHandleError(int code, String msg) {
                    super.onHandleError(code, msg);
                    cllback.onResult(false,null,page+1,false);
                }
            });
        }else if (title.equals("我的关注")){
            NetUtil.getInstance().newHouseQuerygz(getBaseFragment(), limit, page+1, new BaseObserver<NewHouseResultBean>() {
                @Override
                public void onHandleSuccess(NewHouseResultBean newHouseResultBean) {
                    page++;
                    int total=size+newHouseResultBean.getData().getItems().size();
                    cllback.onResult(true,newHouseResultBean.getData().getItems(),page,total>=newHouseResultBean.getData().getTotal());
                }
                @Override
                public void onHandleError(int code, String msg) {
                    super.onHandleError(code, msg);
                    cllback.onResult(false,null,page+1,false);
                }
            });
        }
    }
}
