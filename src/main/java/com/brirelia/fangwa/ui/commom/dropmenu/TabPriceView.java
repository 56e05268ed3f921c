/*
 * Provides a price filter in which each parent category holds child price ranges, and a pair of
 * fields lets the user type a custom range. Taps on a parent or child change only the pending
 * indices selectLeftTemp and selectrightTemp. getTotalPrice resolves them to a [min, max] pair,
 * lets non-empty typed fields override the preset, and commits the indices and typed text. cancle
 * restores the pending state from those committed values. initDatas must run before cancle,
 * because cancle uses the adapters that initDatas creates.
 */
package com.brirelia.fangwa.ui.commom.dropmenu;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jakewharton.rxbinding2.view.RxView;
import com.brirelia.fangwa.R;
import com.brirelia.fangwa.bean.dropmenu.newhs.PriceMenuChildItem;
import com.brirelia.fangwa.bean.dropmenu.newhs.PriceMenuParentItem;
import com.brirelia.fangwa.lib.base.BaseQuickAdapter;
import com.brirelia.fangwa.lib.base.BaseViewHolder;
import com.brirelia.fangwa.utils.DensityUtil;
import com.brirelia.fangwa.utils.StringUtil;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述： 价格菜单
 **/
public class TabPriceView extends LinearLayout {
    public RecyclerView recyclerViewleft, recyclerViewright;
    public LeftAdapter leftAdapter;
    public RightAdapter rightAdapter;
    /**
     * Parent categories; getIsUnit, getTotalPrice and cancle index into it with selectLeftTemp.
     */
    public ArrayList<PriceMenuParentItem> listData;
    public TextView t_sure;
    public ActionCallBack actionback;
    public EditText et_min, et_max;

    public TabPriceView(Context context) {
        super(context);
        initView(context);
    }

    /**
     * The child list starts with the first parent's items, or null when list1 is empty; list1
     * itself must be non-null, since its size is read further down without a check.
     */
    public void initDatas(ArrayList<PriceMenuParentItem> list1, TabPriceView.ActionCallBack callbacl) {
        listData = list1;
        actionback = callbacl;
        leftAdapter = new LeftAdapter(R.layout.menu_item, list1);
        List<PriceMenuChildItem> list = null;
        if (list1 != null && list1.size() > 0) {
            list = list1.get(0).getItems();
        }
        rightAdapter = new RightAdapter(R.layout.menu_select_item, list);
        recyclerViewleft.setAdapter(leftAdapter);
        recyclerViewright.setAdapter(rightAdapter);
        leftAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Switching parent resets the child choice to the first row and clears the typed
                // range, so a preset from one category is never mixed with typed text.
                selectLeftTemp = position;
                selectrightTemp = 0;
                leftAdapter.notifyDataSetChanged();
                rightAdapter.setNewData(list1.get(position).getItems());
                recyclerViewright.scrollToPosition(0);
                et_max.setText("");
                et_min.setText("");
            }
        });
        rightAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clearing the typed fields before onOk makes getTotalPrice return this preset's
                // range rather than leftover typed values.
                selectrightTemp = position;
                rightAdapter.notifyDataSetChanged();
                et_max.setText("");
                et_min.setText("");
                actionback.onOk();
            }
        });


        // Both branches hide the parent list and give the child list a white background, so only
        // the first parent's children are shown at first.
        if (list1.size() <= 1) {
            recyclerViewright.setBackgroundColor(Color.parseColor("#ffffff"));
            recyclerViewleft.setVisibility(GONE);
        }else {
            recyclerViewright.setBackgroundColor(Color.parseColor("#ffffff"));
            recyclerViewleft.setVisibility(GONE);
        }
    }

    public TabPriceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public TabPriceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * The content height is fixed at two fifths of the screen height; a 2000 px screen gives
     * (int)(2000 * 2.0 / 5.0) = 800 px.
     */
    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.tabprice, this, true);

        LinearLayout roott = findViewById(R.id.roott);

        //高度为 屏幕高度 * (2 / 5)
        roott.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, (int) (DensityUtil.getScreenHeight() * 2.0 / 5.0)));

        recyclerViewleft = findViewById(R.id.recyclerviewleft);
        recyclerViewright = findViewById(R.id.recyclerviewright);

        recyclerViewleft.setLayoutManager(new LinearLayoutManager(context));
        recyclerViewright.setLayoutManager(new LinearLayoutManager(context));


        // The confirm button only notifies the host; the host obtains the range by calling
        // getTotalPrice.
        RxView.clicks(t_sure = (TextView) findViewById(R.id.t_sure))
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        actionback.onOk();
                    }
                });
        // 最低价
        et_min = findViewById(R.id.et_min);
        et_max = findViewById(R.id.et_max);
    }

    public class LeftAdapter extends BaseQuickAdapter<PriceMenuParentItem, BaseViewHolder> {

        public LeftAdapter(int layoutResId, List<PriceMenuParentItem> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, PriceMenuParentItem item) {
            helper.setText(R.id.t_menu_name, item.getName());
            // Highlights the pending parent, not the committed one.
            if (helper.getAdapterPosition() == selectLeftTemp) {
                helper.setTextColor(R.id.t_menu_name, ContextCompat.getColor(TabPriceView.this.getContext(), R.color.colorPrimary));
            } else {
                helper.setTextColor(R.id.t_menu_name, Color.BLACK);
            }
        }
    }

    public interface ActionCallBack {
        public abstract void onOk();
    }

    public class RightAdapter extends BaseQuickAdapter<PriceMenuChildItem, BaseViewHolder> {

        public RightAdapter(int layoutResId, List<PriceMenuChildItem> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, PriceMenuChildItem item) {
            helper.setText(R.id.t_menu_name, item.getName());
            // Shows the check mark only on the pending child row.
            if (helper.getAdapterPosition() == selectrightTemp) {
                helper.setVisible(R.id.img_se, true);
            } else {
                helper.setVisible(R.id.img_se, false);
            }
        }
    }

    /**
     * The Temp indices follow taps; the plain indices are written by getTotalPrice and read back
     * by cancle.
     */
    public int selectLeftTemp = 0, selectLeft = 0, selectrightTemp = 0, selectright = 0;

    /**
     * True only when the pending parent's name is exactly "单价" (unit price); listData must be
     * non-null and hold that index.
     */
    public boolean getIsUnit() {
        PriceMenuParentItem pitem = listData.get(selectLeftTemp);
        return pitem.getName().equals("单价");
    }

    /**
     * Returns {min, max} from the pending child when the pending parent is named "总价" or "单价", and
     * {null, null} for any other parent or an empty list. Calling it also commits the pending
     * indices and the typed text.
     */
    public String[] getTotalPrice() {
        //判断价格
        String[] list = new String[]{null, null};
        if (listData != null && listData.size() > 0) {
            if (selectLeftTemp >= 0) {
                PriceMenuParentItem pitem = listData.get(selectLeftTemp);
                if (pitem.getName().equals("总价")) {
                    List<PriceMenuChildItem> listChilds = pitem.getItems();
                    if (selectrightTemp >= 0) {
                        PriceMenuChildItem citem = listChilds.get(selectrightTemp);
                        list[0] = citem.getMin();
                        list[1] = citem.getMax();
                    }
                } else if (pitem.getName().equals("单价")) {
                    List<PriceMenuChildItem> listChilds = pitem.getItems();
                    if (selectrightTemp >= 0) {
                        PriceMenuChildItem citem = listChilds.get(selectrightTemp);
                        list[0] = citem.getMin();
                        list[1] = citem.getMax();
                    }
                }
            }
        }
        // This commit step is what makes a later cancle restore the current choice.
        selectLeft = selectLeftTemp;
        selectright = selectrightTemp;
        //判断价格 手动自定义
        minprice = et_min.getText().toString();
        maxprice = et_max.getText().toString();

        // Typed text wins if either field is non-empty according to StringUtil, and both fields
        // are returned as typed. A min of "100" with an empty max gives {"100", ""}, and the
        // committed child index becomes 0.
        if (!StringUtil.isStringEmpty(minprice) || !StringUtil.isStringEmpty(maxprice)) {
            selectright = 0;
            list[0] = minprice;
            list[1] = maxprice;
        }
        return list;
    }

    /**
     * minprice and maxprice hold the typed text committed by getTotalPrice; the Temp copies are
     * only filled inside cancle.
     */
    public String minprice, maxprice, minpriceTemp, maxpriceTemp;

    /**
     * Restores the typed fields and both indices from the last getTotalPrice call; before the
     * first call the typed values are null and the fields show empty.
     */
    public void cancle() {
        minpriceTemp = minprice;
        maxpriceTemp = maxprice;

        et_max.setText(maxpriceTemp);
        et_min.setText(minpriceTemp);

        selectLeftTemp = selectLeft;
        selectrightTemp = selectright;
        leftAdapter.notifyDataSetChanged();
        // Reloads the restored parent's children, because the child list may still show another
        // parent's items after a tap that was not committed.
        if (selectLeftTemp >= 0) {
            rightAdapter.setNewData(listData.get(selectLeftTemp).getItems());
            recyclerViewright.scrollToPosition(0);
        }
    }
}
