/*
 * Shows the more-filters tab as two lists: the left one names each filter group, and the right one
 * shows the options of the group chosen on the left. Taps change only the Temp selection fields.
 * Each get method looks up one group by name, returns the code of the chosen option and commits
 * the Temp values. cancle copies the committed values back into the Temp fields and redraws both
 * lists. The right-hand choice is stored per left position 0 to 3, and the confirm button only
 * calls onOk, leaving the caller to read the codes.
 */
package com.brirelia.fangwa.ui.business.dropmenu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jakewharton.rxbinding2.view.RxView;
import com.brirelia.fangwa.R;
import com.brirelia.fangwa.bean.dropmenu.newhs.MoreMenuChildItem;
import com.brirelia.fangwa.bean.dropmenu.newhs.MoreMenuParentItem;
import com.brirelia.fangwa.lib.base.BaseQuickAdapter;
import com.brirelia.fangwa.lib.base.BaseViewHolder;
import com.brirelia.fangwa.utils.LogUtil;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class BusHsTabMoreView extends LinearLayout {
    public RecyclerView recyclerViewleft;
    public RecyclerView recyclerViewright;
    public LeftAdapter leftAdapter;
    public RightAdapter rightAdapter;
    public TextView t_sure;

    /**
     * Kept so that the get methods and cancle can reach the groups after initDatas returns.
     */
    public ArrayList<MoreMenuParentItem> listData;


    public BusHsTabMoreView(Context context) {
        super(context);
        initView(context);

    }


    public BusHsTabMoreView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public BusHsTabMoreView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }


    /**
     * Must run before the confirm button is tapped, because actionback is assigned only here. The
     * right list starts with the first group's options, or null when the list is null or empty.
     */
    public void initDatas(final ArrayList<MoreMenuParentItem> list, ActionCallBack callbacl) {


        this.listData = list;
        this.actionback = callbacl;
        leftAdapter = new LeftAdapter(R.layout.menu_item, list);
        List<MoreMenuChildItem> myCities = null;
        if (list != null && list.size() > 0) {
            myCities = list.get(0).getItems();

        }
        rightAdapter = new RightAdapter(R.layout.menu_select_item, myCities);
        recyclerViewleft.setAdapter(leftAdapter);
        recyclerViewright.setAdapter(rightAdapter);

        leftAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the Temp field changes, so cancle can still restore the last committed
                // group.
                selectLeftTemp = position;
                // Redraws every left row so the highlight moves to the new position.
                leftAdapter.notifyDataSetChanged();
                // Swaps in the tapped group's options and scrolls back to the top.
                rightAdapter.setNewData(list.get(position).getItems());
                recyclerViewright.scrollToPosition(0);
                LogUtil.debug("" + list.get(position).getItems().size());
            }
        });

        rightAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // The choice is written to the slot for the current left position. For example,
                // with left position 1 and a tap on row 2, selectrightTemp2 becomes 2. Left
                // positions of 4 or more record nothing.
                if (selectLeftTemp == 0) {
                    selectrightTemp = position;
                } else if (selectLeftTemp == 1) {
                    selectrightTemp2 = position;

                } else if (selectLeftTemp == 2) {
                    selectrightTemp3 = position;
                } else if (selectLeftTemp == 3) {
                    selectrightTemp4 = position;
                }
                rightAdapter.notifyDataSetChanged();


            }
        });

    }


    private void initView(Context context) {

        // Inflated with attachToRoot true, so the two lists and t_sure become children of this
        // layout before findViewById runs.
        LayoutInflater.from(context).inflate(R.layout.tabbusmore, this, true);
        recyclerViewleft = findViewById(R.id.recyclerviewleft);
        recyclerViewright = findViewById(R.id.recyclerviewright);
        recyclerViewleft.setLayoutManager(new LinearLayoutManager(context));
        recyclerViewright.setLayoutManager(new LinearLayoutManager(context));
        t_sure = findViewById(R.id.t_sure);
        RxView.clicks(t_sure)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Only signals confirmation. The caller then reads the chosen codes
                        // through the get methods, and those calls commit the choice.
                        actionback.onOk();
                    }
                });


    }


    public class LeftAdapter extends BaseQuickAdapter<MoreMenuParentItem, BaseViewHolder> {
        public LeftAdapter(int layoutResId, List<MoreMenuParentItem> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, MoreMenuParentItem item) {
            helper.setText(R.id.t_menu_name, item.getName());
            // The row at selectLeftTemp takes the theme's primary color, and every other row is
            // opaque black.
            if (helper.getAdapterPosition() == selectLeftTemp) {
                helper.setTextColor(R.id.t_menu_name, ContextCompat.getColor(getContext(), R.color.colorPrimary));
            } else {
                helper.setTextColor(R.id.t_menu_name, 0xFF000000);
            }
        }
    }

    public class RightAdapter extends BaseQuickAdapter<MoreMenuChildItem, BaseViewHolder> {
        public RightAdapter(int layoutResId, List<MoreMenuChildItem> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, MoreMenuChildItem item) {
            helper.setText(R.id.t_menu_name, item.getName());
            // The tick img_se shows only on the row whose position equals the slot for the current
            // left group. For example, if selectLeftTemp is 2 and selectrightTemp3 is 1, only row
            // 1 shows it. If the slot is -1, no row does.
            if (selectLeftTemp == 0) {
                if (helper.getAdapterPosition() == selectrightTemp) {
                    helper.setVisible(R.id.img_se, true);
                } else {
                    helper.setVisible(R.id.img_se, false);
                }
            } else if (selectLeftTemp == 1) {
                if (helper.getAdapterPosition() == selectrightTemp2) {
                    helper.setVisible(R.id.img_se, true);
                } else {
                    helper.setVisible(R.id.img_se, false);
                }

            } else if (selectLeftTemp == 2) {
                if (helper.getAdapterPosition() == selectrightTemp3) {
                    helper.setVisible(R.id.img_se, true);
                } else {
                    helper.setVisible(R.id.img_se, false);
                }

            } else if (selectLeftTemp == 3) {
                if (helper.getAdapterPosition() == selectrightTemp4) {
                    helper.setVisible(R.id.img_se, true);
                } else {
                    helper.setVisible(R.id.img_se, false);
                }

            }

        }
    }

    /**
     * Returns "" when there are no groups, when no group is named "面积", or when its slot is
     * negative. The index used is slot 0, so the result matches the user's pick only when "面积"
     * sits at left position 0.
     */
    public String getarea() {

        String price = "";
        if (listData != null && listData.size() > 0 && selectLeftTemp >= 0) {
            Iterator<MoreMenuParentItem> it = listData.iterator();
            MoreMenuParentItem pitem;
            while (it.hasNext()) {
                pitem = it.next();
                if (pitem.getName().equals("面积")) {
                    List<MoreMenuChildItem> listChilds = pitem.getItems();
                    if (selectrightTemp >= 0) {
                        MoreMenuChildItem citem = listChilds.get(selectrightTemp);
                        price = citem.getCode();

                    }
                    break;
                }
            }

        }
        // Commits the left position and slot 0 even when the result is "".
        selectLeft = selectLeftTemp;
        selectright = selectrightTemp;
        return price;
    }

    /**
     * Same lookup as getarea, for the group named "状态", using slot 1. It commits that slot.
     */
    public String getstatu() {

        String price = "";
        if (listData != null && listData.size() > 0 && selectLeftTemp >= 0) {
            Iterator<MoreMenuParentItem> it = listData.iterator();
            MoreMenuParentItem pitem;
            while (it.hasNext()) {
                pitem = it.next();
                if (pitem.getName().equals("状态")) {
                    List<MoreMenuChildItem> listChilds = pitem.getItems();
                    if (selectrightTemp2 >= 0) {
                        MoreMenuChildItem citem = listChilds.get(selectrightTemp2);
                        price = citem.getCode();
                    }
                    break;
                }
            }

        }
        selectLeft = selectLeftTemp;
        selectright2 = selectrightTemp2;
        return price;
    }

    /**
     * Same lookup for the group named "来源", using slot 2. That slot starts at -1, so this returns
     * "" until the user picks an option in the third group.
     */
    public String getLy() {

        String price = "";
        if (listData != null && listData.size() > 0 && selectLeftTemp >= 0) {
            Iterator<MoreMenuParentItem> it = listData.iterator();
            MoreMenuParentItem pitem;
            while (it.hasNext()) {
                pitem = it.next();
                if (pitem.getName().equals("来源")) {
                    List<MoreMenuChildItem> listChilds = pitem.getItems();
                    if (selectrightTemp3 >= 0) {
                        MoreMenuChildItem citem = listChilds.get(selectrightTemp3);
                        price = citem.getCode();
                    }
                    break;
                }
            }

        }
        selectLeft = selectLeftTemp;
        selectright3 = selectrightTemp3;
        return price;
    }

    /**
     * Same lookup for the group named "类型", using slot 3. It commits that slot.
     */
    public String getpro() {

        String price = "";
        if (listData != null && listData.size() > 0 && selectLeftTemp >= 0) {
            Iterator<MoreMenuParentItem> it = listData.iterator();
            MoreMenuParentItem pitem;
            while (it.hasNext()) {
                pitem = it.next();
                if (pitem.getName().equals("类型")) {
                    List<MoreMenuChildItem> listChilds = pitem.getItems();
                    if (selectrightTemp4 >= 0) {
                        MoreMenuChildItem citem = listChilds.get(selectrightTemp4);
                        price = citem.getCode();
                    }
                    break;
                }
            }

        }

        selectLeft = selectLeftTemp;
        selectright4 = selectrightTemp4;
        return price;
    }


    /**
     * Restores the Temp values from the values last committed by the get methods, then redraws.
     * For example, if the user taps left position 2, picks row 1 and then cancels before any
     * commit, both return to their starting values: left 0 and slot 2 at -1.
     */
    public void cancle() {
        minpriceTemp = minprice;
        maxpriceTemp = maxprice;
        selectLeftTemp = selectLeft;
        selectrightTemp = selectright;
        selectrightTemp2 = selectright2;
        selectrightTemp3 = selectright3;
        selectrightTemp4 = selectright4;
        leftAdapter.notifyDataSetChanged();
        if (selectLeftTemp >= 0) {
            // Reloads the right list for the restored group, so it no longer shows the options of
            // the group tapped before cancelling.
            rightAdapter.setNewData(listData.get(selectLeftTemp).getItems());
            recyclerViewright.scrollToPosition(0);
        }


    }


    /**
     * Temp fields hold the live, uncommitted choice. Fields without Temp hold the last committed
     * choice, and cancle restores from them.
     */
    public String maxprice, minprice, maxpriceTemp, minpriceTemp;
    public int selectLeftTemp = 0;
    public int selectLeft = 0;
    public int selectrightTemp = 0;
    public int selectright = 0;
    /**
     * Slot 2 starts at -1, meaning nothing is chosen. Slots 0, 1 and 3 start at 0, so their first
     * option is preselected.
     */
    public int selectrightTemp3 = -1;
    public int selectright3 = -1;
    public int selectrightTemp4 = 0;
    public int selectright4 = 0;
    public int selectrightTemp2 = 0;
    public int selectright2 = 0;
    public ActionCallBack actionback;

    public interface ActionCallBack {
        public void onOk();
    }
}
