/*
 * Presenter for a house detail page that turns each view request into a call on a
 * LocalOldHourseDetailMode built from the view's fragment, then routes the callback result back to
 * the view. Detail loads feed showDetail, and the three photo uploads reload the detail and
 * confirm with a toast when they succeed. Each of the four record kinds (process, call process,
 * system, key) has a first-page method that hands over the items and total count, and a load-more
 * method that appends items and passes on the model's isLoadMore flag. Failures show the server
 * message as a toast, except for the two detail loads, whose failures leave the view untouched.
 */
package com.brirelia.fangwa.ui.localhsmanage.sale.oldhourse.detail;

import com.brirelia.fangwa.bean.LocalOldHourseBean;
import com.brirelia.fangwa.net.RequstBean.CallProcessRecordResultBean;
import com.brirelia.fangwa.net.RequstBean.KeyRecordResultBean;
import com.brirelia.fangwa.net.RequstBean.LocalOldHouseResultBean;
import com.brirelia.fangwa.net.RequstBean.ProcessRecordResultBean;

import java.util.ArrayList;

public class LocalOldHourseDetailPresent implements LocalOldHourseDetailContract.IPagePresenter {


    /**
     * Created once in the constructor and used by every request method; all server work goes
     * through it.
     */
    LocalOldHourseDetailContract.IPageMode pageModel;
    /**
     * Held for the presenter's lifetime; every success or failure callback below writes to it.
     */
    LocalOldHourseDetailContract.IPageView iPageView;



    public LocalOldHourseDetailPresent(LocalOldHourseDetailContract.IPageView v) {
        this.iPageView = v;
        // The model is bound to the view's fragment, so getThisFragment must already return a
        // usable fragment when the presenter is constructed.
        pageModel = new LocalOldHourseDetailMode(v.getThisFragment());
    }

    @Override
    public void requestData(boolean isLocal,String id) {
        // isLocal and id go to the model unchanged; the resulting bean goes to showDetail, and a
        // failure does nothing.
        pageModel.requestResult(isLocal, id, new LocalOldHourseDetailContract.IPageResultCallBack() {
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
    public void requestSystemData(boolean isLocal, String id) {
        // Same flow as requestData but through the model's three-argument requestSystemResult;
        // both methods end in showDetail.
        pageModel.requestSystemResult(isLocal, id, new LocalOldHourseDetailContract.IPageResultCallBack() {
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
    public void requestUpContractsPhotosResult(String id, ArrayList<String> files) {
        pageModel.requestUpContractsPhotosResult(id,files, new LocalOldHourseDetailContract.IPageResultCallBack() {
            @Override
            public void onResult(LocalOldHourseBean result) {
                // The upload's result bean is not used; the page reloads its detail instead,
                // always with isLocal false, whatever flag first loaded the page.
                requestData(false, id);
                iPageView.showToast("合同上传成功");
            }

            @Override
            public void onFailed(int code, String msg) {
                iPageView.showToast(msg);
            }
        });
    }

    @Override
    public void requestUpCertificatePhotosResult(String id, ArrayList<String> files) {
        pageModel.requestUpCertificatePhotosResult(id,files, new LocalOldHourseDetailContract.IPageResultCallBack() {
            @Override
            public void onResult(LocalOldHourseBean result) {
                // Mirrors the contract upload: reload the detail with isLocal false, then confirm
                // with the certificate message.
                requestData(false, id);
                iPageView.showToast("房本上传成功");
            }

            @Override
            public void onFailed(int code, String msg) {
                iPageView.showToast(msg);
            }
        });
    }

    @Override
    public void requestUpExclusivePhotosResult(LocalOldHourseBean hb, ArrayList<String> files) {
        // Unlike the other two uploads, this one takes the whole bean hb, and the refresh reads
        // hb.getId(), so hb must not be null by the time the upload succeeds.
        pageModel.requestUpExclusivePhotosResult(hb,files, new LocalOldHourseDetailContract.IPageResultCallBack() {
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

    @Override
    public void requestProcessResult(String id) {
         pageModel.requestProcessResult(id, new LocalOldHourseDetailContract.IPageProcessResultCallBack() {
             @Override
             public void onResult(ProcessRecordResultBean result,boolean isLoadMore) {
                 // First page: the items go to refProcessRecordList, and the total becomes the
                 // count text through String.valueOf, e.g. a total of 12 gives "12"; isLoadMore is
                 // not read here.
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
    public void requestCallProcessResult(String id) {
        pageModel.requestCallProcessResult(id, new LocalOldHourseDetailContract.IPageCallProcessResultCallBack() {
            @Override
            public void onResult(CallProcessRecordResultBean result, boolean isLoadMore) {
                // Same first-page pattern as the process records: the items go to the list, and
                // getTotal as text goes to the count.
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
    public void requestSystemResult(String id) {
        pageModel.requestSystemResult(id, new LocalOldHourseDetailContract.IPageSystemResultCallBack() {
            @Override
            public void onResult(LocalOldHouseResultBean result, boolean isLoadMore) {
                // The one-argument requestSystemResult is the record-list overload, separate from
                // the detail overload used by requestSystemData; it fills the system record list
                // and count.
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
        pageModel.requestKeyResult(id, new LocalOldHourseDetailContract.IPageKeyResultCallBack() {

            @Override
            public void onResult(KeyRecordResultBean result, boolean isLoadMore) {
                // Key records follow the same first-page pattern: list first, then the total as
                // text.
                iPageView.refKeyRecordList(result.getData().getItems());
                iPageView.refKeyCount(String.valueOf(result.getData().getTotal()));

            }

            @Override
            public void onFailed(int code, String msg) {
                iPageView.showToast(msg);

            }
        });
    }

    @Override
    public void requestMoreSystemResult(int newpage,String id) {
        // Load more: the items of page newpage are passed to addSystemRecordList, and the model's
        // isLoadMore goes to setLoadSystem; the count is not updated.
        pageModel.requestMoreSystemResult(newpage,id, new LocalOldHourseDetailContract.IPageSystemResultCallBack() {
            @Override
            public void onResult(LocalOldHouseResultBean result, boolean isLoadMore) {
                iPageView.addSystemRecordList(result.getData().getItems());
                iPageView.setLoadSystem(isLoadMore);
            }

            @Override
            public void onFailed(int code, String msg) {
                iPageView.showToast(msg);

            }
        });
    }

    @Override
    public void requestMoreProcessResult(int newpage, String id) {
        pageModel.requestMoreProcessResult(newpage,id, new LocalOldHourseDetailContract.IPageProcessResultCallBack() {
            @Override
            public void onResult(ProcessRecordResultBean result, boolean isLoadMore) {
                // Same append pattern for process records; the caller supplies newpage, and this
                // presenter keeps no page counter of its own.
                iPageView.addProcessRecordList(result.getData().getItems());
                iPageView.setLoadProcess(isLoadMore);
            }

            @Override
            public void onFailed(int code, String msg) {
                iPageView.showToast(msg);
            }
        });
    }

    @Override
    public void requestMoreCallProcessResult(int newpage, String id) {
        // The model method here is requestCallMoreProcessResult, whose word order differs from
        // this presenter's method; its items are appended and isLoadMore goes to
        // setLoadCallProcess.
        pageModel.requestCallMoreProcessResult(newpage, id, new LocalOldHourseDetailContract.IPageCallProcessResultCallBack() {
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
    public void requestMoreKeyResult(int newpage, String id) {
        pageModel.requestMoreKeyResult(newpage, id, new LocalOldHourseDetailContract.IPageKeyResultCallBack() {
            @Override
            public void onResult(KeyRecordResultBean result, boolean isLoadMore) {
                // Key records use the same append pattern, and isLoadMore goes to setLoadKey.
                iPageView.addKeyRecordList(result.getData().getItems());
                iPageView.setLoadKey(isLoadMore);
            }

            @Override
            public void onFailed(int code, String msg) {
                iPageView.showToast(msg);

            }
        });
    }
}
