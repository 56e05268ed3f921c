/*
 * Sits between the fragment's view interface and OldHSMode. It turns the view's search text and
 * four filter tabs into a DropDatasBean. It also forwards first-page and load-more requests to the
 * model, relaying each result to the view's getDatas unchanged.
 */
package com.brirelia.fangwa.ui.oldhourse;

import android.content.Context;

import com.brirelia.fangwa.bean.OldHouseBean;
import com.brirelia.fangwa.bean.dropmenu.DropDatasBean;
import com.brirelia.fangwa.ui.oldhourse.dropmenu.OldHsTabCityView;
import com.brirelia.fangwa.ui.oldhourse.dropmenu.OldHsTabMoreView;
import com.brirelia.fangwa.ui.oldhourse.dropmenu.OldHsTabPriceView;
import com.brirelia.fangwa.ui.oldhourse.dropmenu.OldHsTabTypeView;
import com.brirelia.fangwa.utils.StringUtil;

import java.util.ArrayList;

public class OldHSPresent implements OldHSContract.IOldHSPresenter {
  Context mContext;
  OldHSContract.IOldHSView iPageView;
  OldHSContract.IOldHSMode pageModel;

  public OldHSPresent(OldHSContract.IOldHSView v) {
    this.iPageView = v;
    this.pageModel = new OldHSMode(v.getThisFragment());
  }

  @Override
  public DropDatasBean getDataFromView(String title, OldHsTabCityView tabCityView,OldHsTabPriceView tabPriceView, OldHsTabTypeView tabTypeView, OldHsTabMoreView tabMoreView) {
    DropDatasBean reqBean = new DropDatasBean();
    reqBean.setTitle(title);
    if(tabCityView!=null)
    {
      // The district is set only when one is selected, while street ids are copied even when none
      // are chosen.
      if (!StringUtil.isStringEmpty(tabCityView.getSelectDirId())) {
        reqBean.setDistrictId(tabCityView.getSelectDirId());
      }
      reqBean.setStreetIds(tabCityView.getSelectAreasList());
    }
    if(tabPriceView!=null)
    {
      // The array holds the minimum total price at index 0 and the maximum at index 1; a blank
      // bound is left unset.
      String  city[] = tabPriceView.getTotalPrice();
      if (!StringUtil.isStringEmpty(city[1])) {
        reqBean.setMaxTotalPrice(city[1]);
      }
      if (!StringUtil.isStringEmpty(city[0])) {
        reqBean.setMinTotalPrice(city[0]);
      }
    }
    if(tabTypeView!=null)
    {
      reqBean.setRooms(tabTypeView.getSelectList());
    }
    if(tabMoreView!=null)
    {  reqBean.setSpecials(tabMoreView.getSelectList5());
      reqBean.setAreas(tabMoreView.getSelectList2());
      reqBean.setEcorations(tabMoreView.getSelectList3());
      reqBean.setPropertys(tabMoreView.getSelectList1());
      reqBean.setWays(tabMoreView.getSelectList4());
    }
    return reqBean;
  }
  @Override
  public void requestMoreData() {
    // The adapter size is read before the request so the model can add the new batch to it when
    // judging the last page.
    pageModel.requestMoreData(iPageView.getAdapterSize(),iPageView.getReqData(),new OldHSContract.IOldHSCallBack(){
      @Override
      public void onResult(boolean sucess, ArrayList<OldHouseBean> list, int page, boolean lastPage) {
        iPageView.getDatas(sucess,list,page,lastPage);
      }
    });
  }
  @Override
  public void requestData() {
    pageModel.requestResult(iPageView.getReqData(),new OldHSContract.IOldHSCallBack(){
      @Override
      public void onResult(boolean sucess, ArrayList<OldHouseBean> list, int page, boolean lastPage) {
        iPageView.getDatas(sucess,list,page,lastPage);
      }
    });
  }
}
