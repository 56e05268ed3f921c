/*
 * Edits the key record of a house. It shows the current key status, key company and key holder
 * from the serialized bean passed as "data", and loads the list of key companies from the network.
 * The user changes the status through an action sheet, the company through a picker, and the
 * holder through a search screen whose choice comes back in onActivityResult. Commit builds a
 * KeyEditReqBean from these fields and the "ht" argument and sends it through KeyEditPresent. On
 * success, the presenter calls onSu, which shows a success dialog and then closes the activity.
 */
package com.brirelia.fangwa.ui.localhsmanage.sale.oldhourse.secondpage.keyedit;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baoyz.actionsheet.ActionSheet;
import com.jakewharton.rxbinding2.view.RxView;
import com.brirelia.fangwa.R;
import com.brirelia.fangwa.bean.LocalOldHourseBean;
import com.brirelia.fangwa.bean.UserResponseBean;
import com.brirelia.fangwa.net.BaseObserver;
import com.brirelia.fangwa.net.NetUtil;
import com.brirelia.fangwa.net.RequstBean.BaseBeanSub;
import com.brirelia.fangwa.net.RequstBean.KeyEditReqBean;
import com.brirelia.fangwa.net.RequstBean.KeyResultBean;
import com.brirelia.fangwa.ui.commom.baseview.BaseFragment;
import com.brirelia.fangwa.ui.localhsmanage.sale.oldhourse.secondpage.searchKeyPerson.SearchKeyPersonActivity;
import com.brirelia.fangwa.utils.DialogUtil;
import com.brirelia.fangwa.utils.SelectDialogUtil;
import com.brirelia.fangwa.utils.StringUtil;
import com.brirelia.fangwa.utils.ToastUtil;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;

public class KeyEditFragment extends BaseFragment implements KeyEditContract.IPageView {
    /**
     * The house being edited; its id goes into the commit request.
     */
    private LocalOldHourseBean hb;
    /**
     * The ids sent on commit. They start from the house bean, then are replaced by the company
     * picker and by the person search result.
     */
    String keyUserId,keyComId;
    /**
     * The key company list from keypair; it stays null until that call succeeds.
     */
    KeyResultBean mKeyResultBean;
    UserResponseBean userResponseBean;
    RelativeLayout contain;
    TextView t_keyCompanyId;
    TextView t_keyPerson;
    TextView t_commit;
    TextView t_keyStatus;
    /**
     * The arguments are expected to hold a serializable LocalOldHourseBean under "data" and a
     * string under "ht", since initView and the commit handler read both.
     */
    public static KeyEditFragment newInstance(Bundle args) {
        KeyEditFragment fragment = new KeyEditFragment();
        fragment.setArguments(args);
        return fragment;
    }
    public static KeyEditFragment newInstance() {
        return newInstance(null);
    }
    private KeyEditPresent mainPresent;

    @Override
    public void initData() {
        // The presenter is created from this view, and it passes getThisFragment to the model for
        // its network calls.
        mainPresent=new KeyEditPresent(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_keyedit;
    }

    @Override
    public void initView(View v) {
        initTopBar("钥匙");
        initBack(0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
         t_keyStatus= v.findViewById(R.id.t_keyStatus);
         t_commit= v.findViewById(R.id.t_commit);
         t_keyCompanyId= v.findViewById(R.id.t_keyCompanyId);
         t_keyPerson= v.findViewById(R.id.t_keyPerson);
         hb= (LocalOldHourseBean) getArguments().getSerializable("data");
        // The status text doubles as state: commit compares it with the first action sheet option
        // to decide the required fields and the wire value.
        t_keyStatus.setText(hb.getKeyStatus());
         contain=v.findViewById(R.id.contain);
         // The container stays hidden until the key company list loads, and it is shown only on
         // success.
         contain.setVisibility(View.GONE);
         if (hb!=null&&hb.getKeyCompanyResponse()!=null){
             t_keyCompanyId.setText(hb.getKeyCompanyResponse().getName());
             keyComId=hb.getKeyCompanyResponse().getId();
         }
        if (hb!=null&&hb.getKeyUserResponse()!=null){
            t_keyPerson.setText(hb.getKeyUserResponse().getName());
            keyUserId=hb.getKeyUserResponse().getId();
        }
        // A progress dialog covers the company list load; the success path and the error path both
        // hide it.
        showDialogProgress("");
        NetUtil.getInstance().keypair(getThisFragment(), new BaseObserver<KeyResultBean>() {
            @Override
            public void onHandleSuccess(KeyResultBean resultBean) {
                mKeyResultBean=resultBean;
                contain.setVisibility(View.VISIBLE);
                hideDialogProgress();
            }

            @Override
            public void onHandleError(int code, String msg) {
                super.onHandleError(code, msg);
                hideDialogProgress();
            }
        });

        // Tapping the company row lists the item names in server order. The picker index options1
        // therefore points straight back into the same items list, so picking index 2 takes the
        // third item's name and id.
        RxView.clicks((View) t_keyCompanyId.getParent()).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                ArrayList<String> list = new ArrayList<>();
                for (KeyResultBean.KeyInfo s:mKeyResultBean.getData().getItems()){
                    list.add(s.getName());
                }
                SelectDialogUtil.getInstance().show("钥匙店", getActivity(), list, null, null, new SelectDialogUtil.SelectCallBack() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        t_keyCompanyId.setText(mKeyResultBean.getData().getItems().get(options1).getName());
                        keyComId=mKeyResultBean.getData().getItems().get(options1).getId();
                    }
                });
            }
        });

        RxView.clicks(t_commit).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // Company and holder are required only when the status reads the first option;
                // otherwise the ids are sent as they are, even if empty.
                if (t_keyStatus.getText().equals("有")) {
                    if (StringUtil.isStringEmpty(keyComId)) {
                        ToastUtil.showToast(getActivity(), "请选择钥匙门店");
                        return;
                    }
                    if (StringUtil.isStringEmpty(keyUserId)) {
                        ToastUtil.showToast(getActivity(), "请选择拿钥匙人");
                        return;
                    }
                }
                KeyEditReqBean signReqBean = new KeyEditReqBean();
                signReqBean.setHouseType(getArguments().getString("ht"));
                // The status text maps to a wire value: the first option gives "0", and any other
                // text gives "1".
                signReqBean.setKeyStatus(t_keyStatus.getText().toString().equals("有")?"0":"1");
                signReqBean.setId(hb.getId());
                signReqBean.setKeyUserId(keyUserId);
                signReqBean.setKeyCompanyId(keyComId);
                mainPresent.requestData(signReqBean);
            }
        });

        // Opens the person search with "key" as its data extra and request code 111; the chosen
        // person returns in onActivityResult.
        RxView.clicks((View) t_keyPerson.getParent()).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {

                Intent intent=new Intent(getActivity(), SearchKeyPersonActivity.class);
                intent.putExtra("data","key");
                startActivityForResultCheckFastClick(intent,111);
            }
        });
        RxView.clicks((View) t_keyStatus.getParent()).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                ActionSheet.createBuilder(getActivity(), getFragmentManager())
                        .setCancelButtonTitle("取消")
                        .setOtherButtonTitles("有","无")
                        .setCancelableOnTouchOutside(true)
                        .setListener(new ActionSheet.ActionSheetListener() {
                            @Override
                            public void onDismiss(ActionSheet actionSheet, boolean isCancel) {

                            }

                            @Override
                            public void onOtherButtonClick(ActionSheet actionSheet, int index) {
                                // The indexes follow the order of setOtherButtonTitles: index 0
                                // sets the first title and index 1 the second. Cancel leaves the
                                // text unchanged.
                                if (index==0){
                                    t_keyStatus.setText("有");
                                }else if (index==1){
                                    t_keyStatus.setText("无");
                                }
                            }
                        }).show();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only resultCode 1100 is handled, and requestCode is not checked. In that case data is
        // expected to carry a UserResponseBean under "data".
        if (resultCode==1100){
            userResponseBean= (UserResponseBean) data.getSerializableExtra("data");
            keyUserId=userResponseBean.getId();
            t_keyPerson.setText(userResponseBean.getName());
        }
    }

    @Override
    public void onBack() {
        getActivity().finish();
    }

    @Override
    public void showListProgress(String msg) {

    }

    @Override
    public void hideListProgress() {

    }

    @Override
    public void onSu(BaseBeanSub baseBean) {
        // A plain success shows a fixed message, and dismissing the dialog closes the activity.
        DialogUtil.getInstance().showDialogSUcess(getActivity(), "修改成功", R.drawable.cue_expression1, new DialogUtil.ResultCallBack() {
            @Override
            public void onResult(String msg) {
                onBack();
            }
        });
    }

    @Override
    public void onSu(BaseBeanSub.Sub baseBean) {
        // A sub result shows the server's sub message in the same success dialog, and then closes
        // the activity the same way.
        DialogUtil.getInstance().showDialogSUcess(getActivity(), baseBean.getSubMessage(), R.drawable.cue_expression1, new DialogUtil.ResultCallBack() {
            @Override
            public void onResult(String msg) {
                onBack();
            }
        });
    }

    @Override
    public void onFailed(int code, String msg) {

    }
}
