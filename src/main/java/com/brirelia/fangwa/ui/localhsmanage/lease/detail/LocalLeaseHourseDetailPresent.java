/*
 * Connects the lease detail view to LocalLeaseHourseDetailMode: each request method forwards to
 * the model and turns its callback into view updates. First-page requests replace a list and its
 * total count. Load-more requests append items and pass the model's hasMore flag to the matching
 * setLoad method. Most failures become a toast, and a successful exclusive photo upload reloads
 * the detail.
 */
package com.brirelia.fangwa.ui.localhsmanage.lease.detail;

import com.brirelia.fangwa.bean.LocalOldHourseBean;
import com.brirelia.fangwa.net.RequstBean.CallProcessRecordResultBean;
import com.brirelia.fangwa.net.RequstBean.KeyRecordResultBean;
import com.brirelia.fangwa.net.RequstBean.LocalOldHouseResultBean;
import com.brirelia.fangwa.net.RequstBean.ProcessRecordResultBean;

import java.util.ArrayList;

public class LocalLeaseHourseDetailPresent implements LocalLeaseHourseDetailContract.IPagePresenter{
    LocalLeaseHourseDetailContract.IPageView iPageView;
    LocalLeaseHourseDetailContract.IPageMode pageModel;
    public LocalLeaseHourseDetailPresent(LocalLeaseHourseDetailContract.IPageView v){
        iPageView=v;
        // The model is built from the view's fragment, so the view must be able to return that
        // fragment when the presenter is created.
        pageModel=new LocalLeaseHourseDetailMode(v.getThisFragment());
    }
    @Override
    public void requestData(boolean my,String id) {
        // The model reports errors on this request as onResult(null), so showDetail can receive
        // null, and this model does not reach the empty onFailed.
        pageModel.requestResult(my, id, new LocalLeaseHourseDetailContract.IPageResultCallBack() {
            @Override
            public void onResult(LocalOldHourseBean result) {
                iPageView.showDetail(result);
            }

            @Override
            public void onFailed(int code, String msg) {

            }
        });
    }

    @Override
    public void requestSystemData(boolean my, String id) {
        // Same as requestData but uses the system detail request.
        pageModel.requestSystemResult(my, id, new LocalLeaseHourseDetailContract.IPageResultCallBack() {
            @Override
            public void onResult(LocalOldHourseBean result) {
                iPageView.showDetail(result);
            }

            @Override
            public void onFailed(int code, String msg) {

            }
        });
    }
    @Override
    public void requestCallProcessResult(String id) {
        // Replaces the call process list and shows the server total as text; a first page ignores
        // the hasMore flag.
        pageModel.requestCallProcessResult(id, new LocalLeaseHourseDetailContract.IPageCallProcessResultCallBack() {
            @Override
            public void onResult(CallProcessRecordResultBean result, boolean b) {
                iPageView.refCallProcessRecordList(result.getData().getItems());
                iPageView.refCallProcessRecordCount(String.valueOf(result.getData().getTotal()));
            }

            @Override
            public void onFailed(int code, String msg) {
                iPageView.showToast(msg);
            }
        });
    }
    @Override
    public void requestProcessResult(String id) {
        // Same replace-and-count flow for the process list.
        pageModel.requestProcessResult(id, new LocalLeaseHourseDetailContract.IPageProcessResultCallBack() {
            @Override
            public void onResult(ProcessRecordResultBean result, boolean b) {
                iPageView.refProcessRecordList(result.getData().getItems());
                iPageView.refProcessRecordCount(String.valueOf(result.getData().getTotal()));
            }

            @Override
            public void onFailed(int code, String msg) {
                iPageView.showToast(msg);
            }
        });
    }
    @Override
    public void requestSystemResult(String id) {
        // Same replace-and-count flow for the system list.
        pageModel.requestSystemResult(id, new LocalLeaseHourseDetailContract.IPageSystemResultCallBack() {
            @Override
            public void onResult(LocalOldHouseResultBean result, boolean b) {
                iPageView.refSystemRecordList(result.getData().getItems());
                iPageView.refSystemCount(String.valueOf(result.getData().getTotal()));
            }

            @Override
            public void onFailed(int code, String msg) {
                iPageView.showToast(msg);
            }
        });
    }

    @Override
    public void requestKeyResult(String id) {
        pageModel.requestKeyResult(id, new LocalLeaseHourseDetailContract.IPageKeyResultCallBack() {
            @Override
            public void onResult(KeyRecordResultBean result, boolean b) {
                // The model signals a key-list error with a null result, so the list is set to
                // null and the key count keeps its previous text.
                if (result!=null){
                    iPageView.refKeyRecordList(result.getData().getItems());
                    iPageView.refKeyCount(String.valueOf(result.getData().getTotal()));
                } else {
                    iPageView.refKeyRecordList(null);
                }

            }

            @Override
            public void onFailed(int code, String msg) {
                iPageView.showToast(msg);
            }
        });
    }
    @Override
    public void requestMoreSystemResult(int page, String id) {
        pageModel.requestMoreSystemResult(page, id, new LocalLeaseHourseDetailContract.IPageSystemResultCallBack() {
            @Override
            public void onResult(LocalOldHouseResultBean result, boolean b) {
                iPageView.addSystemRecordList(result.getData().getItems());
                // b is true while the items shown plus the new ones stay below the server total,
                // so the view keeps offering load-more.
                iPageView.setLoadSystem(b);
            }

            @Override
            public void onFailed(int code, String msg) {
                iPageView.showToast(msg);
            }
        });
    }
    @Override
    public void requestMoreProcessResult(int page, String id) {
        // Same append-and-flag flow as requestMoreSystemResult, for the process list.
        pageModel.requestMoreProcessResult(page, id, new LocalLeaseHourseDetailContract.IPageProcessResultCallBack() {
            @Override
            public void onResult(ProcessRecordResultBean result, boolean b) {
                iPageView.addProcessRecordList(result.getData().getItems());
                iPageView.setLoadProcess(b);
            }

            @Override
            public void onFailed(int code, String msg) {
                iPageView.showToast(msg);
            }
        });
    }
    @Override
    public void requestMoreCallProcessResult(int page, String id) {
        // Same append-and-flag flow, for the call process list.
        pageModel.requestMoreCallProcessResult(page, id, new LocalLeaseHourseDetailContract.IPageCallProcessResultCallBack() {
            @Override
            public void onResult(CallProcessRecordResultBean result, boolean isLoadMore) {
                iPageView.addCallProcessRecordList(result.getData().getItems());
                iPageView.setLoadCallProcess(isLoadMore);
            }

            @Override
            public void onFailed(int code, String msg) {
                iPageView.showToast(msg);
            }
        });
    }
    @Override
    public void requestMoreKeyResult(int page, String id) {
        // Same append-and-flag flow, for the key list; here errors come through onFailed and not
        // as a null result.
        pageModel.requestMoreKeyResult(page, id, new LocalLeaseHourseDetailContract.IPageKeyResultCallBack() {
            @Override
            public void onResult(KeyRecordResultBean result, boolean b) {
                iPageView.addKeyRecordList(result.getData().getItems());
                iPageView.setLoadKey(b);
            }

            @Override
            public void onFailed(int code, String msg) {
                iPageView.showToast(msg);
            }
        });
    }

    @Override
    public void requestUpExclusivePhotosResult(LocalOldHourseBean hb, ArrayList<String> files) {
        // Uploads first and then modifies. On success it reloads the detail by hb's id with my set
        // to false and shows a toast. On any failure it shows the message, which is the model's
        // fixed text with code -1 when a photo could not be uploaded.
        pageModel.requestUpExclusivePhotosResult(hb, files, new LocalLeaseHourseDetailContract.IPageResultCallBack() {
            @Override
            public void onResult(LocalOldHourseBean result) {
                requestData(false, hb.getId());
                iPageView.showToast("独家协议上传成功");
            }

            @Override
            public void onFailed(int code, String msg) {
                iPageView.showToast(msg);
            }
        });
    }
}
