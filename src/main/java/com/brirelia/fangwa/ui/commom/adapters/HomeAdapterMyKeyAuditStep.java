/*
 * Renders AuditStepBean steps of a key-handling approval as a timeline in a BaseFragment. For each
 * row, convert sets the connector views by position, shows the step name and time, and decides
 * from the stage and name whether the step is pending. A pending step gets a black title, the wait
 * icon and a reminder that confirms by dialog and dials the step's mobile number. Any other step
 * gets a grey title and the end icon. A reason line appears when the step has a comment.
 */
package com.brirelia.fangwa.ui.commom.adapters;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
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

public class HomeAdapterMyKeyAuditStep extends BaseQuickAdapter<AuditStepBean, BaseViewHolder> {
    ArrayList<KhMxBean> alist;
    BaseFragment mActivity;

    public HomeAdapterMyKeyAuditStep(int layoutResId, @Nullable List data, BaseFragment activity) {
        super(layoutResId, data);
        alist = (ArrayList<KhMxBean>) data;
        mActivity = activity;
    }

    /**
     * Row 0 hides its top connector, and all other rows show both. A single row and the last row
     * still keep the bottom connector.
     */
    @SuppressLint("CheckResult")
    @Override
    protected void convert(@NonNull BaseViewHolder helper, AuditStepBean item) {

        //先判断是不是首个元素或者末尾元素
        if (getData().size() == 1) {
            helper.setVisible(R.id.viewtop, false);
            helper.setVisible(R.id.viewbottom, true);
        } else if (helper.getAdapterPosition() == 0) {
            helper.setVisible(R.id.viewtop, false);
            helper.setVisible(R.id.viewbottom, true);
        } else if (helper.getAdapterPosition() == getData().size() - 1) {
            helper.setVisible(R.id.viewbottom, true);
            helper.setVisible(R.id.viewtop, true);
        } else {
            helper.setVisible(R.id.viewtop, true);
            helper.setVisible(R.id.viewbottom, true);
        }
        ImageView img_state = helper.getView(R.id.img_state);
        TextView t_title = helper.getView(R.id.t_title);
        helper.setText(R.id.t_title, item.getName());
            helper.setText(R.id.t_time,item.getCreateTime());
        //通过判断 在审核的人
        if ((item.getStage().equals("11") ||item.getStage().equals("13") )&& item.getName().contains("审核中")){
            t_title.setTextColor(ContextCompat.getColor(mActivity.getActivity(),R.color.black));
            ImageLoadUtils.getInstance().loadReImage( mActivity.getActivity(),img_state,R.drawable.icon_wait);
            //在审核中显示是否显示催办
            helper.setGone(R.id.t_cuiban,true);
            String phone = item.getMobiile();
            TextView t_cuiban = helper.getView(R.id.t_cuiban);
            // Each tap opens the confirm dialog with the number as its message. Dialling follows
            // only an "ok" result.
            RxView.clicks(t_cuiban).subscribe(new Consumer<Object>() {
                @Override
                public void accept(Object o) throws Exception {
                    DialogUtil.getInstance().showDialog(mActivity.getActivity(), "拨打电话", "" + phone, new DialogUtil.ResultCallBack() {
                        @RequiresApi(api = Build.VERSION_CODES.M)
                        @Override
                        public void onResult(String s) {
                            if (s.equals("ok")) {
                                // 检查是否获得了权限（Android6.0运行时权限）
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                    int checkCallPhonePermission = ContextCompat.checkSelfPermission(mActivity.getActivity(), Manifest.permission.CALL_PHONE);
                                    if (checkCallPhonePermission != PackageManager.PERMISSION_GRANTED) {
                                        // A missing CALL_PHONE grant is requested with request
                                        // code 1, and the method returns without dialling. The
                                        // user taps again once it is allowed.
                                        ActivityCompat.requestPermissions(mActivity.getActivity(), new String[]{Manifest.permission.CALL_PHONE}, 1);
                                        return;
                                    } else {
                                        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
                                        mActivity.startActivityCheckFastClick(intent);
                                    }
                                } else {
                                    // Below API 23 the permission comes with installation, so no
                                    // check precedes the call.
                                    Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
                                    mActivity.startActivityCheckFastClick(intent);
                                }
                            }
                        }
                    });
                }
            });
        } else {
            // The title colour, the icon and the reminder are set on every path, so a recycled row
            // cannot keep a pending look from its previous item.
            t_title.setTextColor(ContextCompat.getColor(mActivity.getActivity(),R.color.gray_color));
            ImageLoadUtils.getInstance().loadReImage( mActivity.getActivity(),img_state,R.drawable.icon_end);
            helper.setGone(R.id.t_cuiban,false);
        }

        // The reason line is shown with the "拒绝理由：" prefix when StringUtil reports the comment as
        // non-empty, and it is switched off otherwise.
        if (!StringUtil.isStringEmpty(item.getComment())){
            helper.setGone(R.id.t_content,true);
            helper.setText(R.id.t_content,"拒绝理由："+item.getComment());
        }else {
            helper.setGone(R.id.t_content,false);
        }
    }
}
