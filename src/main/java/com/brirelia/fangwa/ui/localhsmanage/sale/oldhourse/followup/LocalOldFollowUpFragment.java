/*
 * Shows a paged list of house follow-up records beneath a drop-down filter menu, with
 * pull-to-refresh, load-more and a switch to audio records. initData creates the list presenter
 * and the menu presenter, installs an empty list and asks for menu 9. When getMenuS delivers that
 * menu, it builds the filter tabs and makes the first request. Every request goes through
 * mainPresent, whose answer comes back to getDatas and is merged by addlist. Search text is edited
 * in an overlay owned by the activity, which hands the result back through search.
 */
package com.brirelia.fangwa.ui.localhsmanage.sale.oldhourse.followup;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jakewharton.rxbinding2.view.RxView;
import com.brirelia.fangwa.R;
import com.brirelia.fangwa.application.MyApp;
import com.brirelia.fangwa.bean.FragmentEvent;
import com.brirelia.fangwa.bean.LocalOldHourseBean;
import com.brirelia.fangwa.bean.dropmenu.LocalOldFolloupDropDatasBean;
import com.brirelia.fangwa.bean.dropmenu.newhs.CityMenuParentItem;
import com.brirelia.fangwa.bean.dropmenu.newhs.MoreMenuParentItem;
import com.brirelia.fangwa.bean.dropmenu.newhs.TypeMenuParentItem;
import com.brirelia.fangwa.lib.base.BaseQuickAdapter;
import com.brirelia.fangwa.net.RequstBean.LocalFollowUpResultBean;
import com.brirelia.fangwa.ui.commom.adapters.HomeAdapterOldFollowup;
import com.brirelia.fangwa.ui.commom.baseview.BaseFragment;
import com.brirelia.fangwa.ui.commom.dropmenu.DropMenuContract;
import com.brirelia.fangwa.ui.commom.dropmenu.MyDropDownMenu;
import com.brirelia.fangwa.ui.commom.dropmenu.TabMoreViewTime;
import com.brirelia.fangwa.ui.commom.dropmenu.TabSingleSelectView;
import com.brirelia.fangwa.ui.localhsmanage.lease.detail.LocalLeaseHourseDetailActivity;
import com.brirelia.fangwa.ui.localhsmanage.sale.oldhourse.detail.LocalOldHourseDetailActivity;
import com.brirelia.fangwa.ui.localhsmanage.sale.oldhourse.followup.dropmenu.LocalOldFollowUpDropMenuPresent;
import com.brirelia.fangwa.ui.localhsmanage.sale.oldhourse.followup.dropmenu.LocalOldFollowUpTabMoreView;
import com.brirelia.fangwa.ui.localhsmanage.sale.oldhourse.followup.dropmenu.LocalOldFollowUpTabTypeView;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class LocalOldFollowUpFragment extends BaseFragment implements LocalOldFollowUpContract.IOldHSView, BaseQuickAdapter.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, DropMenuContract.IDropMenuView3 {
	View contentView;
	TextView t_yyjl;
	private MyDropDownMenu dropDownMenu;
	private SwipeRefreshLayout mSwipeRefreshLayout;
	ImageView img_back;
	private TextView et_search;
	private LocalOldFollowUpPresent mainPresent;
	LocalOldFollowUpTabTypeView tabPriceView,tabtype;
	LocalOldFollowUpTabMoreView tabDateView;
	private List<View> popupViews = new ArrayList<>();
	private HomeAdapterOldFollowup homeAdapter;
	private RecyclerView recyclerview;
	LocalOldFollowUpDropMenuPresent dropMenuPresent;

	/**
	 * Releases the adapter on every pause. The same call is made before a first page replaces the
	 * list and when audio records are switched off.
	 */
	@Override
	public void onPause() {
		super.onPause();
		if(homeAdapter!=null) homeAdapter.release();
	}

	/**
	 * Needs recyclerview to have been found by initView already. The adapter reads the type
	 * argument, so the arguments must carry it. Load-more is bound to this recycler view, and the
	 * empty layout shows while there are no items.
	 */
	public void initList(ArrayList<LocalOldHourseBean> list){
		homeAdapter = new HomeAdapterOldFollowup(R.layout.old_house_item_followup,list,getThisFragment());
		homeAdapter.setType(getArguments().getInt("type"));
		homeAdapter.setOnItemClickListener(this);
		//进入动画
		homeAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
		//加载更多
		homeAdapter.setOnLoadMoreListener(this,recyclerview);
		//设置布局管理器
		LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
		recyclerview.setLayoutManager(layoutManager);
		//设置适配器
		recyclerview.setAdapter(homeAdapter);
		//设置空布局
		homeAdapter.setEmptyView(R.layout.fragment_empty);
	}

	@Override
	public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
		LocalFollowUpResultBean.FollowUpBean item = (LocalFollowUpResultBean.FollowUpBean) adapter.getData().get(position);
		// Only the house id and company id are copied into a new bean. Type 11 opens the lease
		// detail screen; any other type opens the second-hand house detail screen.
		if(getArguments().getInt("type")==11){
			LocalOldHourseBean localLeaseHouseBean=new LocalOldHourseBean();
			localLeaseHouseBean.setId(item.getHouseId());
			localLeaseHouseBean.setCompanyId(item.getCompanyId());
			Intent intent=new Intent(getActivity(), LocalLeaseHourseDetailActivity.class);
			intent.putExtra("data",localLeaseHouseBean);
			intent.putExtra("from_audit",false);
			startActivityCheckFastClick(intent);
		}else {
			LocalOldHourseBean localOldHourseBean=new LocalOldHourseBean();
			localOldHourseBean.setId(item.getHouseId());
			localOldHourseBean.setCompanyId(item.getCompanyId());
			Intent intent=new Intent(getActivity(), LocalOldHourseDetailActivity.class);
			intent.putExtra("data",localOldHourseBean);
			intent.putExtra("from_audit",false);
			startActivityCheckFastClick(intent);
		}
	}

	@Override
	public void onLoadMoreRequested() {
		mainPresent.requestMoreData();
	}

	@Override
	public void onRefresh() {
		reff();
	}

	public static LocalOldFollowUpFragment newInstance(Bundle args) {
		LocalOldFollowUpFragment fragment = new LocalOldFollowUpFragment();
		fragment.setArguments(args);
		return fragment;
	}
	public static LocalOldFollowUpFragment newInstance() {
		return newInstance(null);
	}

	@Override
	public void initData() {
		mainPresent = new LocalOldFollowUpPresent(this);
		dropMenuPresent = new LocalOldFollowUpDropMenuPresent(this);
		//设置列表
		initList(null);
		//请求菜单
		dropMenuPresent.requestMenu(9);
	}

	@Override
	public int getLayoutId() {
		return R.layout.fragment_new_hs_local_audio;
	}

	@Override
	public void initView(View v) {
		dropDownMenu = v.findViewById(R.id.dropDownMenu);

		t_yyjl = v.findViewById(R.id.t_yyjl);
		t_yyjl.setSingleLine();
		// The record switch stays hidden until initMenuView shows it, so it can be used only once
		// the menu has loaded.
		t_yyjl.setVisibility(View.GONE);
		t_yyjl.setEllipsize(TextUtils.TruncateAt.END);
		t_yyjl.setPadding(dropDownMenu.dpTpPx(5),dropDownMenu.dpTpPx(12),dropDownMenu.dpTpPx(5),dropDownMenu.dpTpPx(12));

		et_search = v.findViewById(R.id.et_search);
		et_search.setHint(R.string.inputfollowup);
		et_search.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// While the filter menu is open, a tap on the search field only closes it.
				// Otherwise the current text goes to the activity as event 3/0, which opens the
				// search overlay.
				if(dropDownMenu.isShowing()){
					dropDownMenu.closeMenu();
				}else sendMsgToActivity(new FragmentEvent(3,0,et_search.getText().toString()));
			}
		});
		contentView = LayoutInflater.from(getActivity()).inflate(R.layout.list_layout_old, null, false);
		mSwipeRefreshLayout = (SwipeRefreshLayout) contentView.findViewById(R.id.swipeRefreshLayout);
		dropDownMenu.setDropDownMenuCallBack(new MyDropDownMenu.DropDownMenuCallBack() {
			@Override
			public void onCloseMenu() {
				// Any close of the menu calls cancle on the date tab, once that tab exists.
				if(tabDateView != null) tabDateView.cancle();
			}
		});
		mSwipeRefreshLayout.setColorSchemeColors(MyApp.getIns().getRefColor());
		mSwipeRefreshLayout.setOnRefreshListener(this);
		 recyclerview = (RecyclerView) contentView.findViewById(R.id.recyclerview);
		//返回
		img_back = v.findViewById(R.id.img_back);
		RxView.clicks(img_back).subscribe(new Consumer<Object>() {
			@Override
			public void accept(Object o) throws Exception {
				onBack();
			}
		});
		//切换录音记录
		RxView.clicks(t_yyjl).subscribe(new Consumer<Object>() {
			@Override
			public void accept(Object o) throws Exception {
				// The colour follows the state before the flip: teal when audio records are being
				// switched on, black when switched off, with the adapter released first in that
				// case. The flipped flag then picks the endpoint the model uses, and onSerch
				// reloads from page 1.
				if (!mainPresent.isaudio) {
					t_yyjl.setTextColor(Color.parseColor("#51cac3"));
				} else {
					if(homeAdapter!=null) homeAdapter.release();
					t_yyjl.setTextColor(Color.parseColor("#000000"));
				}
				mainPresent.setIsaudio(!mainPresent.isaudio);
				homeAdapter.setAudio(mainPresent.isaudio);
				onSerch();
			}
		});
		popupViews.add(new TextView(getActivity()));
		popupViews.add(new TextView(getActivity()));
	}

	public void finishActivity() {
		getActivity().finish();
	}

	public void addlist(boolean sucess, ArrayList<LocalFollowUpResultBean.FollowUpBean> list, int page, boolean lastpage) {
		// A page of 1 replaces the list whatever the success flag, and later pages are appended
		// only on success. The model reports a failed load-more as one past its current page,
		// never 1, so it lands in loadMoreFail and keeps the loaded rows. For example, after page
		// 2 has loaded, a failure reports 3.
		if(page==1){
			if(homeAdapter!=null) homeAdapter.release();
			homeAdapter.setNewData(list);
			if(lastpage){
				homeAdapter.loadMoreEnd();
			}else{
				homeAdapter.loadMoreComplete();
			}
		}else if(sucess) {
			homeAdapter.addData(list);
			if (lastpage) {
				homeAdapter.loadMoreEnd();
			} else {
				homeAdapter.loadMoreComplete();
			}
		}else {
			homeAdapter.loadMoreFail();
		}
		hideListProgress();
	}

	/**
	 * Builds the three tab views in menu order: type, date, sorting. The type and date tabs rerun
	 * the search on OK, and the date tab's reset only closes the menu.
	 */
	private List<View> initMenuView(ArrayList<CityMenuParentItem> list1, ArrayList<TypeMenuParentItem> list2, ArrayList<TypeMenuParentItem> list3, ArrayList<MoreMenuParentItem> list4) {
		List<View> viewlist = new ArrayList<>();
		//价格
		tabPriceView = new LocalOldFollowUpTabTypeView(getActivity());
		tabPriceView.initDatas(list2, new TabSingleSelectView.ActionCallBack() {
			@Override
			public void onOk() {
				onSerch();
			}
		});
		viewlist.add(tabPriceView);
		tabDateView = new LocalOldFollowUpTabMoreView(getActivity());
		tabDateView.initDatas(new TabMoreViewTime.ActionCallBack() {
			@Override
			public void onOk() {
				onSerch();
			}

			@Override
			public void onReset() {
				dropDownMenu.closeMenu();
			}
		});
		viewlist.add(tabDateView);
		//排序
		tabtype= new LocalOldFollowUpTabTypeView(getActivity());
		tabtype.initDatas(list3, new TabSingleSelectView.ActionCallBack() {
			@Override
			public void onOk() {
			}
		});
		t_yyjl.setVisibility(View.VISIBLE);
		viewlist.add(tabtype);

		return viewlist;
	}

	/**
	 * Uses the text already in the field, so a filter change keeps the current keyword.
	 */
	private void onSerch() {
		search(et_search.getText().toString());
		dropDownMenu.closeMenu();
	}
	@Override
	public void getMenuS(int num, List<String> titleText, ArrayList<CityMenuParentItem> menus, ArrayList<TypeMenuParentItem> prices, ArrayList<TypeMenuParentItem> orders, ArrayList<MoreMenuParentItem> types) {
		// The tab views are created before reff, so the first request already finds tabPriceView
		// and tabDateView in getReqData.
		List<View> views = initMenuView(menus, prices, orders, types);
		dropDownMenu.setDropDownMenu(titleText, views, contentView);
		reff();
	}

	@Override
	public void onBack() {
		// Reached from the back arrow and from the activity's back press. An open menu is closed
		// first; otherwise the activity finishes.
		if (dropDownMenu.isShowing()) {
			dropDownMenu.closeMenu();
		} else {
			finishActivity();
		}
	}

	@Override
	public String getSearchText() {
		return et_search.getText().toString();
	}

	@Override
	public int getAdapterSize() {
		return homeAdapter.getData().size();
	}
	//获取列表数据
	@Override
	public void getDatas(boolean suc,ArrayList<LocalFollowUpResultBean.FollowUpBean> list, int page, boolean complete) {
		addlist(suc,list,page,complete);
	}

	@Override
	public LocalOldFolloupDropDatasBean getReqData() {
		// The type argument goes in as text in the city slot, and null is given for the two views
		// this screen does not build.
		return mainPresent.getDataFromView(getArguments().getInt("type")+"",getSearchText(),null,tabPriceView,null,tabDateView);
	}

	@Override
	public void showListProgress(String msg) {
		mSwipeRefreshLayout.setRefreshing(true);
	}

	@Override
	public void hideListProgress() {
		mSwipeRefreshLayout.setRefreshing(false);
	}

	public void search(String content) {
		// Does nothing before initData has created the adapter. Otherwise the text is written back
		// into the field because getReqData reads the keyword from there; then the list is cleared
		// and a page 1 request is sent.
		if (homeAdapter == null) return;
		et_search.setText(content);
		homeAdapter.setNewData(null);
		showListProgress("");
		reff();
	}
	public void reff(){
		mainPresent.requestData();
	}

	public String getText() {
		return et_search.getText().toString();
	}
}
