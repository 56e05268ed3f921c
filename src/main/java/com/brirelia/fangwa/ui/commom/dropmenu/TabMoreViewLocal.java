/*
 * Renders a drop-down "more filters" panel as a vertical list of sections, each showing selectable
 * chips and, for some section names, free-text input fields. Chip taps change a per-section
 * pending map (checkCodesTempN), and the getSelectListN/getter methods later read those maps or
 * the typed text, copying chip picks into a committed map (checkCodesN). cancle copies committed
 * back into pending, and clearSelect wipes both and the text fields. Sections are addressed by
 * list index 0..4, paired with maps and view tables numbered 1..5. initDatas must run before the
 * buttons are tapped or clearSelect/cancle is called, because it supplies the callback and creates
 * the adapter.
 */
package com.brirelia.fangwa.ui.commom.dropmenu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jakewharton.rxbinding2.view.RxView;
import com.brirelia.fangwa.R;
import com.brirelia.fangwa.application.MyApp;
import com.brirelia.fangwa.bean.dropmenu.newhs.MoreMenuChildItem;
import com.brirelia.fangwa.bean.dropmenu.newhs.MoreMenuParentItem;
import com.brirelia.fangwa.lib.base.BaseQuickAdapter;
import com.brirelia.fangwa.lib.base.BaseViewHolder;
import com.brirelia.fangwa.net.RequstBean.ContactBean;
import com.brirelia.fangwa.net.RequstBean.UserRequest;
import com.brirelia.fangwa.ui.commom.widget.FlowLayout;
import com.brirelia.fangwa.utils.DensityUtil;
import com.brirelia.fangwa.utils.LogUtil;
import com.brirelia.fangwa.utils.StringUtil;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * Built from the tabmorelocal layout. Fields are package-private so code in the same package can
 * read the pending and committed state directly.
 */
public class TabMoreViewLocal extends LinearLayout {
    RecyclerView recyclerViewright;
    /**
     * Section list passed to initDatas; every getter indexes into it by fixed position, so section
     * order is part of the contract with callers.
     */
    ArrayList< MoreMenuParentItem> listDatas;

    /**
     * Custom range wins over chips: if the first two editText1 fields both hold text, they are
     * returned as [min, max] and checkCodes1 stays empty. Otherwise each chip of section 0 present
     * in checkCodesTemp1 adds its min then max and is committed to checkCodes1. Example: custom
     * "60" and "120" gives ["60","120"]; a chip with min 50, max 90 and empty fields gives
     * ["50","90"].
     */
    public ArrayList<String>  getSelectList1() {
        // Committed state is rebuilt on each call, so calling this is what commits the pending
        // chip selection that cancle later restores.
        checkCodes1.clear();
        ArrayList<String>  list=new ArrayList();
        if (editText1!=null&&editText1.size()>0
                &&!StringUtil.isStringEmpty(editText1.get(0).getText().toString())
                &&!StringUtil.isStringEmpty(editText1.get(1).getText().toString())) {
            list.add("" + editText1.get(0).getText().toString());
            list.add("" + editText1.get(1).getText().toString());
        }else {
            // An empty or missing section list yields an empty result rather than failing on
            // get(0).
            if (listDatas==null||listDatas.size()<=0){return list;};
            MoreMenuParentItem pitem = listDatas.get(0);
            List<MoreMenuChildItem> listChilds = pitem.getItems();
            for (MoreMenuChildItem item : listChilds) {
                if (checkCodesTemp1.get("" + item.getCode()) != null) {
                    list.add("" + item.getMin());
                    list.add("" + item.getMax());
                    checkCodes1.put("" + item.getCode(),item);
                }
            }
        }
        return list;
    }

    /**
     * Reads section 1 like getSelectList2 but returns chip codes instead of min/max pairs; both
     * methods clear and fill checkCodes2, so whichever runs last decides what cancle restores for
     * that section.
     */
    public ArrayList<String>  getEcorations() {
        checkCodes2.clear();
        ArrayList<String>  list=new ArrayList();
        if (listDatas==null||listDatas.size()<=0){return list;};
        MoreMenuParentItem pitem = listDatas.get(1);
        List<MoreMenuChildItem> listChilds = pitem.getItems();
        for (MoreMenuChildItem item : listChilds) {
            if (checkCodesTemp2.get("" + item.getCode()) != null) {
                list.add("" + item.getCode());
                checkCodes2.put("" + item.getCode(),item);
            }
        }
        return list;
    }

    /**
     * Returns null, not an empty request, when the first editText6 field is blank, so callers can
     * tell "no filter" from "filter by name".
     */
    public UserRequest getUserRequest(){
        UserRequest c=new UserRequest();
        if (editText6!=null&&editText6.size()>0
                &&editText6.get(0).getText()!=null
                &&!StringUtil.isStringEmpty(editText6.get(0).getText().toString())){
            c.setName(editText6.get(0).getText().toString());
            return c;
        }
        return null;
    }


    /**
     * Same null-when-blank rule as getUserRequest, wrapping the first editText4 field as a phone
     * filter.
     */
    public ContactBean getPhone(){
        ContactBean c=new ContactBean();
        if (editText4!=null&&editText4.size()>0
                &&editText4.get(0).getText()!=null
                &&!StringUtil.isStringEmpty(editText4.get(0).getText().toString())){
            c.setPhone(editText4.get(0).getText().toString());
            return c;
        }
        return null;
    }

    /**
     * Returns the first editText5 field's text, or null when the list is empty or the text is
     * blank.
     */
    public String getXQname(){
        if (editText5!=null&&editText5.size()>0
                &&editText5.get(0).getText()!=null
                &&!StringUtil.isStringEmpty(editText5.get(0).getText().toString())){
            return editText5.get(0).getText().toString();
        }
        return null;
    }

    /**
     * Returns the codes of selected section-3 chips and commits them to checkCodes4. The guard
     * returns empty unless there are more than four sections, even though index 3 alone is read.
     */
    public ArrayList<String>  getSelectList4() {
        checkCodes4.clear();
        ArrayList<String>  list=new ArrayList();
        if (listDatas==null||listDatas.size()<=4){return list;};
        MoreMenuParentItem pitem = listDatas.get(3);
        List<MoreMenuChildItem> listChilds = pitem.getItems();
        for (MoreMenuChildItem item : listChilds) {
            if (checkCodesTemp4.get("" + item.getCode()) != null) {
                list.add("" + item.getCode());
                checkCodes4.put("" + item.getCode(),item);
            }
        }
        return list;
    }

    /**
     * Returns min/max pairs for selected section-4 chips, committing them to checkCodes5. While
     * shoshowTesewTese is false this always returns an empty list.
     */
    public ArrayList<String>  getSelectList5() {
        checkCodes5.clear();
        ArrayList<String>  list=new ArrayList();
        if (!shoshowTesewTese) {
            return list;
        }
        if (listDatas==null||listDatas.size()<=0){return list;};
        // Index 4 is read whenever the list is non-empty; with fewer than five sections this get
        // throws.
        MoreMenuParentItem pitem = listDatas.get(4);
        List<MoreMenuChildItem> listChilds = pitem.getItems();
        for (MoreMenuChildItem item : listChilds) {
            if (checkCodesTemp5.get("" + item.getCode()) != null) {
                list.add("" + item.getMin());
                list.add("" + item.getMax());
                checkCodes5.put("" + item.getCode(),item);
            }
        }
        return list;
    }
    /**
     * Reads editText2 by position, so the answer depends on the order convert appended fields;
     * getRoom, getHall, getToilet and getBalcony assume slots 0..3 hold the house-layout fields in
     * that order.
     */
    public String getRoom(){
        if (editText2!=null&&editText2.size()>0
                &&editText2.get(0)!=null
                &&!StringUtil.isStringEmpty(editText2.get(0).getText().toString())){
            return editText2.get(0).getText().toString();
        }
        return null;
    }

    public String getHall(){
        if (editText2!=null&&editText2.size()>0
                &&editText2.get(1)!=null
                &&!StringUtil.isStringEmpty(editText2.get(1).getText().toString())){
            return editText2.get(1).getText().toString();
        }
        return null;
    }

    public String getToilet(){
        if (editText2!=null&&editText2.size()>0
                &&editText2.get(2)!=null
                &&!StringUtil.isStringEmpty(editText2.get(2).getText().toString())){
            return editText2.get(2).getText().toString();
        }
        return null;
    }

    public String getBalcony(){
        if (editText2!=null&&editText2.size()>0
                &&editText2.get(3)!=null
                &&!StringUtil.isStringEmpty(editText2.get(3).getText().toString())){
            return editText2.get(3).getText().toString();
        }
        return null;
    }

    /**
     * Like getRoom, but reads slot 0 of editText3; getMaxFloor reads slot 1. Both return null when
     * that slot's text is blank.
     */
    public String getMixFloor(){
        if (editText3!=null&&editText3.size()>0
                &&editText3.get(0)!=null
                &&!StringUtil.isStringEmpty(editText3.get(0).getText().toString())){
            return editText3.get(0).getText().toString();
        }
        return null;
    }

    public String getMaxFloor(){
        if (editText3!=null&&editText3.size()>0
                &&editText3.get(1)!=null
                &&!StringUtil.isStringEmpty(editText3.get(1).getText().toString())){
            return editText3.get(1).getText().toString();
        }
        return null;
    }

    /**
     * Follows the same custom-range-first rule as getSelectList1, using the min/max fields held in
     * editText2. The fallback needs more than two sections and reads section 1.
     */
    public ArrayList<String>  getSelectList2() {
        // Cleared before reading so a custom range leaves no stale chip commits for this section.
        checkCodes2.clear();
        ArrayList<String>  list=new ArrayList();
        // editText2 may hold both the house-layout fields and the price range fields, so the range
        // fields are found by view id rather than by position.
        EditText etMin=findField(editText2,R.id.et_min);
        EditText etMax=findField(editText2,R.id.et_max);
        if (etMin!=null&&etMax!=null
                &&!StringUtil.isStringEmpty(etMin.getText().toString())
                &&!StringUtil.isStringEmpty(etMax.getText().toString())) {
            list.add("" + etMin.getText().toString());
            list.add("" + etMax.getText().toString());
        }else {
            // Falls back to chips only when there are more than two sections; with exactly two
            // this returns empty even though index 1 exists.
            if (listDatas==null||listDatas.size()<=2){return list;};
            MoreMenuParentItem pitem = listDatas.get(1);
            List<MoreMenuChildItem> listChilds = pitem.getItems();
            for (MoreMenuChildItem item : listChilds) {
                if (checkCodesTemp2.get("" + item.getCode()) != null) {
                    list.add("" + item.getMin());
                    list.add("" + item.getMax());
                    checkCodes2.put("" + item.getCode(),item);
                }
            }
        }
        return list;
    }

    /**
     * Linear scan returning the first non-null field whose view id matches, or null if none does;
     * an empty list gives null.
     */
    private EditText findField(ArrayList<EditText> fields, int id){
        for (EditText t : fields) {
            if (t!=null&&t.getId()==id) {
                return t;
            }
        }
        return null;
    }

    /**
     * Custom range from the first two editText3 entries wins; otherwise selected section-2 chips
     * contribute min/max pairs and are committed to checkCodes3. Needs more than three sections
     * for the chip path.
     */
    public ArrayList<String>  getSelectList3() {
        checkCodes3.clear();
        ArrayList<String>  list=new ArrayList();
        if (editText3!=null&&editText3.size()>0
                &&!StringUtil.isStringEmpty(editText3.get(0).getText().toString())
                &&!StringUtil.isStringEmpty(editText3.get(1).getText().toString())) {
            list.add("" + editText3.get(0).getText().toString());
            list.add("" + editText3.get(1).getText().toString());
        }else {
            if (listDatas==null||listDatas.size()<=3){return list;};
            MoreMenuParentItem pitem = listDatas.get(2);
            List<MoreMenuChildItem> listChilds = pitem.getItems();
            for (MoreMenuChildItem item : listChilds) {
                if (checkCodesTemp3.get("" + item.getCode()) != null) {
                    list.add("" + item.getMin());
                    list.add("" + item.getMax());
                    checkCodes3.put("" + item.getCode(),item);
                }
            }
        }
        LogUtil.debug("listlist"+list.size());
        return list;
    }

    /**
     * Text fields collected while rows bind, one list per kind of input. convert appends on each
     * bind and only clearSelect empties them, so rebinding without a clear adds repeated entries
     * and the index-based getters read whichever were added first.
     */
    ArrayList<EditText> editText1=new ArrayList();
    ArrayList<EditText> editText2=new ArrayList();
    ArrayList<EditText> editText3=new ArrayList();
    ArrayList<EditText> editText4=new ArrayList();
    ArrayList<EditText> editText5=new ArrayList();
    ArrayList<EditText> editText6=new ArrayList();

    /**
     * Set by initDatas; the button handlers call it without a null check.
     */
    ActionCallBack actionback;
    public interface ActionCallBack{
        public void onReset();
        public void onOk();
    }
    RightAdapter rightAdapter;
    /**
     * Each numbered pair maps chip code to child item for one section: checkCodesN is the
     * committed selection written by the getters, checkCodesTempN is the live selection changed by
     * taps and shown on screen.
     */
    HashMap<String,MoreMenuChildItem > checkCodes1=new HashMap<>();
    HashMap<String,MoreMenuChildItem > checkCodesTemp1=new HashMap<>();
    HashMap<String,MoreMenuChildItem > checkCodes2=new HashMap<>();
    HashMap<String,MoreMenuChildItem > checkCodesTemp2=new HashMap<>();
    HashMap<String,MoreMenuChildItem > checkCodes3=new HashMap<>();
    HashMap<String,MoreMenuChildItem > checkCodesTemp3=new HashMap<>();
    HashMap<String,MoreMenuChildItem > checkCodes4=new HashMap<>();
    HashMap<String,MoreMenuChildItem > checkCodesTemp4=new HashMap<>();
    HashMap<String,MoreMenuChildItem > checkCodes5=new HashMap<>();
    HashMap<String,MoreMenuChildItem > checkCodesTemp5=new HashMap<>();
    /**
     * Chip code to the chip's TextView for sections 0..4, used by check to restyle a previously
     * selected chip that is not the one tapped.
     */
    HashMap<String,TextView> itemViews1=new HashMap<>();
    HashMap<String,TextView> itemViews2=new HashMap<>();
    HashMap<String,TextView> itemViews3=new HashMap<>();
    HashMap<String,TextView> itemViews4=new HashMap<>();
    HashMap<String,TextView> itemViews5=new HashMap<>();
    /**
     * All three constructors inflate the layout and wire the buttons; no data is shown until
     * initDatas is called.
     */
    public TabMoreViewLocal(Context context) {
        super(context);
        initView(context);
    }
    public TabMoreViewLocal(Context context, AttributeSet attrs) {
        super(context,  attrs);
        initView(context);
    }

    public TabMoreViewLocal(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context,  attrs,  defStyleAttr);
        initView(context);
    }
    TextView t_reset;
    TextView t_sure;
    /**
     * Usable row width in pixels; chips are sized from it. Zero until initDatas runs.
     */
    int with;
    /**
     * If shoshowTesewTese is already false and there are more than four sections, a last section
     * named "特色" is removed from the caller's own list. setShoshowTesewTese must therefore be
     * called before this for the removal to happen.
     */
    public void initDatas(ArrayList< MoreMenuParentItem> list, ActionCallBack callbacl){
        if (!shoshowTesewTese&&list.size()>4){
            if (list.get(list.size()-1).getName().equals("特色")){
                list.remove(list.size()-1);
            }
        }
        listDatas=list;
        this.actionback=callbacl;
        // Example: a 1080-pixel screen with dip2px(20) returning 60 gives with = 1020, so each
        // chip in convert is 255 wide and 113 tall (1020 / 9 by integer division).
        with =DensityUtil.getScreenWidth()
                -DensityUtil.dip2px(20);
        // The adapter holds the same list object as listDatas, so clearSelect and cancle rebind it
        // with setNewData.
        rightAdapter=new RightAdapter(R.layout.more_menu_item,list);
        recyclerViewright.setAdapter(rightAdapter);

    }

    private void initView(Context context) {
        // attachToRoot is true, so the layout's views become children of this LinearLayout and
        // findViewById below can find them.
        LayoutInflater.from(context).inflate(R.layout.tabmorelocal, this, true);

        recyclerViewright = (RecyclerView) findViewById(R.id.recyclerviewright);
        recyclerViewright.setLayoutManager(new LinearLayoutManager(context));

        t_sure=findViewById(R.id.t_sure);
        t_reset=findViewById(R.id.t_reset);
        // Confirm only notifies the callback; the caller is expected to call the getters, which
        // commit the pending selection.
        RxView.clicks(t_sure).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {

                actionback.onOk();

            }
        });

        // Reset clears state first, so when onReset and onOk run the getters already return empty
        // lists or null.
        RxView.clicks(t_reset).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                clearSelect();
                actionback.onReset();
                actionback.onOk();

            }
        });
    }


    /**
     * Binds one section per row and builds its chips and custom fields; chip state lives in the
     * outer class's maps, not in the items.
     */
    public class RightAdapter extends BaseQuickAdapter<MoreMenuParentItem, BaseViewHolder> {

        public RightAdapter(int layoutResId, List<MoreMenuParentItem> data) {
            super(layoutResId, data);
        }

        /**
         * Runs on each bind of a row, so everything it sets is reset first: chips are removed, the
         * custom box is hidden, and each input block is shown or hidden by the section name.
         */
        @Override
        protected void convert(BaseViewHolder helper, MoreMenuParentItem item) {
            helper.setText(R.id.t_menu_name,item.getName());
            // Only these three section names pass false to setGone for the title; every other
            // section passes true.
            if (item.getName().equals("业主号码")||item.getName().equals("楼层范围")||item.getName().equals("发布者")){
                helper.setGone(R.id.t_menu_name,false);
            }else {
                helper.setGone(R.id.t_menu_name,true);
            }
            FlowLayout more_flowLayout = (FlowLayout) helper.getView(R.id.more_flowLayout);
            LinearLayout more_customize = (LinearLayout) helper.getView(R.id.ll_customize);
            LinearLayout ll_customizehouse = (LinearLayout) helper.getView(R.id.ll_customizehouse);
            LinearLayout ll_customizefloor = (LinearLayout) helper.getView(R.id.ll_customizefloor);
            LinearLayout ll_customizephone = (LinearLayout) helper.getView(R.id.ll_customizephone);
            LinearLayout ll_customizeXQname = (LinearLayout) helper.getView(R.id.ll_customizeXQname);
            LinearLayout ll_customizeUser = (LinearLayout) helper.getView(R.id.ll_customizeUser);


            TextView tv_unit = (TextView) helper.getView(R.id.tv_unit);
            TextView tv_unitName = (TextView) helper.getView(R.id.tv_unitName);

            EditText et_min = (EditText) helper.getView(R.id.et_min);
            EditText et_max = (EditText) helper.getView(R.id.et_max);

            EditText et_room = (EditText) helper.getView(R.id.et_room);
            EditText et_hall = (EditText) helper.getView(R.id.et_hall);
            EditText et_toilet = (EditText) helper.getView(R.id.et_toilet);
            EditText et_balcony = (EditText) helper.getView(R.id.et_balcony);

            EditText et_mixFloor = (EditText) helper.getView(R.id.et_mixFloor);
            EditText et_maxFloor = (EditText) helper.getView(R.id.et_maxFloor);
            EditText et_phone = (EditText) helper.getView(R.id.et_phone);
            EditText et_XQname = (EditText) helper.getView(R.id.et_XQname);
            EditText et_user = (EditText) helper.getView(R.id.et_user);

            more_flowLayout.removeAllViews();
            more_customize.setVisibility(GONE);
            // The house-layout inputs are registered in editText2 in room, hall, toilet, balcony
            // order, which is the order getRoom through getBalcony read.
            if (item.getName().equals("房型")){
                ll_customizehouse.setVisibility(VISIBLE);
                editText2.add(et_room);
                editText2.add(et_hall);
                editText2.add(et_toilet);
                editText2.add(et_balcony);
            }else {
                ll_customizehouse.setVisibility(GONE);
            }

            if (item.getName().equals("楼层范围")){
                ll_customizefloor.setVisibility(VISIBLE);
                editText3.add(et_mixFloor);
                editText3.add(et_maxFloor);
            }else {
                ll_customizefloor.setVisibility(GONE);
            }

            if (item.getName().equals("业主号码")){
                ll_customizephone.setVisibility(VISIBLE);
                more_customize.setVisibility(GONE);
                editText4.add(et_phone);
            }else {
                ll_customizephone.setVisibility(GONE);
            }

            if (item.getName().equals("小区名称")){
                ll_customizeXQname.setVisibility(VISIBLE);
                more_customize.setVisibility(GONE);
                editText5.add(et_XQname);
            }else {
                ll_customizeXQname.setVisibility(GONE);
            }


            if (item.getName().equals("发布者")){
                ll_customizeUser.setVisibility(VISIBLE);
                more_customize.setVisibility(GONE);
                editText6.add(et_user);
            }else {
                ll_customizeUser.setVisibility(GONE);
            }




            // The area range inputs go into editText1, which getSelectList1 reads; the unit price
            // section shows the custom box but does not register its inputs here.
            if (item.getName().equals("建筑面积")){
                editText1.add(et_min);
                editText1.add(et_max);
                more_customize.setVisibility(VISIBLE);
                tv_unitName.setText("自定义区间");
                tv_unit.setText("㎡");
            }
            if (item.getName().equals("单价")){
                more_customize.setVisibility(VISIBLE);
                tv_unitName.setText("自定义价格");
                tv_unit.setText("元/㎡");
            }


            // One chip per child, inflated into the flow layout and given a fixed size from the
            // width computed in initDatas.
            for (MoreMenuChildItem menuChildItem : item.getItems()) {

                View vitem = LayoutInflater.from(TabMoreViewLocal.this.getContext()).inflate(R.layout.more_grid_item, more_flowLayout, false);
                vitem.setLayoutParams(new LinearLayout.LayoutParams(with / 4,
                        with / 9));
                TextView t_item = vitem.findViewById(R.id.t_item);
                // The row's adapter position picks the map and view table for the chip. A "装修"
                // section gets no position stamp or view-table entry, so check cannot restyle its
                // chips from another chip's tap.
                if (helper.getAdapterPosition() == 0)
                {

                    if (!item.getName().equals("装修")) {
                        menuChildItem.setAdapterPosition(0);
                        itemViews1.put(menuChildItem.getCode(), t_item);
                    }
                        checkItem(checkCodesTemp1, t_item, menuChildItem);

                } else if (helper.getAdapterPosition() == 1)
                {

                    if (!item.getName().equals("装修")) {
                        menuChildItem.setAdapterPosition(1);
                        itemViews2.put(menuChildItem.getCode(), t_item);
                    }
                    // Only a total-price section at position 1 adds its range inputs to editText2,
                    // after any house-layout fields, which is why getSelectList2 finds them by id.
                    // These adds sit in the chip loop, so they repeat once per chip.
                    if (item.getName().equals("总价")){
                        editText2.add(et_min);
                        editText2.add(et_max);
                        more_customize.setVisibility(VISIBLE);
                        tv_unitName.setText("自定义价格");
                        tv_unit.setText("万");
                    }
                        checkItem(checkCodesTemp2, t_item, menuChildItem);

                } else if (helper.getAdapterPosition() == 2)
                {
                    // At position 2 the range inputs are appended once per chip, and the custom
                    // box is shown even if the section is not "楼层范围".
                    editText3.add(et_min);
                    editText3.add(et_max);
                    if (!item.getName().equals("装修")) {
                        menuChildItem.setAdapterPosition(2);
                        itemViews3.put(menuChildItem.getCode(), t_item);
                    }

                    more_customize.setVisibility(VISIBLE);
                    tv_unitName.setText("自定义区间");
                    tv_unit.setText("㎡");
                        checkItem(checkCodesTemp3, t_item, menuChildItem);

                } else if (helper.getAdapterPosition() == 3)
                {
                    if (!item.getName().equals("装修")) {
                        menuChildItem.setAdapterPosition(3);
                        itemViews4.put(menuChildItem.getCode(), t_item);
                    }
                        checkItem(checkCodesTemp4, t_item, menuChildItem);

                } else if (helper.getAdapterPosition() == 4)
                {

                    if (!item.getName().equals("装修")) {
                        menuChildItem.setAdapterPosition(4);
                        itemViews5.put(menuChildItem.getCode(), t_item);
                    }

                        checkItem(checkCodesTemp5, t_item, menuChildItem);

                }


                // The position is read again at tap time, not captured at bind time, so the chip
                // updates the map for the row's current position.
                RxView.clicks(vitem).subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {

                        if (helper.getAdapterPosition()==0){
                            check(checkCodesTemp1,t_item,menuChildItem);
                        }else if (helper.getAdapterPosition()==1){
                            check(checkCodesTemp2,t_item,menuChildItem);

                        }else if (helper.getAdapterPosition()==2){
                            check(checkCodesTemp3,t_item,menuChildItem);

                        }else if (helper.getAdapterPosition()==3){
                            check(checkCodesTemp4,t_item,menuChildItem);

                        }else if (helper.getAdapterPosition()==4){
                            check(checkCodesTemp5,t_item,menuChildItem);

                        }

                    }
                });
                t_item.setText(menuChildItem.getName());

                more_flowLayout.addView(vitem);
            }
        }



    }

    /**
     * When false, a trailing "特色" section is dropped by initDatas and getSelectList5 returns
     * nothing.
     */
    boolean shoshowTesewTese=true;

    public boolean isShoshowTesewTese() {
        return shoshowTesewTese;
    }

    public void setShoshowTesewTese(boolean shoshowTesewTese) {
        this.shoshowTesewTese = shoshowTesewTese;
    }

    /**
     * Wipes both pending and committed selections, empties every input field and removes it from
     * its list, then rebinds. Rebinding runs convert again, which reregisters the fields of the
     * rows shown.
     */
    public void clearSelect(){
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


        // Iterator.remove deletes each field while looping, leaving each list empty once its loop
        // ends.
        for(Iterator<EditText> et = editText1.iterator(); et.hasNext();){
            EditText t=    et.next();
            t.setText(null);
            et.remove();
        }
        for(Iterator<EditText> et = editText2.iterator(); et.hasNext();){
            EditText t=    et.next();
            t.setText(null);
            et.remove();
        }
        for(Iterator<EditText> et = editText3.iterator(); et.hasNext();){
            EditText t=    et.next();
            t.setText(null);
            et.remove();
        }
        for(Iterator<EditText> et = editText4.iterator(); et.hasNext();){
            EditText t=    et.next();
            t.setText(null);
            et.remove();
        }
        for(Iterator<EditText> et = editText5.iterator(); et.hasNext();){
            EditText t=    et.next();
            t.setText(null);
            et.remove();
        }
        for(Iterator<EditText> et = editText6.iterator(); et.hasNext();){
            EditText t=    et.next();
            t.setText(null);
            et.remove();
        }

        rightAdapter.setNewData(listDatas);
        recyclerViewright.scrollToPosition(0);
    }


    /**
     * Discards unconfirmed chip taps by copying each committed map back into its pending map, then
     * rebinds so the chips show the committed state. Typed text in the input fields is not
     * restored.
     */
    public void cancle(){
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
     * Makes chips in a section act as single choice. Every other pending entry with a set position
     * is restyled to default through its view table and removed, then the tapped chip is toggled.
     * Example: A selected, tap B leaves only B selected; tap B again leaves none.
     */
    public void check(HashMap<String,MoreMenuChildItem> checkCodesTemp ,TextView t_item, MoreMenuChildItem menuChildItem){
        for (Object item:checkCodesTemp.keySet()){

            // An entry is skipped if its code is null, equals the tapped chip's code, or its
            // position is -1; skipping the tapped code lets the toggle below deselect it on a
            // second tap.
            if (checkCodesTemp.get(item).getCode()!=null&&!checkCodesTemp.get(item).getCode().equals(menuChildItem.getCode())&&checkCodesTemp.get(item).getAdapterPosition()!=-1){
                if (checkCodesTemp.get(item).getAdapterPosition()==0){
                    itemViews1.get(checkCodesTemp.get(item).getCode()).setBackgroundResource(R.drawable.screen_box_default);
                    itemViews1.get(checkCodesTemp.get(item).getCode()).setTextColor(ContextCompat.getColor(MyApp.getIns(), R.color.content_gray));

                }else if (checkCodesTemp.get(item).getAdapterPosition()==1){
                    itemViews2.get(checkCodesTemp.get(item).getCode()).setBackgroundResource(R.drawable.screen_box_default);
                    itemViews2.get(checkCodesTemp.get(item).getCode()).setTextColor(ContextCompat.getColor(MyApp.getIns(), R.color.content_gray));

                }else if (checkCodesTemp.get(item).getAdapterPosition()==2){
                    itemViews3.get(checkCodesTemp.get(item).getCode()).setBackgroundResource(R.drawable.screen_box_default);
                    itemViews3.get(checkCodesTemp.get(item).getCode()).setTextColor(ContextCompat.getColor(MyApp.getIns(), R.color.content_gray));

                }else if (checkCodesTemp.get(item).getAdapterPosition()==3){
                    itemViews4.get(checkCodesTemp.get(item).getCode()).setBackgroundResource(R.drawable.screen_box_default);
                    itemViews4.get(checkCodesTemp.get(item).getCode()).setTextColor(ContextCompat.getColor(MyApp.getIns(), R.color.content_gray));

                }else if (checkCodesTemp.get(item).getAdapterPosition()==4){
                    itemViews5.get(checkCodesTemp.get(item).getCode()).setBackgroundResource(R.drawable.screen_box_default);
                    itemViews5.get(checkCodesTemp.get(item).getCode()).setTextColor(ContextCompat.getColor(MyApp.getIns(), R.color.content_gray));

                }

                checkCodesTemp.remove(""+item);
            }
        }

        // Lookup uses getCode() while put uses "" + getCode(); they find the same entry when codes
        // are non-null strings.
        if (checkCodesTemp.get(menuChildItem.getCode())!=null){
            checkCodesTemp.remove(""+menuChildItem.getCode());
        }else {
            checkCodesTemp.put(""+menuChildItem.getCode(),menuChildItem);
        }

        // Restyles only the tapped chip; other chips were restyled in the loop above.
        checkItem(checkCodesTemp,t_item,menuChildItem);
    }
    /**
     * Shows a chip as selected (primary text colour, hook background) when its code is in the
     * given map, and as default (grey text, default background) otherwise. convert and check both
     * use it, so bound and tapped chips look the same.
     */
    public void checkItem(HashMap<String,MoreMenuChildItem> checkCodesTemp ,TextView t_item, MoreMenuChildItem menuChildItem){
        if (checkCodesTemp.get(menuChildItem.getCode())!=null){
            t_item.setTextColor(ContextCompat.getColor(MyApp.getIns(), R.color.colorPrimary));
            t_item.setBackgroundResource(R.drawable.screen_box_hook); }
        else {
            t_item.setTextColor(ContextCompat.getColor(MyApp.getIns(), R.color.content_gray));
            t_item.setBackgroundResource(R.drawable.screen_box_default);
        }
    }
}
