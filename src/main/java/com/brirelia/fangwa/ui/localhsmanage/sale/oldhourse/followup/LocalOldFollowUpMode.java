/*
 * Builds follow-up list requests from the filter bean and sends them to one of two list endpoints,
 * the second one when audio records are selected. The page field is shared between a refresh,
 * which asks for page 1 and resets it on success, and load-more, which asks for the next page and
 * advances it on success. Each result goes to the callback with its page and a flag telling
 * whether everything has been loaded.
 */
package com.brirelia.fangwa.ui.localhsmanage.sale.oldhourse.followup;

import com.brirelia.fangwa.bean.dropmenu.LocalOldFolloupDropDatasBean;
import com.brirelia.fangwa.net.BaseObserver;
import com.brirelia.fangwa.net.NetUtil;
import com.brirelia.fangwa.net.RequstBean.LocalFollowUpResultBean;
import com.brirelia.fangwa.net.RequstBean.LocalFollowupReqBean;
import com.brirelia.fangwa.ui.commom.baseview.BaseFragment;
import com.brirelia.fangwa.ui.commom.baseview.BaseMode;

public class LocalOldFollowUpMode extends BaseMode implements LocalOldFollowUpContract.IOldHSMode {
	int page=1;
	/**
	 * Page size sent with every request.
	 */
	int limit=30;
	boolean sucee;
	public LocalOldFollowUpMode(BaseFragment baseFragment) {
		super(baseFragment);
	}

	@Override
	public void requestMoreData(boolean isaudio, int size, LocalOldFolloupDropDatasBean key, LocalOldFollowUpContract.IOldHSCallBack cllback) {
		LocalFollowupReqBean newHouseReqBean = new LocalFollowupReqBean();
		newHouseReqBean.setEndTime(key.getEndTime());
		newHouseReqBean.setStartTime(key.getStartTime());
		newHouseReqBean.setKeyword(key.getKeyword());
		newHouseReqBean.setUserId(key.getUserId());
		newHouseReqBean.setHouseType(key.getHouseType());
		// Asks for one past the last loaded page. Page advances only in the success handler, so a
		// failed request is retried with the same number.
		newHouseReqBean.setPage(page + 1);
		newHouseReqBean.setLimit(limit);
		if (isaudio) {
			NetUtil.getInstance().processlistquery2(getBaseFragment(), newHouseReqBean, new BaseObserver<LocalFollowUpResultBean>() {
				@Override
				public void onHandleSuccess(LocalFollowUpResultBean oldHouseResultBean) {
					page++;
					// The loaded count is the caller's size plus this page. For example, with
					// limit 30, a size of 30 and a reply of 30 items against a total of 75, the
					// count is 60, so more remain. A next page of 15 makes 75 and reports the last
					// page.
					int total = size + oldHouseResultBean.getData().getItems().size();
					cllback.onResult(true, oldHouseResultBean.getData().getItems(), page, total >= oldHouseResultBean.getData().getTotal());
				}

				@Override
				public void onHandleError(int code, String msg) {
					super.onHandleError(code, msg);
					// Reports one past the current page so the list treats this as a failed
					// load-more, not a fresh list.
					cllback.onResult(false, null, page + 1, false);
				}
			});
		} else {
			NetUtil.getInstance().processlistquery(getBaseFragment(), newHouseReqBean, new BaseObserver<LocalFollowUpResultBean>() {
				@Override
				public void onHandleSuccess(LocalFollowUpResultBean oldHouseResultBean) {
					page++;
					int total = size + oldHouseResultBean.getData().getItems().size();
					cllback.onResult(true, oldHouseResultBean.getData().getItems(), page, total >= oldHouseResultBean.getData().getTotal());
				}

				@Override
				public void onHandleError(int code, String msg) {
					super.onHandleError(code, msg);
					cllback.onResult(false, null, page + 1, false);
				}
			});
		}
	}

	@Override
	public void requestResult(boolean isaudio, LocalOldFolloupDropDatasBean key, LocalOldFollowUpContract.IOldHSCallBack cllback) {
		LocalFollowupReqBean newHouseReqBean = new LocalFollowupReqBean();
		newHouseReqBean.setPage(1);
		newHouseReqBean.setEndTime(key.getEndTime());
		newHouseReqBean.setStartTime(key.getStartTime());
		newHouseReqBean.setKeyword(key.getKeyword());
		newHouseReqBean.setUserId(key.getUserId());
		newHouseReqBean.setHouseType(key.getHouseType());
		newHouseReqBean.setLimit(limit);
		if(isaudio) {
			NetUtil.getInstance().processlistquery2(getBaseFragment(), newHouseReqBean, new BaseObserver<LocalFollowUpResultBean>() {
				@Override
				public void onHandleSuccess(LocalFollowUpResultBean oldHouseResultBean) {
					// Only this page's items count toward the total, since a refresh starts the
					// list anew.
					int total = oldHouseResultBean.getData().getItems().size();
					// Set only on success; a failed refresh leaves page as it was and reports page
					// 1.
					page = 1;
					cllback.onResult(true, oldHouseResultBean.getData().getItems(), page, total >= oldHouseResultBean.getData().getTotal());
				}

				@Override
				public void onHandleError(int code, String msg) {
					super.onHandleError(code, msg);
					cllback.onResult(false, null, 1, false);
				}
			});
		}else{
			NetUtil.getInstance().processlistquery(getBaseFragment(), newHouseReqBean, new BaseObserver<LocalFollowUpResultBean>() {
				@Override
				public void onHandleSuccess(LocalFollowUpResultBean oldHouseResultBean) {
					int total = oldHouseResultBean.getData().getItems().size();
					page = 1;
					cllback.onResult(true, oldHouseResultBean.getData().getItems(), page, total >= oldHouseResultBean.getData().getTotal());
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
