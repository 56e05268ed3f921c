/*
 * Shows each KhMxBean follow-up record as one step of a vertical timeline list. For every row,
 * convert first picks which of the top and bottom connector views to show from the row's position
 * and the list size. It then fills the time, badge, title and content texts. The badge's text,
 * colour and background, the title and the content all come from the record's stage through helper
 * methods on the MyApp singleton.
 */
package com.brirelia.fangwa.ui.commom.adapters;

import android.app.Activity;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brirelia.fangwa.R;
import com.brirelia.fangwa.application.MyApp;
import com.brirelia.fangwa.bean.KhMxBean;
import com.brirelia.fangwa.lib.base.BaseQuickAdapter;
import com.brirelia.fangwa.lib.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 客户跟进
 */
public class HomeAdapterMx  extends BaseQuickAdapter<KhMxBean, BaseViewHolder> {
    ArrayList<KhMxBean> alist;
    Activity mActivity;

    public HomeAdapterMx(int layoutResId, @Nullable List data, Activity activity) {
        super(layoutResId, data);
        alist = (ArrayList<KhMxBean>) data;
        mActivity = activity;
    }

    /**
     * The one-item case is tested before position 0 because a lone row is both first and last, so
     * it hides both connectors. In a three-row list, row 0 hides only its top, row 2 hides only
     * its bottom, and row 1 shows both.
     */
    @Override
    protected void convert(@NonNull BaseViewHolder helper, KhMxBean item) {

        //先判断是不是首个元素或者末尾元素
        if (getData().size() == 1) {
            helper.setVisible(R.id.viewtop, false);
            helper.setVisible(R.id.viewbottom, false);
        } else if (helper.getAdapterPosition() == 0) {
            helper.setVisible(R.id.viewtop, false);
            helper.setVisible(R.id.viewbottom, true);
        } else if (helper.getAdapterPosition() == getData().size()-1) {
            helper.setVisible(R.id.viewbottom, false);
            helper.setVisible(R.id.viewtop, true);
        }else {
            helper.setVisible(R.id.viewtop, true);
            helper.setVisible(R.id.viewbottom, true);
        }
        TextView t_starer = helper.getView(R.id.t_starer);
                    helper.setText(R.id.t_time1, item.getDatetime());
                    helper.setText(R.id.t_starer, MyApp.getIns().getFxState2(item.getStage()));
                    helper.setText(R.id.t_title, MyApp.getIns().getFxState1(item.getStage()));
                    helper.setText(R.id.t_content, MyApp.getIns().getFxStateContent(item.getComment(), item.getStage(), item));
                    String state = item.getStage();
                    // getStateColor yields a colour resource id that is resolved here, and the
                    // same stage string picks the badge background on the next line.
                    t_starer.setTextColor(MyApp.getIns().getResources().getColor(MyApp.getIns().getStateColor(state)));
        t_starer.setBackgroundResource(MyApp.getIns().getstageBg(state));
    }
}
