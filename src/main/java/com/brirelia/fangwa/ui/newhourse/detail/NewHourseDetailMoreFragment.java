/*
 * Shows the full record of one new housing project and, under it, a list of other projects. The
 * header view holds every detail label and is inflated in initView. initData later attaches it to
 * the list adapter, so initView must have run before initData. The project comes from the "data"
 * argument and is rendered by showDetail. The list is fetched through the presenter, whose results
 * come back through getDatas into addlist. The "fx" argument and the login state decide whether
 * the list block is shown and loaded.
 */
package com.brirelia.fangwa.ui.newhourse.detail;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brirelia.fangwa.R;
import com.brirelia.fangwa.application.UserCenter;
import com.brirelia.fangwa.bean.NewHouseBean;
import com.brirelia.fangwa.bean.NewHouseDetailBean;
import com.brirelia.fangwa.lib.base.BaseQuickAdapter;
import com.brirelia.fangwa.ui.commom.adapters.HomeAdapterNew;
import com.brirelia.fangwa.ui.commom.baseview.BaseFragment;
import com.brirelia.fangwa.utils.StringUtil;

import java.util.ArrayList;

/**
 * Serves as the view side of the contract for the presenter and as the adapter's load-more
 * listener, so further pages of the list are requested from here.
 */
public class NewHourseDetailMoreFragment extends BaseFragment implements NewHourseDetailContract.INewHourseDetailView, BaseQuickAdapter.RequestLoadMoreListener {

    private NewHourseDetailPresent mainPresent;

    TextView t_address;

    /**
     * Holds the last bean passed to showDetail, while nh holds the project taken from the
     * arguments.
     */
    NewHouseDetailBean newHouseDeBean;
    public static NewHourseDetailMoreFragment newInstance(Bundle bundle) {
        NewHourseDetailMoreFragment fragment = new NewHourseDetailMoreFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public static NewHourseDetailMoreFragment newInstance() {
        return newInstance(null);
    }

    @Override
    public void onBack() {
        getActivity().finish();
    }

    @Override
    public void initData() {
        mainPresent = new NewHourseDetailPresent(this);

        // The argument must be a NewHouseDetailBean. Its id drives the first list request and
        // every later load-more request.
        nh = (NewHouseDetailBean) getArguments().getSerializable("data");
        homeAdapter = new HomeAdapterNew(R.layout.new_house_item, null,getThisFragment());
        // The inflated header becomes the adapter's first row, so the details scroll together with
        // the list.
        homeAdapter.addHeaderView(v);
        homeAdapter.setOnLoadMoreListener(this,recyclerview);
        homeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), NewHourseDetailActivity.class);
                // A click opens another detail screen for the clicked project, passed under the
                // same "data" key this fragment reads.
                intent.putExtra("data", (NewHouseBean)adapter.getData().get(position));
                startActivityCheckFastClick(intent);
            }
        });
        homeAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerview.setLayoutManager(linearLayoutManager);
        recyclerview.setAdapter(homeAdapter);
        // The list block starts hidden and is shown below only when the list is actually
        // requested.
        l_klk.setVisibility(View.GONE);
        initBack(0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBack();
            }
        });
        initTopBar("新房详情");
        showDetail(nh);

        // The list is loaded only for a logged-in user and only when "fx" is false. A missing "fx"
        // key reads as false.
        if (UserCenter.getOurInstance().hasLogin()&&!getArguments().getBoolean("fx")) {
            l_klk.setVisibility(View.VISIBLE);
            mainPresent.requestDatalist(nh.getId());
        }
    }

    /**
     * Writes the address and opening time; showDetail writes the opening time again right
     * afterwards, through get.
     */
    private void initReqDetail(NewHouseDetailBean nhd) {
        t_address.setText(nhd.getAddress());
        t_time.setText(nhd.getOpening());
    }


    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_detail_new_more;
    }


    TextView t_timejf;
    TextView t_saleStatus;
    TextView t_tags;
    LinearLayout l_klk;
    TextView t_sell1;
    TextView t_sell14;
    TextView t_sell3;
    TextView t_sell2;
    TextView t_name;
    TextView t_time;
    TextView t_gc1;
    TextView t_gc2;
    TextView t_gc3;
    TextView t_gc4;
    TextView t_gc5;
    TextView t_gc6;
    TextView t_gc7;
    TextView t_gc8;
    TextView t_gc9;
    TextView t_gc10;
    TextView t_gc11;
    TextView t_gc12;

    TextView t_wy1;
    TextView t_wy2;
    TextView t_wy3;

    TextView t_pt1;
    TextView t_pt2;
    TextView t_pt3;
    TextView t_pt4;
    /**
     * Header view inflated in initView. The detail labels are looked up inside it, while the
     * RecyclerView is looked up in the fragment's own layout.
     */
    View v;

    RecyclerView recyclerview;

    HomeAdapterNew homeAdapter;

    /**
     * Project read from the "data" argument. Its title, tags and sale status fill the header, and
     * its id feeds the list requests.
     */
    NewHouseDetailBean nh;

    @Override
    public void initView(View view) {
        // Inflated without a parent because the adapter attaches it as a header, not this layout.
        v = getLayoutInflater().inflate(R.layout.fragment_detail_new_more_head, null, false);
        t_timejf = v.findViewById(R.id.t_timejf);
        recyclerview = view.findViewById(R.id.list);
        recyclerview.setNestedScrollingEnabled(false);
        recyclerview.setHasFixedSize(true);
        recyclerview.setFocusable(false);
        l_klk = v.findViewById(R.id.l_klk);

        // With "fx" set the list block stays hidden, and initData then skips the list request as
        // well.
        if (getArguments().getBoolean("fx")){
            l_klk.setVisibility(View.GONE);
        }

        t_address = v.findViewById(R.id.t_address);
        t_tags = v.findViewById(R.id.t_tags);
        t_saleStatus = v.findViewById(R.id.t_saleStatus);
        t_time = v.findViewById(R.id.t_time);
        t_name = v.findViewById(R.id.t_name);
        t_sell1 = v.findViewById(R.id.t_sell1);
        t_sell2 = v.findViewById(R.id.t_sell2);
        t_sell3 = v.findViewById(R.id.t_sell3);
        t_sell14 = v.findViewById(R.id.t_sell4);
        t_gc1 = v.findViewById(R.id.t_gc1);
        t_gc2 = v.findViewById(R.id.t_gc2);
        t_gc3 = v.findViewById(R.id.t_gc3);
        t_gc4 = v.findViewById(R.id.t_gc4);
        t_gc5 = v.findViewById(R.id.t_gc5);
        t_gc6 = v.findViewById(R.id.t_gc6);
        t_gc7 = v.findViewById(R.id.t_gc7);
        t_gc8 = v.findViewById(R.id.t_gc8);
        t_gc9 = v.findViewById(R.id.t_gc9);
        t_gc10 = v.findViewById(R.id.t_gc10);
        t_gc11 = v.findViewById(R.id.t_gc11);
        t_gc12 = v.findViewById(R.id.t_gc12);

        t_wy1 = v.findViewById(R.id.t_wy1);
        t_wy2 = v.findViewById(R.id.t_wy2);
        t_wy3 = v.findViewById(R.id.t_wy3);

        t_pt1 = v.findViewById(R.id.t_pt1);
        t_pt2 = v.findViewById(R.id.t_pt2);
        t_pt3 = v.findViewById(R.id.t_pt3);
        t_pt4 = v.findViewById(R.id.t_pt4);


    }

    /**
     * Returns gg unchanged, or the placeholder text when StringUtil treats it as empty. showDetail
     * wraps each field in it so that no label is left blank.
     */
    public String get(String gg){
        if (StringUtil.isStringEmpty(gg)){
            return "暂无信息";
        }

        return gg;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onLoadMoreRequested() {
        mainPresent.requestMoreData(nh.getId());
    }

    @Override
    public void showListProgress(String error) {

    }

    @Override
    public void hideListProgress() {

    }

    public void initBanner(ArrayList<String> imgs) {


    }

    @Override
    public void showDetail(NewHouseDetailBean newHouseDeBean) {
        this.newHouseDeBean = newHouseDeBean;
        if (newHouseDeBean != null) {
            initReqDetail(newHouseDeBean);
        }

        t_tags.setText(nh.getTagsS());
        t_name.setText(nh.getTitle());
        t_saleStatus.setText(nh.getSaleStatus());
        t_timejf.setText(get(newHouseDeBean.getHandover()));
        t_time.setText(get(newHouseDeBean.getOpening()));
        // The price label depends on the text just put into the sale-status label. When that text
        // equals "待售", the price shows "价格待定" whatever averageUnit holds. Otherwise it shows the
        // average unit price, or the placeholder when that is empty.
        if (t_saleStatus.getText().toString().equals("待售")) {
            t_sell1.setText("价格待定");
        } else {
            t_sell1.setText(get(newHouseDeBean.getAverageUnit()));
        }

        t_sell2.setText(get(newHouseDeBean.getApartment()));
        t_sell3.setText(get(newHouseDeBean.getSaleAddress()));
        t_sell14.setText(get(newHouseDeBean.getPresalePermit()));

        t_gc1.setText(get(newHouseDeBean.getProperty()));
        t_gc2.setText(get(newHouseDeBean.getPropertyYears()));
        t_gc3.setText(get(newHouseDeBean.getEcoration()));
        t_gc4.setText(get(newHouseDeBean.getCompany()));
        t_gc5.setText(get(newHouseDeBean.getCovered()));
        t_gc6.setText(get(newHouseDeBean.getBuiltup()));
        t_gc7.setText(get(newHouseDeBean.getVolumeRate()));
        t_gc8.setText(get(newHouseDeBean.getGreeningRate()));
        t_gc9.setText(get(newHouseDeBean.getNumber()));
        t_gc10.setText(get(newHouseDeBean.getParkNumber()));
        t_gc11.setText(get(newHouseDeBean.getParkRatio()));
        t_gc12.setText(get(newHouseDeBean.getProgress()));

        t_wy1.setText(get(newHouseDeBean.getPropertyFee()));
        t_wy2.setText(get(newHouseDeBean.getPropertyCompany()));
        t_wy3.setText(get(newHouseDeBean.getHeating()));

        t_pt1.setText(get(newHouseDeBean.getDirection()));
        t_pt2.setText(get(newHouseDeBean.getPrimarySchool()));
        t_pt3.setText(get(newHouseDeBean.getMiddleSchool()));
        // The nearby price gets its unit suffix only when it has a value. For example, "12000" is
        // followed by getNearbyUnitStr(), while an empty value shows only the placeholder, without
        // the suffix.
        String ne = get(newHouseDeBean.getAdroundAverageUnit());
        if (!ne.equals("暂无信息")){
            t_pt4.setText(ne+newHouseDeBean.getNearbyUnitStr());
        }else {
            t_pt4.setText("暂无信息");
        }


    }

    @Override
    public void onguazhusucess() {

    }

    @Override
    public void oncanguanzhusucess() {

    }

    @Override
    public int getAdapterSize() {
        return homeAdapter.getData().size();
    }

    @Override
    public void getDatas(boolean sucess, ArrayList<NewHouseBean> listdata, int page, boolean showNoMore) {

        addlist(sucess, listdata, page, showNoMore);

    }

    public void addlist(boolean sucess, ArrayList<NewHouseBean> listdata, int page, boolean showNoMore) {
        // Page 1 replaces the whole list whatever sucess is. If showNoMore is set, loading is then
        // marked as ended; otherwise it is marked complete so the adapter can ask for more.
        if (page == 1) {
            homeAdapter.setNewData(listdata);
            if (showNoMore) {
                homeAdapter.loadMoreEnd();
            } else {
                homeAdapter.loadMoreComplete();
            }
        } else {
            // Later pages are appended only on success. A failure keeps the current items and
            // marks the load as failed.
            if (sucess) {
                homeAdapter.addData(listdata);
                if (showNoMore) {
                    homeAdapter.loadMoreEnd();
                } else {
                    homeAdapter.loadMoreComplete();
                }
            } else {
                homeAdapter.loadMoreFail();
            }
        }
        hideListProgress();
    }

}
