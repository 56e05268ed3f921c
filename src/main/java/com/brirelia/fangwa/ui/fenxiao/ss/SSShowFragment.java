/*
 * Shows a read-only view of an appeal: customer details from the "data" argument, a fixed
 * in-progress status badge, and the report result, appeal text and appeal time taken from the
 * timeline. It shares the contract and most of its layout handling with SSEditFragment but has no
 * submit action. Its other contract methods are empty or return an empty list or a new bean.
 */
package com.brirelia.fangwa.ui.fenxiao.ss;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.brirelia.fangwa.R;
import com.brirelia.fangwa.bean.KhHouseBeanDetail;
import com.brirelia.fangwa.bean.KhMxBean;
import com.brirelia.fangwa.net.RequstBean.AddHouseReqBean;
import com.brirelia.fangwa.net.RequstBean.PairResultBean;
import com.brirelia.fangwa.ui.commom.baseview.BaseFragment;
import com.brirelia.fangwa.utils.StringUtil;

import java.util.ArrayList;

public class SSShowFragment extends BaseFragment implements SSEditContract.IPageView {
    TextView t_phone;
    TextView t_time;
    TextView t_name;
    TextView t_content;
    TextView img_de;
    TextView edt_content;
    TextView t_time2;
    ArrayList<String> list = new ArrayList();

    KhHouseBeanDetail newHousedeBean;
    String orderNo;
    PairResultBean mpairResultBean;
    TextView t_wr;
    TextView t_yixiang;

    public static SSShowFragment newInstance(Bundle args) {

        SSShowFragment fragment = new SSShowFragment();

        fragment.setArguments(args);

        return fragment;
    }

    public static SSShowFragment newInstance() {

        return newInstance(null);

    }

    @Override
    public void initData() {
        initTopBar("查看申诉");
        initBack(0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBack();
            }
        });
    }

    @Override
    public void onFailed(int code, String msg) {

    }



    @Override
    public int getLayoutId() {
        return R.layout.fragment_ssshow;
    }



    @Override
    public void initView(View v) {
        Bundle args = getArguments();
        // Views are bound before the null check, so with no argument they still exist and keep
        // their layout text.
        newHousedeBean = args != null ? (KhHouseBeanDetail) args.getSerializable("data") : null;

        t_wr=(TextView)v.findViewById(R.id.t_wr);
        img_de=(TextView)v.findViewById(R.id.img_de);
        edt_content=(TextView)v.findViewById(R.id.edt_content);
        t_time2=(TextView)v.findViewById(R.id.t_time2);
        t_time = (TextView) v.findViewById(R.id.t_time);
        t_yixiang = (TextView) v.findViewById(R.id.t_yixiang);
        t_name = (TextView) v.findViewById(R.id.t_name);
        t_phone = (TextView) v.findViewById(R.id.t_phone);
        t_content = (TextView) v.findViewById(R.id.t_content);
        if (newHousedeBean == null) {
            return;
        }
        if (!StringUtil.isStringEmpty(newHousedeBean.getName())) {
            t_name.setText(newHousedeBean.getName());
        }
        if (!StringUtil.isStringEmpty(newHousedeBean.getMobile())) {
            t_phone.setText(newHousedeBean.getMobile());
        }
        if (!StringUtil.isStringEmpty(newHousedeBean.getHouseName())) {
            t_yixiang.setText(newHousedeBean.getHouseName());
        }
        if (!StringUtil.isStringEmpty(newHousedeBean.getDatetime())) {
            t_time.setText(newHousedeBean.getDatetime());
        }
        if (!StringUtil.isStringEmpty(newHousedeBean.getComment())) {
            t_content.setText("客户描述：" + newHousedeBean.getComment());
        } else {
            t_content.setText("");
        }


        // The status badge always gets the in-progress text and background, whatever the timeline
        // holds.
        img_de.setText("申诉中");
        img_de.setBackgroundResource(R.drawable.fx_kuan2);
        String wr="";
        String sscomment="";
        String sstime="";
        // Unlike the edit screen, a match does not stop the scan: later 11, 13 or 19 entries
        // overwrite wr, and later 12 entries overwrite the appeal text and time. The loop stops
        // only once both are set; e.g. stages [13, 12, 11] stop after 12 with the stage-13 text,
        // while [13, 19] show the stage-19 text.
        if(newHousedeBean.getTimelines()!=null&&newHousedeBean.getTimelines().size()>0){
            for (KhMxBean mxBean:newHousedeBean.getTimelines()
            ) {
                if(mxBean.getStage().equals("11")){
                    wr="报备结果：拒收("+mxBean.getComment()+")";
                }else if(mxBean.getStage().equals("13")){
                    wr="报备结果：报备过期";
                }else if(mxBean.getStage().equals("19")){
                    wr="报备结果：来访过期";
                }else if(mxBean.getStage().equals("12")){
                    sscomment="申诉内容："+mxBean.getComment();
                    sstime=mxBean.getDatetime();
                }
                if(!StringUtil.isStringEmpty(sscomment)&& !StringUtil.isStringEmpty(wr)){
                    break;
                }
            }
        }

        // All three are written even when empty, and t_wr's visibility is left as the layout sets
        // it, unlike in SSEditFragment.
        t_time2.setText(sstime);
        edt_content.setText(sscomment);
        t_wr.setText(wr);




    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    private void update() {


    }

    @Override
    public void onBack() {
        getActivity().finish();

    }


    @Override
    public void onSu() {
        getActivity().setResult(1);
        onBack();

    }

    @Override
    public AddHouseReqBean getRqBean() {
        return new AddHouseReqBean();
    }

    @Override
    public ArrayList<String> getListFile() {
        return list;
    }

    @Override
    public void showListProgress(String msg) {

    }

    @Override
    public void hideListProgress() {


    }
}
