/*
 * Lets the user edit or delete one contact. The contact comes from the hosting activity's intent,
 * and the fields are filled only after initData's option-list request succeeds, with masked phones
 * locked against editing. Saving validates the input, builds a new ContactBean with the relation
 * text mapped back to its code, and hands it to ModifyContactsPresent, which calls the model and
 * closes the screen. Deleting asks for confirmation, calls the delete endpoint directly, clears
 * entries in two MyApp maps and closes after a dialog.
 */
package com.brirelia.fangwa.ui.localhsmanage.sale.oldhourse.secondpage.modifyContact;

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
import com.brirelia.fangwa.application.MyApp;
import com.brirelia.fangwa.bean.IdReqBean;
import com.brirelia.fangwa.net.BaseObserver;
import com.brirelia.fangwa.net.NetUtil;
import com.brirelia.fangwa.net.RequstBean.BaseBeanSub;
import com.brirelia.fangwa.net.RequstBean.BaseObserverSub;
import com.brirelia.fangwa.net.RequstBean.ContactBean;
import com.brirelia.fangwa.net.RequstBean.PairResultBean;
import com.brirelia.fangwa.ui.commom.baseview.BaseFragment;
import com.brirelia.fangwa.utils.DialogUtil;
import com.brirelia.fangwa.utils.SelectDialogUtil;
import com.brirelia.fangwa.utils.StringUtil;
import com.brirelia.fangwa.utils.ToastUtil;

import io.reactivex.functions.Consumer;

public class ModifyContactsFragment extends BaseFragment  implements ModifyContactsContract.IPageView {
    TextView t_relation;
    EditText edt_name;
    EditText edt_phone;
    TextView t_commit;
    TextView t_del;
    /**
     * The contact being edited, read in getIntentData. Its id is reused by both save and delete,
     * and its original phone decides whether a phone is sent.
     */
    ContactBean contact;
    Activity activity;
    RadioButton check_M;
    RadioButton check_W;
    /**
     * Option lists loaded in initData. It stays null until that request succeeds, and the relation
     * picker ignores taps until then.
     */
    PairResultBean mpairResultBean;
    private ModifyContactsPresent mainPresent;

    public static ModifyContactsFragment newInstance(Bundle args) {
        ModifyContactsFragment fragment = new ModifyContactsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static ModifyContactsFragment newInstance(){
        return   ModifyContactsFragment.newInstance(null);
    }

    @Override
    public void initData() {
        mainPresent=new ModifyContactsPresent(this);
        // Filling the fields waits for this response, so the relation shown always comes with the
        // option list needed to map it back to a code. It uses views bound in initView.
        NetUtil.getInstance().sellpair(getThisFragment(), new BaseObserver<PairResultBean>() {
            @Override
            public void onHandleSuccess(PairResultBean pairResultBean) {
                mpairResultBean = pairResultBean;
                mpairResultBean.init();
                if (contact != null) {
                    t_relation.setText(contact.getRelation());
                    edt_name.setText(contact.getName());
                    edt_phone.setText(contact.getPhone());
                    // masked numbers cannot be edited
                    if (contact.getPhone().contains("*")) {
                        // Clearing both focus flags keeps the keyboard from opening, so a tap
                        // reaches the click listener and shows the toast instead.
                        edt_phone.setFocusable(false);
                        edt_phone.setFocusableInTouchMode(false);
                        edt_phone.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ToastUtil.showToast(getContext(), "隐藏的手机号不可编辑");
                            }
                        });
                    }
                    // Gender "0" checks check_M. Any other value, including "1", checks check_W,
                    // which mirrors the "0"/"1" mapping in addContact.
                    if (contact.getGender().equals("0")) {
                        check_M.setChecked(true);
                    } else {
                        check_W.setChecked(true);
                    }
                }
            }
        });
    }

    @Override
    public void onBack() {
        getActivity().finish();

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_add_contacts;
    }

    @Override
    public void initView(View v) {
        // contact must be set here, because the delete and commit handlers wired below read its
        // id.
        getIntentData();
        activity = getActivity();
        initTopBar("修改联系人");

        t_relation = (TextView) v.findViewById(R.id.t_relation);
        edt_name = (EditText) v.findViewById(R.id.edt_name);
        edt_phone = (EditText) v.findViewById(R.id.edt_phone);
        t_commit = (TextView) v.findViewById(R.id.t_commit);
        t_del = (TextView) v.findViewById(R.id.t_del);
        check_M = (RadioButton) v.findViewById(R.id.check_M);
        check_W = (RadioButton) v.findViewById(R.id.check_W);

        initBack(0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBack();
            }
        });
        // Callers that pass hideDe=true get an edit-only screen without the delete button.
        if (getArguments().getBoolean("hideDe")) {
            t_del.setVisibility(View.GONE);
        }
        RxView.clicks(t_commit).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                addContact();
            }
        });
        // The click is bound to t_relation's parent, so a tap anywhere on the whole row opens the
        // picker.
        RxView.clicks((View) t_relation.getParent()).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                hideKeyboard(activity);
                if (mpairResultBean == null) {
                    return;
                }
                // Closes the keyboard first so it does not cover the picker.
                SelectDialogUtil.getInstance().show("与业主关系", getActivity(), mpairResultBean.getList("业主关系"), null, null, new SelectDialogUtil.SelectCallBack() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        // options1 indexes the same relation list the picker showed. The trimmed
                        // name is what addContact later maps back to a code with getItemCode.
                        t_relation.setText(mpairResultBean.getList("业主关系").get(options1).getName().trim());
                    }
                });
            }
        });

        RxView.clicks(t_del).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {

                // The request bean is built before the dialog and is final so the nested callbacks
                // can use it.
                final IdReqBean id = new IdReqBean();
                id.setId(contact.getId());
                String s = "是否确认删除该联系人?";


                DialogUtil.getInstance().showDialogTop3(getActivity(), s, null, "确认", "取消", new DialogUtil.ResultCallBack() {
                    @Override
                    public void onResult(String s) {
                        // Only the "ok" result deletes; any other result leaves the screen open
                        // and unchanged.
                        if (s.equals("ok")) {
                            NetUtil.getInstance().localDelPhone(getThisFragment(), id, new BaseObserverSub<BaseBeanSub>() {
                                @Override
                                public void onHandleSuccess(BaseBeanSub bean) {
                                    // The two application-level maps drop this id before the
                                    // success dialog, and the screen closes once the dialog is
                                    // dismissed.
                                    MyApp.getIns().getMapConres().remove(id);
                                    MyApp.getIns().getMapConres2().remove(id);
                                    DialogUtil.getInstance().showDialogSUcess(getActivity(), "删除成功", R.drawable.cue_expression1, new DialogUtil.ResultCallBack() {
                                        @Override
                                        public void onResult(String s) {
                                            onBack();
                                        }
                                    });

                                }

                                @Override
                                public void onHandleError(int code, String msg) {
                                    // Plain errors get only the base observer's handling, so the
                                    // screen stays open.
                                    super.onHandleError(code, msg);
                                }

                                @Override
                                public void onHandleErrorSub(BaseBeanSub.Sub baseBean) {
                                    super.onHandleErrorSub(baseBean);
                                    // A sub-error shows the server's sub-message and then closes
                                    // the screen, the same as a success.
                                    DialogUtil.getInstance().showDialogSUcess(getActivity(), baseBean.getSubMessage(), R.drawable.cue_expression1, new DialogUtil.ResultCallBack() {
                                        @Override
                                        public void onResult(String s) {
                                            onBack();
                                        }
                                    });
                                }
                            });
                        }
                    }
                });
            }

        });
    }

    /**
     * Reads the Serializable "data" extra from the hosting activity's intent, not from the
     * fragment arguments. It stores the result in contact and also returns it.
     */
    public ContactBean getIntentData() {
        contact = (ContactBean) getActivity().getIntent().getSerializableExtra("data");
        return contact;
    }

    /**
     * Checks run in order (name, phone, phone format, relation), and the first failure shows a
     * toast and returns. A phone containing "*" passes at any length; otherwise it must be exactly
     * 11 characters, so "12345" is rejected.
     */
    private void addContact() {
        if (StringUtil.isStringEmpty(edt_name.getText().toString())) {
            ToastUtil.showToast(getContext(), "请输入姓名");
            return;
        }
        if (StringUtil.isStringEmpty(edt_phone.getText().toString())) {
            ToastUtil.showToast(getContext(), "请输入手机号码");
            return;
        }
        if (!edt_phone.getText().toString().contains("*") && edt_phone.getText().toString().length() != 11) {
            ToastUtil.showToast(getContext(), "请输入正确手机号码格式");
            return;
        }
        if (StringUtil.isStringEmpty(t_relation.getText().toString())) {
            ToastUtil.showToast(getContext(), "请选择业主关系");
            return;
        }
        ContactBean c = new ContactBean();
        c.setName(edt_name.getText().toString());
        // Gender is "0" when check_M is checked and "1" otherwise, so a screen with neither button
        // checked sends "1".
        if (check_M.isChecked()) {
            c.setGender("0");
        } else {
            c.setGender("1");
        }
        c.setId(contact.getId());
        // The houseType extra is sent as given; when it is absent the code sends "10".
        if (getActivity().getIntent().getStringExtra("houseType") != null) {
            c.setHouseType(getActivity().getIntent().getStringExtra("houseType"));
        } else {
            c.setHouseType("10");
        }
        // Sends the relation code, not the displayed text. In this code t_relation is only filled
        // after mpairResultBean is set.
        c.setRelation(mpairResultBean.getItemCode("业主关系", t_relation.getText().toString()));
        // a masked number is not sent back
        if (!contact.getPhone().contains("*")) {
            c.setPhone(edt_phone.getText().toString());
        } else {
            c.setPhone(null);
        }
        // The presenter handles the request, its result dialogs and closing the screen.
        mainPresent.requestData(c);

    }

    /**
     * Uses the decor view's window token, so the keyboard hides whichever view holds focus.
     */
    public static void hideKeyboard(Activity context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(context.getWindow().getDecorView().getWindowToken(), 0);
    }

    @Override
    public Context getCon() {
        return getContext();
    }


    /**
     * This screen shows no list progress, so both hooks are empty.
     */
    @Override
    public void showListProgress(String msg) {

    }

    @Override
    public void hideListProgress() {
    }
}
