/*
 * Binds HxHouseBean rows for a list that can be edited or read-only: name, a sale status badge
 * with a status-dependent color and background, price text, tags, a room and area line, and a
 * thumbnail. Whether an HxItemEdit was passed to the constructor decides whether the delete icon
 * and edit bar are switched on. The delete icon opens a confirmation dialog before calling
 * edit.onDelete with the item id. The four edit areas report a fixed index from 1 to 4, plus the
 * item, through edit.onClick2.
 */
package com.brirelia.fangwa.ui.commom.adapters;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brirelia.fangwa.R;
import com.brirelia.fangwa.application.MyApp;
import com.brirelia.fangwa.bean.HxHouseBean;
import com.brirelia.fangwa.lib.base.BaseQuickAdapter;
import com.brirelia.fangwa.lib.base.BaseViewHolder;
import com.brirelia.fangwa.net.NetUtil;
import com.brirelia.fangwa.ui.commom.widget.RoundImageView;
import com.brirelia.fangwa.utils.DialogUtil;
import com.brirelia.fangwa.utils.StringUtil;
import com.brirelia.fangwa.utils.glide.ImageLoadUtils;

import java.util.List;

public class HomeAdapterHx extends BaseQuickAdapter<HxHouseBean, BaseViewHolder> {
    Activity mActivity;
    /**
     * This stays null when the adapter is built with the three-argument constructor; convert
     * checks it to choose between the editable and the read-only row.
     */
    HxItemEdit edit;

    public HomeAdapterHx(int layoutResId, List data, Activity activity) {
        super(layoutResId, data);
        mActivity = activity;
    }

    public HomeAdapterHx(int layoutResId, List data, Activity activity, HxItemEdit edit) {
        super(layoutResId, data);
        mActivity = activity;
        this.edit = edit;
    }

    @Override
    protected void convert(BaseViewHolder helper, HxHouseBean item) {

        helper.setText(R.id.title, item.getName());
        helper.setText(R.id.t_saleStatus, item.getSaleStatus());

        TextView textView = helper.getView(R.id.t_saleStatus);

        helper.setText(R.id.t_tags, item.getTagsS());

        textView.setVisibility(View.VISIBLE);
        // The branch is chosen by comparing the text just set from getSaleStatus. Only "在售" (on
        // sale) and "售罄" (sold out) show the average unit price, each with its own color and
        // background.
        if (textView.getText().toString().equals("在售")) {
            textView.setBackgroundResource(R.drawable.blue_kuan);

            helper.setText(R.id.t_price, item.getAverageUnit());

            textView.setTextColor(MyApp.getIns().getResources().getColor(R.color.sale_color));


        } else if (textView.getText().toString().equals("售罄")) {
            textView.setTextColor(MyApp.getIns().getResources().getColor(R.color.sale_color2));
            textView.setBackgroundResource(R.drawable.blue_kuan2);

            helper.setText(R.id.t_price, item.getAverageUnit());

        } else if (textView.getText().toString().equals("待售")) {
            // "待售" (awaiting sale) shows the fixed text "price to be decided" instead of a price.
            textView.setTextColor(MyApp.getIns().getResources().getColor(R.color.sale_color3));
            textView.setBackgroundResource(R.drawable.blue_kuan3);

            helper.setText(R.id.t_price, "价格待定");
        } else {

            // Any other status, including an empty one, clears the price and makes the badge
            // INVISIBLE, which keeps its space. The VISIBLE set before these checks restores the
            // badge when this holder is reused for a row with a known status.
            helper.setText(R.id.t_price, "");
            textView.setVisibility(View.INVISIBLE);

        }

        // The ㎡ suffix is added only for a non-empty area, so showRoom X with area 89 gives "X
        // 89㎡". An empty area leaves X followed by two spaces.
        helper.setText(R.id.t_adress, item.getShowRoom() + "  " + (!StringUtil.isStringEmpty(item.getArea()) ? item.getArea() + "㎡" : ""));

        if (edit != null) {
            // The editable and read-only branches set the same two views with opposite flags, so a
            // reused holder never keeps the other mode's state.
            helper.setGone(R.id.layout_edtbg, true);
            helper.setVisible(R.id.img_de, true);
            helper.setOnClickListener(R.id.img_de, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Deletion happens only when the dialog callback reports "ok"; any other
                    // result leaves everything unchanged here.
                    DialogUtil.getInstance().showDialogTop2(R.drawable.look, mActivity, "是否确认删除该条数据？", "", "确认", "取消", new DialogUtil.ResultCallBack() {
                        @Override
                        public void onResult(String type) {
                            if (type.equals("ok")) {
                                // Only the item id is handed on; this adapter itself does not
                                // remove the row from its data.
                                edit.onDelete(item
                                        .getId());
                            }
                        }
                    });

                }
            });
        } else {
            helper.setGone(R.id.img_de, false);
            helper.setGone(R.id.layout_edtbg, false);
        }

        // Each bind replaces the listener on the view, so a recycled row's listener captures this
        // row's item. The indices 1 to 4 tell the callback which of the four areas was tapped.
        LinearLayout layout_edt1 = helper.getView(R.id.layout_edt1);
        layout_edt1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                edit.onClick2(1, item);
            }
        });

        LinearLayout layout_edt2 = helper.getView(R.id.layout_edt2);
        layout_edt2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                edit.onClick2(2, item);
            }
        });

        LinearLayout layout_edt3 = helper.getView(R.id.layout_edt3);
        layout_edt3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                edit.onClick2(3, item);
            }
        });
        LinearLayout layout_edt4 = helper.getView(R.id.layout_edt4);
        layout_edt4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                edit.onClick2(4, item);
            }
        });
        RoundImageView head = helper.getView(R.id.head);
        // Uses the thumbnail form of the photo path with loadHouseImg, whereas HomeAdapterHx2 uses
        // loadHouseTypeImg.
        ImageLoadUtils.getInstance().loadHouseImg(mActivity, head, NetUtil.getThumbnailPicture(item.getPhoto()));
    }
}
