/*
 * Shows a reported customer's details and why the report ended, and lets the user type and submit
 * an appeal for it. Its data comes only from the serializable "data" argument read in initView.
 * The submit tap sends the text straight through NetUtil without a presenter, and a success dialog
 * then closes the activity with a result code. Of the view-contract methods, the progress ones are
 * empty, getListFile returns the field list and getRqBean returns a new bean.
 */
package com.brirelia.fangwa.ui.fenxiao.ss;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.jakewharton.rxbinding2.view.RxView;
import com.brirelia.fangwa.R;
import com.brirelia.fangwa.bean.KhHouseBeanDetail;
import com.brirelia.fangwa.bean.KhMxBean;
import com.brirelia.fangwa.net.BaseObserver;
import com.brirelia.fangwa.net.NetUtil;
import com.brirelia.fangwa.net.RequstBean.AddHouseReqBean;
import com.brirelia.fangwa.net.RequstBean.BaseBean;
import com.brirelia.fangwa.net.RequstBean.PairResultBean;
import com.brirelia.fangwa.ui.commom.baseview.BaseFragment;
import com.brirelia.fangwa.utils.DialogUtil;
import com.brirelia.fangwa.utils.StringUtil;
import com.brirelia.fangwa.utils.ToastUtil;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;

public class SSEditFragment extends BaseFragment implements SSEditContract.IPageView {
    TextView t_phone;
    TextView t_time;
    TextView t_name;
    TextView t_content;
    TextView t_send1;
    EditText edt_content;
    /**
     * Nothing in this class adds to it, so getListFile hands out this list as it is.
     */
    ArrayList<String> list = new ArrayList();

    KhHouseBeanDetail newHousedeBean;
    String orderNo;
    PairResultBean mpairResultBean;
    TextView t_wr;
    TextView t_yixiang;

    /**
     * Callers put the KhHouseBeanDetail under the key "data"; initView binds nothing without it.
     */
    public static SSEditFragment newInstance(Bundle args) {

        SSEditFragment fragment = new SSEditFragment();

        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Null arguments make initView return early, leaving every view field unbound and no submit
     * handler registered.
     */
    public static SSEditFragment newInstance() {

        return newInstance(null);

    }

    @Override
    public void initData() {
        initTopBar("申诉");
        // The top-bar back button goes through onBack, which finishes the hosting activity.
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
        return R.layout.fragment_ss;
    }



    @Override
    public void initView(View v) {
        Bundle args = getArguments();
        newHousedeBean = args == null ? null : (KhHouseBeanDetail) args.getSerializable("data");
        // This return comes before any findViewById, so without a bean the view fields stay null
        // and the click subscription below is never made.
        if(newHousedeBean==null){
            return;
        }

        t_wr=(TextView)v.findViewById(R.id.t_wr);
        t_send1=(TextView) v.findViewById(R.id.t_send1);
        edt_content=(EditText)v.findViewById(R.id.edt_content);
        t_time = (TextView) v.findViewById(R.id.t_time);
        t_yixiang = (TextView) v.findViewById(R.id.t_yixiang);
        t_name = (TextView) v.findViewById(R.id.t_name);
        t_phone = (TextView) v.findViewById(R.id.t_phone);
        t_content = (TextView) v.findViewById(R.id.t_content);
        // Each field is written only when the bean value is non-empty; otherwise the layout's own
        // text stays.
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
        // The description line is cleared, not left with layout text, when there is no comment.
        if (!StringUtil.isStringEmpty(newHousedeBean.getComment())) {
            t_content.setText("客户描述：" + newHousedeBean.getComment());
        } else {
            t_content.setText("");
        }
        String wr="";
        // Scans the timeline in order and stops at the first entry with stage 11, 13 or 19,
        // ignoring other stages; e.g. stages [12, 13, 11] yield the stage-13 text.
        if(newHousedeBean.getTimelines()!=null&&newHousedeBean.getTimelines().size()>0){
            for (KhMxBean mxBean:newHousedeBean.getTimelines()
                 ) {
                if(mxBean.getStage().equals("11")){
                    // Stage 11 puts that entry's own comment inside the parentheses.
                    wr="报备结果：拒收("+mxBean.getComment()+")";
                    break;
                }else if(mxBean.getStage().equals("13")){
                    wr="报备结果：报备过期";
                    break;
                }else if(mxBean.getStage().equals("19")){
                    wr="报备结果：来访过期";
                    break;
                }

            }
        }
        // The result row is hidden when no matching stage was found.
        if (!StringUtil.isStringEmpty(wr)) {
            t_wr.setVisibility(View.VISIBLE);
            t_wr.setText(wr);
        }else{
            t_wr.setVisibility(View.GONE);
        }

        // Each tap validates the appeal text and, if it is non-empty, posts it.
        RxView.clicks(t_send1).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if(StringUtil.isStringEmpty(edt_content.getText().toString())){
                    ToastUtil.showToast(getContext(),"请输入申诉内容");
                    return;
                }
                // Sends the bean id, stage "12" and the typed text; stage 12 is the entry
                // SSShowFragment later reads back as the appeal content.
                NetUtil.getInstance().changekhsatekzj(getThisFragment(),newHousedeBean.getId(), "12",
                        edt_content.getText().toString(), new BaseObserver<BaseBean>() {
                            @Override
                            public void onHandleSuccess(BaseBean baseBean) {
                                // The activity finishes only after the user dismisses the success
                                // dialog, returning result code 56565 to the caller.
                                DialogUtil.getInstance().showDialogSUcess(getActivity(), "申诉提交成功，等待审核...", R.drawable.cue_expression, new DialogUtil.ResultCallBack() {
                                    @Override
                                    public void onResult(String data) {
                                        getActivity().setResult(56565);
                                        getActivity().finish();
                                    }
                                });
                            }
                        });
            }
        });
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
        // Result code 1 differs from the 56565 set after a direct appeal submission.
        getActivity().setResult(1);
        onBack();

    }

    /**
     * Returns a new empty bean on every call.
     */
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
