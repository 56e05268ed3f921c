package com.brirelia.fangwa.ui.commom.adapters;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import com.brirelia.fangwa.R;
import com.brirelia.fangwa.lib.base.BaseQuickAdapter;
import com.brirelia.fangwa.lib.base.BaseViewHolder;
import com.brirelia.fangwa.net.NetUtil;
import com.brirelia.fangwa.net.RequstBean.HsManageResultBean;
import com.brirelia.fangwa.redpoint.RedPointStaticsBean;
import com.brirelia.fangwa.redpoint.RedPointUtil;
import com.brirelia.fangwa.utils.glide.ImageLoadUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import q.rorbin.badgeview.Badge;
import q.rorbin.badgeview.QBadgeView;

/**
 * One group's menu grid on the house-management page: each cell shows an item's icon and name.
 * Once red-point statistics are set (the 审核管理 group), the audit entries carry the number of
 * records waiting; dragging a badge away reports that entry's badge names to the DragCallBack.
 */
public class HsManegeAdapter extends BaseQuickAdapter<HsManageResultBean.Menu, BaseViewHolder> {
    Activity mActivity;
    RedPointStaticsBean redPointStaticsBean;
    DragCallBack callBack;

    public interface DragCallBack {
        void onDrag(ArrayList<String> badage);
    }

    public HsManegeAdapter(int layoutResId, List<HsManageResultBean.Menu> data, Activity activity) {
        super(layoutResId, data);
        this.mActivity = activity;
    }

    public void setCallBack(DragCallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * Badges are drawn only while this is non-null, on the rows bound after it is set.
     */
    public void setRedPointStaticsBean(RedPointStaticsBean redPointStaticsBean) {
        this.redPointStaticsBean = redPointStaticsBean;
    }

    /**
     * The badge names behind an audit entry's code: 3000-3002 and 3004 review others'
     * promotions, modifications, keys and sealings (C1004-C1007); 3003 is the user's own
     * applications (C1000-C1003). Other codes have none.
     */
    private static ArrayList<String> badges(String code) {
        if ("3000".equals(code)) {
            return new ArrayList<>(Arrays.asList("C1004"));
        } else if ("3001".equals(code)) {
            return new ArrayList<>(Arrays.asList("C1005"));
        } else if ("3002".equals(code)) {
            return new ArrayList<>(Arrays.asList("C1006"));
        } else if ("3004".equals(code)) {
            return new ArrayList<>(Arrays.asList("C1007"));
        } else if ("3003".equals(code)) {
            return new ArrayList<>(Arrays.asList("C1000", "C1001", "C1002", "C1003"));
        }
        return new ArrayList<>();
    }

    @Override
    protected void convert(BaseViewHolder helper, HsManageResultBean.Menu item) {
        helper.setText(R.id.title, item.getName());
        ImageView head = helper.getView(R.id.head);
        ImageLoadUtils.getInstance().loadMenuImg(mActivity, head, NetUtil.getPicture(item.getIcon()));
        if (redPointStaticsBean == null) {
            return;
        }
        final ArrayList<String> badges = badges(item.getCode());
        if (badges.isEmpty()) {
            new QBadgeView(mActivity).bindTarget(head).setBadgeNumber(0);
            return;
        }
        int count = 0;
        for (String badge : badges) {
            count += RedPointUtil.getInstance().getTotalYYItem2(badge, redPointStaticsBean);
        }
        // One badge per icon: binding a new one replaces the one of an earlier bind.
        Badge badge = new QBadgeView(mActivity).bindTarget(head);
        badge.setOnDragStateChangedListener(new Badge.OnDragStateChangedListener() {
            @Override
            public void onDragStateChanged(int dragState, Badge badge, View targetView) {
                if (dragState == STATE_SUCCEED && callBack != null) {
                    callBack.onDrag(badges);
                }
            }
        });
        badge.setBadgeNumber(count);
    }
}
