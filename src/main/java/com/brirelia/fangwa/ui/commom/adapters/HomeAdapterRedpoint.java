/*
 * Binds message-notice rows. The title and icon come from one adapter-wide category in type, while
 * each row's content, time and read state come from its RedPointBean.
 */
package com.brirelia.fangwa.ui.commom.adapters;

import android.widget.ImageView;

import com.brirelia.fangwa.R;
import com.brirelia.fangwa.bean.RedPointBean;
import com.brirelia.fangwa.lib.base.BaseQuickAdapter;
import com.brirelia.fangwa.lib.base.BaseViewHolder;
import com.brirelia.fangwa.redpoint.RedPointUtil;
import com.brirelia.fangwa.ui.commom.baseview.BaseFragment;
import com.brirelia.fangwa.utils.glide.ImageLoadUtils;

import java.util.List;

public class HomeAdapterRedpoint extends BaseQuickAdapter<RedPointBean,BaseViewHolder> {
    BaseFragment mActivity;
    int type;

    public int getType() {
        return type;
    }

    /**
     * Changes the category for all rows without triggering a refresh, so rows already shown keep
     * their old title and icon until rebound.
     */
    public void setType(int type) {
        this.type = type;
    }

    public HomeAdapterRedpoint(int layoutResId, List data, BaseFragment activity) {
        super(layoutResId, data);
            this.mActivity=activity;
    }


    protected void convert(BaseViewHolder helper, RedPointBean item) {
        ImageView img=(ImageView) helper.getView(R.id.img);
        // Types 0 to 3 each set their own title text and message icon. Other values set neither.
        if(type==0){
            helper.setText(R.id.t_title,"抢房消息");
            ImageLoadUtils.getInstance().loadReImage(mActivity.getActivity(),img,R.drawable.message1);
        }else if(type==1){
            helper.setText(R.id.t_title,"预约看房消息");
            ImageLoadUtils.getInstance().loadReImage(mActivity.getActivity(),img,R.drawable.message2);
        }else if(type==2){
            helper.setText(R.id.t_title,"分销报备消息");
            ImageLoadUtils.getInstance().loadReImage(mActivity.getActivity(),img,R.drawable.message3);
        }else if(type==3){
            helper.setText(R.id.t_title,"房源管理消息");
            ImageLoadUtils.getInstance().loadReImage(mActivity.getActivity(),img,R.drawable.message4);
        }
        helper.setText(R.id.t_content,item.getContent());
        helper.setText(R.id.t_time,item.getMessageTime());

        // Stage "1" always reads 已读. Otherwise the row reads 未读 only if RedPointUtil reports a red
        // point for the item's badges and entry, and 已读 if not.
        if(item.getStage().equals("1")){
            helper.setText(R.id.t_stage,"已读");
            helper.setBackgroundRes(R.id.t_stage,R.drawable.select_kuan);
        }else if(RedPointUtil.getInstance().hasRedPoint(item.getBadges(),item.getEntry())) {
            helper.setText(R.id.t_stage, "未读");
            helper.setBackgroundRes(R.id.t_stage, R.drawable.blue_kuang);
        }else{
            helper.setText(R.id.t_stage,"已读");
            helper.setBackgroundRes(R.id.t_stage,R.drawable.select_kuan);
        }
    }

}
