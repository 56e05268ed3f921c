/*
 * Binds the same KFxqBean row as HomeAdapterXq, plus a delete icon and a red dot that appear only
 * when showQ is set. Taps on the icon are reported through ItemEdit.
 */
package com.brirelia.fangwa.ui.commom.adapters;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import com.brirelia.fangwa.R;
import com.brirelia.fangwa.bean.KFxqBean;
import com.brirelia.fangwa.lib.base.BaseQuickAdapter;
import com.brirelia.fangwa.lib.base.BaseViewHolder;
import com.brirelia.fangwa.net.RequstBean.ZdResultBean;
import com.brirelia.fangwa.redpoint.RedPointUtil;
import com.brirelia.fangwa.utils.glide.ImageLoadUtils;

import java.util.HashMap;
import java.util.List;

public class HomeAdapterXqkq extends BaseQuickAdapter<KFxqBean,BaseViewHolder> {
    Activity mActivity;
    HashMap<String,ZdResultBean.Item> map=new HashMap<>();
    ItemEdit edit;
    boolean showQ;

    /**
     * Leaves showQ false and edit null, so the delete icon and red dot stay hidden.
     */
    public HomeAdapterXqkq(int layoutResId, List data, Activity activity) {
        super(layoutResId, data);
        this.mActivity=activity;
        initZd();
    }
    public HomeAdapterXqkq(int layoutResId, List data, Activity activity,boolean showQ, ItemEdit edit) {
        super(layoutResId, data);
        this.mActivity=activity;
        this.edit=edit;
        this.showQ=showQ;
        initZd();
    }
    private void initZd(){
    }
    protected void convert(BaseViewHolder helper, KFxqBean item) {
        helper.setText(R.id.title,item.getName());
        helper.setText(R.id.t_tags,item.getTagsS());
        helper.setText(R.id.t_price,item.getPrice());

        helper.setVisible(R.id.img_q,showQ);
        ImageView head=(ImageView)helper.getView(R.id.head) ;
        if(showQ){
            // With showQ set, the red dot shows when RedPointUtil finds a red point for this
            // item's id among the getBadgesQfTA badges.
            helper.setGone(R.id.img_redpoint,RedPointUtil.getInstance().hasRedPoint(RedPointUtil.getInstance().getBadgesQfTA(),item.getId()));
        }else{
            helper.setGone(R.id.img_redpoint,false);
        }


        // A tap reports the item twice, in order: onDelete with the id, then onDelete2 with the
        // id, 1 and the item itself.
        helper.setOnClickListener(R.id.img_q, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                edit.onDelete(item.getId());
                edit.onDelete2(item.getId(),1,item);
            }
        });
        // Type "1" picks see_buy, and any other value picks see_rent.
        ImageLoadUtils.getInstance().loadReImage(mActivity,head,item.getType().equals("1")?R.drawable.see_buy:R.drawable.see_rent);


    }
}
