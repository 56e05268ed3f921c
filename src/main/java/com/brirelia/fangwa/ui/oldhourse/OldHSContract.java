/*
 * Declares the contract between the second-hand listing screen's view, presenter and model. The
 * presenter reads the query and list size from the view and asks the model for a page. The model
 * answers through IOldHSCallBack, and the presenter hands that result back to the view's getDatas.
 */
package com.brirelia.fangwa.ui.oldhourse;

import com.brirelia.fangwa.bean.OldHouseBean;
import com.brirelia.fangwa.bean.dropmenu.DropDatasBean;
import com.brirelia.fangwa.ui.commom.baseview.IBaseView;
import com.brirelia.fangwa.ui.oldhourse.dropmenu.OldHsTabCityView;
import com.brirelia.fangwa.ui.oldhourse.dropmenu.OldHsTabMoreView;
import com.brirelia.fangwa.ui.oldhourse.dropmenu.OldHsTabPriceView;
import com.brirelia.fangwa.ui.oldhourse.dropmenu.OldHsTabTypeView;

import java.util.ArrayList;

public class OldHSContract {
  public interface IOldHSView extends IBaseView {
    /**
     * Page 1 marks a fresh first page and higher values a load-more page. When sucess is false the
     * model passes a null list. lastPage tells the view to stop offering more.
     */
    void getDatas(boolean sucess, ArrayList<OldHouseBean> list, int page, boolean lastPage);
    int getAdapterSize();
    DropDatasBean getReqData();
    String getSearchText();
    @Override
    void onBack();

  }
  public interface IOldHSPresenter {
    void requestMoreData();
    void requestData();
    DropDatasBean getDataFromView(String title, OldHsTabCityView tabCityView,OldHsTabPriceView tabPriceView,OldHsTabTypeView tabTypeView,OldHsTabMoreView tabMoreView);
  }

  public interface IOldHSMode {
    void requestMoreData(int size, DropDatasBean key, IOldHSCallBack cllback);
    void requestResult(DropDatasBean data, IOldHSCallBack cllback);
  }

  public interface IOldHSCallBack {
    void onResult(boolean sucess, ArrayList<OldHouseBean> list, int page, boolean lastPage);
  }

  public interface IInitMenuCallBack {
    void onResult(ArrayList<String> mainHeadDesList);
  }
}
