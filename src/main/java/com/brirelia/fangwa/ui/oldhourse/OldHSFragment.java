/*
 * Shows a pull-to-refresh list of second-hand houses beneath a four-tab drop-down filter menu and
 * a search box. initView binds the widgets; initData then creates the presenters, seeds the search
 * text from the "data" argument and requests the menu definitions. getMenuS builds the filter tabs
 * and triggers the first load through reff. Each load rebuilds the query from the search text and
 * tab selections via getReqData, the presenter fetches a page, and getDatas/addlist replace or
 * append rows by page number. The tab fields stay null until the menus arrive, and getDataFromView
 * tolerates that.
 */
package com.brirelia.fangwa.ui.oldhourse;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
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
import com.brirelia.fangwa.bean.OldHouseBean;
import com.brirelia.fangwa.bean.dropmenu.DropDatasBean;
import com.brirelia.fangwa.bean.dropmenu.newhs.CityMenuParentItem;
import com.brirelia.fangwa.bean.dropmenu.newhs.MoreMenuParentItem;
import com.brirelia.fangwa.bean.dropmenu.newhs.PriceMenuParentItem;
import com.brirelia.fangwa.bean.dropmenu.newhs.TypeMenuParentItem;
import com.brirelia.fangwa.lib.base.BaseQuickAdapter;
import com.brirelia.fangwa.ui.commom.adapters.HomeAdapterOld;
import com.brirelia.fangwa.ui.commom.baseview.BaseFragment;
import com.brirelia.fangwa.ui.commom.dropmenu.DropMenuContract;
import com.brirelia.fangwa.ui.commom.dropmenu.DropMenuPresent;
import com.brirelia.fangwa.ui.commom.dropmenu.MyDropDownMenu;
import com.brirelia.fangwa.ui.commom.dropmenu.TabCityView;
import com.brirelia.fangwa.ui.commom.dropmenu.TabMoreView;
import com.brirelia.fangwa.ui.commom.dropmenu.TabPriceView;
import com.brirelia.fangwa.ui.commom.dropmenu.TabTypeView;
import com.brirelia.fangwa.ui.oldhourse.detail.OldHourseDetailActivity;
import com.brirelia.fangwa.ui.oldhourse.dropmenu.OldHsTabCityView;
import com.brirelia.fangwa.ui.oldhourse.dropmenu.OldHsTabMoreView;
import com.brirelia.fangwa.ui.oldhourse.dropmenu.OldHsTabPriceView;
import com.brirelia.fangwa.ui.oldhourse.dropmenu.OldHsTabTypeView;
import com.brirelia.fangwa.utils.StringUtil;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class OldHSFragment extends BaseFragment implements OldHSContract.IOldHSView, BaseQuickAdapter.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, DropMenuContract.IDropMenuView {
  private MyDropDownMenu dropDownMenu;
  private HomeAdapterOld homeAdapter;
  private SwipeRefreshLayout mSwipeRefreshLayout;
  private RecyclerView recyclerview;
  private List<View> popupViews = new ArrayList<>();
  private int constellationPosition = 0;
  private ImageView img_back;
  private TextView et_search;
  View contentView;
  private OldHSPresent mainPresent;
  DropMenuPresent dropMenuPresent;

  /**
   * Creates a new adapter from the list passed in, which initData passes as null; an empty list
   * shows fragment_empty. Load-more is bound to the recycler view, so reaching the end calls
   * onLoadMoreRequested.
   */
  public void initList(ArrayList<OldHouseBean> list) {
    // 初始化列表
    homeAdapter = new HomeAdapterOld(R.layout.old_house_item, list, getThisFragment(), true);
    homeAdapter.setOnItemClickListener(this);
    homeAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
    homeAdapter.setOnLoadMoreListener(this, recyclerview);
    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());

    recyclerview.setLayoutManager(linearLayoutManager);
    recyclerview.setAdapter(homeAdapter);
    homeAdapter.setEmptyView(R.layout.fragment_empty);

  }

  @Override
  public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    Intent it = new Intent(getActivity(), OldHourseDetailActivity.class);
    // Passes the tapped house to the detail screen as the "data" extra.
    it.putExtra("data", (OldHouseBean) adapter.getData().get(position));
    startActivityCheckFastClick(it);
  }

  @Override
  public void onLoadMoreRequested() {
    // The presenter sends the current adapter size so the model can judge whether the next page is
    // the last.
    mainPresent.requestMoreData();
  }

  @Override
  public void onRefresh() {
    reff();
  }



  public static OldHSFragment newInstance(Bundle bundle) {
    OldHSFragment fragment = new OldHSFragment();
    fragment.setArguments(bundle);
    return fragment;
  }

  public static OldHSFragment newInstance() {
    return OldHSFragment.newInstance(new Bundle());
  }

  @Override
  public void initData() {
    // Relies on initView having already run, because et_search must be bound before its text is
    // set below.
    mainPresent = new OldHSPresent(this);
    dropMenuPresent=new DropMenuPresent(this);
    initList(null);
    et_search.setText(getArguments().getString("data"));
    // The list is loaded only once the menu arrives in getMenuS, which then builds the tab views
    // that the query reads.
    dropMenuPresent.requestMenu(DropMenuContract.MENU_OLD);
  }
  OldHsTabCityView tabCityView;
  OldHsTabPriceView tabPriceView;
  OldHsTabTypeView tabTypeView;
  OldHsTabMoreView tabMoreView;
  @Override
  public int getLayoutId() {
    return R.layout.fragment_new_hs;
  }

  @Override
  public void initView(View v) {
    dropDownMenu = v.findViewById(R.id.dropDownMenu);
    // The list lives in a separately inflated layout that getMenuS hands to the drop-down menu as
    // its content view. That is why the refresh layout and recycler view are looked up in
    // contentView rather than in v.
    contentView = LayoutInflater.from(getActivity()).inflate(R.layout.list_layout_old, null, false);
    mSwipeRefreshLayout = contentView.findViewById(R.id.swipeRefreshLayout);
    dropDownMenu.setDropDownMenuCallBack(new MyDropDownMenu.DropDownMenuCallBack() {
      @Override
      public void onCloseMenu() {

      }
    });
    mSwipeRefreshLayout.setColorSchemeColors(MyApp.getIns().getRefColor());

    mSwipeRefreshLayout.setOnRefreshListener(this);
    recyclerview = contentView.findViewById(R.id.recyclerview);
    et_search = v.findViewById(R.id.et_search);
    img_back = v.findViewById(R.id.img_back);
    RxView.clicks(img_back).subscribe(new Consumer<Object>() {
      @Override
      public void accept(Object o) throws Exception {

        onBack();
      }
    });
    et_search.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (dropDownMenu.isShowing()) {
          dropDownMenu.closeMenu();
        } else {
          // Tapping the search box first closes an open menu. Otherwise it asks the hosting
          // activity to open the search screen with the current text.
          sendMsgToActivity(new FragmentEvent(3, 0, et_search.getText().toString()));
        }
      }
    });
    popupViews.add(new TextView(getActivity()));
    popupViews.add(new TextView(getActivity()));
    popupViews.add(new TextView(getActivity()));
    popupViews.add(new TextView(getActivity()));

  }


  /**
   * Returns the current search text to the caller with RESULT_OK, then closes the activity.
   */
  public void finishActivity() {
    Intent it=new Intent();
    it.putExtra("data",et_search.getText().toString());
    getActivity().setResult(Activity.RESULT_OK,it);
    getActivity().finish();
  }

  /**
   * Example: a first page with lastPage false replaces the rows and re-enables load-more. A failed
   * load-more arrives with page 2 or higher and only marks loading as failed, keeping the existing
   * rows. A failed first page arrives with a null list, which clears the rows. The refresh spinner
   * is hidden in every case.
   */
  public void addlist(boolean sucess, ArrayList<OldHouseBean> list, int page, boolean lastPage) {
    // 根据接口返回的数量处理上拉刷新的结果
    if (page == 1) {
      homeAdapter.setNewData(list);
      if (lastPage) {
        homeAdapter.loadMoreEnd();
      } else homeAdapter.loadMoreComplete();
    } else {
      if(sucess)
      {
        homeAdapter.addData(list);
        if (lastPage) {
          homeAdapter.loadMoreEnd();
        } else homeAdapter.loadMoreComplete();
      }
      else {
        homeAdapter.loadMoreFail();
      }
    }
    hideListProgress();
  }

  /**
   * Builds the four filter tabs in the order city, price, type, more. Each is kept in a field so
   * getReqData can read its selection. Confirming any tab runs onSerch, while the reset callbacks
   * do nothing.
   */
  private List<View> initMenuView(ArrayList<CityMenuParentItem> cityMenuParentItems,ArrayList<PriceMenuParentItem> priceMenuParentItems,ArrayList<TypeMenuParentItem> typeMenuParentItems, ArrayList<MoreMenuParentItem> moreMenuParentItems) {
    List<View> viewlist = new ArrayList<>();
    tabCityView = new OldHsTabCityView(getActivity());
    tabCityView.initDatas(cityMenuParentItems, new TabCityView.ActionCallBack() {
      @Override
      public void onOk() {
        onSerch();
      }

      @Override
      public void onReset() {

      }
    });
    viewlist.add(tabCityView);

     tabPriceView = new OldHsTabPriceView(getActivity());
    tabPriceView.initDatas(priceMenuParentItems,new TabPriceView.ActionCallBack() {
      @Override
      public void onOk() {
        onSerch();
      }

    });
    viewlist.add(tabPriceView);

    tabTypeView = new OldHsTabTypeView(getActivity());
    tabTypeView.initDatas(typeMenuParentItems, new TabTypeView.ActionCallBack() {
      @Override
      public void onOk() {
        onSerch();
      }

      @Override
      public void onReset() {

      }
    });
    viewlist.add(tabTypeView);
   tabMoreView = new OldHsTabMoreView(getActivity());
    tabMoreView.initDatas(moreMenuParentItems, new TabMoreView.ActionCallBack() {
      @Override
      public void onOk() {
        onSerch();
      }

      @Override
      public void onReset() {

      }
    });
    viewlist.add(tabMoreView);


    return viewlist;
  }

  private void onSerch() {
    // Re-runs the query with the unchanged search text, so confirming a tab refilters without
    // altering the keyword.
    search(et_search.getText().toString());
    dropDownMenu.closeMenu();
  }

  @Override
  public void getMenuS(int type,List<String> mainHeadDesList, ArrayList<CityMenuParentItem> cityMenuParentItems, ArrayList<PriceMenuParentItem> priceMenuParentItems, ArrayList<TypeMenuParentItem> typeMenuParentItems, ArrayList<MoreMenuParentItem> moreMenuParentItems) {
    List<View> views = initMenuView(cityMenuParentItems,priceMenuParentItems,typeMenuParentItems, moreMenuParentItems);
    // Attaches the tabs and the list under the header labels, then performs the first load.
    dropDownMenu.setDropDownMenu(mainHeadDesList, views, contentView);
    reff();
  }

  @Override
  public void onBack() {
    // Back closes an open filter menu before it can finish the activity.
    if (dropDownMenu.isShowing()) {
      dropDownMenu.closeMenu();
    } else finishActivity();
  }

  @Override
  public String getSearchText() {
    return et_search.getText().toString();
  }

  @Override
  public int getAdapterSize() {
    // Counts the rows already shown; the model adds each new batch to this when judging the last
    // page.
    return homeAdapter.getData().size();
  }

  @Override
  public void getDatas(boolean suc, ArrayList<OldHouseBean> list, int page, boolean complete) {
    addlist(suc,list,page,complete);
  }

  @Override
  public DropDatasBean getReqData() {
    // A fresh query object is built on every call from the live search text and tab selections.
    return mainPresent.getDataFromView(getSearchText(),tabCityView,tabPriceView,tabTypeView,tabMoreView);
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
    // Clears the rows and shows the spinner before reloading, so old results are not shown under
    // the new keyword.
    homeAdapter.setNewData(null);
    et_search.setText(content);
    showListProgress("");
    reff();
  }

  /**
   * Asks the adapter to prepare data for the selected district, then loads the first page whether
   * that succeeds or fails. When a keyword or any filter is set, clearZD is called first. That
   * data is kept only when both the keyword and the query are empty.
   */
  public void reff() {
    homeAdapter.initZd(getReqData().getDistrictId(), new MyApp.CallZdBack() {
      @Override
      public void onResult() {

        if (StringUtil.isStringEmpty(et_search.getText().toString()) && getReqData().isEmpty()) {
          mainPresent.requestData();
        } else {
          homeAdapter.clearZD();
          mainPresent.requestData();
        }
      }

      @Override
      public void onerror() {

        if (StringUtil.isStringEmpty(et_search.getText().toString()) && getReqData().isEmpty()) {
          mainPresent.requestData();
        } else {
          homeAdapter.clearZD();
          mainPresent.requestData();
        }
      }
    });

  }

  public String getText() {
    return et_search.getText().toString();
  }
}
