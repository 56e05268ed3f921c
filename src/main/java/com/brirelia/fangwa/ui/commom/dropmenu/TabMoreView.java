/*
 * Filter panel that shows up to five groups of selectable chips in a vertical list, each group
 * laid out in a FlowLayout. A tap toggles a chip in its group's pending map, keyed by the chip
 * code as a string. The getSelectList methods turn pending picks into a committed map per group
 * and return the picked codes, while cancle copies committed picks back into pending and redraws.
 * initDatas must run before the panel is used, because it creates the adapter that clearSelect and
 * cancle rebind and sets the callback the buttons call.
 */
package com.brirelia.fangwa.ui.commom.dropmenu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jakewharton.rxbinding2.view.RxView;
import com.brirelia.fangwa.R;
import com.brirelia.fangwa.bean.dropmenu.newhs.MoreMenuChildItem;
import com.brirelia.fangwa.bean.dropmenu.newhs.MoreMenuParentItem;
import com.brirelia.fangwa.lib.base.BaseQuickAdapter;
import com.brirelia.fangwa.lib.base.BaseViewHolder;
import com.brirelia.fangwa.ui.commom.widget.FlowLayout;
import com.brirelia.fangwa.utils.DensityUtil;
import com.brirelia.fangwa.utils.LogUtil;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TabMoreView extends LinearLayout {
    /**
     * Per-group selection maps, numbered by list position 1 to 5: checkCodesN holds the committed
     * picks and checkCodesTempN the pending ones being edited; both map the code's string form to
     * its item.
     */
    HashMap<String, MoreMenuChildItem> checkCodes1 = new HashMap<>();
    HashMap<String, MoreMenuChildItem> checkCodesTemp1 = new HashMap<>();
    HashMap<String, MoreMenuChildItem> checkCodes2 = new HashMap<>();
    HashMap<String, MoreMenuChildItem> checkCodesTemp2 = new HashMap<>();
    HashMap<String, MoreMenuChildItem> checkCodes3 = new HashMap<>();
    HashMap<String, MoreMenuChildItem> checkCodesTemp3 = new HashMap<>();
    HashMap<String, MoreMenuChildItem> checkCodes4 = new HashMap<>();
    HashMap<String, MoreMenuChildItem> checkCodesTemp4 = new HashMap<>();
    HashMap<String, MoreMenuChildItem> checkCodes5 = new HashMap<>();
    HashMap<String, MoreMenuChildItem> checkCodesTemp5 = new HashMap<>();
    RightAdapter rightAdapter;
    ArrayList<MoreMenuParentItem> listDatas;
    ActionCallBack actionback;
    /**
     * Usable row width in pixels, the screen width minus 20dp; chip sizes are fractions of it.
     */
    int with;

    public TabMoreView(Context context) {
        super(context);
        initView(context);
    }

    public TabMoreView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public TabMoreView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }
/**
 * When false, initDatas drops a trailing 特色 group and getSelectList5 always returns an empty list.
 */
boolean shoshowTesewTese=true;//是否显示特色

    public boolean isShoshowTesewTese() {
        return shoshowTesewTese;
    }

    public void setShoshowTesewTese(boolean shoshowTesewTese) {
        this.shoshowTesewTese = shoshowTesewTese;
    }
    /**
     * The 特色 group is removed only when it is last and there are more than four groups, so with
     * exactly four groups nothing is dropped. The list is changed in place and kept by reference,
     * so clearSelect and cancle redraw from this same list.
     */
    public void initDatas(ArrayList<MoreMenuParentItem> list4, ActionCallBack callbcak){
        if(!shoshowTesewTese){
            if(list4.size()>4&&list4.get(list4.size()-1).getName().equals("特色"))
            {   list4.remove(list4.size()-1);}
        }
        this.listDatas = list4;
        this.actionback = callbcak;
        // For a width of 1080 px, each chip is later sized 270 by 120 px (with/4 by with/9).
        with = DensityUtil.getScreenWidth() - DensityUtil.dip2px(10 + 10);
        rightAdapter = new RightAdapter(R.layout.more_menu_item, list4);
        recyclerViewright.setAdapter(rightAdapter);

    }

    RecyclerView recyclerViewright;

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(
                R.layout.tabmore, this, true);
        recyclerViewright = (RecyclerView) findViewById(R.id.recyclerviewright);

        recyclerViewright.setLayoutManager(new LinearLayoutManager(context));
        t_sure = (TextView) findViewById(R.id.t_sure);
        t_reset = (TextView) findViewById(R.id.t_reset);
        RxView.clicks(t_sure).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                actionback.onOk();
            }
        });
        // Reset clears pending and committed picks and redraws, then calls onReset followed by
        // onOk.
        RxView.clicks(t_reset).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                clearSelect();
                actionback.onReset();
                actionback.onOk();
            }
        });
    }


    TextView t_sure;
    TextView t_reset;

    public class RightAdapter extends BaseQuickAdapter<MoreMenuParentItem, BaseViewHolder> {
        public RightAdapter(int layoutResId, List data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(final BaseViewHolder helper, MoreMenuParentItem item) {
            helper.setText(R.id.t_menu_name, item.getName());
            FlowLayout more_flowLayout = (FlowLayout) helper.getView(R.id.more_flowLayout);
            more_flowLayout.removeAllViews();
            for (final MoreMenuChildItem menuChildItem : item.getItems()) {
                View vitem = LayoutInflater.from(TabMoreView.this.getContext()).inflate(R.layout.more_grid_item, more_flowLayout, false);
                vitem.setLayoutParams(new LinearLayout.LayoutParams(with / 4, with / 9));
                final TextView t_item = vitem.findViewById(R.id.t_item);
                // The adapter position picks the group's pending map; rows at position 5 or above
                // match no branch, so their chips are neither highlighted nor toggled.
                if (helper.getAdapterPosition() == 0) {

                    checkItem(checkCodesTemp1, t_item, menuChildItem);
                } else if (helper.getAdapterPosition() == 1) {
                    checkItem(checkCodesTemp2, t_item, menuChildItem);

                } else if (helper.getAdapterPosition() == 2) {
                    checkItem(checkCodesTemp3, t_item, menuChildItem);

                } else if (helper.getAdapterPosition() == 3) {
                    checkItem(checkCodesTemp4, t_item, menuChildItem);


                } else if (helper.getAdapterPosition() == 4) {
                    checkItem(checkCodesTemp5, t_item, menuChildItem);
                }

                RxView.clicks(vitem).subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {

                        // The position is read again at click time rather than captured at bind,
                        // so the toggle goes to the map for wherever the row currently sits.
                        if (helper.getAdapterPosition() == 0) {
                            check(checkCodesTemp1, t_item, menuChildItem);
                        } else if (helper.getAdapterPosition() == 1) {
                            check(checkCodesTemp2, t_item, menuChildItem);
                        } else if (helper.getAdapterPosition() == 2) {
                            check(checkCodesTemp3, t_item, menuChildItem);
                        } else if (helper.getAdapterPosition() == 3) {
                            check(checkCodesTemp4, t_item, menuChildItem);
                        } else if (helper.getAdapterPosition() == 4) {
                            check(checkCodesTemp5, t_item, menuChildItem);
                        }

                    }
                });

                t_item.setText(menuChildItem.getName());
                more_flowLayout.addView(vitem);
            }
        }
    }

    /**
     * Empties all ten maps, then rebinds the same list so every chip is redrawn unselected, and
     * scrolls back to the first group.
     */
    public void clearSelect() {
        checkCodesTemp1.clear();
        checkCodesTemp2.clear();
        checkCodesTemp3.clear();
        checkCodesTemp4.clear();
        checkCodesTemp5.clear();
        checkCodes1.clear();
        checkCodes2.clear();
        checkCodes3.clear();
        checkCodes4.clear();
        checkCodes5.clear();


        rightAdapter.setNewData(listDatas);
        recyclerViewright.scrollToPosition(0);
    }

    /**
     * Commits group 1: the committed map is rebuilt from the pending picks that match the group's
     * children, and their codes are returned in child order. Pending entries whose code is not a
     * child are left out of both. Returns an empty list when there is no data.
     */
    public ArrayList<String> getSelectList1() {
        checkCodes1.clear();
        ArrayList<String> list = new ArrayList<>();
        if (listDatas != null && listDatas.size() > 0) {
            MoreMenuParentItem pitem = listDatas.get(0);
            List<MoreMenuChildItem> listChilds = pitem.getItems();

            for (MoreMenuChildItem item : listChilds) {
                if (checkCodesTemp1.get("" + item.getCode()) != null) {
                    list.add("" + item.getCode());
                    checkCodes1.put("" + item.getCode(), item);
                }
            }
        }
        return list;
    }


    /**
     * Same commit as getSelectList1 for the group at position 3, which needs at least four groups.
     */
    public ArrayList<String> getSelectList4() {
        checkCodes4.clear();
        ArrayList<String> list = new ArrayList<>();
        if (listDatas != null && listDatas.size() > 3) {
            MoreMenuParentItem pitem = listDatas.get(3);
            List<MoreMenuChildItem> listChilds = pitem.getItems();

            for (MoreMenuChildItem item : listChilds) {
                if (checkCodesTemp4.get("" + item.getCode()) != null) {
                    list.add("" + item.getCode());
                    checkCodes4.put("" + item.getCode(), item);
                }
            }
        }
        return list;
    }
    /**
     * Same commit for the group at position 4; skipped entirely while the 特色 group is hidden.
     */
    public ArrayList<String> getSelectList5() {
        checkCodes5.clear();
        ArrayList<String> list = new ArrayList<>();
        if(shoshowTesewTese){
            if (listDatas != null && listDatas.size() > 4) {
                MoreMenuParentItem pitem = listDatas.get(4);
                List<MoreMenuChildItem> listChilds = pitem.getItems();

                for (MoreMenuChildItem item : listChilds) {
                    if (checkCodesTemp5.get("" + item.getCode()) != null) {
                        list.add("" + item.getCode());
                        checkCodes5.put("" + item.getCode(), item);
                    }
                }
            }
        }
        return list;
    }

    /**
     * Same commit for the group at position 1, which needs at least two groups.
     */
    public ArrayList<String> getSelectList2() {
        checkCodes2.clear();
        ArrayList<String> list = new ArrayList<>();
        if (listDatas != null && listDatas.size() > 1) {
            MoreMenuParentItem pitem = listDatas.get(1);
            List<MoreMenuChildItem> listChilds = pitem.getItems();

            for (MoreMenuChildItem item : listChilds) {
                if (checkCodesTemp2.get("" + item.getCode()) != null) {
                    list.add("" + item.getCode());
                    checkCodes2.put("" + item.getCode(), item);
                }
            }
        }
        return list;
    }

    /**
     * Same commit for the group at position 2, and it also logs how many codes were picked.
     */
    public ArrayList<String> getSelectList3() {
        checkCodes3.clear();
        ArrayList<String> list = new ArrayList<>();
        if (listDatas != null && listDatas.size() > 2) {
            MoreMenuParentItem pitem = listDatas.get(2);
            List<MoreMenuChildItem> listChilds = pitem.getItems();

            for (MoreMenuChildItem item : listChilds) {
                if (checkCodesTemp3.get("" + item.getCode()) != null) {
                    list.add("" + item.getCode());
                    checkCodes3.put("" + item.getCode(), item);
                }
            }
        }
        LogUtil.debug("listlist" + list.size());
        return list;
    }

    /**
     * Toggles one chip. If the lookup finds an entry, the entry under the code's string form is
     * removed; otherwise the item is stored under it. The chip background is then redrawn from the
     * map.
     */
    public void check(HashMap<String, MoreMenuChildItem> checkCodesTemp, TextView t_item, MoreMenuChildItem menuChildItem) {
        if (checkCodesTemp.get(menuChildItem.getCode()) != null) {
            checkCodesTemp.remove("" + menuChildItem.getCode());
        } else
            checkCodesTemp.put("" + menuChildItem.getCode(), menuChildItem);

        checkItem(checkCodesTemp, t_item, menuChildItem);
    }

    /**
     * Chooses the background by whether the lookup finds the chip's code: the hook drawable when
     * found, the default box otherwise.
     */
    public void checkItem(HashMap<String, MoreMenuChildItem> checkCodesTemp, TextView t_item, MoreMenuChildItem menuChildItem) {
        if (checkCodesTemp.get(menuChildItem.getCode()) != null) {
            t_item.setBackgroundResource(R.drawable.screen_box_hook);
        } else
            t_item.setBackgroundResource(R.drawable.screen_box_default);

    }

    //返回恢复
    public void cancle() {

        // Discards unconfirmed taps by replacing each pending map with a copy of its committed
        // map, then rebinds the list so the chips show the restored picks. Committed maps change
        // only in getSelectList and clearSelect, so this returns to the last read or reset.
        checkCodesTemp1.clear();
        checkCodesTemp1.putAll(checkCodes1);
        checkCodesTemp2.clear();
        checkCodesTemp2.putAll(checkCodes2);
        checkCodesTemp3.clear();
        checkCodesTemp3.putAll(checkCodes3);
        checkCodesTemp4.clear();
        checkCodesTemp4.putAll(checkCodes4);
        checkCodesTemp5.clear();
        checkCodesTemp5.putAll(checkCodes5);
        rightAdapter.setNewData(listDatas);
        recyclerViewright.scrollToPosition(0);
    }

    /**
     * Listener for the panel buttons: confirm calls onOk, and reset calls onReset then onOk.
     */
    public interface ActionCallBack {
        public void onOk();
        public void onReset();
    }
}
