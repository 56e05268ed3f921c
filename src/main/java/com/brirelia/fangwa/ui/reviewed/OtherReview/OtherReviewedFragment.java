/*
 * Shows an agent's identity record for the "id" in its arguments. initView binds the widgets, then
 * initData fetches the record, fills the mobile, company and name fields and both ID-card
 * thumbnails, and sets a status badge through showState. Once the data has loaded, tapping either
 * card image opens it full-size in PhotoViewActivity. It implements the view side of the contract:
 * getName and getCompany read the current text fields, while onSuccess and the list-progress hooks
 * do nothing.
 */
package com.brirelia.fangwa.ui.reviewed.OtherReview;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.jakewharton.rxbinding2.view.RxView;
import com.brirelia.fangwa.R;
import com.brirelia.fangwa.bean.OtherUserBean;
import com.brirelia.fangwa.bean.Photo;
import com.brirelia.fangwa.net.BaseObserver;
import com.brirelia.fangwa.net.NetUtil;
import com.brirelia.fangwa.ui.commom.baseview.BaseFragment;
import com.brirelia.fangwa.ui.commom.photoview.PhotoViewActivity;
import com.brirelia.fangwa.utils.StringUtil;
import com.brirelia.fangwa.utils.glide.ImageLoadUtils;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;

public class OtherReviewedFragment extends BaseFragment implements OtherReviewedContract.IPageView {
    EditText edt_name;
    TextView t_msg;
    TextView t_state, t_state_r;
    /**
     * The two "top" images are hidden in initView and hidden again on every showState call.
     */
    ImageView img_upload1, img_upload2, img_upload2top, img_upload1top;
    EditText edt_content;

    /**
     * The bundle is expected to hold an "id" string, which initData passes to getOther.
     */
    public static OtherReviewedFragment newInstance(Bundle args) {
        OtherReviewedFragment fragment = new OtherReviewedFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * This leaves the arguments null, so initData loads nothing. Only the Bundle overload supplies
     * an id.
     */
    public static OtherReviewedFragment newInstance() {
        return newInstance(null);
    }


    @Override
    public void initData() {
        initBack(0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBack();
            }
        });
        initTopBar("中介身份信息");
        // Without arguments, only the top bar and back button are set up and no request is made.
        if (getArguments() == null) {
            return;
        }

        // The progress dialog is closed in both the success callback and the error callback.
        showDialogProgress("正在请求数据...");
        NetUtil.getInstance().getOther(getThisFragment(), getArguments().getString("id"), new BaseObserver<OtherUserBean>() {
            @Override
            public void onHandleSuccess(OtherUserBean otherUserBean) {
                t_msg.setText(otherUserBean.getData().getMobile());
                edt_content.setText(otherUserBean.getData().getCompany());
                edt_name.setText(otherUserBean.getData().getName());
                hideDialogProgress();
                // Thumbnails are built from the stored paths with getThumbnailPicture, while the
                // click handlers below open the full path.
                ImageLoadUtils.getInstance().loadHouseImg(getActivity(), img_upload1, NetUtil.getThumbnailPicture(otherUserBean.getData().getIdCardFront()));
                ImageLoadUtils.getInstance().loadHouseImg(getActivity(), img_upload2, NetUtil.getThumbnailPicture(otherUserBean.getData().getIdCardBack()));
                showState(otherUserBean.getData().getAuths());
                // Click handlers are attached only after the data arrives, so taps before a
                // successful load do nothing here.
                RxView.clicks(img_upload1).subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // With an empty front path the tap is ignored. Otherwise a one-entry Photo
                        // list holding the full path is sent, with position 0 and "show" set to
                        // false.
                        if (!StringUtil.isStringEmpty(otherUserBean.getData().getIdCardFront())) {
                            ArrayList<Photo> list = new ArrayList<>();
                            Photo pp = new Photo();
                            pp.setName("效果图");
                            ArrayList<String> arrayList = new ArrayList<>();
                            arrayList.add(otherUserBean.getData().getIdCardFront());
                            pp.setItems(arrayList);
                            list.add(pp);
                            Intent intent=new Intent(getActivity(), PhotoViewActivity.class);
                            intent.putExtra("currentPosition", 0);
                            intent.putExtra("show", false);
                            intent.putExtra("data",  list);
                            startActivityCheckFastClick(intent);

                        }
                    }
                });
                RxView.clicks(img_upload2).subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Same as the front-image handler, but uses the back-card path.
                        if (!StringUtil.isStringEmpty(otherUserBean.getData().getIdCardBack())) {
                            ArrayList<Photo> list = new ArrayList<>();
                            Photo pp = new Photo();
                            pp.setName("效果图");
                            ArrayList<String> arrayList = new ArrayList<>();
                            arrayList.add(otherUserBean.getData().getIdCardBack());
                            pp.setItems(arrayList);
                            list.add(pp);
                            Intent intent=new Intent(getActivity(), PhotoViewActivity.class);
                            intent.putExtra("currentPosition", 0);
                            intent.putExtra("show", false);
                            intent.putExtra("data",  list);
                            startActivityCheckFastClick(intent);
                        }
                    }
                });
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
        return R.layout.fragment_reviewed;
    }

    @Override
    public void initView(View v) {
        edt_name = v.findViewById(R.id.edt_name);
        t_msg = v.findViewById(R.id.t_msg);
        t_state = v.findViewById(R.id.t_state);
        t_state_r = v.findViewById(R.id.t_state_r);
        img_upload1 = v.findViewById(R.id.img_upload1);
        img_upload2 = v.findViewById(R.id.img_upload2);
        edt_content = v.findViewById(R.id.edt_content);
        img_upload2top = v.findViewById(R.id.img_upload2top);
        img_upload1top = v.findViewById(R.id.img_upload1top);
        // Hidden at creation so they stay out of view before any status is applied.
        img_upload2top.setVisibility(View.GONE);
        img_upload1top.setVisibility(View.GONE);

    }


    @Override
    public void onBack() {
        // Closes the host activity, so the fragment must be attached when this runs.
        getActivity().finish();
    }

    @Override
    public void onSuccess() {

    }

    @Override
    public String getName() {
        // Returns the raw text without trimming.
        return edt_name.getText().toString();
    }


    @Override
    public String getCompany() {
        return edt_content.getText().toString();
    }

    @Override
    public void showListProgress(String msg) {

    }

    @Override
    public void hideListProgress() {

    }



    /**
     * First resets the widgets to shared defaults, then applies the branch that matches the status
     * text. sta must be non-null because equals is called on it. The company field ends up
     * disabled in every branch, and the name field is locked only for "已通过". For example, "审核中"
     * shows the badge on kuanstate1 and leaves the name editable.
     */
    public void showState(String sta) {
        img_upload2top.setVisibility(View.GONE);
        img_upload1top.setVisibility(View.GONE);
        img_upload1.setEnabled(true);
        img_upload2.setEnabled(true);
        edt_content.setEnabled(false);
        edt_name.setEnabled(true);
        if (sta.equals("未认证")) {
            // This status keeps the badge hidden, like the fallback branch.
            t_state.setVisibility(View.GONE);
            t_state.setText("未认证");
            t_state.setBackgroundResource(R.drawable.kuanstate1);
        } else if (sta.equals("审核中")) {
            t_state.setVisibility(View.VISIBLE);
            t_state.setText("审核中");
            t_state.setBackgroundResource(R.drawable.kuanstate1);
        } else if (sta.equals("已通过")) {
            t_state.setText("已通过");
            t_state.setBackgroundResource(R.drawable.kuanstate2);
            t_state.setVisibility(View.VISIBLE);
            edt_content.setEnabled(false);
            edt_name.setEnabled(false);
        } else if (sta.equals("未通过")) {
            t_state.setText("未通过");
            t_state.setBackgroundResource(R.drawable.kuanstate3);
            t_state.setVisibility(View.VISIBLE);
        } else {
            t_state.setText("未认证");
            t_state.setBackgroundResource(R.drawable.kuanstate1);
            t_state.setVisibility(View.GONE);
        }
    }




}
