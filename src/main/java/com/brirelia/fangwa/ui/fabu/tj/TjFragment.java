/*
 * Runs a form that collects a customer's name, mobile, gender and comment, a building (fixed by
 * the arguments or picked), and up to 15 photos, then hands submission to TjPresent. Form state
 * lives in the views and a few fields: id for the building, the photo path list, and edt_phone's
 * tag, which holds the raw number while the view shows the form given by
 * MyApp.getIns().changePhone. Pickers for contacts, the agent's customers, buildings and photos
 * all answer through onActivityResult, which fills those same fields. getRqBean and getListFile
 * expose the form in the shapes IPageMode.requestResult takes, and results come back through onSu
 * or onFailed, whose dialogs either clear the form for another entry or leave the screen.
 */
package com.brirelia.fangwa.ui.fabu.tj;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baoyz.actionsheet.ActionSheet;
import com.jaldavik.chaui.util.PictureFileUtil;
import com.jakewharton.rxbinding2.view.RxView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.brirelia.fangwa.R;
import com.brirelia.fangwa.application.MyApp;
import com.brirelia.fangwa.bean.KhHouseBean;
import com.brirelia.fangwa.bean.Photo;
import com.brirelia.fangwa.lib.base.BaseQuickAdapter;
import com.brirelia.fangwa.lib.base.BaseViewHolder;
import com.brirelia.fangwa.net.RequstBean.PairResultBean;
import com.brirelia.fangwa.net.RequstBean.TjFxHouseReqBean;
import com.brirelia.fangwa.ui.commom.baseview.BaseFragment;
import com.brirelia.fangwa.ui.commom.photoview.PhotoViewActivity;
import com.brirelia.fangwa.ui.fenxiao.SelectLouPanActivty;
import com.brirelia.fangwa.ui.fenxiao.mykhlist.Kxdetail.MyKhDetailActivity;
import com.brirelia.fangwa.utils.DialogUtil;
import com.brirelia.fangwa.utils.PemmisionUtil;
import com.brirelia.fangwa.utils.StringUtil;
import com.brirelia.fangwa.ui.contactspicker.SelectConMainActivity;
import com.brirelia.fangwa.utils.ToastUtil;
import com.brirelia.fangwa.utils.glide.ImageLoadUtils;
import com.sina.weibo.sdk.utils.LogUtil;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class TjFragment extends BaseFragment implements TjContract.IPageView {
    /**
     * Compressed paths of the chosen photos, in display order; the adapter's entries mirror it
     * index for index, with the "add" tile appended after them.
     */
    ArrayList<String> list = new ArrayList<>();
    /**
     * Photo limit: changeList drops the "add" tile once list reaches it, and the pickers are asked
     * for at most Max - list.size() more.
     */
    int Max = 15;
    MyAdapter myAdapter;
    LinearLayout layout_bm;
    String orderNo;
    TextView t_lp;
    ImageView t_lpgo;
    LinearLayout daoru;
    EditText edt_xqname, edt_com;
    TextView edt_phone, t_phone;
    RadioButton radioM, radioW, check_BM1, check_BM2;
    RecyclerView listview;
    private TjPresent mainPresent;
    TextView t_send1;

    /**
     * Always gives the fragment a non-null Bundle, so the getArguments() reads in initView need no
     * null check for instances made here.
     */
    public static TjFragment newInstance(@Nullable Bundle bundle) {
        TjFragment fragment = new TjFragment();
        fragment.setArguments(bundle != null ? bundle : new Bundle());
        return fragment;
    }

    public static TjFragment newInstance() {
        return newInstance(null);
    }

    @Override
    public void initData() {
        // The presenter takes this view; the submit click wired in initView calls it.
        mainPresent = new TjPresent(this);
        initTopBar("我要推荐");
        initBack(0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBack();
            }
        });
    }

    @Override
    public void onFailed(final String id, int code, String msg) {
        // Codes 1001 and 1003 differ only in the dialog shown and share one follow-up: "ok" clears
        // the form for another entry, anything else leaves through onBack when id is empty or
        // opens MyKhDetailActivity for that id. Any other code only toasts msg.
        if (code == 1001) {
            DialogUtil.getInstance().showDialogFailed(getActivity(), msg, R.drawable.agent_house_look, new DialogUtil.ResultCallBack() {
                @Override
                public void onResult(String data) {
                    if (data.equals("ok")) {
                        clearDate();
                    } else {
                        if (StringUtil.isStringEmpty(id)) {
                            onBack();
                        } else {
                            // Only the id is set on the KhHouseBean passed under "data".
                            Intent intent = new Intent(getActivity(), MyKhDetailActivity.class);
                            KhHouseBean khHouseBean = new KhHouseBean();
                            khHouseBean.setId(id);
                            intent.putExtra("data", khHouseBean);
                            startActivityCheckFastClick(intent);
                        }

                    }

                }
            });
        } else if (code == 1003) {
            DialogUtil.getInstance().showDialogBBfaile(getActivity(), msg, new DialogUtil.ResultCallBack() {
                @Override
                public void onResult(String data) {
                    if (data.equals("ok")) {
                        clearDate();
                    } else {
                        if (StringUtil.isStringEmpty(id)) {
                            onBack();
                        } else {
                            Intent intent = new Intent(getActivity(), MyKhDetailActivity.class);
                            KhHouseBean khHouseBean = new KhHouseBean();
                            khHouseBean.setId(id);
                            intent.putExtra("data", khHouseBean);
                            startActivityCheckFastClick(intent);
                        }

                    }
                }
            });
        } else {
            ToastUtil.showToast(getContext(), msg);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_fabutj;
    }

    /**
     * Copies the photo paths and appends the "add" sentinel while below Max; e.g. 3 paths give 4
     * entries ending in "add", while 15 give the 15 paths alone. Working on a copy keeps list free
     * of the sentinel, so getListFile and the picker count never see it.
     */
    ArrayList<String> changeList(ArrayList<String> lsit) {
        ArrayList<String> slls = new ArrayList<>();
        slls.addAll(lsit);
        if (lsit.size() < Max) {
            slls.add("add");
        }
        return slls;
    }

    /**
     * Action sheet for adding photos: button 0 opens the camera, 1 the gallery, each limited to
     * the remaining slots, e.g. 12 photos leave 3; the chosen media are read in onActivityResult's
     * PictureConfig.CHOOSE_REQUEST branch.
     */
    void clic() {
        ActionSheet.createBuilder(getActivity(), getFragmentManager()).setCancelButtonTitle("取消")
                .setOtherButtonTitles("拍照", "相册")
                .setCancelableOnTouchOutside(true)
                .setListener(new ActionSheet.ActionSheetListener() {
                    @Override
                    public void onDismiss(ActionSheet actionSheet, boolean isCancel) {

                    }

                    @Override
                    public void onOtherButtonClick(ActionSheet actionSheet, int index) {
                        if (index == 0) {
                            PictureFileUtil.openCamera(getActivity(), true, true, Max - list.size(), PictureConfig.MULTIPLE);
                        } else if (index == 1) {
                            PictureFileUtil.openGallery(getActivity(), true, false, Max - list.size(), PictureConfig.MULTIPLE);
                        }
                    }
                }).show();
    }

    @Override
    public void initView(View v) {
        t_lp = v.findViewById(R.id.t_lp);
        t_lpgo = v.findViewById(R.id.t_lpgo);
        check_BM1 = v.findViewById(R.id.check_BM1);
        check_BM2 = v.findViewById(R.id.check_BM2);
        layout_bm = v.findViewById(R.id.layout_bm);
        // Stays hidden until display, from the arguments or the building picker, is 1.
        layout_bm.setVisibility(View.GONE);

        // Checked before the listeners exist, so this first check triggers no callback and no tag
        // read.
        check_BM1.setChecked(true);
        if (check_BM1 != null) {
            // check_BM1 and check_BM2 act as one exclusive pair: each listener sets the other to
            // the opposite state and redraws the phone from the raw number in edt_phone's tag,
            // since the shown text depends on check_BM2.
            check_BM1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    check_BM2.setChecked(!isChecked);
                    changetext(edt_phone.getTag().toString());
                }
            });
        }
        if (check_BM2 != null) {
            check_BM2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    check_BM1.setChecked(!isChecked);
                    changetext(edt_phone.getTag().toString());
                }
            });
        }
        t_send1 = v.findViewById(R.id.t_send1);
        // Submission goes to the presenter with an empty id; the form itself is exposed through
        // getRqBean and getListFile.
        RxView.clicks(t_send1).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                mainPresent.requestData("");
            }
        });

        edt_com = v.findViewById(R.id.edt_com);
        // The "khc", "khname" and "khphone" arguments prefill the comment, name and phone when
        // present.
        if (!StringUtil.isStringEmpty(getArguments().getString("khc"))) {
            edt_com.setText(getArguments().getString("khc"));
        }

        radioM = v.findViewById(R.id.radioM);
        t_phone = v.findViewById(R.id.t_phone);
        // Picks the name and mobile from the agent's own customers; the reply comes back as 23654.
        t_phone.setOnClickListener(view -> startActivityForResult(new Intent(getActivity(), SelectConMainActivity.class), 23654));
        radioW = v.findViewById(R.id.radioW);
        edt_xqname = v.findViewById(R.id.edt_xqname);
        if (!StringUtil.isStringEmpty(getArguments().getString("khname"))) {
            edt_xqname.setText(getArguments().getString("khname"));
        }
        edt_phone = v.findViewById(R.id.edt_phone);
        // Gives edt_phone a String tag before any check listener can fire, since those listeners
        // call getTag().toString() and would fail on a null tag.
        changetext("");
        // The edit dialog is seeded with the raw number from the tag, and the entered value is
        // stored back through changetext.
        edt_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtil.getInstance().showEditPhoneDialogFx(getActivity(), "请输入手机号码", (String) edt_phone.getTag(), new DialogUtil.ResultCallBack() {
                    @Override
                    public void onResult(String data) {
                        edt_phone.setText(data);
                        changetext(edt_phone.getText().toString());
                    }
                });
            }
        });
        if (!StringUtil.isStringEmpty(getArguments().getString("khphone"))) {
            edt_phone.setText(getArguments().getString("khphone"));
            // Goes through changetext so the tag holds the raw number and the view holds its
            // changePhone form.
            changetext(edt_phone.getText().toString());
        }

        daoru = v.findViewById(R.id.daoru);
        RxView.clicks(daoru).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // Contacts are read only after READ_CONTACTS is granted; a refusal just shows a
                // toast.
                PemmisionUtil.getInstance().checkPm(getActivity(), new PemmisionUtil.CallBack() {
                    @Override
                    public void ok() {
                        intentto();
                    }

                    @Override
                    public void faied() {
                        ToastUtil.showToast(getActivity(), "检测到您关闭了'读取联系人权限'，请到系统设置中打开");
                    }
                }, Manifest.permission.READ_CONTACTS);

            }
        });

        // A non-empty id fixes the building for this screen; an empty one lets the user pick it.
        id = getArguments().getString("id");
        display = getArguments().getInt("display");

        // A display of 1 shows the check_BM1/check_BM2 choice; check_BM1 is reset to checked
        // either way.
        layout_bm.setVisibility(display == 1 ? View.VISIBLE : View.GONE);
        check_BM1.setChecked(true);

        if (!StringUtil.isStringEmpty(id)) {
            t_lp.setText(getArguments().getString("name"));
            t_lpgo.setVisibility(View.GONE);
        } else {
            t_lpgo.setVisibility(View.VISIBLE);
            // Tapping the row that holds t_lp opens the building list with request 656; its reply
            // is matched in onActivityResult by result code 23655, not by this request code.
            RxView.clicks((View) t_lp.getParent()).subscribe(new Consumer<Object>() {
                @Override
                public void accept(Object o) throws Exception {
                    Intent intent = new Intent(getActivity(), SelectLouPanActivty.class);
                    startActivityForResult(intent, 656);
                }
            });
        }
        listview = v.findViewById(R.id.listview);
        listview.setNestedScrollingEnabled(false);
        listview.setHasFixedSize(true);
        listview.setFocusable(false);
        myAdapter = new MyAdapter(R.layout.addpi, new ArrayList<String>(), getActivity());
        GridLayoutManager f = new GridLayoutManager(getActivity(), 4);
        listview.setLayoutManager(f);
        listview.setAdapter(myAdapter);
        // Starts with only the "add" tile, since list is empty at this point.
        myAdapter.setNewData(changeList(list));
    }

    boolean isrun;

    /**
     * Launches the system contact picker with request 100; the chosen contact is read in
     * onActivityResult.
     */
    private synchronized void intentto() {
        if (isrun) {
            return;
        }
        isrun = true;
        ContentResolver reContentResolverol = getActivity().getContentResolver();
        Uri contactData = ContactsContract.CommonDataKinds.Phone.CONTENT_URI;
        Cursor cursor = reContentResolverol.query(contactData, null, null, null, null);
        if (cursor != null) {
            cursor.close();
        }
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_PICK);
        intent.setData(ContactsContract.Contacts.CONTENT_URI);
        startActivityForResult(intent, 100);
        isrun = false;
    }

    private void update() {
    }

    PairResultBean mpairResultBean;

    /**
     * Stores the raw number in the tag and shows MyApp.getIns().changePhone's rendering of it for
     * the current check_BM2 state; getRqBean sends the tag, so the displayed text is never
     * submitted.
     */
    private void changetext(String sures) {
        edt_phone.setText(MyApp.getIns().changePhone(check_BM2.isChecked(), sures));
        edt_phone.setTag(sures);
    }

    @Override
    public void onBack() {
        getActivity().finish();
    }

    @Override
    public void onSu() {
        // "ok" clears the form for another entry; any other choice sets RESULT_FIRST_USER on the
        // host activity before finishing it.
        DialogUtil.getInstance().showtjDialogsuceess(getActivity(), "提交成功\n请耐心等待确认", R.drawable.cue_expression1, new DialogUtil.ResultCallBack() {
            @Override
            public void onResult(String data) {
                if (data.equals("ok")) {
                    clearDate();
                } else {
                    getActivity().setResult(Activity.RESULT_FIRST_USER);
                    onBack();
                }
            }
        });
    }

    private void clearDate() {
        // A visible arrow means the building was picked on this screen, so it is cleared too; a
        // building fixed by the arguments stays for the next entry.
        if (t_lpgo.getVisibility() == View.VISIBLE) {
            t_lp.setText("");
            id = "";
            layout_bm.setVisibility(View.GONE);
            check_BM1.setChecked(true);
        }

        edt_phone.setText("");
        // Resets the tag as well, so the next getRqBean sends an empty mobile.
        changetext("");
        edt_xqname.setText("");
        edt_com.setText("");
        check_BM1.setChecked(true);
        radioM.setChecked(true);
        radioW.setChecked(false);
        // Drops every photo and redraws the grid with only the "add" tile.
        list.clear();
        myAdapter.setNewData(changeList(list));
    }

    @Override
    public TjFxHouseReqBean getRqBean() {
        // Builds a new bean from the current views on each call: display 0 when check_BM1 is
        // checked and 1 otherwise, gender "0" for radioM and "1" otherwise, and the mobile from
        // edt_phone's tag rather than its shown text.
        TjFxHouseReqBean addHouseReqBean = new TjFxHouseReqBean();
        addHouseReqBean.setHouseId(id);
        addHouseReqBean.setDisplay(check_BM1.isChecked() ? 0 : 1);
        addHouseReqBean.setComment(edt_com.getText().toString());
        addHouseReqBean.setMobile((String) edt_phone.getTag());
        addHouseReqBean.setName(edt_xqname.getText().toString());
        addHouseReqBean.setGender(radioM.isChecked() ? "0" : "1");
        return addHouseReqBean;
    }

    @Override
    public ArrayList<String> getListFile() {
        // Returns the field itself, so the caller sees later additions and removals.
        return list;
    }

    @Override
    public void showListProgress(String msg) {

    }

    @Override
    public void hideListProgress() {

    }

    /**
     * Renders the photo tiles and the trailing "add" tile from changeList's output; its click
     * handlers act on the outer list and myAdapter.
     */
    public class MyAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        Activity mActivity;

        public MyAdapter(int layoutResId, List<String> data, Activity activity) {
            super(layoutResId, data);
            mActivity = activity;
        }

        @Override
        protected void convert(final BaseViewHolder helper, String item) {
            // The "add" sentinel becomes the upload tile: no delete icon, and a tap opens the
            // photo action sheet.
            if (item.equals("add")) {
                helper.setVisible(R.id.img_del, false);
                ImageView head = helper.getView(R.id.img_upload);
                head.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        clic();
                    }
                });
                ImageLoadUtils.getInstance().loadImg(mActivity, head, "");
            } else {
                helper.setVisible(R.id.img_del, true);
                ImageView img_del = helper.getView(R.id.img_del);
                img_del.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Adapter positions equal list indices because the "add" tile is always
                        // last; the list is then wrapped again so the tile returns once the count
                        // drops below Max.
                        list.remove(helper.getAdapterPosition());
                        myAdapter.setNewData(changeList(list));
                    }
                });
                ImageView head = helper.getView(R.id.img_upload);
                head.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the viewer on one group holding every photo path, starting at the
                        // tapped position, with "show" passed as false.
                        if (list != null) {
                            ArrayList<Photo> listss = new ArrayList<>();
                            Photo pp = new Photo();
                            pp.setName("效果图");
                            pp.setItems(list);
                            listss.add(pp);
                            Intent intent = new Intent(getActivity(), PhotoViewActivity.class);
                            intent.putExtra("currentPosition", helper.getAdapterPosition());
                            intent.putExtra("show", false);
                            intent.putExtra("data", listss);
                            startActivityCheckFastClick(intent);
                        }
                    }
                });
                ImageLoadUtils.getInstance().loadHouseImg(mActivity, head, item);
            }
        }
    }

    int display;
    String id;
    boolean edun;
    boolean topr;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Branches are matched in order: request 100 for the system contact picker, then any other
        // RESULT_OK for photo selection, then result codes 23654 and 23655 whatever the request
        // code.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            Uri uri = data.getData();
            LogUtil.e("TAG", "onActivityResult：" + uri.toString());
            Cursor cursor = getActivity().getContentResolver().query(uri, null, null, null, null);
            if (cursor.moveToFirst()) {
                String name = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
                LogUtil.e("TAG", "姓名：" + name);
                String phone = "";
                String contactId = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
                // Phone rows are looked up by the contact's _ID and only the first number is used;
                // a contact with no number leaves both name and phone unchanged.
                Cursor phones = getActivity().getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                        ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = " + contactId, null, null);
                if (phones.moveToFirst()) {
                    phone = phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                    LogUtil.e("TAG", "电话：" + phone);

                    if (!StringUtil.isStringEmpty(phone)) {
                        // Strips the country prefix, dashes and spaces, e.g. "+86 123-4567"
                        // becomes "1234567".
                        if (phone.startsWith("+86")) {
                            phone = phone.replace("+86", "");
                        }
                        phone = phone.replaceAll("-", "").replaceAll(" ", "").trim();
                    }
                    edt_xqname.setText(name);
                    edt_phone.setText(phone);
                    changetext(phone);
                }

                phones.close();
            }
            cursor.close();
        } else if (resultCode == Activity.RESULT_OK) {
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                // 图片选择结果回调
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                // Compressed paths are appended after the existing ones; changeList then adds the
                // "add" tile back if the count is still below Max.
                for (LocalMedia l : selectList) {
                    list.add(l.getCompressPath());
                }
                myAdapter.setNewData(changeList(list));
            }
        } else if (resultCode == 23654) {
            edt_xqname.setText(data.getStringExtra("name"));
            edt_phone.setText(data.getStringExtra("phone"));
            changetext(data.getStringExtra("phone"));
        } else if (resultCode == 23655) {
            // A building picked here replaces id and display, so the BM choice is shown or hidden
            // and reset to check_BM1 just as at start-up.
            t_lp.setText(data.getStringExtra("name"));
            id = data.getStringExtra("id");
            display = data.getIntExtra("display", 0);
            layout_bm.setVisibility(display == 1 ? View.VISIBLE : View.GONE);
            check_BM1.setChecked(true);
        }
    }
}
