/*
 * Add-contact form for a house. It collects name, phone, gender and the contact's relation to the
 * owner, validates them in order and hands a ContactBean to AddContactsPresent. The presenter
 * sends the bean and closes the page after a dialog. initData loads the pair lists from the server
 * into mpairResultBean; until that succeeds, the relation picker does nothing. The house id comes
 * from the "data" argument. The house type comes from the activity's Intent, defaulting to "10".
 */
package com.brirelia.fangwa.ui.localhsmanage.sale.oldhourse.secondpage.borrowkey;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.jakewharton.rxbinding2.view.RxView;
import com.brirelia.fangwa.R;
import com.brirelia.fangwa.net.BaseObserver;
import com.brirelia.fangwa.net.NetUtil;
import com.brirelia.fangwa.net.RequstBean.ContactBean;
import com.brirelia.fangwa.net.RequstBean.PairResultBean;
import com.brirelia.fangwa.ui.commom.baseview.BaseFragment;
import com.brirelia.fangwa.utils.SelectDialogUtil;
import com.brirelia.fangwa.utils.StringUtil;
import com.brirelia.fangwa.utils.ToastUtil;

import io.reactivex.functions.Consumer;

public class AddContactsFragment extends BaseFragment implements AddContactsContract.IPageView {

    TextView t_relation;
    EditText edt_name;
    EditText edt_phone;
    TextView t_commit;
    TextView t_del;
    RadioButton check_M;
    private AddContactsPresent mainPresent;


    public static AddContactsFragment newInstance(Bundle args) {
        AddContactsFragment fragment = new AddContactsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static AddContactsFragment newInstance() {
        return newInstance(null);
    }


    /**
     * 初始化数据
     */
    @Override
    public void initData() {
        mainPresent = new AddContactsPresent(this);
        // The relation options come from this asynchronous call; only onHandleSuccess is
        // overridden, so a failure leaves mpairResultBean null.
        NetUtil.getInstance().sellpair(getThisFragment(), new BaseObserver<PairResultBean>() {
            @Override
            public void onHandleSuccess(PairResultBean pairResultBean) {
                mpairResultBean = pairResultBean;
                // init() is called on the bean before later getList and getItemCode lookups use
                // it.
                mpairResultBean.init();
            }
        });
    }


    @Override
    public void onBack() {
        // Ends the whole hosting activity, not just this fragment.
        getActivity().finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_add_contacts;
    }

    /**
     * Stored so the click handler can pass a non-null Activity to the static hideKeyboard.
     */
    Activity activity;

    /**
     * 初始化组建
     *
     * @param v
     */
    @Override
    public void initView(View v) {
        activity = getActivity();
        initTopBar("新增联系人");
        t_relation = v.findViewById(R.id.t_relation);
        edt_name = v.findViewById(R.id.edt_name);
        edt_phone = v.findViewById(R.id.edt_phone);
        t_commit = v.findViewById(R.id.t_commit);
        check_M = v.findViewById(R.id.check_M);

        t_del = v.findViewById(R.id.t_del);
        // INVISIBLE keeps the delete button's space in the layout, so the form does not shift.
        t_del.setVisibility(View.INVISIBLE);
        initBack(0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBack();
            }
        });
        RxView.clicks(t_commit).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                addContact();
            }
        });
        // Clicks are taken on t_relation's parent, so the whole row opens the picker.
        RxView.clicks((View) t_relation.getParent()).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // Closes the keyboard left open by the name and phone fields before the picker
                // appears.
                AddContactsFragment.hideKeyboard(activity);
                // relation options are not loaded yet
                if (mpairResultBean == null) {
                    return;
                }
                SelectDialogUtil.getInstance().show("与业主关系", getActivity(), mpairResultBean.getList("业主关系"), null, null, new SelectDialogUtil.SelectCallBack() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        // options1 is used as an index into the "业主关系" list, the same list the
                        // picker was shown with.
                        t_relation.setText(mpairResultBean.getList("业主关系").get(options1).getName().trim());
                    }
                });
            }
        });
    }

    /**
     * Null until sellpair succeeds; it is read by the picker and by addContact.
     */
    PairResultBean mpairResultBean;

    public String getHouseId() {
        // Throws a NullPointerException if the fragment was created through newInstance() with no
        // arguments.
        return getArguments().getString("data");
    }

    /**
     * Checks run in a fixed order and stop at the first failure, showing one toast: name, phone
     * present, phone length, then relation.
     */
    private void addContact() {
        if (StringUtil.isStringEmpty(edt_name.getText().toString())) {
            ToastUtil.showToast(getContext(), "请输入姓名");
            return;
        }
        if (StringUtil.isStringEmpty(edt_phone.getText().toString())) {
            ToastUtil.showToast(getContext(), "请输入电话号码");
            return;
        }
        // Only the character count is checked. For example "1380013800" (10 chars) is rejected,
        // while any 11-character string, digits or not, passes.
        if (edt_phone.getText().toString().length()!=11) {
            ToastUtil.showToast(getContext(), "请输入正确手机号码格式");
            return;
        }
        if (StringUtil.isStringEmpty(t_relation.getText().toString())) {
            ToastUtil.showToast(getContext(), "请选择业主关系");
            return;
        }
        ContactBean contactBean=new ContactBean();
        contactBean.setName(edt_name.getText().toString());
        // The checked state of check_M becomes gender "0"; any other state becomes "1".
        if(check_M.isChecked())
            contactBean.setGender("0");
        else
            contactBean.setGender("1");
        contactBean.setHouseId(getHouseId());
        // houseType is read from the activity's Intent, not the fragment arguments. If it is
        // absent, "10" is used.
        if(getActivity().getIntent().getStringExtra("houseType")!=null){
            contactBean.setHouseType(getActivity().getIntent().getStringExtra("houseType"));
        }else
            contactBean.setHouseType("10");
        // Maps the shown relation name back to its code. This relies on mpairResultBean being
        // loaded, and the picker that fills t_relation returns early while it is null.
        contactBean.setRelation(mpairResultBean.getItemCode("业主关系", t_relation.getText().toString()));
        contactBean.setPhone(edt_phone.getText().toString());
        mainPresent.requestData(contactBean);
    }

    public static void hideKeyboard(Activity context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The decor view's window token lets this work no matter which view has focus.
        imm.hideSoftInputFromWindow(context.getWindow().getDecorView().getWindowToken(), 0);
    }

    @Override
    public Context getCon() {
        // getContext() returns null once the fragment is detached, and the presenter passes this
        // value to its dialogs.
        return getContext();
    }

    /**
     * 展示网络请求的进度条
     */
    @Override
    public void showListProgress(String name) {

    }

    /**
     * 去掉网络请求的进度条
     */
    @Override
    public void hideListProgress() {

    }
}
