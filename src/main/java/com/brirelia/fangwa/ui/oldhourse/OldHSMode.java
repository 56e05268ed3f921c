/*
 * Builds the second-hand house query from a DropDatasBean and the user's city, sends it through
 * NetUtil, and reports the page back through IOldHSCallBack. Both calls share the page field.
 * requestResult always asks for page 1 and resets the field to 1, while requestMoreData asks for
 * the following page and advances the field only on success. A first-page load must therefore come
 * before load-more.
 */
package com.brirelia.fangwa.ui.oldhourse;

import com.brirelia.fangwa.application.UserCenter;
import com.brirelia.fangwa.bean.dropmenu.DropDatasBean;
import com.brirelia.fangwa.net.BaseObserver;
import com.brirelia.fangwa.net.NetUtil;
import com.brirelia.fangwa.net.RequstBean.OldHouseReqBean;
import com.brirelia.fangwa.net.RequstBean.OldHouseResultBean;
import com.brirelia.fangwa.ui.commom.baseview.BaseFragment;
import com.brirelia.fangwa.ui.commom.baseview.BaseMode;

public class OldHSMode extends BaseMode implements OldHSContract.IOldHSMode {
  /**
   * page is the last page loaded successfully; limit is the page size sent with every request.
   */
  int page=1;
  int limit =30;

  public OldHSMode(BaseFragment fragment) {
    super(fragment);
  }
  boolean sucee;
  @Override
  public void requestMoreData(int size, DropDatasBean data, OldHSContract.IOldHSCallBack cllback) {
    OldHouseReqBean reqBean = new OldHouseReqBean();
    reqBean.setCityId(UserCenter.getOurInstance().getCityId());
    // The counter is not moved yet, so a failed request leaves it unchanged and a retry asks for
    // the same page.
    reqBean.setPage(page+1);
    reqBean.setStreetIds(data.getStreetIds());
    reqBean.setDistrictId(data.getDistrictId());
    reqBean.setTitle(data.getTitle());
    reqBean.setMinUnitPrice(data.getMinUnitPrice());
    reqBean.setMaxUnitPrice(data.getMaxUnitPrice());
    reqBean.setMaxTotalPrice(data.getMaxTotalPrice());
    reqBean.setMinTotalPrice(data.getMinTotalPrice());
    reqBean.setEcorations(data.getEcorations());
    reqBean.setPropertys(data.getPropertys());
    reqBean.setSpecials(data.getSpecials());
    reqBean.setWays(data.getWays());
    reqBean.setAreas(data.getAreas());
    reqBean.setLimit(limit);
    reqBean.setRooms(data.getRooms());
    NetUtil.getInstance().OldHouseQuery(getBaseFragment(), reqBean, new BaseObserver<OldHouseResultBean>() {
      @Override
      public void onHandleSuccess(OldHouseResultBean newHouseResultBean) {
        page++;
        // The last-page test counts rows already shown plus this batch against the server total.
        // With 30 shown, 15 returned and a total of 45, 45 >= 45 ends paging.
        int j =size+ newHouseResultBean.getData().getItems().size();
        cllback.onResult(true,newHouseResultBean.getData().getItems(),page,j >= newHouseResultBean.getData().getTotal());
      }

      @Override
      public void onHandleError(int code, String msg) {
        super.onHandleError(code, msg);
        // A failure passes a null list and the page number that was requested.
        cllback.onResult(false,null,page+1,false);
      }
    });
  }

  @Override
  public void requestResult(DropDatasBean data, OldHSContract.IOldHSCallBack cllback) {

    OldHouseReqBean reqBean = new OldHouseReqBean();
    reqBean.setTitle(data.getTitle());
    reqBean.setCityId(UserCenter.getOurInstance().getCityId());
    // A fresh search always starts from page 1, discarding any load-more progress.
    reqBean.setPage(1);
    reqBean.setRooms(data.getRooms());
    reqBean.setMinUnitPrice(data.getMinUnitPrice());
    reqBean.setMaxUnitPrice(data.getMaxUnitPrice());
    reqBean.setMaxTotalPrice(data.getMaxTotalPrice());
    reqBean.setMinTotalPrice(data.getMinTotalPrice());
    reqBean.setStreetIds(data.getStreetIds());
    reqBean.setDistrictId(data.getDistrictId());
    reqBean.setEcorations(data.getEcorations());
    reqBean.setPropertys(data.getPropertys());
    reqBean.setSpecials(data.getSpecials());
    reqBean.setAreas(data.getAreas());
    reqBean.setWays(data.getWays());
    reqBean.setLimit(limit);
    NetUtil.getInstance().OldHouseQuery(getBaseFragment(), reqBean, new BaseObserver<OldHouseResultBean>() {
      @Override
      public void onHandleSuccess(OldHouseResultBean oldHouseResultBean) {
        // With a total of 12 and 12 items returned, 12 >= 12 reports the first page as the last.
        int j =oldHouseResultBean.getData().getItems().size();
        page=1;
        cllback.onResult(true,oldHouseResultBean.getData().getItems(),page,j >= oldHouseResultBean.getData().getTotal());
      }

      @Override
      public void onHandleError(int code, String msg) {
        super.onHandleError(code, msg);
        // Resetting on failure too means a later load-more asks for page 2.
        page=1;
        cllback.onResult(false,null,page,false);
      }
    });
  }
}
