/*
 * Checks the form data held by the page view, then passes its image paths and request bean to the
 * model and reports the outcome back to the view. Both submit paths run the same checks: a city id
 * must be set and at least one image path must be present, otherwise a toast is shown and nothing
 * is sent. The progress dialog is shown before the model call and hidden in each callback branch.
 */
package com.brirelia.fangwa.ui.fabu.aaddyhk;

import android.content.Context;

import com.brirelia.fangwa.net.RequstBean.BaseBeanSub;
import com.brirelia.fangwa.utils.StringUtil;

public class AdyhkPresent implements AdyhkContract.IPagePresenter {

	Context mContext;

	AdyhkContract.IPageView iPageView;
	AdyhkContract.IPageMode pageModel;

	public AdyhkPresent(AdyhkContract.IPageView view) {
		iPageView = view;
		pageModel = new AdyhkMode(view.getThisFragment());
	}

	@Override
	public void requestData(String orderNo) {
		if (StringUtil.isStringEmpty(iPageView.getRqBean().getCityId())) {
			iPageView.showToast("请选择城市");
			return;

		}
		if (iPageView.getListFile().size() <= 0) {
			iPageView.showToast("图片不能为空！");
			return;
		}
		iPageView.showDialogProgress("");
		pageModel.requestResult(iPageView.getListFile(), iPageView.getRqBean(), new AdyhkContract.IPageResultCallBack() {
			@Override
			public void onResult(BaseBeanSub result) {

				// An empty id means a new record, so the success toast differs between creating
				// and editing.
				if (StringUtil.isStringEmpty(iPageView.getRqBean().getId())) {
					iPageView.showToast("提交成功");
				} else {
					iPageView.showToast("修改成功");
				}
				iPageView.hideDialogProgress();

				iPageView.onSu();

			}

			@Override
			public void onFailed(int code, String msg) {
				iPageView.hideDialogProgress();
				iPageView.onFailed(code,msg);
			}
		});

	}

	public void requestDataWt() {
		if (StringUtil.isStringEmpty(iPageView.getRqBean().getCityId())) {
			iPageView.showToast("请选择城市");
			return;

		}
		if (iPageView.getListFile().size() <= 0) {
			iPageView.showToast("图片不能为空！");
			return;
		}
		iPageView.showDialogProgress("");
		pageModel.requestResultWt(iPageView.getListFile(), iPageView.getRqBean(), new AdyhkContract.IPageResultCallBack() {
			@Override
			public void onResult(BaseBeanSub result) {


				iPageView.hideDialogProgress();

				iPageView.onSu();

			}

			@Override
			public void onFailed(int code, String msg) {
				iPageView.hideDialogProgress();
			}
		});

	}
}
