/*
 * Binds a simple row for a KFxqBean with its name, tags and price, plus an icon chosen by the
 * bean's type.
 */
package com.brirelia.fangwa.ui.commom.adapters;

import android.app.Activity;
import android.widget.ImageView;

import com.brirelia.fangwa.R;
import com.brirelia.fangwa.bean.KFxqBean;
import com.brirelia.fangwa.lib.base.BaseQuickAdapter;
import com.brirelia.fangwa.lib.base.BaseViewHolder;
import com.brirelia.fangwa.net.RequstBean.ZdResultBean;
import com.brirelia.fangwa.utils.glide.ImageLoadUtils;

import java.util.HashMap;
import java.util.List;

public class HomeAdapterXq extends BaseQuickAdapter<KFxqBean,BaseViewHolder> {
    Activity mActivity;
    HashMap<String,ZdResultBean.Item> map=new HashMap<>();
    ItemEdit edit;

    /**
     * Both constructors keep the Activity as the image-loading context, and the second also stores
     * an ItemEdit callback.
     */
    public HomeAdapterXq(int layoutResId, List data, Activity activity) {
        super(layoutResId, data);
        this.mActivity=activity;
        initZd();
    }
    public HomeAdapterXq(int layoutResId, List data, Activity activity, ItemEdit edit) {
        super(layoutResId, data);
        this.mActivity=activity;
        this.edit=edit;
        initZd();
    }
    private void initZd(){
    }
    protected void convert(BaseViewHolder helper, KFxqBean item) {
        helper.setText(R.id.title,item.getName());
        helper.setText(R.id.t_tags,item.getTagsS());
        helper.setText(R.id.t_price,item.getPrice());
        ImageView head=(ImageView)helper.getView(R.id.head) ;
        // Type "1" shows see_buy, and any other value shows see_rent.
        ImageLoadUtils.getInstance().loadReImage(mActivity,head,item.getType().equals("1")?R.drawable.see_buy:R.drawable.see_rent);


    }
}
