/*
 * Groups the interfaces that tie the follow-up list view, its presenter and its network model
 * together. The view supplies filter data and receives pages, the presenter drives requests, and
 * the model reports each page through a callback.
 */
package com.brirelia.fangwa.ui.localhsmanage.sale.oldhourse.followup;

import com.brirelia.fangwa.bean.dropmenu.LocalOldFolloupDropDatasBean;
import com.brirelia.fangwa.net.RequstBean.LocalFollowUpResultBean;
import com.brirelia.fangwa.ui.commom.baseview.IBaseView;
import com.brirelia.fangwa.ui.localhsmanage.sale.oldhourse.dropmenu.LocalOldHsTabCityView;
import com.brirelia.fangwa.ui.localhsmanage.sale.oldhourse.dropmenu.LocalOldHsTabTypeView;
import com.brirelia.fangwa.ui.localhsmanage.sale.oldhourse.followup.dropmenu.LocalOldFollowUpTabMoreView;
import com.brirelia.fangwa.ui.localhsmanage.sale.oldhourse.followup.dropmenu.LocalOldFollowUpTabTypeView;

import java.util.ArrayList;

public class LocalOldFollowUpContract {
	public interface  IOldHSPresenter {
		/**
		 * Builds the request filter from the given tab views; the list fragment passes its type
		 * argument as city and null for loupanCountView and cqCountView.
		 */
		LocalOldFolloupDropDatasBean getDataFromView(String city, String searchText, LocalOldHsTabCityView loupanCountView, LocalOldFollowUpTabTypeView priceView, LocalOldHsTabTypeView cqCountView, LocalOldFollowUpTabMoreView statuesView);
		void requestMoreData();
		void requestData();
	}

	public interface IOldHSMode {
		void requestMoreData(boolean isaudio, int size, LocalOldFolloupDropDatasBean key, IOldHSCallBack cllback);
		void requestResult(boolean isaudio, LocalOldFolloupDropDatasBean key, IOldHSCallBack cllback);
	}

	/**
	 * 返回
	 */
	public interface IOldHSCallBack {
		/**
		 * Page 1 marks a fresh list that replaces what is shown, higher pages are appended, and
		 * lastpage tells the list to stop offering load-more.
		 */
		void onResult(boolean sucess, ArrayList<LocalFollowUpResultBean.FollowUpBean> datas, int page, boolean lastpage);
	}

	public interface IInitMenuCallBack {
		void onResult(ArrayList<String> titleText);
	}

	/**
	 * View接口
	 */
	public interface IOldHSView extends IBaseView {
		String getSearchText();
		int getAdapterSize();
		void getDatas(boolean sucess,ArrayList<LocalFollowUpResultBean.FollowUpBean> list,int page,boolean issuc);
		//获取外部View传入的数据
		LocalOldFolloupDropDatasBean getReqData();

		@Override
		void onBack();
	}
}
