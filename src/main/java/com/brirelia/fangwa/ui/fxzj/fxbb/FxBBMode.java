/*
 * Fetches paged lists of house entries for a province, city and district through NetUtil and hands
 * each result to a callback. The page field is the only state kept between calls. requestResult
 * asks for page 1 and resets page to 1 on success. requestMoreData asks for page+1 and advances
 * page only when that request succeeds. On error neither method changes page, so a failed
 * load-more can be retried for the same page.
 */
package com.brirelia.fangwa.ui.fxzj.fxbb;

import com.brirelia.fangwa.net.BaseObserver;
import com.brirelia.fangwa.net.NetUtil;
import com.brirelia.fangwa.net.RequstBean.FxNewHouseResultBean;
import com.brirelia.fangwa.net.RequstBean.IndexReqBean;
import com.brirelia.fangwa.ui.commom.baseview.BaseFragment;
import com.brirelia.fangwa.ui.commom.baseview.BaseMode;

public class FxBBMode extends BaseMode implements FxBBContract.IMainMode{
    /**
     * Last page that loaded successfully; it starts at 1, so the first load-more asks for page 2.
     */
    int page=1;
    int limit=30;
    boolean sucee;
    public FxBBMode(BaseFragment baseFragment) {
        super(baseFragment);
    }

    @Override
    public void requestMoreData(String pri, String city, String dis, final int size, final FxBBContract.IMainResultCallBack cllback) {
        IndexReqBean indexReqBean=new IndexReqBean();
        indexReqBean.setProvinceId(pri);
        indexReqBean.setCityId(city);
        indexReqBean.setDistrictId(dis);
        // Requests the next page without advancing the counter yet: with page at 3 this asks for
        // page 4, and page becomes 4 only in onHandleSuccess.
        indexReqBean.setPage(page+1);
        indexReqBean.setLimit(limit);
        NetUtil.getInstance().allbbQuery(getBaseFragment(),indexReqBean, new BaseObserver<FxNewHouseResultBean>() {
            @Override
            public void onHandleSuccess(FxNewHouseResultBean NewHouseResultBean) {
                page++;
                int dsize=size+NewHouseResultBean.getData().size();
                cllback.onResult(true,NewHouseResultBean.getData(),null,page,true);
            }

            @Override
            public void onHandleError(int code, String msg) {
                super.onHandleError(code, msg);
                // Reports failure with no list and the unchanged page number.
                cllback.onResult(false,null,null,page,false);
            }
        });
    }

    @Override
    public void requestResult(String pri, String city, String dis, final FxBBContract.IMainResultCallBack cllback) {
        IndexReqBean indexReqBean=new IndexReqBean();
        indexReqBean.setProvinceId(pri);
        indexReqBean.setCityId(city);
        indexReqBean.setDistrictId(dis);
        indexReqBean.setPage(1);
        indexReqBean.setLimit(limit);
        NetUtil.getInstance().allbbQuery(getBaseFragment(),indexReqBean, new BaseObserver<FxNewHouseResultBean>() {
            @Override
            public void onHandleSuccess(FxNewHouseResultBean NewHouseResultBean) {
                page=1;
                int size=NewHouseResultBean.getData().size();
                cllback.onResult(true,NewHouseResultBean.getData(),null,page,true);
            }

            @Override
            public void onHandleError(int code, String msg) {
                super.onHandleError(code, msg);
                cllback.onResult(false,null,null,page,false);
            }
        });
    }

}
