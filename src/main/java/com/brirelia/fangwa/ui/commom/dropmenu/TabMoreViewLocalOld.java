/*
 * A filter panel that builds one row per parent menu item, each row showing its child options as
 * tappable cells plus, for some row names, custom text inputs. Taps change a per-row working
 * selection map, and each getSelectList call commits that row's working picks into a second map
 * and returns them. cancle copies the committed maps back into the working maps and rebuilds the
 * rows, which undoes any picks that were never committed. Rows 0 to 5 are matched to maps by their
 * position. Row 5 allows several picks, while each other row allows at most one. The confirm and
 * reset buttons pass no values to ActionCallBack, so the owner reads the filters back through the
 * getters.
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
import com.brirelia.fangwa.ui.commom.widget.FlowLayout;
import com.brirelia.fangwa.utils.DensityUtil;
import com.brirelia.fangwa.utils.StringUtil;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TabMoreViewLocalOld  extends LinearLayout {
    Context context;
    LinearLayout layout_contaim;
    TextView t1,t2,t3,t4,t5,t6;
    TextView t_sure;
    TextView t_reset;
    ArrayList<MoreMenuParentItem> listDatas;
    EditText edt_floor_max, edt_floor_min;
    EditText edt_unitprice_max, edt_unitprice_min;//自定义房屋单价
    EditText edt_price_max, edt_price_min;//自定义总价
    EditText edt_area_max, edt_area_min;//自定义面积
    EditText edt_phone;//业主电话
    /**
     * Usable width in pixels, set by initDatas. Each option cell is with/4 wide and with/9 tall.
     */
    int with;
    ScrollView scrollView;
    ActionCallBack actionback;
    /**选中了多少个*/
    HashMap<String,MoreMenuChildItem> checkCodes1=new HashMap<>();
    /**
     * Each checkCodesTempN holds the live on-screen picks for row N-1, keyed by ""+code. Each
     * checkCodesN holds the picks last committed by getSelectListN, which cancle copies back.
     */
    HashMap<String,MoreMenuChildItem> checkCodesTemp1=new HashMap<>();
    HashMap<String,MoreMenuChildItem> checkCodes2=new HashMap<>();
    HashMap<String,MoreMenuChildItem> checkCodesTemp2=new HashMap<>();
    HashMap<String,MoreMenuChildItem> checkCodes3=new HashMap<>();
    HashMap<String,MoreMenuChildItem> checkCodesTemp3=new HashMap<>();
    HashMap<String,MoreMenuChildItem> checkCodes4=new HashMap<>();
    HashMap<String,MoreMenuChildItem> checkCodesTemp4=new HashMap<>();
    HashMap<String,MoreMenuChildItem> checkCodes5=new HashMap<>();
    HashMap<String,MoreMenuChildItem> checkCodesTemp5=new HashMap<>();
    HashMap<String,MoreMenuChildItem> checkCodes6=new HashMap<>();
    HashMap<String,MoreMenuChildItem> checkCodesTemp6=new HashMap<>();
    /**
     * When false, initDatas drops a trailing "特色" row, but only if the list has more than four
     * rows.
     */
    boolean shoshowTesewTese=true;

    public boolean isShoshowTesewTese() {
        return shoshowTesewTese;
    }

    public void setShoshowTesewTese(boolean shoshowTesewTese) {
        this.shoshowTesewTese = shoshowTesewTese;
    }

    public TabMoreViewLocalOld(Context context) {
        super(context);
        initView(context);
    }
    public TabMoreViewLocalOld(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }
    public TabMoreViewLocalOld(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }
    /**
     * Returns null when no phone row has been bound or its text is empty. Otherwise it returns a
     * new ContactBean carrying the typed phone.
     */
    public ContactBean getPhone(){
    ContactBean c=new ContactBean();
        if(edt_phone!=null && !StringUtil.isStringEmpty(edt_phone.getText().toString())) {
            c.setPhone(edt_phone.getText().toString());
            return c;
        }
        return null;
    }
   public void initDatas(ArrayList<MoreMenuParentItem> list, ActionCallBack callbacl){
       // The trailing "特色" row is removed from the caller's own list, and only when it is the last
       // element.
       if(!shoshowTesewTese && list.size()>4){
           if(list.get(list.size()-1).getName().equals("特色")){
               list.remove(list.size()-1);
           }
       }
        this.listDatas=list;
        this.actionback=callbacl;
        // Example: a 1080 px screen where dip2px(20) gives 60 yields with = 1020, so each cell is
        // 255 by 113 px after integer division.
        with= DensityUtil.getScreenWidth()-DensityUtil.dip2px(20.0F);
        setAdapter(listDatas);
   }
   private void setAdapter(ArrayList<MoreMenuParentItem> list){
       // The rows are rebuilt from scratch on every call. Each row rebinds the edit fields for its
       // name and repaints its cells from the working maps.
       t1=null;t2=null;t3=null;t4=null;t5=null;t6=null;
       layout_contaim.removeAllViews();
       int i=0;
       for(MoreMenuParentItem item : list){
           // Inflated without a parent, so the root's layout_* attributes from the item layout are
           // not applied.
           View v= LayoutInflater.from(context).inflate(R.layout.more_menu_item,null,false);
           // The index i picks the working map for the row, so list order matters. Rows past index
           // 5 are still shown, but their taps change no selection.
           showRightListItem(i,v,item);
           layout_contaim.addView(v);
           i++;
       }
   }

    /**
     * Returns null when no row named "楼层范围" has been shown yet.
     */
    public String getMixFloor(){
        if(edt_floor_min!=null){
            return edt_floor_min.getText().toString();
        }
       return null;
    }
    public String getMaxFloor(){
        if(edt_floor_max!=null){
            return edt_floor_max.getText().toString();
        }
        return null;
    }

    /**
     * Typed text wins: if either field has text, both raw strings are returned, and one of them
     * may be empty. Otherwise the first picked option of row 2 supplies min and max. The result is
     * null when nothing is picked. Calling getSelectList3 here also commits row 2.
     */
    public String[] getUnitPrice(){
        String[] ques=null;
       if(StringUtil.isStringEmpty(edt_unitprice_min.getText().toString())
               && StringUtil.isStringEmpty(edt_unitprice_max.getText().toString())){
         ArrayList<MoreMenuChildItem> list=  getSelectList3();
         if(list!=null && list.size()>0){
             ques=new String[] { list.get(0).getMin(), list.get(0).getMax()};
         }
       }else{
           ques=new String[] { edt_unitprice_min.getText().toString(), edt_unitprice_max.getText().toString()};
       }
      return ques;
    }
    /**
     * Same rule as getUnitPrice, using the total price fields and the first pick of row 3, which
     * this call also commits.
     */
    public String[] getSellPrice(){
        String[] ques=null;
        if(StringUtil.isStringEmpty(edt_price_min.getText().toString())
                && StringUtil.isStringEmpty(edt_price_max.getText().toString())){
            ArrayList<MoreMenuChildItem> list=  getSelectList4();
            if(list!=null && list.size()>0){
                ques=new String[] { list.get(0).getMin(), list.get(0).getMax()};
            }
        }else{
            ques=new String[] { edt_price_min.getText().toString(), edt_price_max.getText().toString()};
        }
        return ques;
    }

    /**
     * Same rule as getUnitPrice, using the area fields and the first pick of row 4, which this
     * call also commits.
     */
    public String[] getArea(){
        String[] ques=null;
        if(StringUtil.isStringEmpty(edt_area_min.getText().toString())
                && StringUtil.isStringEmpty(edt_area_max.getText().toString())){
            ArrayList<MoreMenuChildItem> list=  getSelectList5();
            if(list!=null && list.size()>0){
                ques=new String[] { list.get(0).getMin(), list.get(0).getMax()};
            }
        }else{
            ques=new String[] { edt_area_min.getText().toString(), edt_area_max.getText().toString()};
        }
        return ques;
    }

    private void initView(final Context context){
        this.context=context;
        // Attaches the inflated layout directly to this LinearLayout.
        LayoutInflater.from(context).inflate(R.layout.tabmorelocalold,this,true);
        layout_contaim=(LinearLayout)findViewById(R.id.layout_contaim);
        scrollView=(ScrollView)findViewById(R.id.scrollView);
        t_sure=(TextView)findViewById(R.id.t_sure);
        t_reset=(TextView)findViewById(R.id.t_reset);
        // Confirm only notifies the callback. The owner then pulls the values through the getters.
        RxView.clicks(t_sure).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                actionback.onOk();
            }
        });
        RxView.clicks(t_reset).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // clearSelect runs first so that the owner sees empty selections and blank fields
                // when onReset and then onOk fire.
                clearSelect();
                actionback.onReset();
                actionback.onOk();
            }
        });

    }


    public void showRightListItem(final int posiont, View v, final MoreMenuParentItem item){
          TextView  t_menu_name= (TextView) v.findViewById(R.id.t_menu_name);
        // For these three names the row title is hidden, leaving only the custom input block
        // visible.
        if(item.getName().equals("业主号码") || item.getName().equals("楼层范围") || item.getName().equals("发布者")) {
            t_menu_name.setVisibility(View.GONE);
        }else{
            t_menu_name.setVisibility(View.VISIBLE);
        }
            LinearLayout ll_customizehouse = (LinearLayout) v.findViewById(R.id.ll_customizehouse);
            LinearLayout ll_customizefloor = (LinearLayout) v.findViewById(R.id.ll_customizefloor);
            LinearLayout ll_customizephone = (LinearLayout) v.findViewById(R.id.ll_customizephone);
            LinearLayout ll_customizeXQname = (LinearLayout) v.findViewById(R.id.ll_customizeXQname);
            LinearLayout ll_customizeUser = (LinearLayout) v.findViewById(R.id.ll_customizeUser);
           // Every row inflates the same layout, which contains all the custom blocks. Each block
           // is hidden first, and the name checks below reveal only the block that matches. The
           // blocks ll_customizeXQname and ll_customizeUser are never made visible here.
           ll_customizehouse.setVisibility(View.GONE);
            ll_customizefloor.setVisibility(View.GONE);
            ll_customizephone.setVisibility(View.GONE);
            ll_customizeXQname.setVisibility(View.GONE);
            ll_customizeUser.setVisibility(View.GONE);
            EditText et_room = (EditText) v.findViewById(R.id.et_room);
            EditText et_hall = (EditText) v.findViewById(R.id.et_hall);
            EditText et_toilet = (EditText) v.findViewById(R.id.et_toilet);
            EditText et_balcony = (EditText) v.findViewById(R.id.et_balcony);
            EditText et_mixFloor = (EditText) v.findViewById(R.id.et_mixFloor);
            EditText et_maxFloor = (EditText) v.findViewById(R.id.et_maxFloor);
            EditText et_phone= (EditText) v.findViewById(R.id.et_phone);
            EditText et_XQname= (EditText) v.findViewById(R.id.et_XQname);
            EditText et_user= (EditText) v.findViewById(R.id.et_user);
            LinearLayout more_customize = (LinearLayout) v.findViewById(R.id.ll_customize);
            more_customize.setVisibility(View.GONE);

            if(item.getName().equals("业主号码")) {
                ll_customizephone.setVisibility(View.VISIBLE);
                more_customize.setVisibility(View.GONE);
                // Points the class field at this row's input. Because the field is reassigned per
                // row, the last row with a matching name wins.
                edt_phone = et_phone;
            }else{
                ll_customizephone.setVisibility(View.GONE);
            }
        if(item.getName().equals("楼层范围")){
            ll_customizefloor.setVisibility(View.VISIBLE);
            edt_floor_max = et_maxFloor;edt_floor_min=et_mixFloor;
        }else{
            ll_customizefloor.setVisibility(View.GONE);
        }




            TextView tv_unit = (TextView) v.findViewById(R.id.tv_unit);
            TextView tv_unitName = (TextView) v.findViewById(R.id.tv_unitName);
            EditText et_min = (EditText) v.findViewById(R.id.et_min);
            EditText et_max = (EditText) v.findViewById(R.id.et_max);
            // Area, unit price and total price all use the row's shared et_min and et_max. The row
            // name decides which class fields point at them and which unit label is shown.
            if(item.getName().equals("建筑面积")){
                edt_area_max = et_max;edt_area_min=et_min;
                more_customize.setVisibility(View.VISIBLE);
                tv_unitName.setText("自定义区间");
                tv_unit.setText("㎡");
            }

            if(item.getName().equals("单价")){
                more_customize.setVisibility(View.VISIBLE);
                tv_unitName.setText("自定义价格");
                tv_unit.setText("元/㎡");
                edt_unitprice_max = et_max;edt_unitprice_min=et_min;
            }

            if(item.getName().equals("总价")){
                 edt_price_max = et_max; edt_price_min= et_min;
                more_customize.setVisibility(View.VISIBLE);
                tv_unitName.setText("自定义价格");
                tv_unit.setText("万");
            }

            t_menu_name.setText(item.getName());
            final FlowLayout more_flowLayout = (FlowLayout) v.findViewById(R.id.more_flowLayout);
            more_flowLayout.removeAllViews();
            // Each child gets its own cell. Its TextView is stored on the child so that check can
            // later repaint a cell that was picked before.
            for (final MoreMenuChildItem c : item.getItems()) {
                View vitem = LayoutInflater.from(getContext()).inflate(R.layout.more_grid_item, more_flowLayout, false);
                vitem.setLayoutParams( new LinearLayout.LayoutParams((with / 4), (with / 9)));
                final TextView t_item = (TextView) vitem.findViewById(R.id.t_item);
                c.setT_item(t_item);
                // Painting from the working map restores the selection after a rebuild. For rows 2
                // to 4, a picked option also refills the min and max fields.
                if (posiont == 0) {
                    checkItem(0, checkCodesTemp1, t_item, c);
                } else if (posiont == 1) {
                    checkItem(1, checkCodesTemp2, t_item, c);
                } else if (posiont == 2) {
                    checkItem(2, checkCodesTemp3, t_item, c);
                } else if (posiont == 3) {
                    checkItem(3, checkCodesTemp4, t_item, c);
                }else if (posiont == 4) {
                    checkItem(4, checkCodesTemp5, t_item, c);
                }else if (posiont == 5) {
                    checkItem(5, checkCodesTemp6, t_item, c);
                }

                // Each tap routes to check with the row's index and its working map, both captured
                // when the row was built.
                RxView.clicks(vitem).subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (posiont == 0) {
                            check(0,checkCodesTemp1, t_item, c);
                        } else if (posiont == 1) {
                            check(1,checkCodesTemp2, t_item, c);
                        } else if (posiont == 2) {
                            check(2,checkCodesTemp3, t_item, c);
                        } else if (posiont == 3) {
                            check(3,checkCodesTemp4, t_item, c);
                        }else if (posiont == 4) {
                            check(4,checkCodesTemp5, t_item, c);
                        }else if (posiont == 5) {
                            check(5,checkCodesTemp6, t_item, c);
                        }

                    }
                });

                t_item.setText(c.getName());
                more_flowLayout.addView(vitem);
            }
        }

        /**
         * Clears the working and committed maps, blanks the bound fields and drops the references
         * to them. The fields must be reset before setAdapter, because the rebuild binds them to
         * the new row views.
         */
        public void clearSelect(){
            checkCodesTemp1.clear();   checkCodesTemp2.clear(); checkCodesTemp3.clear();
            checkCodesTemp4.clear();checkCodesTemp5.clear();checkCodesTemp6.clear();
            t1=null;t2=null;t3=null;t4=null;t5=null;t6=null;
            checkCodes1.clear();checkCodes2.clear();checkCodes3.clear();checkCodes4.clear();checkCodes5.clear();checkCodes6.clear();
            if (edt_phone != null) { edt_phone.setText(""); edt_phone = null; }
            if(edt_floor_max!=null){edt_floor_max.setText("");edt_floor_max=null;}
            if(edt_floor_min!=null){edt_floor_min.setText("");edt_floor_min=null;}
            if(edt_unitprice_max!=null){edt_unitprice_max.setText("");edt_unitprice_max=null;}
            if(edt_unitprice_min!=null){edt_unitprice_min.setText("");edt_unitprice_min=null;}
            if(edt_price_max!=null){edt_price_max.setText("");edt_price_max=null;}
            if(edt_price_min!=null){edt_price_min.setText("");edt_price_min=null;}
            if(edt_area_max!=null){edt_area_max.setText("");edt_area_max=null;}
            if(edt_area_min!=null){edt_area_min.setText("");edt_area_min=null;}

            setAdapter(listDatas);
        }

    /**
     * Commits row 0 by rebuilding checkCodes1 from the working map, in the order the children
     * appear. It returns the codes as strings, or an empty list when listDatas is null or empty.
     */
    public ArrayList<String> getSelectList1() {
        checkCodes1.clear();
        ArrayList<String> list = new ArrayList<String>();
        if (listDatas != null && listDatas.size() > 0) {
            MoreMenuParentItem pitem = listDatas.get(0);
            List<MoreMenuChildItem> listChilds = pitem.getItems();
            for (MoreMenuChildItem item : listChilds) {
               if(checkCodesTemp1.get(""+item.getCode())!=null){
                   list.add(""+ item.getCode());
                    checkCodes1.put(""+ item.getCode(), item);
               }
            }
        }
        return list;
    }

        /**
         * Commits row 3. It returns the items rather than the codes so that getSellPrice can read
         * min and max from them.
         */
        public ArrayList<MoreMenuChildItem> getSelectList4() {
            checkCodes4.clear();
            ArrayList<MoreMenuChildItem> list = new ArrayList<MoreMenuChildItem>();
            if (listDatas != null && listDatas.size() > 0) {
                MoreMenuParentItem pitem = listDatas.get(3);
                List<MoreMenuChildItem> listChilds = pitem.getItems();
                for (MoreMenuChildItem item : listChilds) {
                   if(checkCodesTemp4.get(""+item.getCode())!=null){
                       list.add(item);
                       checkCodes4.put(""+ item.getCode(), item);
                   }
                }
            }
            return list;
        }
        /**
         * Commits row 4. It returns the items so that getArea can read min and max from them.
         */
        public ArrayList<MoreMenuChildItem> getSelectList5() {
            checkCodes5.clear();
            ArrayList<MoreMenuChildItem> list = new ArrayList<MoreMenuChildItem>();
            if (listDatas != null && listDatas.size() > 0) {
                MoreMenuParentItem pitem = listDatas.get(4);
                List<MoreMenuChildItem> listChilds = pitem.getItems();
                for (MoreMenuChildItem item : listChilds) {
                    if(checkCodesTemp5.get(""+item.getCode())!=null){
                        list.add(item);
                        checkCodes5.put(""+ item.getCode(), item);
                    }
                }
            }
            return list;
        }
    /**
     * Commits row 5, the multi-select row, and returns every picked code as a string.
     */
    public ArrayList<String> getSelectList6() {
        checkCodes6.clear();
        ArrayList<String> list = new ArrayList<String>();
        if (listDatas != null && listDatas.size() > 0) {
            MoreMenuParentItem pitem = listDatas.get(5);
            List<MoreMenuChildItem> listChilds = pitem.getItems();
            for (MoreMenuChildItem item : listChilds) {
                if(checkCodesTemp6.get(""+item.getCode())!=null){
                    list.add(""+ item.getCode());
                    checkCodes6.put(""+ item.getCode(), item);
                }
            }
        }
        return list;
    }

        /**
         * Commits row 1 and returns the picked codes as strings.
         */
        public ArrayList<String> getSelectList2() {
            checkCodes2.clear();
            ArrayList<String> list = new ArrayList<String>();
            if (listDatas != null && listDatas.size() > 0) {
                MoreMenuParentItem pitem = listDatas.get(1);
                List<MoreMenuChildItem> listChilds = pitem.getItems();
                for (MoreMenuChildItem item : listChilds) {
                    if(checkCodesTemp2.get(""+item.getCode())!=null){
                        list.add(""+ item.getCode());
                        checkCodes2.put(""+ item.getCode(), item);
                    }
                }
            }
            return list;
        }

        /**
         * Commits row 2. It returns the items so that getUnitPrice can read min and max from them.
         */
        public ArrayList<MoreMenuChildItem> getSelectList3() {
            checkCodes3.clear();
            ArrayList<MoreMenuChildItem> list = new ArrayList<MoreMenuChildItem>();
            if (listDatas != null && listDatas.size() > 0) {
                MoreMenuParentItem pitem = listDatas.get(2);
                List<MoreMenuChildItem> listChilds = pitem.getItems();
                for (MoreMenuChildItem item : listChilds) {
                    if(checkCodesTemp3.get(""+item.getCode())!=null){
                        list.add(item);
                        checkCodes3.put(""+ item.getCode(), item);
                    }
                }
            }
            return list;
        }


    /**
     * Row 5 toggles the tapped option in or out of its map. Every other row first greys each cell
     * currently in its map. If the tapped option was not picked, the map is replaced by that
     * option alone; otherwise the map is cleared, so a second tap deselects it. Example for row 1:
     * with A picked, tapping B greys A, sets the map to {B} and highlights B. Tapping B again
     * empties the map and greys B.
     */
    public void check(int positon,HashMap<String,MoreMenuChildItem> checkCodesTemp,
             TextView t_item,  MoreMenuChildItem menuChildItem) {
        if (positon == 5) {//多选
            if (checkCodesTemp.get(menuChildItem.getCode())!= null) {
                checkCodesTemp.remove(""+menuChildItem.getCode());
            } else {
                checkCodesTemp.put(""+ menuChildItem.getCode(), menuChildItem);
            }
            checkItem(positon,checkCodesTemp, t_item, menuChildItem);
        } else {
            for (Map.Entry<String,MoreMenuChildItem> entry : checkCodesTemp.entrySet()) {
                final MoreMenuChildItem temp = entry.getValue();
                if (temp != null && temp.getT_item() != null) {
                    temp.getT_item().setTextColor( ContextCompat.getColor(MyApp.getIns(), R.color.content_gray));
                    temp.getT_item().setBackgroundResource( R.drawable.screen_box_default);
                }
            }
            if (checkCodesTemp.get(menuChildItem.getCode())== null) {
                checkCodesTemp.clear();
                checkCodesTemp.put(""+ menuChildItem.getCode(), menuChildItem);
            } else {
                checkCodesTemp.clear();
            }
            checkItem(positon,checkCodesTemp, t_item, menuChildItem);
        }

    }
    /**
     * Paints the cell as picked or default depending on whether its option is in the map. For rows
     * 2, 3 and 4 it also copies the picked option's min and max into the custom fields, or blanks
     * them, so the fields stay in step with the cells.
     */
    public void checkItem(int positon,HashMap<String,MoreMenuChildItem> checkCodesTemp,
                TextView t_item, MoreMenuChildItem menuChildItem) {
        if (checkCodesTemp.get(menuChildItem.getCode())!= null) {
            if (positon == 2) {
                edt_unitprice_min.setText(menuChildItem.getMin());
                edt_unitprice_max.setText(menuChildItem.getMax());
            } else if (positon == 3) {
                edt_price_min.setText(menuChildItem.getMin());
                edt_price_max.setText(menuChildItem.getMax());
            } else if (positon == 4) {
                edt_area_min.setText(menuChildItem.getMin());
                edt_area_max.setText(menuChildItem.getMax());
            }
            t_item.setTextColor( ContextCompat.getColor(MyApp.getIns(), R.color.colorPrimary));
            t_item.setBackgroundResource( R.drawable.screen_box_hook);
        } else {
            t_item.setTextColor( ContextCompat.getColor(MyApp.getIns(), R.color.content_gray));
            t_item.setBackgroundResource( R.drawable.screen_box_default);
            if (positon == 2) {
                edt_unitprice_min.setText("");
                edt_unitprice_max.setText("");
            } else if (positon == 3) {
                edt_price_min.setText("");
                edt_price_max.setText("");
            } else if (positon == 4) {
                edt_area_min.setText("");
                edt_area_max.setText("");
            }
        }
    }


    /**
     * Undoes uncommitted picks by copying each committed map back into its working map. The rows
     * are then rebuilt so that the cells repaint and the edit fields are rebound.
     */
    public void cancle(){
        checkCodesTemp1.clear();checkCodesTemp1.putAll(checkCodes1);
        checkCodesTemp2.clear();checkCodesTemp2.putAll(checkCodes2);
        checkCodesTemp3.clear();checkCodesTemp3.putAll(checkCodes3);
        checkCodesTemp4.clear();checkCodesTemp4.putAll(checkCodes4);
        checkCodesTemp5.clear();checkCodesTemp5.putAll(checkCodes5);
        checkCodesTemp6.clear();checkCodesTemp6.putAll(checkCodes6);
        setAdapter(listDatas);
    }
    // 菜单的监听类
    public interface ActionCallBack{
        /**
         * Called by the reset button after clearSelect, and just before onOk.
         */
        public void onReset();
        /**
         * Called on confirm and after a reset. No values are passed, so the owner reads them
         * through the getters.
         */
        public void onOk();
    }

}
