/*
 * Shows an existing customer record passed in the arguments under "data" and lets the user change
 * the gender, the comment and a display choice. Clicking t_send1 sends the change through
 * NetUtil.changeKh. Name and phone are filled in but locked. The phone field keeps the raw number
 * in its tag and shows the form produced by MyApp.changePhone. That text is rebuilt whenever the
 * check_BM1/check_BM2 pair flips. The methods the presenter relies on return the fragment's own
 * list, which starts empty, and a fresh bean that carries at most an id.
 */
package com.brirelia.fangwa.ui.fenxiao.khedit;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.jakewharton.rxbinding2.view.RxView;
import com.brirelia.fangwa.R;
import com.brirelia.fangwa.application.MyApp;
import com.brirelia.fangwa.bean.KhHouseBeanDetail;
import com.brirelia.fangwa.bean.OldHouseBean;
import com.brirelia.fangwa.net.NetUtil;
import com.brirelia.fangwa.net.RequstBean.AddHouseReqBean;
import com.brirelia.fangwa.net.RequstBean.BaseBeanSub;
import com.brirelia.fangwa.net.RequstBean.BaseObserverSub;
import com.brirelia.fangwa.net.RequstBean.PairResultBean;
import com.brirelia.fangwa.ui.commom.baseview.BaseFragment;
import com.brirelia.fangwa.utils.ToastUtil;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;

public class KhEditFragment extends BaseFragment implements KhEditContract.IPageView {
    KhHouseBeanDetail newHousedeBean;

    EditText edt_xqname;

    RadioButton chec_c;

    RadioButton chec_b;
    EditText edt_phone;

    RadioButton check_BM1;
    RadioButton check_BM2;


    EditText edt_content;

    TextView t_send1;
    LinearLayout layout_bm;
    PairResultBean mpairResultBean;
    private KhEditPresent mainPresent;
    ArrayList<String> list=new ArrayList<>();
    String orderNo;


    public static KhEditFragment newInstance(Bundle args) {
        KhEditFragment fragment = new KhEditFragment();
        fragment.setArguments(args);
        return fragment;
    }
    public static KhEditFragment newInstance() {
        Bundle args = null;
        return newInstance(args);
    }

    OldHouseBean oldHouseBean;
    @Override
    public void initData() {
        // Needs arguments holding a KhHouseBeanDetail under "data"; without them getArguments() or
        // the cast fails before anything is shown.
        newHousedeBean=(KhHouseBeanDetail) getArguments().getSerializable("data");
        mainPresent = new KhEditPresent(this);
        initTopBar("编辑客户");
        initBack(0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBack();
            }
        });
        edt_xqname.setText(newHousedeBean.getName());
        edt_phone.setText(newHousedeBean.getMobile());

        // Stores the raw mobile number in the field's tag and replaces the text set just above
        // with the form returned by changePhone.
        changetext(newHousedeBean.getMobile());
        edt_phone.setEnabled(false);
        edt_xqname.setEnabled(false);
        edt_content.setText(newHousedeBean.getComment());
        // Gender "0" checks chec_b and "1" checks chec_c; getGender() must not be null here.
        chec_b.setChecked(newHousedeBean.getGender().equals("0"));
        chec_c.setChecked(newHousedeBean.getGender().equals("1"));
        // True when display is 0. If this changes the button's state, its listener sets check_BM2
        // to the opposite and rebuilds the phone text from the tag.
        check_BM1.setChecked(newHousedeBean.getDisplay()==0);
        RxView.clicks(t_send1).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object s) throws Exception {

                // Gender is sent as "0" when chec_b is checked and "1" otherwise. The display flag
                // is sent as 0 when check_BM1 is checked and 1 otherwise. So a stored display of 0
                // goes back as 0, and any other stored value, for example 3, goes back as 1.
                NetUtil.getInstance().changeKh(getThisFragment(),newHousedeBean.getId(), edt_xqname.getText().toString(), chec_b.isChecked()?"0":"1", edt_content.getText().toString(), !check_BM1.isChecked()?1:0,
                        new BaseObserverSub<BaseBeanSub>() {
                    @Override
                    public void onHandleSuccess(BaseBeanSub baseBeanSub) {
                        ToastUtil.showToast(getActivity(),"修改成功");
                        // Result code 12342 is handed to the host activity before it finishes.
                        // Only the success callback is overridden here.
                        getActivity().setResult(12342);
                        getActivity().finish();
                    }
                });
            }
        });
    }

    @Override
    public void onFailed(int code, String msg) {

    }
    @Override
    public int getLayoutId() {
        return R.layout.fragment_editkh;
    }

    /**
     * True only when displaykf is 1 and state is "10", "11", "12" or "14". For example, displaykf
     * 1 with state "13" hides layout_bm.
     */
    public boolean visibleEdit(){
       String state= getArguments().getString("state");
       if(getArguments().getInt("displaykf")==1){
           if( state.equals("10")||
                   state.equals("11")||
                   state.equals("12") || state.equals("14") )
               return true;
       }
       return false;
    }
    /**
     * The tag keeps the raw number, so repeated toggles convert from the original number rather
     * than from text that was already converted.
     */
    private void changetext(String sures){
        edt_phone.setText(MyApp.getIns().changePhone(check_BM2.isChecked(),sures));
        edt_phone.setTag(sures);
    }
    @Override
    public void initView(View root) {
        check_BM1=root.findViewById(R.id.check_BM1);
        check_BM2=root.findViewById(R.id.check_BM2);
        layout_bm=root.findViewById(R.id.layout_bm);
        // Decided once, from the arguments, when the view is built.
        layout_bm.setVisibility(visibleEdit()?View.VISIBLE:View.GONE);
        // Set before the listeners are attached, so this default fires no callback.
        check_BM1.setChecked(true);
        if(check_BM1!=null){
            check_BM1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    // Keeps the two buttons opposite. The nested setChecked fires the other
                    // button's listener only if its state changes. That listener then sets this
                    // button to the state it already has, so the exchange stops after one bounce.
                    check_BM2.setChecked(!b);
                    // edt_phone is assigned later in initView. The listener reads it only when it
                    // fires, after setup.
                    changetext((String) edt_phone.getTag());
                }
            });
        }
        if(check_BM2!=null){
            check_BM2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    check_BM1.setChecked(!b);
                    changetext((String) edt_phone.getTag());
                }
            });
        }
        chec_c=root.findViewById(R.id.chec_c);
        chec_b=root.findViewById(R.id.chec_b);
        edt_xqname=root.findViewById(R.id.edt_xqname);
        edt_phone=root.findViewById(R.id.edt_phone);
        // Empty tag until changetext stores the real number, so an early toggle converts "" rather
        // than null.
        edt_phone.setTag("");
        edt_content=root.findViewById(R.id.edt_content);
        t_send1=root.findViewById(R.id.t_send1);
    }

    private void update() {

    }


    @Override
    public void onBack() {
        getActivity().finish();
    }

    @Override
    public void onSu() {

        onBack();
    }

    @Override
    public AddHouseReqBean getRqBean() {
        // A new bean is built on every call, so each getRqBean() call from the presenter gets a
        // separate object. The id is copied only when oldHouseBean is set.
        AddHouseReqBean addHouseReqBean=new AddHouseReqBean();
        if(oldHouseBean!=null){
            addHouseReqBean.setId(oldHouseBean.getId());
        }
        return addHouseReqBean;
    }

    @Override
    public ArrayList<String> getListFile() {
        // Returned by reference; the model copies the entries into its own queue before uploading.
        return list;
    }


    @Override
    public void showListProgress(String msg) {

    }
    @Override
    public void hideListProgress() {

    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
