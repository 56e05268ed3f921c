/*
 * Provides a single-choice menu with parents on the left and their children on the right. Tapping
 * a parent switches the child list, and tapping a child stores its index and fires onOk. The host
 * then reads the chosen child's id or code, depending on pickId, through getSelect, or its name
 * through getSelectName. setSelect and setSelectId preselect a child by searching only the first
 * parent's children. Child rows may show a count, which is taken from the app-wide stage map when
 * that map has an entry for the child.
 */
package com.brirelia.fangwa.ui.commom.dropmenu;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brirelia.fangwa.R;
import com.brirelia.fangwa.application.MyApp;
import com.brirelia.fangwa.bean.dropmenu.newhs.TypeMenuChildItem;
import com.brirelia.fangwa.bean.dropmenu.newhs.TypeMenuParentItem;
import com.brirelia.fangwa.lib.base.BaseQuickAdapter;
import com.brirelia.fangwa.lib.base.BaseViewHolder;
import com.brirelia.fangwa.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述： 类型
 **/
public class TabSingleSelectView extends LinearLayout {
    /**
     * A single-choice menu; the chosen value is read from the children of the selected parent.
     */
    RecyclerView recyclerViewleft, recyclerViewright;
    /**
     * Replaced as a whole by initDatas; notyfydate later swaps only its data.
     */
    RightAdapter rightAdapter;
    ArrayList<TypeMenuParentItem> listata;
    ActionCallBack actionback;

    public TabSingleSelectView(Context context) {
        super(context);
        initView(context);
    }

    /**
     * The child list starts with the first parent's children, or null for an empty list; list3
     * must be non-null, since its size is read below without a check.
     */
    public void initDatas(ArrayList<TypeMenuParentItem> list3, ActionCallBack callbacl) {
        listata = list3;
        actionback = callbacl;
        LeftAdapter leftAdapter = new LeftAdapter(R.layout.menu_item, list3);
        List<TypeMenuChildItem> childs = null;
        if (listata != null && listata.size() > 0) {
            childs = listata.get(0).getChilds();
        }
        rightAdapter = new RightAdapter(R.layout.menu_select_item, childs);

        recyclerViewleft.setAdapter(leftAdapter);
        recyclerViewright.setAdapter(rightAdapter);
        leftAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The child index is reset before the new children are loaded, so the first row is
                // highlighted. selectLeft changes at once and has no pending copy.
                selectrightTemp = 0;
                selectLeft = position;
                leftAdapter.notifyDataSetChanged();
                rightAdapter.setNewData(listata.get(position).getChilds());
                recyclerViewright.scrollToPosition(0);
            }
        });
        rightAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The index is stored before onOk, so getSelect and getSelectName called inside
                // the callback already see this choice.
                selectrightTemp = position;
                rightAdapter.notifyDataSetChanged();
                actionback.onOk();
            }
        });
        // With one parent or none the parent column is hidden and the child list turns white;
        // otherwise both columns show and the child list gets a light grey background.
        if (listata.size() <= 1) {
            recyclerViewright.setBackgroundColor(Color.parseColor("#ffffff"));
            recyclerViewleft.setVisibility(GONE);
        }else {
            recyclerViewright.setBackgroundColor(Color.parseColor("#fafafa"));
            recyclerViewleft.setVisibility(VISIBLE);
        }
    }

    /**
     * Matches codes in the first parent's children only, and the first match wins. Children with
     * an empty code are skipped but still counted, so with codes {"", "x", "y"} a search for "y"
     * gives index 2. No match leaves the selection unchanged, and no adapter is notified here.
     */
    public void setSelect(String type) {
        if (listata != null && listata.size() > 0) {
            if (listata.get(0).getChilds() != null && listata.get(0).getChilds().size() > 0) {
                int select = 0;
                for (TypeMenuChildItem itemL : listata.get(0).getChilds()) {
                    if (!StringUtil.isStringEmpty(itemL.getCode())) {
                        if (itemL.getCode().equals(type)) {
                            selectLeft = 0;
                            selectrightTemp = select;
                            break;
                        }
                    }
                    select += 1;
                }
            }
        }
    }
    /**
     * Same search as setSelect, but it compares ids instead of codes.
     */
    public void setSelectId(String type) {
        if (listata != null && listata.size() > 0) {
            if (listata.get(0).getChilds() != null && listata.get(0).getChilds().size() > 0) {
                int select = 0;
                for (TypeMenuChildItem itemL : listata.get(0).getChilds()) {
                    if (!StringUtil.isStringEmpty(itemL.getId())) {
                        if (itemL.getId().equals(type)) {
                            selectLeft = 0;
                            selectrightTemp = select;
                            break;
                        }
                    }
                    select += 1;
                }
            }
        }
    }
    /**
     * The selection indices are kept, so selectrightTemp now points at the same position in the
     * new list.
     */
    public void notyfydate(ArrayList<TypeMenuChildItem> itemList) {
        rightAdapter.setNewData(itemList);
        recyclerViewright.scrollToPosition(0);
    }

    public TabSingleSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public TabSingleSelectView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.tabselect, this, true);

        recyclerViewleft = findViewById(R.id.recyclerviewleft);
        recyclerViewright = findViewById(R.id.recyclerviewright);

        recyclerViewleft.setLayoutManager(new LinearLayoutManager(context));
        recyclerViewright.setLayoutManager(new LinearLayoutManager(context));
    }
    /**
     * When true, getSelect returns the child's id instead of its code; the default is false.
     */
    private boolean pickId;

    public boolean isPickId() {
        return pickId;
    }

    public void setPickId(boolean pickId) {
        this.pickId = pickId;
    }

    /**
     * selectLeft chooses the parent whose children are read, and selectrightTemp chooses the child
     * within it.
     */
    int selectLeft = 0, selectrightTemp = 0;

    /**
     * An index outside the selected parent's children gives an empty string; listata must be
     * non-null with at least one parent.
     */
    public String getSelect() {
        if (selectrightTemp >= 0 && selectrightTemp < listata.get(selectLeft).getChilds().size()) {
            // The id or code comes from the same child that getSelectName reads.
            if (pickId) {
                return listata.get(selectLeft).getChilds().get(selectrightTemp).getId();
            }
            return listata.get(selectLeft).getChilds().get(selectrightTemp).getCode();
        }
        return "";
    }

    /**
     * Uses the same bounds check as getSelect, so an out-of-range index gives "" and not an
     * exception.
     */
    public String getSelectName() {
        if (selectrightTemp >= 0 && selectrightTemp < listata.get(selectLeft).getChilds().size()) {
            return listata.get(selectLeft).getChilds().get(selectrightTemp).getName();
        }
        return "";
    }

    public class LeftAdapter extends BaseQuickAdapter<TypeMenuParentItem, BaseViewHolder> {

        public LeftAdapter(int layoutResId, List<TypeMenuParentItem> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, TypeMenuParentItem item) {
            helper.setText(R.id.t_menu_name, item.getName());
            if (helper.getAdapterPosition() == selectLeft) {
                helper.setTextColor(R.id.t_menu_name, ContextCompat.getColor(TabSingleSelectView.this.getContext(), R.color.colorPrimary));
            } else {
                helper.setTextColor(R.id.t_menu_name, Color.BLACK);
            }
        }
    }

    public class RightAdapter extends BaseQuickAdapter<TypeMenuChildItem, BaseViewHolder> {

        public RightAdapter(int layoutResId, List<TypeMenuChildItem> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, TypeMenuChildItem item) {
            // The map lookup below uses the raw name, but the display text rewrites it: name
            // "A(B)" with count "5" shows as "A-B(5)".
            if (StringUtil.isStringEmpty(item.getCount())) {
                helper.setText(R.id.t_menu_name, item.getName());
            } else {
                String count = item.getCount();

                // 优先使用当前阶段的数量
                TypeMenuChildItem imm = MyApp.getIns().getNowStageTypeMap().get("stage" + item.getName());
                // The stage map's count replaces the item's own count only when that map holds a
                // "stage"+name entry.
                if (imm != null)
                    count = imm.getCount();

                helper.setText(R.id.t_menu_name, item.getName().replace("(", "-").replace(")", "") + "(" + count + ")");
            }

            TextView textTime = helper.getView(R.id.t_menu_name);
            // The chosen row gets both the primary colour and the check mark, and all other rows
            // are reset, because rows are recycled.
            if (helper.getAdapterPosition() == selectrightTemp) {
                textTime.setTextColor(ContextCompat.getColor(MyApp.getIns(), R.color.colorPrimary));
                helper.setVisible(R.id.img_se, true);
            } else {
                helper.setVisible(R.id.img_se, false);
                textTime.setTextColor(ContextCompat.getColor(MyApp.getIns(), R.color.black));

            }
        }
    }

    public interface ActionCallBack {
        public abstract void onOk();
    }

    /**
     * Has an empty body, so calling it leaves the selection unchanged.
     */
    public void cancle() {
    }
}
