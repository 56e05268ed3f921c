/*
 * Lets the user choose a province, then a city, then a district, from region data loaded once from
 * the server, and then opens RegistFragment with those IDs and the role index it received. Each
 * level's dialog is built from the cached data, and the current labels are used to work out the
 * preselected positions. Picking a higher level clears the levels below it, so a stale city or
 * district can never stay paired with a new province. The done button requires all three IDs
 * before moving on.
 */
package com.brirelia.fangwa.ui.login_regist.checkrole;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.jakewharton.rxbinding2.view.RxView;
import com.brirelia.fangwa.R;
import com.brirelia.fangwa.application.MyApp;
import com.brirelia.fangwa.bean.CityRegionItem;
import com.brirelia.fangwa.bean.DisRegionItem;
import com.brirelia.fangwa.bean.PrivoRegionItem;
import com.brirelia.fangwa.net.BaseObserver;
import com.brirelia.fangwa.net.NetUtil;
import com.brirelia.fangwa.net.RequstBean.RegionResultBean;
import com.brirelia.fangwa.ui.commom.baseview.BaseFragment;
import com.brirelia.fangwa.ui.login_regist.regist.RegistFragment;
import com.brirelia.fangwa.utils.SelectDialogUtil;
import com.brirelia.fangwa.utils.StringUtil;
import com.brirelia.fangwa.utils.ToastUtil;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;

public class SelectCityFragment extends BaseFragment {
    TextView t_pr, t_city, t_dis;
    /**
     * These lists are rebuilt on every dialog and are read by the selection callbacks, which index
     * into them with the position the user picked.
     */
    ArrayList<PrivoRegionItem> options1Items;
    ArrayList<CityRegionItem> options2Items;
    ArrayList<DisRegionItem> options3Items;
    /**
     * These are the IDs of the chosen province (prid), city and district. An empty value means
     * that level has not been chosen yet.
     */
    String cityId, disId,prid;

    public static SelectCityFragment newInstance(Bundle args) {
        SelectCityFragment fragment = new SelectCityFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * This is filled by the first successful region query and reused for every dialog after that.
     */
    RegionResultBean regionData;

    public static SelectCityFragment newInstance() {
        return newInstance(null);
    }

    @Override
    public void initData() {
        initTopBar("选择区域");
        initRight("完成", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The three levels are checked top-down, and only the first missing one is
                // reported.
                if (StringUtil.isStringEmpty(prid)) {
                    ToastUtil.showToast(getActivity(),"请选择省份");
                    return;
                }
                if (StringUtil.isStringEmpty(cityId)) {
                    ToastUtil.showToast(getActivity(),"请选择城市");
                    return;
                }
                if (StringUtil.isStringEmpty(disId)) {
                    ToastUtil.showToast(getActivity(),"请选择区域");
                    return;
                }
                Bundle b = new Bundle();
                // The role index from CheckRoleFragment is passed on unchanged, so this fragment
                // relies on being created with a bundle.
                b.putInt("data", getArguments().getInt("data"));
                b.putString("city", cityId);
                b.putString("prid", prid);
                b.putString("disid", disId);
                luanchFragment(RegistFragment.newInstance(b));
            }
        });
        initBack(0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBack();
            }
        });

        // The progress dialog is hidden on both success and error, so a failed load does not leave
        // it on screen.
        showDialogProgress("正在加载数据...");
        NetUtil.getInstance().regionQuery(getThisFragment(), new BaseObserver<RegionResultBean>() {
            @Override
            public void onHandleSuccess(RegionResultBean cityResultBean) {
                regionData = cityResultBean;
                hideDialogProgress();
            }

            @Override
            public void onHandleError(int code, String msg) {
                super.onHandleError(code, msg);
                hideDialogProgress();
            }
        });
    }


    @Override
    public int getLayoutId() {
        return R.layout.seletcity;
    }

    /**
     * If the first load has not finished or has failed, the data is fetched again and the dialog
     * opens once it arrives. This path shows no progress dialog and relies on BaseObserver's
     * default error handling.
     */
    public void sele(final int type) {
        if (regionData == null) {
            NetUtil.getInstance().regionQuery(getThisFragment(), new BaseObserver<RegionResultBean>() {
                @Override
                public void onHandleSuccess(RegionResultBean cityResultBean) {
                    regionData = cityResultBean;
                    showRegionDialog(regionData, type);
                }


            });
        } else {
            showRegionDialog(regionData, type);
        }
    }

    void showRegionDialog(RegionResultBean cityResultBean, int type) {
        // This keeps the order: a city needs a province first, and a district needs a city first.
        if (type == 2) {
            if (StringUtil.isStringEmpty(prid)) {
                ToastUtil.showToast(getContext(), "请选择省");
                return;
            }
        } else if (type == 3) {
            if (StringUtil.isStringEmpty(cityId)) {
                ToastUtil.showToast(getContext(), "请选择市");
                return;
            }
        }

        // The labels on screen are the only record of which province and city were chosen. They
        // are used to find list positions for the preselection.
        String[] selects = new String[]{"", "", ""};
        selects[0] = t_pr.getText().toString();
        selects[1] = t_city.getText().toString();
        selects[2] = t_dis.getText().toString();
        int index[] = new int[]{0, 0, 0};
        options1Items = new ArrayList<>();
        options2Items = new ArrayList<>();
        options3Items = new ArrayList<>();

        ArrayList<PrivoRegionItem> jsonBean = cityResultBean.getData();


        // The province list is the server's list itself, so the positions chosen in the dialog
        // match the indices in jsonBean.
        options1Items = jsonBean;
        if (type == 1) {
            index[0] = MyApp.getIns().getSelect1(selects[0], options1Items);
            SelectDialogUtil.getInstance().show(index[0], "请选择省", getActivity(), options1Items, null, null, new SelectDialogUtil.SelectCallBack() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    //返回的分别是三个级别的选中位置
                    prid = options1Items.get(options1).getId();
                    // A new province clears the city and district, both their IDs and their
                    // labels. Only options1 is used because each dialog shows a single list.
                    cityId = "";
                    disId = "";
                    t_pr.setText(options1Items.get(options1).getName());
                    t_city.setText("");
                    t_dis.setText("");

                }
            });
        } else if (type == 2) {
            index[0] = MyApp.getIns().getSelect1(selects[0], options1Items);
            // The province position comes from the province label, and that province's cities make
            // up the list for this dialog.
            options2Items = jsonBean.get(index[0]).getCitys();
            if(options2Items==null|| options2Items.size()==0){
                ToastUtil.showToast(getContext(), "该省份没有城市数据");
                return;
            }
            index[1] = MyApp.getIns().getSelect2(selects[1], options2Items);
            SelectDialogUtil.getInstance().show(index[1], "请选择城市", getActivity(), options2Items, null, null, new SelectDialogUtil.SelectCallBack() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    //返回的分别是三个级别的选中位置
                    cityId = options2Items.get(options1).getId();
                    // A new city clears the district that belonged to the previous city.
                    disId = "";
                    t_city.setText(options2Items.get(options1).getName());
                    t_dis.setText("");
                }
            });
        }
        if (type == 3) {
            index[0] = MyApp.getIns().getSelect1(selects[0], options1Items);
            // The province and city positions are both worked out again from the labels. For
            // example, if the province label matches position 4 and the city label matches
            // position 2, the districts come from jsonBean.get(4).getCitys().get(2).
            options2Items = jsonBean.get(index[0]).getCitys();
            index[1] = MyApp.getIns().getSelect2(selects[1], options2Items);
            options3Items = jsonBean.get(index[0]).getCitys().get(index[1]).getDistricts();
            if(options3Items==null|| options3Items.size()==0){
                ToastUtil.showToast(getContext(), "该省份没有区域数据");
                return;
            }
            index[2] = MyApp.getIns().getSelect3(selects[2], options3Items);
            SelectDialogUtil.getInstance().show(index[2], "请选择区域", getActivity(), options3Items, null, null, new SelectDialogUtil.SelectCallBack() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    //返回的分别是三个级别的选中位置
                    disId = options3Items.get(options1).getId();
                    t_dis.setText(options3Items.get(options1).getName());
                }
            });
        }
    }

    @Override
    public void initView(View v) {
        t_city = v.findViewById(R.id.t_city);
        t_dis = v.findViewById(R.id.t_dis);
        t_pr = v.findViewById(R.id.t_pr);
        // The clickable area is the parent view of each label, so tapping anywhere on the row
        // opens the dialog for that level.
        RxView.clicks((View) t_pr.getParent()).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                sele(1);
            }
        });
        RxView.clicks((View) t_city.getParent()).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                sele(2);

            }
        });
        RxView.clicks((View) t_dis.getParent()).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                sele(3);

            }
        });
    }

    @Override
    public void onBack() {
        super.onBack();
    }

    @Override
    public void showListProgress(String msg) {

    }

    @Override
    public void hideListProgress() {

    }
}
