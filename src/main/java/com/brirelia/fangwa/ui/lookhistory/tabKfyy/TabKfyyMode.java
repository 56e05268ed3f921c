/*
 * Loads pages of house history records for a tab and reports each result through an
 * ILeaseHSCallBack. It picks one of six NetUtil requests from the user's role name and a type code
 * of 0, 1 or 2. requestResult fetches page 1 and resets the page counter, while requestMoreData
 * fetches the page after the counter and advances it only on success. The counter is one field
 * shared by every type and both role branches, so after a type switch paging goes on from the old
 * type's count until a requestResult succeeds. Both methods set the last-page flag by comparing
 * the rows held so far with the total the server reports.
 */
package com.brirelia.fangwa.ui.lookhistory.tabKfyy;

import com.brirelia.fangwa.application.UserCenter;
import com.brirelia.fangwa.net.BaseObserver;
import com.brirelia.fangwa.net.NetUtil;
import com.brirelia.fangwa.net.RequstBean.HisHouseResultBean;
import com.brirelia.fangwa.ui.commom.baseview.BaseFragment;
import com.brirelia.fangwa.ui.commom.baseview.BaseMode;

/**
 * Every NetUtil call gets the fragment passed in here, through getBaseFragment(), as its first
 * argument.
 */
public class TabKfyyMode extends BaseMode implements TabKfyyContract.ILeaseHSMode {
    public TabKfyyMode(BaseFragment baseFragment) {
        super(baseFragment);
    }

    /**
     * Holds the last page loaded. It starts at 1, so the first requestMoreData asks for page 2,
     * which assumes page 1 came from requestResult.
     */
    int page = 1;
    /**
     * Rows per page, sent with every request in both methods; the last-page test never reads it.
     */
    int limit = 30;
    boolean sucee;

    @Override
    public void requestMoreData(int type, final int size, final TabKfyyContract.ILeaseHSCallBack cllback) {
        // getRoleName() must not return null, since equals is called on it; any role name that
        // does not match takes the else branch.
        if (UserCenter.getOurInstance().getRoleName().equals("中介")) {
            // A type other than 0, 1 or 2 starts no request, so the callback is never called.
            if (type == 0) { //二手房
                NetUtil.getInstance().yyhisSecond(getBaseFragment(), page + 1, limit, new BaseObserver<HisHouseResultBean>() {
                    @Override
                    public void onHandleSuccess(HisHouseResultBean hisHouseResultBean) {
                        // The counter moves only here, so after a failure the next call asks for
                        // the same page again.
                        page++;
                        // Worked example: with 30 rows held, 30 new rows and a server total of 55,
                        // total is 60 and 60 >= 55 marks the last page; with a server total of 100
                        // it does not.
                        int total = size + hisHouseResultBean.getData().getItems().size();
                        // The page reported is the one just loaded, which now equals the counter.
                        cllback.onResult(true, hisHouseResultBean.getData().getItems(), page, total >= hisHouseResultBean.getData().getTotal());
                    }

                    @Override
                    public void onHandleError(int code, String msg) {
                        // The base observer's own error handling runs before the caller is told.
                        super.onHandleError(code, msg);
                        // A failure sends a null list and the page that failed, and never reports
                        // the last page, so the caller can retry.
                        cllback.onResult(false, null, page + 1, false);
                    }
                });
            } else if (type == 1) {//租房
                // Same flow as type 0 with its own request; the counter and the last-page test are
                // handled the same way.
                NetUtil.getInstance().yyhisLese(getBaseFragment(), page + 1, limit, new BaseObserver<HisHouseResultBean>() {
                    @Override
                    public void onHandleSuccess(HisHouseResultBean hisHouseResultBean) {
                        page++;
                        int total = size + hisHouseResultBean.getData().getItems().size();
                        cllback.onResult(true, hisHouseResultBean.getData().getItems(), page, total >= hisHouseResultBean.getData().getTotal());
                    }

                    @Override
                    public void onHandleError(int code, String msg) {
                        super.onHandleError(code, msg);
                        cllback.onResult(false, null, page + 1, false);
                    }
                });
            } else if (type == 2) {
                // Type 2 also follows the type 0 flow.
                NetUtil.getInstance().yyhisBuss(getBaseFragment(), page + 1, limit, new BaseObserver<HisHouseResultBean>() {
                    @Override
                    public void onHandleSuccess(HisHouseResultBean hisHouseResultBean) {
                        page++;
                        int total = size + hisHouseResultBean.getData().getItems().size();
                        cllback.onResult(true, hisHouseResultBean.getData().getItems(), page, total >= hisHouseResultBean.getData().getTotal());
                    }

                    @Override
                    public void onHandleError(int code, String msg) {
                        super.onHandleError(code, msg);
                        cllback.onResult(false, null, page + 1, false);
                    }
                });
            }
        } else {
            // Other roles use the useryyhis requests with the same page, limit and callback
            // handling as the branch above.
            if (type == 0) {
                NetUtil.getInstance().useryyhisSecond(getBaseFragment(), page + 1, limit, new BaseObserver<HisHouseResultBean>() {
                    @Override
                    public void onHandleSuccess(HisHouseResultBean hisHouseResultBean) {
                        page++;
                        int total = size + hisHouseResultBean.getData().getItems().size();
                        cllback.onResult(true, hisHouseResultBean.getData().getItems(), page, total >= hisHouseResultBean.getData().getTotal());
                    }

                    @Override
                    public void onHandleError(int code, String msg) {
                        super.onHandleError(code, msg);
                        cllback.onResult(false, null, page + 1, false);
                    }
                });
            } else if (type == 1) {//租房
                NetUtil.getInstance().useryyhisLese(getBaseFragment(), page + 1, limit, new BaseObserver<HisHouseResultBean>() {
                    @Override
                    public void onHandleSuccess(HisHouseResultBean hisHouseResultBean) {
                        page++;
                        int total = size + hisHouseResultBean.getData().getItems().size();
                        cllback.onResult(true, hisHouseResultBean.getData().getItems(), page, total >= hisHouseResultBean.getData().getTotal());
                    }

                    @Override
                    public void onHandleError(int code, String msg) {
                        super.onHandleError(code, msg);
                        cllback.onResult(false, null, page + 1, false);
                    }
                });
            } else if (type == 2) {
                NetUtil.getInstance().useryyhisBuss(getBaseFragment(), page + 1, limit, new BaseObserver<HisHouseResultBean>() {
                    @Override
                    public void onHandleSuccess(HisHouseResultBean hisHouseResultBean) {
                        page++;
                        int total = size + hisHouseResultBean.getData().getItems().size();
                        cllback.onResult(true, hisHouseResultBean.getData().getItems(), page, total >= hisHouseResultBean.getData().getTotal());
                    }

                    @Override
                    public void onHandleError(int code, String msg) {
                        super.onHandleError(code, msg);
                        cllback.onResult(false, null, page + 1, false);
                    }
                });
            }
        }
    }

    @Override
    public void requestResult(int type, final TabKfyyContract.ILeaseHSCallBack cllback) {
        if (UserCenter.getOurInstance().getRoleName().equals("中介")) {
            if (type == 0) { //二手房
                NetUtil.getInstance().yyhisSecond(getBaseFragment(), 1, limit, new BaseObserver<HisHouseResultBean>() {
                    @Override
                    public void onHandleSuccess(HisHouseResultBean hisHouseResultBean) {
                        // Worked example: 12 rows back with a server total of 12 gives 12 >= 12,
                        // so the first page is also the last; 30 rows out of 55 is not.
                        int total = hisHouseResultBean.getData().getItems().size();
                        // The reset happens only on success, so after a failed refresh the next
                        // requestMoreData goes on from the page earlier paging reached.
                        page = 1;
                        cllback.onResult(true, hisHouseResultBean.getData().getItems(), page, total >= hisHouseResultBean.getData().getTotal());
                    }

                    @Override
                    public void onHandleError(int code, String msg) {
                        super.onHandleError(code, msg);
                        // On failure, page still holds the earlier value, but 1 is reported.
                        cllback.onResult(false, null, 1, false);
                    }
                });
            } else if (type == 1) {//租房
                NetUtil.getInstance().yyhisLese(getBaseFragment(), 1, limit, new BaseObserver<HisHouseResultBean>() {
                    @Override
                    public void onHandleSuccess(HisHouseResultBean hisHouseResultBean) {
                        int total = hisHouseResultBean.getData().getItems().size();
                        page = 1;
                        cllback.onResult(true, hisHouseResultBean.getData().getItems(), page, total >= hisHouseResultBean.getData().getTotal());
                    }

                    @Override
                    public void onHandleError(int code, String msg) {
                        super.onHandleError(code, msg);
                        cllback.onResult(false, null, 1, false);
                    }
                });
            } else if (type == 2) {
                NetUtil.getInstance().yyhisBuss(getBaseFragment(), 1, limit, new BaseObserver<HisHouseResultBean>() {
                    @Override
                    public void onHandleSuccess(HisHouseResultBean hisHouseResultBean) {
                        int total = hisHouseResultBean.getData().getItems().size();
                        page = 1;
                        cllback.onResult(true, hisHouseResultBean.getData().getItems(), page, total >= hisHouseResultBean.getData().getTotal());
                    }

                    @Override
                    public void onHandleError(int code, String msg) {
                        super.onHandleError(code, msg);
                        cllback.onResult(false, null, 1, false);
                    }
                });
            }
        } else {
            if (type == 0) {
                // Other roles refresh through the useryyhis requests, handled the same way as the
                // branch above.
                NetUtil.getInstance().useryyhisSecond(getBaseFragment(), 1, limit, new BaseObserver<HisHouseResultBean>() {
                    @Override
                    public void onHandleSuccess(HisHouseResultBean hisHouseResultBean) {
                        int total = hisHouseResultBean.getData().getItems().size();
                        page = 1;
                        cllback.onResult(true, hisHouseResultBean.getData().getItems(), page, total >= hisHouseResultBean.getData().getTotal());
                    }

                    @Override
                    public void onHandleError(int code, String msg) {
                        super.onHandleError(code, msg);
                        cllback.onResult(false, null, 1, false);
                    }
                });
            } else if (type == 1) {//租房
                NetUtil.getInstance().useryyhisLese(getBaseFragment(), 1, limit, new BaseObserver<HisHouseResultBean>() {
                    @Override
                    public void onHandleSuccess(HisHouseResultBean hisHouseResultBean) {
                        int total = hisHouseResultBean.getData().getItems().size();
                        page = 1;
                        cllback.onResult(true, hisHouseResultBean.getData().getItems(), page, total >= hisHouseResultBean.getData().getTotal());
                    }

                    @Override
                    public void onHandleError(int code, String msg) {
                        super.onHandleError(code, msg);
                        cllback.onResult(false, null, 1, false);
                    }
                });
            } else if (type == 2) {
                NetUtil.getInstance().useryyhisBuss(getBaseFragment(), 1, limit, new BaseObserver<HisHouseResultBean>() {
                    @Override
                    public void onHandleSuccess(HisHouseResultBean hisHouseResultBean) {
                        int total = hisHouseResultBean.getData().getItems().size();
                        page = 1;
                        cllback.onResult(true, hisHouseResultBean.getData().getItems(), page, total >= hisHouseResultBean.getData().getTotal());
                    }

                    @Override
                    public void onHandleError(int code, String msg) {
                        super.onHandleError(code, msg);
                        cllback.onResult(false, null, 1, false);
                    }
                });
            }
        }
    }
}
