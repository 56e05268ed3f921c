/*
 * Binds each KeyManageHsBean to a key request row: house name, a rent or sale tag, the request
 * type, a time, the borrower and a red-point marker. The stage code decides the state. Stages 11
 * and 13 are pending and show a confirm button that reports the stage and the item to the
 * ItemEdit. Stages 12 and 10 are finished and show gray "lent out" or "returned" text with the
 * approval time. The red point is looked up in RedPointUtil under key "C1006" and the item id.
 */
package com.brirelia.fangwa.ui.commom.adapters;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.jakewharton.rxbinding2.view.RxView;
import com.brirelia.fangwa.R;
import com.brirelia.fangwa.bean.KeyManageHsBean;
import com.brirelia.fangwa.lib.base.BaseQuickAdapter;
import com.brirelia.fangwa.lib.base.BaseViewHolder;
import com.brirelia.fangwa.redpoint.RedPointUtil;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class HomeAdapterKeyManage extends BaseQuickAdapter<KeyManageHsBean, BaseViewHolder> {
    ArrayList<KeyManageHsBean> alist;
    Activity mActivity;
    ItemEdit edit;

    public HomeAdapterKeyManage(int layoutResId, List datas, Activity activity, ItemEdit edit) {
        super(layoutResId, datas);
        mActivity = activity;
        this.edit = edit;
    }

    @Override
    protected void convert(BaseViewHolder holder, KeyManageHsBean item) {


        holder.setText(R.id.title, item.getHouseName());
        TextView t_s = holder.getView(R.id.t_s);
        // Only house type "11" is shown as rental ("出租"); every other value shows the sale tag
        // ("出售").
        if (item.getHouseType().equals("11")) {
            t_s.setBackgroundResource(R.drawable.btn_circle_kuan3);
            t_s.setText("出租");
        } else {
            t_s.setBackgroundResource(R.drawable.btn_circle_kuan4);
            t_s.setText("出售");
        }
        TextView t_ok = holder.getView(R.id.t_ok);
        TextView t_stage = holder.getView(R.id.t_state);
        // Both state views start hidden on each bind, so a recycled row shows only what the
        // current stage turns on. An unknown stage leaves both hidden and sets no time or type
        // text.
        t_ok.setVisibility(View.GONE);
        t_stage.setVisibility(View.GONE);
        if (item.getStage().equals("11")) {
            t_ok.setVisibility(View.VISIBLE);
            // Each click is emitted through RxView and calls edit.onClick with 11, the same code
            // as the stage. The callback can use this code to tell a return review from a borrow
            // review, which uses 13.
            RxView.clicks(t_ok).subscribe(new Consumer<Object>() {
                @Override
                public void accept(Object o) throws Exception {
                    edit.onClick(11, item);
                }
            });

            holder.setText(R.id.time, item.getCreateTime());
            holder.setText(R.id.t_type, "归还审核");


        } else if (item.getStage().equals("12")) {

            t_stage.setVisibility(View.VISIBLE);
            t_stage.setText("已借出");
            t_stage.setTextColor(ContextCompat.getColor(mActivity, R.color.gray_color));
            // Finished stages show the approval time, while pending stages show the creation time.
            holder.setText(R.id.time, item.getAuthDatetime());
            holder.setText(R.id.t_type, "借出审核");


        } else if (item.getStage().equals("10")) {

            t_stage.setVisibility(View.VISIBLE);
            t_stage.setText("已归还");
            t_stage.setTextColor(ContextCompat.getColor(mActivity, R.color.gray_color));
            holder.setText(R.id.time, item.getAuthDatetime());
            holder.setText(R.id.t_type, "归还审核");


        } else if (item.getStage().equals("13")) {
            t_ok.setVisibility(View.VISIBLE);
            RxView.clicks(t_ok).subscribe(new Consumer<Object>() {
                @Override
                public void accept(Object o) throws Exception {
                    edit.onClick(13, item);
                }
            });
            holder.setText(R.id.t_type, "借出审核");
            holder.setText(R.id.time, item.getCreateTime());
        }

        holder.setGone(R.id.img_redpoint, RedPointUtil.getInstance().hasRedPoint("C1006", item.getId()));

        // Falls back to the bare "borrower:" label when there is no user response or no name, so
        // "null" never appears in the text.
        if (item.getUserResponse() != null && item.getUserResponse().getName() != null) {
            holder.setText(R.id.t_person, "借钥匙人：" + item.getUserResponse().getName());
        } else {
            holder.setText(R.id.t_person, "借钥匙人：");
        }
    }


}
