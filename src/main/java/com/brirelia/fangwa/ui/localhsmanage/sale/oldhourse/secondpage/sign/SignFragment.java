/*
 * Edits the exclusive-agreement part of a SignReqBean read from the host activity's intent:
 * whether the listing is exclusive, the exclusive person, the start and end dates, and the
 * agreement photos. The photo grid shows list plus a trailing add tile, and new photos come from
 * the camera or gallery through onActivityResult. On submit, getSignReqBean validates the inputs
 * and asks SignPresent to upload only the local-path photos. addUpList merges uploaded references
 * with photos already on the server into upList, and commit writes the form into the bean and
 * sends it. initData reads the bean, views and adapter that initView creates, so initView must run
 * first.
 */
package com.brirelia.fangwa.ui.localhsmanage.sale.oldhourse.secondpage.sign;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baoyz.actionsheet.ActionSheet;
import com.bigkoo.pickerview.TimePickerView;
import com.jaldavik.chaui.util.PictureFileUtil;
import com.jakewharton.rxbinding2.view.RxView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.brirelia.fangwa.R;
import com.brirelia.fangwa.bean.UserResponseBean;
import com.brirelia.fangwa.lib.base.BaseQuickAdapter;
import com.brirelia.fangwa.lib.base.BaseViewHolder;
import com.brirelia.fangwa.net.NetUtil;
import com.brirelia.fangwa.net.RequstBean.SignReqBean;
import com.brirelia.fangwa.ui.commom.baseview.BaseFragment;
import com.brirelia.fangwa.ui.localhsmanage.sale.oldhourse.secondpage.searchKeyPerson.SearchKeyPersonActivity;
import com.brirelia.fangwa.utils.StringUtil;
import com.brirelia.fangwa.utils.TimeUtil;
import com.brirelia.fangwa.utils.ToastUtil;
import com.brirelia.fangwa.utils.glide.ImageLoadUtils;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class SignFragment extends BaseFragment implements SignContract.IPageView {

    RecyclerView listview;
    MyAdapter myAdapter;
    /**
     * Photos shown in the grid: server URLs from the bean and local compressed paths from the
     * picker, never the "add" sentinel.
     */
    ArrayList<String> list = new ArrayList<>();
    /**
     * References sent with the bean; rebuilt from scratch on each addUpList call.
     */
    ArrayList<String> upList = new ArrayList<>();
    TextView t_dj, t_commit;
    LinearLayout layout_detail_action;
    TextView t_start, t_end, t_name;
    /**
     * Loaded from the host intent in initView and edited in place; commit sends this same object.
     */
    SignReqBean signReqBean;
    private SignPresent mainPresent;

    public static SignFragment newInstance(Bundle bundle) {
        SignFragment fragment = new SignFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Keeps entries of list whose path contains none of "storage", "emulated" or "Android",
     * treating them as already on the server. It then appends each uploaded reference not yet
     * present. Example: list [r1, /storage/emulated/0/a.jpg] and files [u1] give upList [r1, u1].
     */
    public void addUpList(ArrayList<String> files) {
        upList.clear();
        for (String s : list) {
            if (!s.contains("storage") && !s.contains("emulated") && !s.contains("Android")) {
                upList.add(s);
            }
        }
        for (String s : files) {
            if (!upList.contains(s))
                upList.add(s);
        }
    }

    public static SignFragment newInstance() {
        return newInstance(null);
    }


    /**
     * Copies the bean into the form. An empty exclusive value is shown as "否". Like any value
     * other than "是", it hides the detail block and nulls every exclusive field in the bean, so
     * the person, date and photo checks below then find nothing to show. Stored photos are
     * appended to list, so they display and count as remote in addUpList.
     */
    @Override
    public void initData() {
        mainPresent = new SignPresent(this);
        if (!StringUtil.isStringEmpty(signReqBean.getExclusive())) {
            t_dj.setText(signReqBean.getExclusive());
            if (signReqBean.getExclusive().equals("是")) {
                layout_detail_action.setVisibility(View.VISIBLE);
            } else {
                layout_detail_action.setVisibility(View.GONE);
                signReqBean.setExclusivePhotos(null);
                signReqBean.setExclusiveStartDate(null);
                signReqBean.setExclusiveEndDate(null);
                signReqBean.setExclusivePerson(null);
                signReqBean.setExclusiveUserId(null);
            }
        } else {
            layout_detail_action.setVisibility(View.GONE);
            t_dj.setText("否");
            signReqBean.setExclusivePhotos(null);
            signReqBean.setExclusiveStartDate(null);
            signReqBean.setExclusiveEndDate(null);
            signReqBean.setExclusivePerson(null);
            signReqBean.setExclusiveUserId(null);
        }
        if (!StringUtil.isStringEmpty(signReqBean.getExclusivePerson())) {
            t_name.setText(signReqBean.getExclusivePerson());
        }
        if (!StringUtil.isStringEmpty(signReqBean.getExclusiveStartDate())) {
            t_start.setText(signReqBean.getExclusiveStartDate());
        }
        if (!StringUtil.isStringEmpty(signReqBean.getExclusiveEndDate())) {
            t_end.setText(signReqBean.getExclusiveEndDate());
        }
        if (signReqBean.getExclusivePhotos() != null && signReqBean.getExclusivePhotos().size() > 0) {
            list.addAll(signReqBean.getExclusivePhotos());
            // The adapter displays a copy ending in the add tile, so it has to be given a fresh
            // copy after every change to list.
            myAdapter.setNewData(changeList(list));
            myAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_sigh;
    }

    @Override
    public void initView(View v) {
        initTopBar("签署独家");
        // Must come before anything that reads signReqBean; initData depends on it.
        getIntentData();
        listview = (RecyclerView) v.findViewById(R.id.listview);
        listview.setNestedScrollingEnabled(false);
        listview.setHasFixedSize(true);
        listview.setFocusable(false);
        // The list passed here is replaced at once by setNewData below, so the grid always starts
        // with the add tile.
        myAdapter = new MyAdapter(R.layout.addpi, list, getActivity());
        // Four photo tiles per row.
        GridLayoutManager f = new GridLayoutManager(getActivity(), 4);
        listview.setLayoutManager(f);
        listview.setAdapter(myAdapter);
        myAdapter.setNewData(changeList(list));
        t_dj = (TextView) v.findViewById(R.id.t_dj);
        layout_detail_action = (LinearLayout) v.findViewById(R.id.layout_detail_action);
        t_start = (TextView) v.findViewById(R.id.t_start);
        t_end = (TextView) v.findViewById(R.id.t_end);
        t_name = (TextView) v.findViewById(R.id.t_name);
        t_commit = (TextView) v.findViewById(R.id.t_commit);
        initBack(0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBack();
            }
        });

        // Submit only validates and starts the photo upload; the bean itself is sent later through
        // commit.
        RxView.clicks(t_commit).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                getSignReqBean();

            }
        });
        // Each date row opens a picker limited to year, month and day. The chosen date only goes
        // into the label, and commit copies it into the bean.
        RxView.clicks((View) t_start.getParent()).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                TimePickerView pvTime = new TimePickerView.Builder(getActivity(), new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        t_start.setText(TimeUtil.getDateString(date));
                    }
                }).setType(new boolean[]{true, true, true, false, false, false}).setLabel("年", "月", "日", "时", "分", "秒").build();
                pvTime.show(); //弹出时间选择器
            }
        });
        RxView.clicks((View) t_end.getParent()).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                TimePickerView pvTime = new TimePickerView.Builder(getActivity(), new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        t_end.setText(TimeUtil.getDateString(date));
                    }
                }).setType(new boolean[]{true, true, true, false, false, false}).setLabel("年", "月", "日", "时", "分", "秒").build();
                pvTime.show();
            }
        });
        // Opens the person search tagged "sign"; the chosen user comes back through
        // onActivityResult.
        RxView.clicks((View) t_name.getParent()).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                Intent intent = new Intent(getActivity(), SearchKeyPersonActivity.class);
                intent.putExtra("data", "sign");
                startActivityForResultCheckFastClick(intent, 111);
            }
        });
        // Switching between "是" and "否" only changes the label and the detail block's visibility.
        // Bean fields are updated in commit according to the label text.
        RxView.clicks((View) t_dj.getParent()).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                ActionSheet.createBuilder(getActivity(), getFragmentManager())
                        .setCancelButtonTitle("取消")
                        .setOtherButtonTitles("是", "否")
                        .setCancelableOnTouchOutside(true)
                        .setListener(new ActionSheet.ActionSheetListener() {
                            @Override
                            public void onDismiss(ActionSheet actionSheet, boolean isCancel) {
                            }

                            @Override
                            public void onOtherButtonClick(ActionSheet actionSheet, int index) {
                                if (index == 0) {
                                    t_dj.setText("是");
                                    layout_detail_action.setVisibility(View.VISIBLE);

                                } else if (index == 1) {
                                    t_dj.setText("否");
                                    layout_detail_action.setVisibility(View.GONE);
                                }
                            }
                        }).show();
            }
        });
    }

    @Override
    public void onBack() {
        getActivity().finish();
    }

    @Override
    public Context getCon() {
        return getContext();
    }

    /**
     * With "是" the photos are taken from upList, so addUpList must have run for the current
     * upload; exclusive becomes "0". Otherwise exclusive becomes "1" and every exclusive field is
     * nulled. Person and user id are not read from the views here; the bean already holds them
     * from the intent or the person search result.
     */
    @Override
    public void commit() {
        if (t_dj.getText().toString().equals("是")) {
            signReqBean.setExclusivePhotos(upList);
            signReqBean.setExclusiveStartDate(t_start.getText().toString());
            signReqBean.setExclusiveEndDate(t_end.getText().toString());
            signReqBean.setExclusive("0");
        } else {
            signReqBean.setExclusive("1");
            signReqBean.setExclusivePhotos(null);
            signReqBean.setExclusiveStartDate(null);
            signReqBean.setExclusiveEndDate(null);
            signReqBean.setExclusivePerson(null);
            signReqBean.setExclusiveUserId(null);
        }
        // Hides the progress shown when the upload started, then submits.
        hideDialogProgress();
        mainPresent.requestData(signReqBean);
    }

    /**
     * Checks the person, start date, end date, date order and presence of at least one photo, in
     * that order. It stops at the first failure with a toast. When all checks pass, only local
     * photo paths go to the upload. For "否" the photos and labels are cleared and an empty list is
     * passed to the upload call.
     */
    private void getSignReqBean() {
        if (t_dj.getText().toString().equals("是")) {
            if (t_name.getText() != null && !StringUtil.isStringEmpty(t_name.getText().toString())) {
                if (t_start.getText() != null && !StringUtil.isStringEmpty(t_start.getText().toString())) {
                    if (t_end.getText() != null && !StringUtil.isStringEmpty(t_end.getText().toString())) {
                        // String.compareTo on the two labels: a result below 1 means the end text
                        // sorts before or equal to the start text, so equal dates are rejected
                        // too. Example: the same day in both fields gives 0 and the toast.
                        if (t_end.getText().toString().compareTo(t_start.getText().toString()) < 1) {
                            ToastUtil.showToast(getContext(), "独家开始日期需小于结束日期");
                        } else {
                            if (list != null && list.size() > 0) {
                                showDialogProgress("");
                                mainPresent.requestUpPhotosResult(filterList(list));
                            } else {
                                ToastUtil.showToast(getContext(), "请上传独家协议");
                            }

                        }

                    } else {
                        ToastUtil.showToast(getContext(), "请选择结束日期");
                    }
                } else {
                    ToastUtil.showToast(getContext(), "请选择开始日期");
                }
            } else {
                ToastUtil.showToast(getContext(), "请选择独家人");
            }
        } else {
            list.clear();
            t_start.setText("");
            t_end.setText("");
            t_end.setText("");
            t_name.setText("");
            showDialogProgress("");
            mainPresent.requestUpPhotosResult(filterList(list));
        }

    }

    /**
     * Keeps only entries containing "storage", "emulated" or "Android", the complement of what
     * addUpList keeps, so photos already on the server are not uploaded again. Example: [r1,
     * /storage/emulated/0/a.jpg] becomes [/storage/emulated/0/a.jpg].
     */
    public ArrayList<String> filterList(ArrayList<String> list) {
        ArrayList<String> filterList = new ArrayList<>();
        for (String s : list) {
            if (s.contains("storage") || s.contains("emulated")||s.contains("Android")) {
                filterList.add(s);
            }
        }
        return filterList;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For CHOOSE_REQUEST the selections are read from the picker, and their compressed paths
        // are appended.
        if (resultCode == Activity.RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            for (LocalMedia l : selectList
            ) {
                list.add(l.getCompressPath());
            }
            myAdapter.setNewData(changeList(list));

        }
        // Result code 1103 carries the chosen user as a serializable "data" extra. Its name fills
        // both the label and the bean; its id goes only into the bean.
        if (resultCode == 1103) {
            UserResponseBean userResponseBean = (UserResponseBean) data.getSerializableExtra("data");
            signReqBean.setExclusivePerson(userResponseBean.getName());
            t_name.setText(userResponseBean.getName());
            signReqBean.setExclusiveUserId(userResponseBean.getId());
        }
    }

    @Override
    public void showListProgress(String msg) {

    }

    /**
     * Reads from the host activity's intent rather than the fragment arguments; initData requires
     * the result to be non-null.
     */
    public SignReqBean getIntentData() {
        signReqBean = (SignReqBean) getActivity().getIntent().getSerializableExtra("data");
        return signReqBean;
    }

    @Override
    public void hideListProgress() {

    }

    /**
     * Grid adapter: the "add" item shows an upload tile that opens clic, and every other item is a
     * photo with a delete button.
     */
    public class MyAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        Activity mActivity;

        public MyAdapter(int layoutResId, List data, Activity activity) {
            super(layoutResId, data);
            this.mActivity = activity;
        }

        @Override
        protected void convert(final BaseViewHolder helper, final String item) {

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
                        // The adapter position equals the index in list, because the displayed
                        // data is list followed by the add tile. After the removal the grid is
                        // rebuilt from list.
                        list.remove(helper.getAdapterPosition());
                        myAdapter.setNewData(changeList(list));
                    }
                });
                ImageView head = helper.getView(R.id.img_upload);
                // Clicks on an existing photo do nothing.
                head.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
                ImageLoadUtils.getInstance().loadHouseImg(mActivity, head, NetUtil.autoGetThumbnailPicture(item));
            }
        }
    }

    /**
     * Returns a copy of the given list with the "add" sentinel appended and leaves the list itself
     * unchanged. Example: [a, b] gives [a, b, "add"].
     */
    ArrayList<String> changeList(ArrayList<String> lsit) {
        ArrayList<String> slls = new ArrayList<>();
        slls.addAll(lsit);
        slls.add("add");
        return slls;
    }

    /**
     * Offers a choice of camera or gallery; the picked images are handled in onActivityResult.
     */
    void clic() {
        ActionSheet.createBuilder(getActivity(), getFragmentManager())
                .setCancelButtonTitle("取消")
                .setOtherButtonTitles("拍照", "相册")
                .setCancelableOnTouchOutside(true)
                .setListener(new ActionSheet.ActionSheetListener() {
                    @Override
                    public void onDismiss(ActionSheet actionSheet, boolean isCancel) {

                    }

                    @Override
                    public void onOtherButtonClick(ActionSheet actionSheet, int index) {
                        if (index == 0) {
                            PictureFileUtil.openCamera(getActivity(), true, true, 15, 2);
                        } else if (index == 1) {
                            PictureFileUtil.openGallery(getActivity(), true, false, 15, 2);
                        }
                    }
                }).show();
    }
}
