/*
 * Renders a vertical timeline of audit steps. The connector lines above and below each node follow
 * the row position. A step whose stage is "10" and whose name contains the under-review text is
 * drawn as pending with a wait icon. Outside edit mode, that pending step also shows a reminder
 * button that asks for confirmation in a dialog and then dials the step's mobile number,
 * requesting CALL_PHONE first on API 23 and later. All other steps are drawn grey with an end
 * icon, and any non-empty comment is shown as a rejection reason.
 */
package com.brirelia.fangwa.ui.commom.adapters;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.jakewharton.rxbinding2.view.RxView;
import com.brirelia.fangwa.R;
import com.brirelia.fangwa.bean.KhMxBean;
import com.brirelia.fangwa.lib.base.BaseQuickAdapter;
import com.brirelia.fangwa.lib.base.BaseViewHolder;
import com.brirelia.fangwa.net.AuditStepBean;
import com.brirelia.fangwa.ui.commom.baseview.BaseFragment;
import com.brirelia.fangwa.utils.DialogUtil;
import com.brirelia.fangwa.utils.StringUtil;
import com.brirelia.fangwa.utils.glide.ImageLoadUtils;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class HomeAdapterMyModifyAuditStep extends BaseQuickAdapter<AuditStepBean,BaseViewHolder> {

    /**
     * Holds the same list object that was handed to the superclass.
     */
    ArrayList<KhMxBean> alist;
    /**
     * When true, the reminder button stays hidden even on a pending step.
     */
    boolean edit ;
    /**
     * Fragment host; its activity is the context for colours, images, dialogs and the permission
     * request.
     */
    BaseFragment mActivity;
    public HomeAdapterMyModifyAuditStep(int layoutResId, List data, BaseFragment activity,boolean edit) {
        super(layoutResId, data);
        alist = (ArrayList<KhMxBean>) data;
        mActivity = activity;
        this.edit = edit;
    }

    @Override
    protected void convert(BaseViewHolder helper, AuditStepBean item) {
        // A single-item list and the first row hide the top connector; the last and middle rows
        // show both, so the bottom connector is shown on every row.
        if (getData().size() == 1) {
            helper.setVisible(R.id.viewtop, false);
            helper.setVisible(R.id.viewbottom, true);
        } else if (helper.getAdapterPosition() == 0) {
            helper.setVisible(R.id.viewtop, false);
            helper.setVisible(R.id.viewbottom, true);
        } else if (helper.getAdapterPosition() == getData().size()-1) {
            helper.setVisible(R.id.viewbottom, true);
            helper.setVisible(R.id.viewtop, true);
        } else {
            helper.setVisible(R.id.viewtop, true);
            helper.setVisible(R.id.viewbottom, true);
        }
        ImageView img_state = helper.getView(R.id.img_state);
        TextView t_title = helper.getView(R.id.t_title);
        helper.setText(R.id.t_title,item.getName());
        helper.setText(R.id.t_time,item.getCreateTime());

        // Both tests are required; stage "10" with a name that lacks the under-review text falls
        // through to the finished style.
        if (item.getStage().equals("10") &&item.getName().contains("审核中")){
            t_title.setTextColor(ContextCompat.getColor(mActivity.getActivity(), R.color.black));
            ImageLoadUtils.getInstance().loadReImage(mActivity.getActivity(), img_state, R.drawable.icon_wait);
            if(!edit){
                helper.setGone(R.id.t_cuiban, true);

                // Captured for the click handler and shown unchanged as the dialog message.
                String phone= item.getMobiile();
                TextView  t_cuiban = (TextView)helper.getView(R.id.t_cuiban);
                // Each click opens the confirmation dialog, and only an "ok" result goes on to
                // place the call.
                RxView.clicks(t_cuiban).subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        DialogUtil.getInstance().showDialog(mActivity.getActivity(), "拨打电话", "" + phone, new DialogUtil.ResultCallBack() {
                            @Override
                            public void onResult(String s) {
                                if (s.equals("ok")) {
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                        int checkCallPhonePermission = ContextCompat.checkSelfPermission(mActivity.getActivity(), Manifest.permission.CALL_PHONE);
                                        // Without the permission, it is requested with request
                                        // code 1 and this tap ends; the call only happens on a
                                        // later tap once access is granted.
                                        if (checkCallPhonePermission != PackageManager.PERMISSION_GRANTED) {
                                            ActivityCompat.requestPermissions(mActivity.getActivity(), new String[]{Manifest.permission.CALL_PHONE}, 1);
                                            return;
                                        } else {
                                            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
                                            mActivity.startActivityCheckFastClick(intent);
                                        }
                                    } else {
                                        // Below API 23 runtime permission checks do not apply, so
                                        // the call intent is started directly.
                                        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
                                        mActivity.startActivityCheckFastClick(intent);
                                    }
                                }
                            }
                        });
                    }
                });
            }else {
                // Edit mode hides the reminder button.
                helper.setGone(R.id.t_cuiban, false);
            }
        }else {
            // Any step that is not pending uses grey text and the end icon, and never shows the
            // reminder button.
            t_title.setTextColor(ContextCompat.getColor(mActivity.getActivity(), R.color.gray_color));
            ImageLoadUtils.getInstance().loadReImage(mActivity.getActivity(), img_state, R.drawable.icon_end);
            helper.setGone(R.id.t_cuiban, false);

        }
        // The comment appears, prefixed with "rejection reason:", only when StringUtil reports it
        // non-empty; otherwise the view is hidden.
        if (!StringUtil.isStringEmpty(item.getComment())){
            helper.setGone(R.id.t_content, true);
            helper.setText(R.id.t_content,"拒绝理由："+item.getComment());
        }else {
            helper.setGone(R.id.t_content, false);
        }

    }


}
