/*
 * Binds broker rows with avatar, name, phone, recommended-customer count, and pending and settled
 * commission. A header showing total sits above the first row only.
 */
package com.brirelia.fangwa.ui.commom.adapters;

import android.app.Activity;
import android.widget.ImageView;

import com.brirelia.fangwa.R;
import com.brirelia.fangwa.bean.KhHouseBean;
import com.brirelia.fangwa.lib.base.BaseQuickAdapter;
import com.brirelia.fangwa.lib.base.BaseViewHolder;
import com.brirelia.fangwa.net.NetUtil;
import com.brirelia.fangwa.utils.glide.ImageLoadUtils;

import java.util.ArrayList;
import java.util.List;

public class HomeAdapterZj extends BaseQuickAdapter<KhHouseBean,BaseViewHolder> {
    Activity mActivity;

    int total;

    public int getTotal() {
        return total;
    }

    /**
     * Stores the header value without refreshing, so row 0 shows it only when bound after this
     * call.
     */
    public void setTotal(int total) {
        this.total = total;
    }

    ArrayList<KhHouseBean> alist;

    public HomeAdapterZj(int layoutResId, List data, Activity activity) {
        super(layoutResId, data);
        this.mActivity=activity;

    }



    protected void convert(BaseViewHolder helper, KhHouseBean item) {
        ImageView head=(ImageView)helper.getView(R.id.head) ;
        // Only position 0 passes true for t_mounthbg and writes total. Every other row passes
        // false, which resets a recycled holder that last showed the header.
        if(helper.getAdapterPosition()==0){
            helper.setGone(R.id.t_mounthbg,true);
            helper.setText(R.id.t_mounth,total+"");
        }else{
            helper.setGone(R.id.t_mounthbg,false);
        }

        // The avatar loads the thumbnail URL that NetUtil derives from the head value.
        ImageLoadUtils.getInstance().loadHeadImage(mActivity, head,NetUtil.getThumbnailPicture(item.getHead()));
        helper.setText(R.id.t_conunt,"推荐客户 "+item.getCustomer()+"名");
        helper.setText(R.id.t_tel,item.getMobile());
        helper.setText(R.id.t_jy1,"待结佣 "+item.getPrepare()+"元");
        helper.setText(R.id.t_jy2,"已结佣 "+item.getAlready()+"元");
        helper.setText(R.id.title,item.getName());

    }
}
