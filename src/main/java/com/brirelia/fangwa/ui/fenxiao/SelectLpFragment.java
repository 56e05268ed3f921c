/*
 * Lets the user pick a property listing, filtered by province, city and district, and hands the
 * pick back to the hosting activity. On start it takes the three region ids and labels from the
 * stored user data and loads the list. Tapping any region row opens a three-level picker built
 * from a region tree that is fetched once and cached. Each confirmed pick rewrites the ids and
 * labels, then reloads the list. Tapping a listing puts its name, id and display value into a
 * result intent and finishes the activity.
 */
package com.brirelia.fangwa.ui.fenxiao;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jakewharton.rxbinding2.view.RxView;
import com.brirelia.fangwa.R;
import com.brirelia.fangwa.application.MyApp;
import com.brirelia.fangwa.application.UserCenter;
import com.brirelia.fangwa.bean.CityRegionItem;
import com.brirelia.fangwa.bean.DisRegionItem;
import com.brirelia.fangwa.bean.FragmentEvent;
import com.brirelia.fangwa.bean.FxNewHouseBean;
import com.brirelia.fangwa.bean.PrivoRegionItem;
import com.brirelia.fangwa.lib.base.BaseQuickAdapter;
import com.brirelia.fangwa.net.BaseObserver;
import com.brirelia.fangwa.net.NetUtil;
import com.brirelia.fangwa.net.RequstBean.FxNewHouseResultBean;
import com.brirelia.fangwa.net.RequstBean.IndexReqBean;
import com.brirelia.fangwa.net.RequstBean.RegionResultBean;
import com.brirelia.fangwa.ui.commom.adapters.HomeAdapterFxNewSelect;
import com.brirelia.fangwa.ui.commom.baseview.BaseFragment;
import com.brirelia.fangwa.utils.SelectDialogUtil;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;

public class SelectLpFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.OnItemClickListener {


    TextView t_city;
    TextView t_dis;
    private TextView et_search;
    TextView t_pr;
    private RecyclerView mRecyclerView;
    SwipeRefreshLayout mSwipeRefreshLayout;
    ImageView topbar_back;
    HomeAdapterFxNewSelect homeAdapter;
    TextView topbar_title;
    /**
     * Region ids sent with every list request. An empty string means no city or district applies,
     * which onOptionsSelect sets when the chosen level has no children.
     */
    String cityId, prid, disId;
    ArrayList<PrivoRegionItem> options1Items;
    ArrayList<CityRegionItem> options2Items;
    ArrayList<DisRegionItem> options3Items;

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_lou_pan_activty;
    }
    /**
     * The bundle becomes the fragment arguments. The no-argument overload passes null.
     */
    public static SelectLpFragment newInstance(Bundle bundle){
        SelectLpFragment newInstance = new SelectLpFragment();
        newInstance.setArguments(bundle);
        return newInstance;
    }
    @Override
    public void onBack() {
        // Back closes the whole host activity rather than popping this fragment.
        getActivity().finish();
    }

    public static SelectLpFragment newInstance(){
        return newInstance(null);
    }

    @SuppressLint("CheckResult")
    @Override
    public void initView(View v) {
        t_city = v.findViewById(R.id.t_c);
        t_dis = v.findViewById(R.id.t_x);
        t_pr = v.findViewById(R.id.t_p);
        topbar_back = v.findViewById(R.id.img_back);
        topbar_back.setVisibility(View.VISIBLE);
        topbar_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().finish();
            }
        });
        et_search = v.findViewById(R.id.et_search);
        et_search.setHint("请输入项目名称");
        et_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Forwards the field's current text to the host activity inside a FragmentEvent.
                // The activity decides what happens next.
                sendMsgToActivity(new FragmentEvent(3, 0, et_search.getText().toString()));
            }
        });
        mRecyclerView =v.findViewById(R.id.recyclerview);
        mSwipeRefreshLayout = v.findViewById(R.id.swipeRefreshLayout);
        mSwipeRefreshLayout.setColorSchemeColors(MyApp.getIns().getRefColor());
        mSwipeRefreshLayout.setOnRefreshListener(this);
        // Ids and labels come from the same stored user data, so the picker's starting selection,
        // which is derived from the labels, matches the ids used by the first request.
        prid=UserCenter.getOurInstance().getUserBean(getContext()).getData().getProvinceId();
        cityId=UserCenter.getOurInstance().getUserBean(getContext()).getData().getCityId();
        disId=UserCenter.getOurInstance().getUserBean(getContext()).getData().getDistrictId();
        t_city.setText(UserCenter.getOurInstance().getUserBean(getContext()).getData().getCity());
        t_dis.setText(UserCenter.getOurInstance().getUserBean(getContext()).getData().getDistrict());
        t_pr.setText(UserCenter.getOurInstance().getUserBean(getContext()).getData().getProvince());
        // Clicks are bound to each label's parent view, so the whole row is tappable. All three
        // rows open the same picker.
        RxView.clicks((View) t_pr.getParent()).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                sele();
            }
        });
        RxView.clicks((View) t_city.getParent()).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                sele();

            }
        });
        RxView.clicks((View) t_dis.getParent()).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                sele();

            }
        });
        // The first load uses the stored region ids without waiting for any picker interaction.
        req();
    }

    @Override
    public void initData() {

    }

    @Override
    public void showListProgress(String msg) {

    }

    public void sele() {
        // isrun blocks a second picker while the region request is in flight. It is cleared on
        // success, on error, and straight away on the cached path.
        if(isrun)return;
        isrun=true;
        // The region tree is fetched only while the cache is empty, then reused for the fragment's
        // lifetime.
        if (regionCache== null) {
            showDialogProgress("");
            NetUtil.getInstance().regionQuery(getThisFragment(), new BaseObserver<RegionResultBean>() {
                @Override
                public void onHandleSuccess(RegionResultBean cityResultBean) {
                    regionCache = cityResultBean;
                    hideDialogProgress();
                    showRegionDialog(regionCache);
                    isrun=false;
                }

                @Override
                public void onHandleError(final int code, final String msg) {
                    // On error the cache stays null and isrun is reset, so the next tap fetches
                    // the tree again.
                    super.onHandleError(code, msg);
                    hideDialogProgress();
                    isrun=false;
                }
            });
        } else {
            showRegionDialog(regionCache);
            isrun=false;
        }
    }

    boolean isrun;
    RegionResultBean regionCache;

    /**
     * Flattens the region tree into nested name lists indexed as [province][city][district], one
     * entry per province, for the three-level picker.
     */
    void showRegionDialog(final RegionResultBean cityResultBean) {
        String ops[]= {"","",""};
        ops[0]=t_pr.getText().toString();
        ops[1]=t_city.getText().toString();
        ops[2]=t_dis.getText().toString();
        // Turns the currently shown labels into starting indexes for the three picker columns.
        int[] index=MyApp.getIns().getSelect(ops[0],ops[1],ops[2],cityResultBean.getData());
        ArrayList<String> Province_AreaList = new ArrayList<>();
        ArrayList<ArrayList<String>> options2Items =new ArrayList<ArrayList<String>>();
        ArrayList<ArrayList<ArrayList<String>>> options3Items =new ArrayList<ArrayList<ArrayList<String>>>();
        ArrayList<PrivoRegionItem> jsonBean;
        ArrayList<PrivoRegionItem> options1Items;
        options1Items=jsonBean=cityResultBean.getData();
        for (int i=0;i< jsonBean.size();i++){//遍历省份
            ArrayList<String> CityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> Province_AreaList1 = new ArrayList<>();//该省的所有地区列表（第三极）

            // A province without cities gets a single "" city holding a single "" district. For
            // example, province i with no cities yields options2Items[i] = [""] and
            // options3Items[i] = [[""]]. This keeps every list the same length as the province
            // list.
            if(jsonBean.get(i).getCitys()==null||jsonBean.get(i).getCitys().size()==0){//如果无城市数据，则填充字符串""
                CityList.add("");
                ArrayList<String> City_AreaList = new ArrayList<>();
                City_AreaList.add("");
                Province_AreaList1.add(City_AreaList);
            }else{
                for (int c=0; c<jsonBean.get(i).getCitys().size(); c++){//遍历该省份的所有城市
                    String CityName = jsonBean.get(i).getCitys().get(c).getName();
                    CityList.add(CityName);//添加城市
                    ArrayList<String> City_AreaList = new ArrayList<>();//该城市的所有地区列表
                    //如果无地区数据，则添加空字符串
                    if(jsonBean.get(i).getCitys().get(c).getDistricts()==null||
                            jsonBean.get(i).getCitys().get(c).getDistricts().size()==0){
                        // A city without districts gets one "" entry, so its district column is
                        // never empty.
                        City_AreaList.add("");
                    }else{
                        if(jsonBean.get(i).getCitys().get(c).getDistricts()!=null){
                            for(int d=0; d<jsonBean.get(i).getCitys().get(c).getDistricts().size(); d++){//该城市对应地区所有数据
                                String AreaName = jsonBean.get(i).getCitys().get(c).getDistricts().get(d).getName();
                                City_AreaList.add(AreaName);//添加该城市所有地区数据
                            }
                        }
                    }
                    Province_AreaList1.add(City_AreaList);//添加该省所有地区数据
                }
            }
            options2Items.add(CityList);
            options3Items.add(Province_AreaList1);
        }
        // The first column receives the province beans themselves, while the second and third
        // columns receive plain name lists.
        SelectDialogUtil.getInstance().show(index[0], index[1], index[2], "", getActivity(),
                options1Items, options2Items, options3Items, new SelectDialogUtil.SelectCallBack() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                            // Selected indexes are resolved against the original beans, not the
                            // name lists. The "" placeholders have no bean behind them, so the
                            // size checks below decide whether a city or district exists. For
                            // example, if the picked city has no districts, disId and the district
                            // label are cleared.
                            prid=cityResultBean.getData().get(options1).getId();
                            t_pr.setText(cityResultBean.getData().get(options1).getName());
                            if (cityResultBean.getData().get(options1).getCitys()!=null && cityResultBean.getData().get(options1).getCitys().size()>0)

                            {
                                cityId=cityResultBean.getData().get(options1).getCitys().get(options2).getId();
                                t_city.setText(cityResultBean.getData().get(options1).getCitys().get(options2).getName());
                                if(cityResultBean.getData().get(options1).getCitys().get(options2).getDistricts()!=null&&
                                        cityResultBean.getData().get(options1).getCitys().get(options2).getDistricts().size()>0){
                                    disId=cityResultBean.getData().get(options1).getCitys().get(options2).getDistricts().get(options3).getId();
                                    t_dis.setText(cityResultBean.getData().get(options1).getCitys().get(options2).getDistricts().get(options3).getName());
                                }else
                                {
                                    disId="";
                                    t_dis.setText("");
                                }
                            }else{
                                // A province with no cities clears both the city and the district,
                                // so the request is filtered by province only.
                                cityId="";
                                t_city.setText("");
                                disId="";
                                t_dis.setText("");
                            }
                            // Each confirmed pick reloads the list with the new ids.
                            req();
                    }
                });
    }


    @Override
    public void hideListProgress() {

    }



    public void initList(ArrayList<FxNewHouseBean> list) {
        // A new adapter is created on every load, so each result replaces the previous list rather
        // than being appended to it.
        homeAdapter = new HomeAdapterFxNewSelect(R.layout.fxnew_house_itemse, list, getActivity());
        homeAdapter.setOnItemClickListener(this);
        homeAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(homeAdapter);
    }

    private void req() {
        IndexReqBean newHouseReqBean = new IndexReqBean();
        newHouseReqBean.setProvinceId(prid);
        newHouseReqBean.setCityId(cityId);
        newHouseReqBean.setDistrictId(disId);
        // The request carries only the three region ids. The search text is not part of it.
        NetUtil.getInstance().allbbQuery(getThisFragment(), newHouseReqBean, new BaseObserver<FxNewHouseResultBean>() {
            @Override
            public void onHandleSuccess(FxNewHouseResultBean NewHouseResultBean) {
                initList(NewHouseResultBean.getData());
                // The refresh spinner is stopped on both success and error, so a pull-to-refresh
                // never stays spinning.
                mSwipeRefreshLayout.setRefreshing(false);

            }

            @Override
            public void onHandleError(final int code, final String msg) {
                super.onHandleError(code, msg);

                mSwipeRefreshLayout.setRefreshing(false);
            }
        });
    }



    @Override
    public void onRefresh() {
        // Pull-to-refresh repeats the request with whatever ids are currently selected.
        req();

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent t=new Intent();
        // The position is looked up in the adapter's data list, which is the list from the latest
        // successful load.
        t.putExtra("name", ((FxNewHouseBean) adapter.getData().get(position)).getHouseName());
        t.putExtra("id",((FxNewHouseBean) adapter.getData().get(position)).getHouseId());
        t.putExtra("display",((FxNewHouseBean) adapter.getData().get(position)).getDisplay());
        // Result code 23655 with the extras "name", "id" and "display". The caller must read these
        // exact keys.
        getActivity().setResult(23655,t);
        getActivity().finish();
    }

    /**
     * Shows the given text in the search field, then reloads using the current region ids.
     */
    public void search(String content) {
        et_search.setText(content);
        req();
    }
}
