/*
 * Fetches paged house-history lists of three types and picks between two sets of NetUtil endpoints
 * by the current user's role name. requestResult loads page 1 and, on success, sets the shared
 * page counter back to 1. requestMoreData asks for the page after the counter and advances the
 * counter only when that response succeeds. Both methods answer through ILeaseHSCallBack with a
 * success flag, the items, a page number and an end flag. The end flag compares the number of
 * items the view will hold with the total the server reports. Because page is shared, a successful
 * refresh makes the next load-more ask for page 2 again.
 */
package com.brirelia.fangwa.ui.lookhistory.takfjl;

import com.brirelia.fangwa.application.UserCenter;
import com.brirelia.fangwa.net.BaseObserver;
import com.brirelia.fangwa.net.NetUtil;
import com.brirelia.fangwa.net.RequstBean.HisHouseResultBean;
import com.brirelia.fangwa.ui.commom.baseview.BaseFragment;
import com.brirelia.fangwa.ui.commom.baseview.BaseMode;

public class TabKfjlMode extends BaseMode implements TabKfjlContract.ILeaseHSMode {
    /**
     * Last page loaded successfully. It starts at 1, a successful refresh sets it back to 1, and
     * each successful load-more adds one.
     */
    int page = 1;
    /**
     * Page size sent with every request, both for a refresh and for load-more.
     */
    int limit = 30;
    boolean sucee;

    /**
     * The fragment goes to BaseMode, and each request hands getBaseFragment() to NetUtil.
     */
    public TabKfjlMode(BaseFragment activity) {
        super(activity);

    }


    /**
     * Loads the page after page. size is the number of items the view already shows; it is added
     * to the new items to decide whether the end is reached. Example with limit 30: size 30, a
     * response of 30 items and total 75 give 60 < 75, so load-more stays open. A next call with
     * size 60, 15 items and total 75 gives 75 >= 75, so the end flag is true.
     */
    @Override
    public void requestMoreData(int type, int size, TabKfjlContract.ILeaseHSCallBack cllback) {
        // A role name equal to "中介" uses the jlhis* calls and any other role uses the userjlhis*
        // calls. equals is called on the returned name, so a null role name throws
        // NullPointerException here.
        if (UserCenter.getOurInstance().getRoleName().equals("中介")) {
            // Types 0, 1 and 2 select the Second, Lese and Buss endpoints. Any other value sends
            // no request, and cllback is never called.
            if (type == 0) {
                // Asks for page + 1 without changing page yet. A failed request therefore leaves
                // the counter unchanged, and a retry asks for the same page.
                NetUtil.getInstance().jlhisSecond(getBaseFragment(), page + 1, limit, new BaseObserver<HisHouseResultBean>() {
                    @Override
                    public void onHandleSuccess(HisHouseResultBean rsb) {
                        // Advances only after success. The new value is the page just loaded, and
                        // it is the number the view receives.
                        page++;
                        // Counts the items the view will hold after appending this page, not just
                        // the page itself.
                        int count = size + rsb.getData().getItems().size();
                        // The last argument becomes true once the shown items plus this page reach
                        // the server total.
                        cllback.onResult(true, rsb.getData().getItems(), page, count >= rsb.getData().getTotal());
                    }

                    @Override
                    public void onHandleError(int code, String msg) {
                        // The base observer's own error handling runs before the failure is passed
                        // to the callback.
                        super.onHandleError(code, msg);
                        // On failure the list is null and the page that failed is reported. The
                        // end flag is false, so the view can offer load-more again.
                        cllback.onResult(false, null, page + 1, false);

                    }
                });
            } else if (type == 1) {
                // Type 1 follows the same flow as type 0, against the jlhisLese endpoint, and page
                // again moves only on success.
                NetUtil.getInstance().jlhisLese(getBaseFragment(), page + 1, limit, new BaseObserver<HisHouseResultBean>() {
                    @Override
                    public void onHandleSuccess(HisHouseResultBean rsb) {
                        page++;
                        int count = size + rsb.getData().getItems().size();
                        cllback.onResult(true, rsb.getData().getItems(), page, count >= rsb.getData().getTotal());
                    }

                    @Override
                    public void onHandleError(int code, String msg) {
                        super.onHandleError(code, msg);
                        // Failure is reported the same way as in the type 0 branch: null list,
                        // attempted page, end flag false.
                        cllback.onResult(false, null, page + 1, false);
                    }
                });
            } else if (type == 2) {
                // Type 2 follows the same flow, against the jlhisBuss endpoint.
                NetUtil.getInstance().jlhisBuss(getBaseFragment(), page + 1, limit, new BaseObserver<HisHouseResultBean>() {
                    @Override
                    public void onHandleSuccess(HisHouseResultBean rsb) {
                        page++;
                        int count = size + rsb.getData().getItems().size();
                        cllback.onResult(true, rsb.getData().getItems(), page, count >= rsb.getData().getTotal());
                    }

                    @Override
                    public void onHandleError(int code, String msg) {
                        super.onHandleError(code, msg);
                        cllback.onResult(false, null, page + 1, false);
                    }
                });
            }
        } else {
            // Roles other than "中介" use the same three types, mapped to the userjlhis* calls with
            // the same page handling.
            if (type == 0) {
                // Type 0 for this role goes to userjlhisSecond. It asks for page + 1 and leaves
                // page untouched until success.
                NetUtil.getInstance().userjlhisSecond(getBaseFragment(), page + 1, limit, new BaseObserver<HisHouseResultBean>() {
                    @Override
                    public void onHandleSuccess(HisHouseResultBean rsb) {
                        page++;
                        int count = size + rsb.getData().getItems().size();
                        cllback.onResult(true, rsb.getData().getItems(), page, count >= rsb.getData().getTotal());
                    }

                    @Override
                    public void onHandleError(int code, String msg) {
                        super.onHandleError(code, msg);
                        cllback.onResult(false, null, page + 1, false);

                    }
                });
            } else if (type == 1) {
                // Type 1 goes to userjlhisLese with the same page arithmetic.
                NetUtil.getInstance().userjlhisLese(getBaseFragment(), page + 1, limit, new BaseObserver<HisHouseResultBean>() {
                    @Override
                    public void onHandleSuccess(HisHouseResultBean rsb) {
                        page++;
                        int count = size + rsb.getData().getItems().size();
                        cllback.onResult(true, rsb.getData().getItems(), page, count >= rsb.getData().getTotal());
                    }

                    @Override
                    public void onHandleError(int code, String msg) {
                        super.onHandleError(code, msg);
                        cllback.onResult(false, null, page + 1, false);
                    }
                });
            } else if (type == 2) {
                // Type 2 goes to userjlhisBuss with the same page arithmetic.
                NetUtil.getInstance().userjlhisBuss(getBaseFragment(), page + 1, limit, new BaseObserver<HisHouseResultBean>() {
                    @Override
                    public void onHandleSuccess(HisHouseResultBean rsb) {
                        page++;
                        int count = size + rsb.getData().getItems().size();
                        cllback.onResult(true, rsb.getData().getItems(), page, count >= rsb.getData().getTotal());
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

    /**
     * Refresh: always asks for page 1, whatever page holds, so it can restart the list at any
     * time. Only the returned items are counted, because the view replaces its contents. Example:
     * 30 items with total 75 leaves load-more open; 12 items with total 12 sets the end flag at
     * once.
     */
    @Override
    public void requestResult(int type, TabKfjlContract.ILeaseHSCallBack cllback) {
        if (UserCenter.getOurInstance().getRoleName().equals("中介")) {
            if (type == 0) {
                // The page number is the literal 1, not derived from page.
                NetUtil.getInstance().jlhisSecond(getBaseFragment(), 1, limit, new BaseObserver<HisHouseResultBean>() {
                    @Override
                    public void onHandleSuccess(HisHouseResultBean rsb) {
                        int count = rsb.getData().getItems().size();
                        // Resetting page here makes the next requestMoreData ask for page 2.
                        page = 1;
                        cllback.onResult(true, rsb.getData().getItems(), page, count >= rsb.getData().getTotal());
                    }

                    @Override
                    public void onHandleError(int code, String msg) {
                        // The base observer handles the error first, as in requestMoreData.
                        super.onHandleError(code, msg);
                        // When a refresh fails, page still holds its previous value, but the view
                        // receives 1.
                        cllback.onResult(false, null, 1, false);

                    }
                });
            } else if (type == 1) {
                // Type 1 refresh goes to jlhisLese with the same page-1 request and reset.
                NetUtil.getInstance().jlhisLese(getBaseFragment(), 1, limit, new BaseObserver<HisHouseResultBean>() {
                    @Override
                    public void onHandleSuccess(HisHouseResultBean rsb) {
                        int count = rsb.getData().getItems().size();
                        page = 1;
                        cllback.onResult(true, rsb.getData().getItems(), page, count >= rsb.getData().getTotal());
                    }

                    @Override
                    public void onHandleError(int code, String msg) {
                        super.onHandleError(code, msg);
                        cllback.onResult(false, null, 1, false);
                    }
                });
            } else if (type == 2) {
                // Type 2 refresh goes to jlhisBuss with the same page-1 request and reset.
                NetUtil.getInstance().jlhisBuss(getBaseFragment(), 1, limit, new BaseObserver<HisHouseResultBean>() {
                    @Override
                    public void onHandleSuccess(HisHouseResultBean rsb) {
                        int count = rsb.getData().getItems().size();
                        page = 1;
                        cllback.onResult(true, rsb.getData().getItems(), page, count >= rsb.getData().getTotal());
                    }

                    @Override
                    public void onHandleError(int code, String msg) {
                        super.onHandleError(code, msg);
                        cllback.onResult(false, null, 1, false);
                    }
                });
            }
        } else {
            // Roles other than "中介" refresh through the userjlhis* calls for the same three types.
            if (type == 0) {
                NetUtil.getInstance().userjlhisSecond(getBaseFragment(), 1, limit, new BaseObserver<HisHouseResultBean>() {
                    @Override
                    public void onHandleSuccess(HisHouseResultBean rsb) {
                        int count = rsb.getData().getItems().size();
                        page = 1;
                        cllback.onResult(true, rsb.getData().getItems(), page, count >= rsb.getData().getTotal());
                    }

                    @Override
                    public void onHandleError(int code, String msg) {
                        super.onHandleError(code, msg);
                        cllback.onResult(false, null, 1, false);

                    }
                });
            } else if (type == 1) {
                // Type 1 refresh for this role goes to userjlhisLese.
                NetUtil.getInstance().userjlhisLese(getBaseFragment(), 1, limit, new BaseObserver<HisHouseResultBean>() {
                    @Override
                    public void onHandleSuccess(HisHouseResultBean rsb) {
                        int count = rsb.getData().getItems().size();
                        page = 1;
                        cllback.onResult(true, rsb.getData().getItems(), page, count >= rsb.getData().getTotal());
                    }

                    @Override
                    public void onHandleError(int code, String msg) {
                        super.onHandleError(code, msg);
                        cllback.onResult(false, null, 1, false);
                    }
                });
            } else if (type == 2) {
                // Type 2 refresh for this role goes to userjlhisBuss.
                NetUtil.getInstance().userjlhisBuss(getBaseFragment(), 1, limit, new BaseObserver<HisHouseResultBean>() {
                    @Override
                    public void onHandleSuccess(HisHouseResultBean rsb) {
                        int count = rsb.getData().getItems().size();
                        page = 1;
                        cllback.onResult(true, rsb.getData().getItems(), page, count >= rsb.getData().getTotal());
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
