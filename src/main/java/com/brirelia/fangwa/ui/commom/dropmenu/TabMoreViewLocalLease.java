/*
 * Renders a filter panel with one titled block per group in listDatas, each holding a grid of
 * tappable chips and, for some group names, extra input fields. Chip taps update six pending
 * selection maps, one per group position, and rebinding the input fields to class fields lets the
 * getters read them later. The getSelectList methods copy pending picks into the matching
 * committed maps, cancle restores pending from committed, and clearSelect empties both and
 * rebuilds the views. Taps on the confirm and reset buttons are passed to an ActionCallBack, so
 * initDatas must run before either button is used.
 */
package com.brirelia.fangwa.ui.commom.dropmenu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.jakewharton.rxbinding2.view.RxView;
import com.brirelia.fangwa.R;
import com.brirelia.fangwa.application.MyApp;
import com.brirelia.fangwa.bean.dropmenu.newhs.MoreMenuChildItem;
import com.brirelia.fangwa.bean.dropmenu.newhs.MoreMenuParentItem;
import com.brirelia.fangwa.net.RequstBean.ContactBean;
import com.brirelia.fangwa.net.RequstBean.UserRequest;
import com.brirelia.fangwa.ui.commom.widget.FlowLayout;
import com.brirelia.fangwa.utils.DensityUtil;
import com.brirelia.fangwa.utils.StringUtil;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TabMoreViewLocalLease extends LinearLayout  {
    Context context;
    LinearLayout layout_contaim;
    ScrollView scrollView;
    TextView t_sure, t_reset;
    /**
     * Filter groups in display order; the index of a group decides which pending and committed map
     * pair it uses.
     */
    ArrayList<MoreMenuParentItem> listDatas;
    /**
     * Set only by initDatas; both button handlers call it without a null check.
     */
    ActionCallBack actionback;

    public TabMoreViewLocalLease(Context context) {
        super(context);
        initView(context);
    }

    public TabMoreViewLocalLease(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * Returns null unless a phone field has been bound by a group named "业主号码" and holds non-empty
     * text; otherwise wraps that text in a new ContactBean.
     */
    public ContactBean getPhone() {
        ContactBean bean =new ContactBean();
        if (edt_phone!=null&&!StringUtil.isStringEmpty(edt_phone.getText().toString())) {
            bean.setPhone(edt_phone.getText().toString());
        } else {
            return null;
        }
        return bean;
    }

    public TabMoreViewLocalLease(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Entry point that stores the data and callback, computes the chip width base and builds every
     * group view; setShoshowTesewTese must be called before this for the flag to apply.
     */
    public void initDatas(ArrayList<MoreMenuParentItem> list, ActionCallBack callbacl) {
        //移除掉
        if (!shoshowTesewTese) {
            if (list.size() > 4) {
                if (list.get(list.size() - 1).getName().equals("特色")) {
                    list.remove(list.size() - 1);
                }
            }
        }
        this.listDatas = list;
        this.actionback = callbacl;
        // Usable width for chip sizing. For example, on a 1080-pixel-wide screen where dip2px(20)
        // returned 60, with is 1020, so each chip becomes 255 by 113 pixels after integer
        // division.
        with = DensityUtil.getScreenWidth() - DensityUtil.dip2px(20);
        setAdapter(listDatas);
    }

    TextView t1, t2, t3, t4, t5, t6;

    /**
     * Rebuilds the whole panel from scratch, passing each group's index as its position so
     * showRightListItem can pick the matching selection map.
     */
    private void setAdapter(ArrayList<MoreMenuParentItem> list) {
        t1 = null;
        t2 = null;
        t3 = null;
        t4 = null;
        t5 = null;
        t6 = null;
        int position = 0;
        // Old group views are removed first so repeated calls from clearSelect and cancle do not
        // stack duplicate blocks.
        layout_contaim.removeAllViews();
        for (MoreMenuParentItem item : list) {
            View v = LayoutInflater.from(context).inflate(R.layout.more_menu_item, null, false);
            showRightListItem(position, v, item);
            layout_contaim.addView(v);
            position++;
        }
    }

    /*获取房型*/
    public String getRoom() {
        // Each of these text getters returns null when its field was never bound, because no group
        // with the matching name was rendered or clearSelect unbound it. When the field exists but
        // is blank, they return an empty string.
        if (edt_room != null) {
            return edt_room.getText().toString();
        } else {
            return null;
        }
    }

    /*获取卫生间*/
    public String getToilet() {
        if (edt_toilet != null) {
            return edt_toilet.getText().toString();
        } else {
            return null;
        }
    }

    /*获取阳台*/
    public String getBlcony() {
        if (edt_balcony != null) {
            return edt_balcony.getText().toString();
        } else {
            return null;
        }
    }

    /*获取厅*/
    public String getHall() {
        if (edt_hall != null) {
            return edt_hall.getText().toString();
        } else {
            return null;
        }
    }

    /*获取最小楼层*/
    public String getMixFloor() {
        if (edt_floor_min != null) {
            return edt_floor_min.getText().toString();
        } else {
            return null;
        }
    }

    /*获取最大楼层*/
    public String getMaxFloor() {
        if (edt_floor_max != null) {
            return edt_floor_max.getText().toString();
        } else {
            return null;
        }
    }

    /*获取面积*/
    public String[] getArea() {
        // Typed bounds take priority over a selected chip. Min "50" with an empty max gives {"50",
        // ""}; two empty fields and a selected chip with min "90" and max "120" give {"90",
        // "120"}; with nothing typed or selected the result is null. The area fields must be bound
        // by a group named "建筑面积" before this runs.
        String[] area = null;
        if (StringUtil.isStringEmpty(edt_area_min.getText().toString()) && StringUtil.isStringEmpty(edt_area_max.getText().toString())) {
            // Calling getSelectList4 here also commits the pending picks of group 3 into
            // checkCodes4 as a side effect.
            ArrayList<MoreMenuChildItem> list=getSelectList4();
            if (list!=null&&list.size()>0){
                area=new String[2];
                area[0]=list.get(0).getMin();
                area[1]=list.get(0).getMax();
            }
        }else{
            area=new String[2];
            area[0]=edt_area_min.getText().toString();
            area[1]=edt_area_max.getText().toString();
        }
        return area;
    }

    /**
     * Inflates the fixed shell layout into this view and wires the two buttons; group content is
     * added later by setAdapter.
     */
    private void initView(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.tabmorelocalold, this, true);
        layout_contaim = findViewById(R.id.layout_contaim);
        scrollView = findViewById(R.id.scrollView);
        t_sure = findViewById(R.id.t_sure);
        t_reset = findViewById(R.id.t_reset);
        RxView.clicks(t_sure).subscribe(new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                actionback.onOk();
            }
        });
        // Order matters: selections and fields are cleared and views rebuilt first, so onReset and
        // the following onOk see an empty state through the getters.
        RxView.clicks(t_reset).subscribe(new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                clearSelect();
                actionback.onReset();
                actionback.onOk();
            }
        });
    }

    /**
     * References into the most recently built group views; showRightListItem rebinds them on every
     * rebuild, and clearSelect nulls them.
     */
    EditText edt_room, edt_toilet, edt_hall, edt_balcony, edt_floor_min, edt_floor_max, edt_area_min, edt_area_max, edt_phone,edt_user;
    /**
     * When false, initDatas may drop a trailing "特色" group; it has no effect on a list that is
     * already built.
     */
    boolean shoshowTesewTese = true;

    public boolean isShoshowTesewTese() {
        return shoshowTesewTese;
    }

    public void setShoshowTesewTese(boolean shoshowTesewTese) {
        this.shoshowTesewTese = shoshowTesewTese;
    }

    /**
     * Builds one group block: it hides or shows the title and the custom input panels based on the
     * group name, binds the matching EditTexts to class fields, then fills the flow layout with
     * one chip per child item.
     */
    public void showRightListItem(int posiont, View v, MoreMenuParentItem item1) {
        TextView t_menu_name = v.findViewById(R.id.t_menu_name);

        // These three groups show their own input panel in place of the usual title.
        if (item1.getName().equals("业主号码")||item1.getName().equals("楼层范围")||item1.getName().equals("发布者")) {
            t_menu_name.setVisibility(View.GONE);
        } else {
            t_menu_name.setVisibility(View.VISIBLE);
        }

        //自定义信息
        LinearLayout more_customize = v.findViewById(R.id.ll_customize);
        LinearLayout ll_customizehouse = v.findViewById(R.id.ll_customizehouse);
        LinearLayout ll_customizefloor = v.findViewById(R.id.ll_customizefloor);
        LinearLayout ll_customizephone = v.findViewById(R.id.ll_customizephone);
        LinearLayout ll_customizeXQname = v.findViewById(R.id.ll_customizeXQname);
        LinearLayout ll_customizeUser = v.findViewById(R.id.ll_customizeUser);

        // All custom panels start hidden, so each branch below only has to show the one panel that
        // belongs to its group name.
        more_customize.setVisibility(View.GONE);
        ll_customizehouse.setVisibility(View.GONE);
        ll_customizefloor.setVisibility(View.GONE);
        ll_customizephone.setVisibility(View.GONE);
        ll_customizeXQname.setVisibility(View.GONE);
        ll_customizeUser.setVisibility(View.GONE);

        TextView tv_unit = v.findViewById(R.id.tv_unit);
        TextView tv_unitName = v.findViewById(R.id.tv_unitName);
        EditText et_min = v.findViewById(R.id.et_min);
        EditText et_max = v.findViewById(R.id.et_max);
        EditText et_room = v.findViewById(R.id.et_room);
        EditText et_hall = v.findViewById(R.id.et_hall);
        EditText et_toilet = v.findViewById(R.id.et_toilet);
        EditText et_balcony = v.findViewById(R.id.et_balcony);
        EditText et_mixFloor = v.findViewById(R.id.et_mixFloor);
        EditText et_maxFloor = v.findViewById(R.id.et_maxFloor);
        EditText et_phone = v.findViewById(R.id.et_phone);
        EditText et_XQname = v.findViewById(R.id.et_XQname);
        EditText et_user = v.findViewById(R.id.et_user);

        //发布者自定义
        if (item1.getName().equals("发布者")) {
            ll_customizeUser.setVisibility(View.VISIBLE);
            more_customize.setVisibility(View.GONE);
            edt_user = et_user;
        } else {
            ll_customizeUser.setVisibility(View.GONE);
        }

        //业主号码自定义
        if (item1.getName().equals("业主号码")) {
            ll_customizephone.setVisibility(View.VISIBLE);
            more_customize.setVisibility(View.GONE);
            edt_phone = et_phone;
        } else {
            ll_customizephone.setVisibility(View.GONE);
        }
        //楼层自定义
        if (item1.getName().equals("楼层范围")) {
            ll_customizefloor.setVisibility(View.VISIBLE);
            edt_floor_max = et_maxFloor;
            edt_floor_min = et_mixFloor;
        } else {
            ll_customizefloor.setVisibility(View.GONE);
        }

        //面积自定义
        if (item1.getName().equals("建筑面积")) {
            edt_area_max = et_max;
            edt_area_min = et_min;
            more_customize.setVisibility(View.VISIBLE);
            tv_unitName.setText("自定义区间");
            tv_unit.setText("㎡");
        }
        //房型自定义
        if (item1.getName().equals("房型")) {
            ll_customizehouse.setVisibility(View.VISIBLE);
            edt_room = et_room;
            edt_hall = et_hall;
            edt_toilet = et_toilet;
            edt_balcony = et_balcony;
        } else {
            ll_customizehouse.setVisibility(View.GONE);
        }

        t_menu_name.setText(item1.getName());
        FlowLayout more_flowLayout = v.findViewById(R.id.more_flowLayout);

        more_flowLayout.removeAllViews();
        // Child items are reused across rebuilds, so each rebuild gives them fresh chip views.
        for (MoreMenuChildItem menuChildItem : item1.getItems()) {
            View vitem = LayoutInflater.from(getContext()).inflate(R.layout.more_grid_item, more_flowLayout, false);
            // Each chip is a quarter of the usable width and a ninth of it in height; see
            // initDatas for a worked size.
            vitem.setLayoutParams(new LinearLayout.LayoutParams(with / 4, with / 9));
            TextView t_item = vitem.findViewById(R.id.t_item);
            // Storing the chip view on its item lets check restyle chips selected earlier,
            // including chips drawn in an earlier rebuild of the same items.
            menuChildItem.setT_item(t_item);
            //设置显示
            if (posiont == 0) {
                checkItem(0, checkCodesTemp1, t_item, menuChildItem);
            } else if (posiont == 1) {
                checkItem(1, checkCodesTemp2, t_item, menuChildItem);
            } else if (posiont == 2) {
                checkItem(2, checkCodesTemp3, t_item, menuChildItem);
            } else if (posiont == 3) {
                checkItem(3, checkCodesTemp4, t_item, menuChildItem);
            } else if (posiont == 4) {
                checkItem(4, checkCodesTemp5, t_item, menuChildItem);
            } else if (posiont == 5) {
                checkItem(5, checkCodesTemp6, t_item, menuChildItem);
            }
            // Taps use the captured position to reach the same pending map as the initial draw; a
            // chip in a group at position 6 or later does nothing when tapped.
            RxView.clicks(vitem).subscribe(new Consumer() {
                @Override
                public void accept(Object o) throws Exception {
                    if (posiont == 0) {
                        check(0, checkCodesTemp1, t_item, menuChildItem);
                    } else if (posiont == 1) {
                        check(1, checkCodesTemp2, t_item, menuChildItem);
                    } else if (posiont == 2) {
                        check(2, checkCodesTemp3, t_item, menuChildItem);
                    } else if (posiont == 3) {
                        check(3, checkCodesTemp4, t_item, menuChildItem);
                    } else if (posiont == 4) {
                        check(4, checkCodesTemp5, t_item, menuChildItem);
                    } else if (posiont == 5) {
                        check(5, checkCodesTemp6, t_item, menuChildItem);
                    }

                }
            });
            t_item.setText(menuChildItem.getName());
            more_flowLayout.addView(vitem);
        }
    }

    /**
     * Empties both pending and committed selections for all six groups, blanks and unbinds every
     * custom field, then rebuilds the views. The rebuild binds the fields again to fresh empty
     * inputs.
     */
    public void clearSelect() {
        checkCodesTemp1.clear();
        checkCodesTemp2.clear();
        checkCodesTemp3.clear();
        checkCodesTemp4.clear();
        checkCodesTemp5.clear();
        checkCodesTemp6.clear();
        t1 = null;
        t2 = null;
        t3 = null;
        t4 = null;
        t5 = null;
        t6 = null;
        checkCodes1.clear();
        checkCodes2.clear();
        checkCodes3.clear();
        checkCodes4.clear();
        checkCodes5.clear();
        checkCodes6.clear();
        if (edt_phone != null) {
            edt_phone.setText("");
            edt_phone = null;
        }
        if (edt_floor_max != null) {
            edt_floor_max.setText("");
            edt_floor_max = null;
        }
        if (edt_floor_min != null) {
            edt_floor_min.setText("");
            edt_floor_min = null;
        }
        if (edt_room != null) {
            edt_room.setText("");
        }
        edt_room = null;
        if (edt_hall != null) {
            edt_hall.setText("");
        }
        edt_hall = null;
        if (edt_balcony != null) {
            edt_balcony.setText("");
        }
        edt_balcony = null;
        if (edt_toilet != null) {
            edt_toilet.setText("");
        }
        edt_toilet = null;
        if (edt_area_max != null) {
            edt_area_max.setText("");
            edt_area_max = null;
        }
        if (edt_area_min != null) {
            edt_area_min.setText("");
            edt_area_min = null;
        }

        if (edt_user != null) {
            edt_user.setText("");
            edt_user = null;
        }

        setAdapter(listDatas);
    }

    /**
     * Each group position has a pending map (Temp) that tap handling changes, and a committed map
     * that the getSelectList methods fill. Keys are the child code turned into a string.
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

    HashMap<String, MoreMenuChildItem> checkCodes6 = new HashMap<>();
    HashMap<String, MoreMenuChildItem> checkCodesTemp6 = new HashMap<>();

    /**
     * Commits group 0: rebuilds checkCodes1 from the pending map, keeping the children's order,
     * and returns the selected codes as strings. Returns an empty list when listDatas is null or
     * empty.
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
     * Same commit step for group index 3, but returns the child items themselves so getArea can
     * read their min and max. It reads index 3, so listDatas needs at least four groups.
     */
    public ArrayList<MoreMenuChildItem> getSelectList4() {
        checkCodes4.clear();
        ArrayList<MoreMenuChildItem> list = new ArrayList<>();
        if (listDatas != null && listDatas.size() > 0) {
            MoreMenuParentItem pitem = listDatas.get(3);
            List<MoreMenuChildItem> listChilds = pitem.getItems();
            for (MoreMenuChildItem item : listChilds) {
                if (checkCodesTemp4.get("" + item.getCode()) != null) {
                    list.add(item);
                    checkCodes4.put("" + item.getCode(), item);
                }
            }
        }
        return list;
    }

    /**
     * Commits group index 4, the multi-select group, and returns every selected code; listDatas
     * needs at least five groups.
     */
    public ArrayList<String> getSelectList5() {
        checkCodes5.clear();
        ArrayList<String> list = new ArrayList<>();
        if (listDatas != null && listDatas.size() > 0) {
            MoreMenuParentItem pitem = listDatas.get(4);
            List<MoreMenuChildItem> listChilds = pitem.getItems();
            for (MoreMenuChildItem item : listChilds) {
                if (checkCodesTemp5.get("" + item.getCode()) != null) {
                    list.add("" + item.getCode());
                    checkCodes5.put("" + item.getCode(), item);
                }
            }
        }
        return list;
    }

    /**
     * Commits group index 5 and returns the selected codes; listDatas needs at least six groups.
     */
    public ArrayList<String> getSelectList6() {
        checkCodes6.clear();
        ArrayList<String> list = new ArrayList<>();
        if (listDatas != null && listDatas.size() > 0) {
            MoreMenuParentItem pitem = listDatas.get(5);
            List<MoreMenuChildItem> listChilds = pitem.getItems();
            for (MoreMenuChildItem item : listChilds) {
                if (checkCodesTemp6.get("" + item.getCode()) != null) {
                    list.add("" + item.getCode());
                    checkCodes6.put("" + item.getCode(), item);
                }
            }
        }
        return list;
    }

    /**
     * Commits group index 1 and returns the selected codes as strings; listDatas needs at least
     * two groups.
     */
    public ArrayList<String> getSelectList2() {
        checkCodes2.clear();
        ArrayList<String> list = new ArrayList<>();
        if (listDatas != null && listDatas.size() > 0) {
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
     * Commits group index 2 and returns the selected child items instead of codes; listDatas needs
     * at least three groups.
     */
    public ArrayList<MoreMenuChildItem> getSelectList3() {
        checkCodes3.clear();
        ArrayList<MoreMenuChildItem> list = new ArrayList<>();
        if (listDatas != null && listDatas.size() > 0) {
            MoreMenuParentItem pitem = listDatas.get(2);
            List<MoreMenuChildItem> listChilds = pitem.getItems();
            for (MoreMenuChildItem item : listChilds) {
                if (checkCodesTemp3.get("" + item.getCode()) != null) {
                    list.add(item);
                    checkCodes3.put("" + item.getCode(), item);
                }
            }
        }
        return list;
    }

    /**
     * Applies one chip tap to a pending map and then redraws the tapped chip through checkItem.
     */
    public void check(int positon, HashMap<String, MoreMenuChildItem> checkCodesTemp, TextView t_item, MoreMenuChildItem menuChildItem) {

        // position 4 allows multiple selection, the others are single choice
        if (positon == 4) {
            if (checkCodesTemp.get(menuChildItem.getCode()) != null) {
                checkCodesTemp.remove("" + menuChildItem.getCode());
            } else {
                checkCodesTemp.put("" + menuChildItem.getCode(), menuChildItem);
            }
            checkItem(positon, checkCodesTemp, t_item, menuChildItem);

            return;
        }

        // Before the single-choice change, every chip currently in the pending map is drawn as
        // unselected, since the map is about to be replaced.
        for (Map.Entry<String, MoreMenuChildItem> entry : checkCodesTemp.entrySet()) {
            MoreMenuChildItem item = entry.getValue();
            if (item != null && item.getT_item() != null) {
                item.getT_item().setTextColor(ContextCompat.getColor(MyApp.getIns(), R.color.content_gray));
                item.getT_item().setBackgroundResource(R.drawable.screen_box_default);
            }
        }
        // A chip that is not yet selected replaces the previous choice. Tapping the already
        // selected chip clears the map, which leaves the group with no choice.
        if (checkCodesTemp.get(menuChildItem.getCode()) == null) {
            checkCodesTemp.clear();
            checkCodesTemp.put("" + menuChildItem.getCode(), menuChildItem);
        } else {
            checkCodesTemp.clear();
        }
        checkItem(positon, checkCodesTemp, t_item, menuChildItem);
    }

    /**
     * Draws one chip as selected or unselected depending on whether the pending map holds its
     * code.
     */
    public void checkItem(int position, HashMap<String, MoreMenuChildItem> checkCodesTemp, TextView t_item, MoreMenuChildItem menuChildItem) {
        if (checkCodesTemp.get(menuChildItem.getCode()) != null) {
            // In group 3, selecting a chip copies its min and max into the typed area fields, and
            // deselecting empties them. This keeps the fields and the chip in step, so getArea
            // prefers the field values.
            if (position == 3) {
                edt_area_min.setText(menuChildItem.getMin());
                edt_area_max.setText(menuChildItem.getMax());
            }
            t_item.setTextColor(ContextCompat.getColor(MyApp.getIns(), R.color.colorPrimary));
            t_item.setBackgroundResource(R.drawable.screen_box_hook);
        } else {
            t_item.setTextColor(ContextCompat.getColor(MyApp.getIns(), R.color.content_gray));
            t_item.setBackgroundResource(R.drawable.screen_box_default);
            if (position == 3) {
                edt_area_min.setText("");
                edt_area_max.setText("");
            }
        }
    }

    /**
     * Throws away uncommitted taps by copying each committed map back into its pending map, then
     * rebuilds so the chips show that state.
     */
    public void cancle() {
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
        checkCodesTemp6.clear();
        checkCodesTemp6.putAll(checkCodes6);
        setAdapter(listDatas);
    }

    /**
     * Returns null unless a publisher field has been bound by a group named "发布者" and holds
     * non-empty text; otherwise it carries that text as the name.
     */
    public UserRequest getUserRequest() {
        UserRequest bean = new UserRequest();
        if (edt_user != null && !StringUtil.isStringEmpty(edt_user.getText().toString())) {
            bean.setName(edt_user.getText().toString());
        } else {
            return null;
        }
        return bean;
    }

    /**
     * onOk fires on confirm and again after onReset on reset; getters called from onOk read the
     * state that clearSelect has just rebuilt.
     */
    public interface ActionCallBack {
        void onOk();
        void onReset();
    }

    /**
     * Set in initDatas; chips built before that call would get zero size.
     */
    int with;
}
