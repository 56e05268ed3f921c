/*
 * Binds each menu entry to a grid cell that shows a title, an optional bracketed subtitle and an
 * icon, and puts a numeric red-dot badge on the icon when red-point statistics have been supplied.
 * convert sizes the cell from the screen width and loads the icon from a network path or a local
 * resource. It then walks an else-if chain that matches the entry's code (or, last, its name) to
 * one counter of the statistics object returned by RedPointUtil.getFXGL. Each badge it creates can
 * be dragged away, and a successful drag reports a key derived from the entry's code to the
 * DragCallBack. The statistics bean and the callback are plain fields read at bind time, so both
 * need to be set before rows are bound for badges and drags to work.
 */
package com.brirelia.fangwa.ui.commom.adapters;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.brirelia.fangwa.R;
import com.brirelia.fangwa.lib.base.BaseQuickAdapter;
import com.brirelia.fangwa.lib.base.BaseViewHolder;
import com.brirelia.fangwa.net.NetUtil;
import com.brirelia.fangwa.net.RequstBean.PairResultBean;
import com.brirelia.fangwa.redpoint.RedPointStaticsBean;
import com.brirelia.fangwa.redpoint.RedPointUtil;
import com.brirelia.fangwa.utils.DensityUtil;
import com.brirelia.fangwa.utils.StringUtil;
import com.brirelia.fangwa.utils.glide.ImageLoadUtils;

import java.util.List;

import q.rorbin.badgeview.Badge;
import q.rorbin.badgeview.QBadgeView;

public class FxglAdapter extends BaseQuickAdapter<PairResultBean.Menu, BaseViewHolder> {
    /**
     * Context for creating badge views and for loading icons.
     */
    Activity mActivity;
    /**
     * Each of these twelve fields holds the badge most recently built for one menu code, with
     * qBadgeViewItem0 used for the name-matched entry. A later bind of the same code replaces the
     * reference with a new badge.
     */
    Badge qBadgeViewItem0;
    Badge qBadgeViewItem1;
    Badge qBadgeViewItem2;
    Badge qBadgeViewItem3;
    Badge qBadgeViewItem4;
    Badge qBadgeViewItem5;
    Badge qBadgeViewItem6;
    Badge qBadgeViewItem7;
    Badge qBadgeViewItem8;
    Badge qBadgeViewItem9;
    Badge qBadgeViewItem10;
    Badge qBadgeViewItem11;
    /**
     * Source of the badge counts; while it is null, convert draws no badges at all.
     */
    RedPointStaticsBean redPointStaticsBean;
    /**
     * Receives the key from RedPointUtil.getBadageFX when a badge drag succeeds.
     */
    DragCallBack callBack;
    boolean isinit;

    public RedPointStaticsBean getRedPointStaticsBean() {
        return redPointStaticsBean;
    }

    public DragCallBack getCallBack() {
        return callBack;
    }

    public void setCallBack(DragCallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * Only rows bound after this call see the new counts; rows already on screen keep their badges
     * until they are bound again.
     */
    public void setRedPointStaticsBean(RedPointStaticsBean redPointStaticsBean) {
        this.redPointStaticsBean = redPointStaticsBean;
    }

    /**
     * layoutResId must name a cell layout containing the title, title_content, bg and head views
     * that convert looks up.
     */
    public FxglAdapter(int layoutResId, List<PairResultBean.Menu> data, Activity activity) {
        super(layoutResId, data);
        this.mActivity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, PairResultBean.Menu item) {
        // Rows are kept out of recycling. convert adds a badge to the icon on every bind and
        // nothing here removes one, so a reused holder could carry a badge from another entry onto
        // a row that should have none.
        helper.setIsRecyclable(false);
        // A name such as "Name(abc)" is split into title "Name" and content "(abc)", with the
        // brackets kept in the content. A name with no '(' followed later by a ')' is shown whole,
        // with empty content.
        int stat=item.getName().indexOf('(');
        // indexOf finds only the first ')'. So "A(b)c" gives title "A" and content "(b)" and drops
        // the trailing "c", while ")x(y)" has end 0 before stat 2 and is shown whole.
        int end=item.getName().indexOf(')');
        if (stat>=0 && end>stat) {
            helper.setText(R.id.title,item.getName().substring(0,stat));
            helper.setText(R.id.title_content,item.getName().substring(stat,end+1));
        } else {
            helper.setText(R.id.title,item.getName());
            helper.setText(R.id.title_content,"");
        }

        // The cell is a quarter of the screen wide and 20dp taller than it is wide; on a 1080px
        // screen where dip2px(20) returns 60, it is 270 by 330 px.
        LinearLayout bg=helper.getView(R.id.bg);
        bg.setLayoutParams(new LinearLayout.LayoutParams(DensityUtil.getScreenWidth()/4, DensityUtil.getScreenWidth()/4+DensityUtil.dip2px(20)));
        ImageView head=helper.getView(R.id.head);
        // wi is the drawn icon size. The head view gets wi plus 20dp in width and wi plus 10dp in
        // height, and the 10dp padding on the left, right and top leaves exactly wi by wi for the
        // image. With a 1080px screen and dip2px(10)=30, wi is 135-30=105 and the view is 165 by
        // 135 px.
        int wi=DensityUtil.getScreenWidth()/8-DensityUtil.dip2px(10);
        LinearLayout.LayoutParams params=new LinearLayout.LayoutParams(wi+DensityUtil.dip2px(20), wi+DensityUtil.dip2px(10));
        head.setLayoutParams(params);
        head.setPadding(DensityUtil.dip2px(10),DensityUtil.dip2px(10),DensityUtil.dip2px(10),0);


        // A non-empty icon path is turned into a picture address by NetUtil.getPicture and loaded
        // remotely; otherwise the drawable id from getRes is shown.
        if (!StringUtil.isStringEmpty(item.getIcon())) {
            ImageLoadUtils.getInstance().loadMenuImg(mActivity,head,NetUtil.getPicture(item.getIcon()));
        } else {
            head.setImageResource(item.getRes());
        }

        // The chain below creates at most one badge per row, because the first matching branch
        // wins. An entry that matches no branch gets no badge, and neither does any entry while
        // getFXGL returns null.
        if (redPointStaticsBean != null) {
            // Codes map to counters as follows: 10 to C1017, 11 to C1023, 12 to C1024, 13 to
            // C1012, 14 to C1018, 15 to C1019, 16 to C1021, 17 to C1022, 18 to C1014, 19 to C1013,
            // 20 to C1020. The mapping is not in numeric order, so a new code needs its counter
            // chosen explicitly.
            if (item.getCode() != null  && RedPointUtil.getInstance().getFXGL(redPointStaticsBean) != null && (item.getCode().equals("10"))) {
                // A new QBadgeView is built on every bind of this row, since the holder is not
                // recycled and no earlier badge is reused.
                qBadgeViewItem1 = new QBadgeView(mActivity);
                // bindTarget attaches the badge to the icon view, so the count is drawn over the
                // icon.
                qBadgeViewItem1.bindTarget(head);
                // Only STATE_SUCCEED does anything; start, cancel and other states are ignored.
                // The listener captures item, so the reported key belongs to the row the badge was
                // built for.
                qBadgeViewItem1.setOnDragStateChangedListener(new Badge.OnDragStateChangedListener() {
                    @Override
                    public void onDragStateChanged(int dragState, Badge badge, View targetView) {
                        switch (dragState) {
                            case STATE_START:
                                break;
                            case STATE_CANCELED:
                                break;
                            default:
                                break;
                            case STATE_SUCCEED:
                                callBack.onDrag(RedPointUtil.getInstance().getBadageFX(item.getCode()));
                                break;
                        }
                    }
                });
                qBadgeViewItem1.setBadgeNumber(RedPointUtil.getInstance().getFXGL(redPointStaticsBean).getC1017());
            }
            else if (item.getCode() != null && RedPointUtil.getInstance().getFXGL(redPointStaticsBean) != null && (item.getCode().equals("11"))) {
                qBadgeViewItem2 = new QBadgeView(mActivity);
                qBadgeViewItem2.bindTarget(head);
                qBadgeViewItem2.setOnDragStateChangedListener(new Badge.OnDragStateChangedListener() {
                    @Override
                    public void onDragStateChanged(int dragState, Badge badge, View targetView) {
                        switch (dragState) {
                            case STATE_START:
                                break;
                            case STATE_CANCELED:
                                break;
                            default:
                                break;
                            case STATE_SUCCEED:
                                callBack.onDrag(RedPointUtil.getInstance().getBadageFX(item.getCode()));
                                break;
                        }
                    }
                });
                qBadgeViewItem2.setBadgeNumber(RedPointUtil.getInstance().getFXGL(redPointStaticsBean).getC1023());
            }
            else if (item.getCode() != null && RedPointUtil.getInstance().getFXGL(redPointStaticsBean) != null && (item.getCode().equals("12"))) {
                qBadgeViewItem3 = new QBadgeView(mActivity);
                qBadgeViewItem3.bindTarget(head);
                qBadgeViewItem3.setOnDragStateChangedListener(new Badge.OnDragStateChangedListener() {
                    @Override
                    public void onDragStateChanged(int dragState, Badge badge, View targetView) {
                        switch (dragState) {
                            case STATE_START:
                                break;
                            case STATE_CANCELED:
                                break;
                            default:
                                break;
                            case STATE_SUCCEED:
                                callBack.onDrag(RedPointUtil.getInstance().getBadageFX(item.getCode()));
                                break;
                        }
                    }
                });
                qBadgeViewItem3.setBadgeNumber(RedPointUtil.getInstance().getFXGL(redPointStaticsBean).getC1024());
            }
            else if (item.getCode() != null && RedPointUtil.getInstance().getFXGL(redPointStaticsBean) != null && (item.getCode().equals("13"))) {
                qBadgeViewItem4 = new QBadgeView(mActivity);
                qBadgeViewItem4.bindTarget(head);
                qBadgeViewItem4.setOnDragStateChangedListener(new Badge.OnDragStateChangedListener() {
                    @Override
                    public void onDragStateChanged(int dragState, Badge badge, View targetView) {
                        switch (dragState) {
                            case STATE_START:
                                break;
                            case STATE_CANCELED:
                                break;
                            default:
                                break;
                            case STATE_SUCCEED:
                                callBack.onDrag(RedPointUtil.getInstance().getBadageFX(item.getCode()));
                                break;
                        }
                    }
                });
                qBadgeViewItem4.setBadgeNumber(RedPointUtil.getInstance().getFXGL(redPointStaticsBean).getC1012());
            }
            else if (item.getCode() != null && RedPointUtil.getInstance().getFXGL(redPointStaticsBean) != null && (item.getCode().equals("14"))) {
                qBadgeViewItem5 = new QBadgeView(mActivity);
                qBadgeViewItem5.bindTarget(head);
                qBadgeViewItem5.setOnDragStateChangedListener(new Badge.OnDragStateChangedListener() {
                    @Override
                    public void onDragStateChanged(int dragState, Badge badge, View targetView) {
                        switch (dragState) {
                            case STATE_START:
                                break;
                            case STATE_CANCELED:
                                break;
                            default:
                                break;
                            case STATE_SUCCEED:
                                callBack.onDrag(RedPointUtil.getInstance().getBadageFX(item.getCode()));
                                break;
                        }
                    }
                });
                qBadgeViewItem5.setBadgeNumber(RedPointUtil.getInstance().getFXGL(redPointStaticsBean).getC1018());
            }
            else if (item.getCode() != null  && RedPointUtil.getInstance().getFXGL(redPointStaticsBean) != null && (item.getCode().equals("15"))) {
                qBadgeViewItem6 = new QBadgeView(mActivity);
                qBadgeViewItem6.bindTarget(head);
                qBadgeViewItem6.setOnDragStateChangedListener(new Badge.OnDragStateChangedListener() {
                    @Override
                    public void onDragStateChanged(int dragState, Badge badge, View targetView) {
                        switch (dragState) {
                            case STATE_START:
                                break;
                            case STATE_CANCELED:
                                break;
                            default:
                                break;
                            case STATE_SUCCEED:
                                callBack.onDrag(RedPointUtil.getInstance().getBadageFX(item.getCode()));
                                break;
                        }
                    }
                });
                qBadgeViewItem6.setBadgeNumber(RedPointUtil.getInstance().getFXGL(redPointStaticsBean).getC1019());
            }
            else if (item.getCode() != null && RedPointUtil.getInstance().getFXGL(redPointStaticsBean) != null && (item.getCode().equals("16"))) {
                qBadgeViewItem7 = new QBadgeView(mActivity);
                qBadgeViewItem7.bindTarget(head);
                qBadgeViewItem7.setOnDragStateChangedListener(new Badge.OnDragStateChangedListener() {
                    @Override
                    public void onDragStateChanged(int dragState, Badge badge, View targetView) {
                        switch (dragState) {
                            case STATE_START:
                                break;
                            case STATE_CANCELED:
                                break;
                            default:
                                break;
                            case STATE_SUCCEED:
                                callBack.onDrag(RedPointUtil.getInstance().getBadageFX(item.getCode()));
                                break;
                        }
                    }
                });
                qBadgeViewItem7.setBadgeNumber(RedPointUtil.getInstance().getFXGL(redPointStaticsBean).getC1021());
            }
            else if (item.getCode() != null && RedPointUtil.getInstance().getFXGL(redPointStaticsBean) != null && (item.getCode().equals("17"))) {
                qBadgeViewItem8 = new QBadgeView(mActivity);
                qBadgeViewItem8.bindTarget(head);
                qBadgeViewItem8.setOnDragStateChangedListener(new Badge.OnDragStateChangedListener() {
                    @Override
                    public void onDragStateChanged(int dragState, Badge badge, View targetView) {
                        switch (dragState) {
                            case STATE_START:
                                break;
                            case STATE_CANCELED:
                                break;
                            default:
                                break;
                            case STATE_SUCCEED:
                                callBack.onDrag(RedPointUtil.getInstance().getBadageFX(item.getCode()));
                                break;
                        }
                    }
                });
                qBadgeViewItem8.setBadgeNumber(RedPointUtil.getInstance().getFXGL(redPointStaticsBean).getC1022());
            }
            else if (item.getCode() != null && RedPointUtil.getInstance().getFXGL(redPointStaticsBean) != null && (item.getCode().equals("18"))) {
                qBadgeViewItem9 = new QBadgeView(mActivity);
                qBadgeViewItem9.bindTarget(head);
                qBadgeViewItem9.setOnDragStateChangedListener(new Badge.OnDragStateChangedListener() {
                    @Override
                    public void onDragStateChanged(int dragState, Badge badge, View targetView) {
                        switch (dragState) {
                            case STATE_START:
                                break;
                            case STATE_CANCELED:
                                break;
                            default:
                                break;
                            case STATE_SUCCEED:
                                callBack.onDrag(RedPointUtil.getInstance().getBadageFX(item.getCode()));
                                break;
                        }
                    }
                });
                qBadgeViewItem9.setBadgeNumber(RedPointUtil.getInstance().getFXGL(redPointStaticsBean).getC1014());
            }
            else if (item.getCode() != null && RedPointUtil.getInstance().getFXGL(redPointStaticsBean) != null && (item.getCode().equals("19"))) {
                qBadgeViewItem10 = new QBadgeView(mActivity);
                qBadgeViewItem10.bindTarget(head);
                qBadgeViewItem10.setOnDragStateChangedListener(new Badge.OnDragStateChangedListener() {
                    @Override
                    public void onDragStateChanged(int dragState, Badge badge, View targetView) {
                        switch (dragState) {
                            case STATE_START:
                                break;
                            case STATE_CANCELED:
                                break;
                            default:
                                break;
                            case STATE_SUCCEED:
                                callBack.onDrag(RedPointUtil.getInstance().getBadageFX(item.getCode()));
                                break;
                        }
                    }
                });
                qBadgeViewItem10.setBadgeNumber(RedPointUtil.getInstance().getFXGL(redPointStaticsBean).getC1013());
            }
            else if (item.getCode() != null  && RedPointUtil.getInstance().getFXGL(redPointStaticsBean) != null && (item.getCode().equals("20"))) {
                qBadgeViewItem11 = new QBadgeView(mActivity);
                qBadgeViewItem11.bindTarget(head);
                qBadgeViewItem11.setOnDragStateChangedListener(new Badge.OnDragStateChangedListener() {
                    @Override
                    public void onDragStateChanged(int dragState, Badge badge, View targetView) {
                        switch (dragState) {
                            case STATE_START:
                                break;
                            case STATE_CANCELED:
                                break;
                            default:
                                break;
                            case STATE_SUCCEED:
                                callBack.onDrag(RedPointUtil.getInstance().getBadageFX(item.getCode()));
                                break;
                        }
                    }
                });
                qBadgeViewItem11.setBadgeNumber(RedPointUtil.getInstance().getFXGL(redPointStaticsBean).getC1020());
            }
            else if (item.getCode() != null && RedPointUtil.getInstance().getFXGL(redPointStaticsBean) != null && item.getName().equals("报备客户")) {
                qBadgeViewItem0 = new QBadgeView(mActivity);
                qBadgeViewItem0.bindTarget(head);
                qBadgeViewItem0.setOnDragStateChangedListener(new Badge.OnDragStateChangedListener() {
                    @Override
                    public void onDragStateChanged(int dragState, Badge badge, View targetView) {
                        switch (dragState) {
                            case STATE_START:
                                break;
                            case STATE_CANCELED:
                                break;
                            default:
                                break;
                            case STATE_SUCCEED:
                                callBack.onDrag(RedPointUtil.getInstance().getBadageFX(item.getCode()));
                                break;
                        }
                    }
                });
                qBadgeViewItem0.setBadgeNumber(RedPointUtil.getInstance().getFXGL(redPointStaticsBean).getC1016());
            }

        }


    }

    /**
     * Implemented by the screen that hosts the grid; code is the value RedPointUtil.getBadageFX
     * returns for the dragged entry's menu code.
     */
    public interface DragCallBack{
        void onDrag(String code);
    }
}
