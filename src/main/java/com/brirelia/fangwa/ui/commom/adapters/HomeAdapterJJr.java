/*
 * Binds each OtherBean row to a name, a company line and a head image loaded from the thumbnail
 * path. The ItemEdit from the four-argument constructor is stored but never read by convert, so
 * both constructors produce identical rows.
 */
package com.brirelia.fangwa.ui.commom.adapters;

import android.app.Activity;
import android.widget.ImageView;

import com.brirelia.fangwa.R;
import com.brirelia.fangwa.bean.OtherBean;
import com.brirelia.fangwa.lib.base.BaseQuickAdapter;
import com.brirelia.fangwa.lib.base.BaseViewHolder;
import com.brirelia.fangwa.net.NetUtil;
import com.brirelia.fangwa.utils.glide.ImageLoadUtils;

import java.util.List;

public class HomeAdapterJJr extends BaseQuickAdapter<OtherBean, BaseViewHolder> {
    Activity mActivity;
    ItemEdit edit;

    public HomeAdapterJJr(int layoutResId, List datas, Activity activity) {
        super(layoutResId, datas);
        mActivity = activity;

    }

    public HomeAdapterJJr(int layoutResId, List data, Activity activity, ItemEdit edit) {
        super(layoutResId, data);
        mActivity = activity;
        this.edit = edit;
    }

    @Override
    protected void convert(BaseViewHolder holder, OtherBean item) {

        holder.setText(R.id.title, item.getName());
        holder.setText(R.id.name, item
                .getCompany());

        ImageView head = holder.getView(R.id.head);

        // Uses loadHeadImage rather than the house image loaders that the other adapters here use.
        ImageLoadUtils.getInstance().loadHeadImage(mActivity, head, NetUtil.getThumbnailPicture(item.getHead()));
    }

}
