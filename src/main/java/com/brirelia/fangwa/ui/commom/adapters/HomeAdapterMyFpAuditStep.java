/*
 * Renders AuditStepBean approval steps for a review flow as a timeline in a BaseFragment. For each
 * row, convert sets the connector views by position, shows the step name and time, and marks a
 * step pending or finished by its stage and name. A pending step offers a reminder that confirms
 * by dialog and then dials the step's phone number, unless the adapter was built with edit set. A
 * step whose name marks it as rejected gets a line with its reject comment.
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
import com.brirelia.fangwa.utils.glide.ImageLoadUtils;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class HomeAdapterMyFpAuditStep extends BaseQuickAdapter<AuditStepBean, BaseViewHolder> {
    ArrayList<KhMxBean> alist;
    boolean edit;
    BaseFragment mActivity;

    /**
     * The edit flag is fixed for the adapter's lifetime. When it is true, no row ever offers the
     * reminder, pending or not.
     */
    public HomeAdapterMyFpAuditStep(int layoutResId, @Nullable List data, BaseFragment activity,boolean edit) {
        super(layoutResId, data);
        alist = (ArrayList<KhMxBean>) data;
        mActivity = activity;
        this.edit = edit;
    }

    /**
     * Only row 0 hides its top connector. All rows, a lone row and the last row included, keep the
     * bottom connector, so a three-row list hides just one view.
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
        if (item.getStage().equals("10") && item.getName().contains("审核中")){
            t_title.setTextColor(ContextCompat.getColor(mActivity.getActivity(),R.color.black));
            ImageLoadUtils.getInstance().loadReImage( mActivity.getActivity(),img_state,R.drawable.icon_wait);
            //在审核中显示是否显示催办
            if (!edit){
                helper.setGone(R.id.t_cuiban,true);
            String phone = item.getMobiile();
            TextView t_cuiban = helper.getView(R.id.t_cuiban);
            // Tapping the reminder opens a confirm dialog titled "拨打电话" with the number as its
            // text. Only an "ok" result leads on to dialling.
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
                                    // If CALL_PHONE is not granted, it is requested with request
                                    // code 1 and the method returns without calling. A second tap
                                    // is needed after the user grants it.
                                    if (checkCallPhonePermission != PackageManager.PERMISSION_GRANTED) {
                                        ActivityCompat.requestPermissions(mActivity.getActivity(), new String[]{Manifest.permission.CALL_PHONE}, 1);
                                        return;
                                    } else {
                                        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
                                        mActivity.startActivityCheckFastClick(intent);
                                    }
                                } else {
                                    // Before API 23 no runtime check exists, so the call intent is
                                    // started directly.
                                    Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
                                    mActivity.startActivityCheckFastClick(intent);
                                }
                            }
                        }
                    });
                }
            });
            }else {
                helper.setGone(R.id.t_cuiban,false);
            }
        } else {
            t_title.setTextColor(ContextCompat.getColor(mActivity.getActivity(),R.color.gray_color));
            ImageLoadUtils.getInstance().loadReImage( mActivity.getActivity(),img_state,R.drawable.icon_end);
            helper.setGone(R.id.t_cuiban,false);
        }

        // The reason line depends on the name containing "已拒绝" rather than on the comment being
        // present. It prints getRejectComment, not getComment, after the "拒绝理由：" prefix. Both
        // branches set the view so a recycled row is reset.
        if (item.getName().contains("已拒绝")){
            helper.setGone(R.id.t_content,true);
            helper.setText(R.id.t_content,"拒绝理由："+item.getRejectComment());
        }else {
            helper.setGone(R.id.t_content,false);
        }
    }
}
