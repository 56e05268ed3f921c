/*
 * Routes a search-result page's queries to one of four house-list modes chosen by an integer type:
 * 1 new houses, 2 old houses, 3 leases, 4 business premises. Each request builds a fresh filter
 * bean with only its title set, taken from the view's current search text, and hands it to the
 * matching mode. The mode's callback is passed straight on to the view method for that type, so
 * the view receives success, the list, the count and whether more pages exist. requestData asks
 * for a fresh result, while requestMoreData also passes the view's adapter size.
 */
package com.brirelia.fangwa.ui.searchresult;

import android.content.Context;

import com.brirelia.fangwa.bean.BusinessHouseBean;
import com.brirelia.fangwa.bean.LeaseHouseBean;
import com.brirelia.fangwa.bean.NewHouseBean;
import com.brirelia.fangwa.bean.OldHouseBean;
import com.brirelia.fangwa.bean.dropmenu.BusDropDatasBean;
import com.brirelia.fangwa.bean.dropmenu.DropDatasBean;
import com.brirelia.fangwa.bean.dropmenu.LeaseDropDatasBean;
import com.brirelia.fangwa.ui.business.BusinessHSContract;
import com.brirelia.fangwa.ui.business.BusinessHSMode;
import com.brirelia.fangwa.ui.leasehourse.LeaseHSContract;
import com.brirelia.fangwa.ui.leasehourse.LeaseHSMode;
import com.brirelia.fangwa.ui.newhourse.NewHSContract;
import com.brirelia.fangwa.ui.newhourse.NewHSMode;
import com.brirelia.fangwa.ui.oldhourse.OldHSContract;
import com.brirelia.fangwa.ui.oldhourse.OldHSMode;

import java.util.ArrayList;

/**
 * The view must supply its fragment, search text and adapter size. The text and size are read
 * through the view on every request rather than cached, so each request reflects what the view
 * holds at that moment.
 */
public class SearchResultPresent implements SearchResultContract.ISearchResultPresenter {

    Context mContext;
    SearchResultContract.ISearchResultView iPageView;
    /**
     * There is one mode per house type. Each is built from the view's fragment in the constructor,
     * and the presenter keeps the same four for its whole life.
     */
    OldHSContract.IOldHSMode oldHSMode;
    NewHSContract.INewHSMode newmode;
    LeaseHSContract.ILeaseHSMode leaseHSMode;
    BusinessHSContract.IBusinessHSMode businessHSMode;


    public SearchResultPresent(SearchResultContract.ISearchResultView iPageView){
    this.iPageView=iPageView;
    // All four modes are created up front even though a single request uses only one of them, so
    // any type can be queried later without further setup.
    newmode=new NewHSMode(iPageView.getThisFragment());
    oldHSMode=new OldHSMode(iPageView.getThisFragment());
    leaseHSMode=new LeaseHSMode(iPageView.getThisFragment());
    businessHSMode=new BusinessHSMode(iPageView.getThisFragment());
    }
    /**
     * Loads the next batch for the given type and passes the view's adapter size, the number of
     * rows it already holds, as the mode's first argument. A type other than 1 to 4 matches no
     * branch, so no request is sent and the view gets no callback.
     */
    @Override
    public void requestMoreData(int type) {
        if (type ==1){
            // Types 1 and 2 share DropDatasBean, while leases and business premises use their own
            // filter bean types, matching what each mode accepts.
            DropDatasBean datasBean = new DropDatasBean();
            datasBean.setTitle(iPageView.getSearchText());
            newmode.requestMoreData(iPageView.getAdapterSize(), datasBean, new NewHSContract.INewHSCallBack() {
                @Override
                public void onResult(boolean sucess, ArrayList<NewHouseBean> datas, int count, boolean ishasmore) {
                    iPageView.getDatas(sucess,datas,count,ishasmore);
                }
            });
        }else if (type == 2){

            DropDatasBean datasBean = new DropDatasBean();
            datasBean.setTitle(iPageView.getSearchText());
            oldHSMode.requestMoreData(iPageView.getAdapterSize(), datasBean, new OldHSContract.IOldHSCallBack() {
                @Override
                public void onResult(boolean sucess, ArrayList<OldHouseBean> datas, int count, boolean hasmore) {
                    iPageView.getDatasOld(sucess,datas,count,hasmore);
                }
            });
        }else if (type == 3){
            LeaseDropDatasBean dropDatas =new LeaseDropDatasBean();
            dropDatas.setTitle(iPageView.getSearchText());
            leaseHSMode.requestMoreData(iPageView.getAdapterSize(), dropDatas, new LeaseHSContract.ILeaseHSCallBack() {

                @Override
                public void onResult(boolean sucess, ArrayList<LeaseHouseBean> datas, int count, boolean hasmore) {
                    iPageView.getDatasLease(sucess,datas,count,hasmore);
                }
            });
        }else if (type == 4){
            BusDropDatasBean busDropDatasBean = new BusDropDatasBean();
            busDropDatasBean.setTitle(iPageView.getSearchText());
            businessHSMode.requestMoreData(iPageView.getAdapterSize(), busDropDatasBean, new BusinessHSContract.IBusinessHSCallBack() {

                @Override
                public void onResult(boolean sucess, ArrayList<BusinessHouseBean> datas, int count, boolean hasmore) {
                    iPageView.getDatasBus(sucess,datas,count,hasmore);
                }
            });
        }
    }

    /**
     * Starts a fresh query for the given type with no row count. Results go to the same view
     * methods that requestMoreData uses, so this presenter gives the view no signal about which
     * call produced a result.
     */
    @Override
    public void requestData(int type) {
        if (type ==1){
            DropDatasBean datasBean = new DropDatasBean();
            datasBean.setTitle(iPageView.getSearchText());
            newmode.requestResult(datasBean, new NewHSContract.INewHSCallBack() {
                @Override
                public void onResult(boolean sucess, ArrayList<NewHouseBean> datas, int count, boolean ishasmore) {
                    iPageView.getDatas(sucess,datas,count,ishasmore);
                }
            });
        }else if (type == 2){

            DropDatasBean datasBean = new DropDatasBean();
            datasBean.setTitle(iPageView.getSearchText());
            oldHSMode.requestResult(datasBean, new OldHSContract.IOldHSCallBack() {
                @Override
                public void onResult(boolean sucess, ArrayList<OldHouseBean> datas, int count, boolean hasmore) {
                    iPageView.getDatasOld(sucess,datas,count,hasmore);
                }
            });
        }else if (type == 3){
            LeaseDropDatasBean dropDatas =new LeaseDropDatasBean();
            dropDatas.setTitle(iPageView.getSearchText());
            leaseHSMode.requestResult(dropDatas, new LeaseHSContract.ILeaseHSCallBack() {

                @Override
                public void onResult(boolean sucess, ArrayList<LeaseHouseBean> datas, int count, boolean hasmore) {
                    iPageView.getDatasLease(sucess,datas,count,hasmore);
                }
            });
        }else if (type == 4){
            BusDropDatasBean busDropDatasBean = new BusDropDatasBean();
            busDropDatasBean.setTitle(iPageView.getSearchText());
            businessHSMode.requestResult(busDropDatasBean, new BusinessHSContract.IBusinessHSCallBack() {

                @Override
                public void onResult(boolean sucess, ArrayList<BusinessHouseBean> datas, int count, boolean hasmore) {
                    iPageView.getDatasBus(sucess,datas,count,hasmore);
                }
            });
        }

    }
}
