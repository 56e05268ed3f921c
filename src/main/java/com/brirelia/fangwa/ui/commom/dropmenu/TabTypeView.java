/*
 * Lists the children of the first parent item as a checkable list and keeps a working selection in
 * checkCodesTemp. The host commits that selection with getSelectList or rolls it back with cancle.
 * Tapping a row toggles it by its code, while the "不限" row clears every other choice and reports
 * to the callback at once. The confirm button also calls onOk. initDatas must run after
 * construction and before any tap, confirm or cancle, because it sets the adapter and the callback
 * that those paths use.
 */
package com.brirelia.fangwa.ui.commom.dropmenu;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jakewharton.rxbinding2.view.RxView;
import com.brirelia.fangwa.R;
import com.brirelia.fangwa.bean.dropmenu.newhs.TypeMenuChildItem;
import com.brirelia.fangwa.bean.dropmenu.newhs.TypeMenuParentItem;
import com.brirelia.fangwa.lib.base.BaseQuickAdapter;
import com.brirelia.fangwa.lib.base.BaseViewHolder;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TabTypeView extends LinearLayout {

    RightAdapter rightAdapter;
    RecyclerView recyclerViewright;
    TextView  t_sure;
    /**
     * Committed selection, keyed the same way as checkCodesTemp. Only getSelectList rebuilds it,
     * and cancle copies it back into the working selection.
     */
    HashMap<String,TypeMenuChildItem> checkCodes=new HashMap<>();
    /**
     * Working selection that the rows render from. Each key is the child code as a string (code 12
     * becomes "12"), or the literal "不限" for that row.
     */
    HashMap<String,TypeMenuChildItem> checkCodesTemp=new HashMap<>();
   ArrayList<TypeMenuParentItem> listdata ;
    ActionCallBack actionback;


    public TabTypeView(Context context) {
        super(context);
        initView(context);
    }

    public TabTypeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public TabTypeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public void initDatas(final ArrayList<TypeMenuParentItem> list, ActionCallBack callbacl) {
        listdata = list;
        this.actionback = callbacl;
        // Only the first parent's children are shown. A null or empty list gives the adapter null
        // data.
        List<TypeMenuChildItem> listpi = null;
        if (list != null && list.size() > 0) {
            listpi =list.get(0).getChilds();
        }
        rightAdapter = new RightAdapter(R.layout.menu_check_item, listpi);
        recyclerViewright.setAdapter(rightAdapter);
        rightAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position is resolved against the first parent's children, the list the
                // adapter was built from.
                TypeMenuChildItem item=listdata.get(0).getChilds().get(position);

                // Choosing "不限" leaves it as the only working entry and fires onOk without waiting
                // for the confirm button.
                if(item.getName().equals("不限")){
                    checkCodesTemp.clear();
                    checkCodesTemp.put("不限",item);
                    rightAdapter.notifyDataSetChanged();
                    actionback.onOk();
                }else {

                    // Other rows toggle. A second tap removes the code; a first tap adds it and
                    // drops "不限", so "不限" and specific codes are never selected together.
                    if(checkCodesTemp.get("" +item.getCode())!=null){
                        checkCodesTemp.remove("" +item.getCode());
                    }else {
                        checkCodesTemp.remove("不限");
                        checkCodesTemp.put("" +item.getCode(),item);
                    }
                    // Every row is redrawn because the "不限" row's colour may change along with the
                    // tapped row.
                    rightAdapter.notifyDataSetChanged();

                }


            }
        });
    }


    private void initView(Context context) {
        // 加载布局
        LayoutInflater.from(context).inflate(R.layout.tabtype, this, true);
        recyclerViewright = findViewById(R.id.recyclerviewright);
        recyclerViewright.setLayoutManager(new LinearLayoutManager(context));
        t_sure = findViewById(R.id.t_sure);
        // actionback is read when the click happens, so the button works once initDatas has stored
        // the callback.
        RxView.clicks(t_sure).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                actionback.onOk();
            }
        });

    }

    /**
     * Copies the working selection into checkCodes in child order and returns the selected codes
     * as strings. "不限" is kept in checkCodes but never added to the list, so selecting only "不限"
     * returns an empty list. Working keys with no matching child are left out of checkCodes.
     */
    public ArrayList<String> getSelectList(){
        checkCodes.clear();
        ArrayList<String> list=new ArrayList<>();
        if(listdata!=null&&listdata.size()>0){
            TypeMenuParentItem pitem=listdata.get(0);
            List<TypeMenuChildItem> listChilds= pitem.getChilds();
            for(TypeMenuChildItem item:listChilds){
                if(item.getName().equals("不限")){
                    if(checkCodesTemp.get("不限")!=null){
                        checkCodes.put("不限",item);
                    }
                }else {
                    if(checkCodesTemp.get("" +item.getCode())!=null){
                        list.add(item.getCode()+"");
                        checkCodes.put("" +item.getCode(),item);
                    }
                }
            }
        }
        return  list;
    }

    /**
     * Discards the toggles made since the last getSelectList by restoring the working selection
     * from checkCodes. Before the first getSelectList that snapshot is empty, so every row becomes
     * unchecked.
     */
    public  void cancle(){
        checkCodesTemp.clear();
        checkCodesTemp.putAll(checkCodes);
        rightAdapter.notifyDataSetChanged();
    }


    public  interface  ActionCallBack{
        public void onOk();
        public void onReset();
    }

    public class RightAdapter extends BaseQuickAdapter<TypeMenuChildItem, BaseViewHolder> {

        public RightAdapter(int layoutResId, @Nullable List<TypeMenuChildItem> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, TypeMenuChildItem item) {
            helper.setText(R.id.t_menu_name, item.getName());
            if(item.getName().equals("不限")){
                helper.setVisible(R.id.checkbox,false);
                if(checkCodesTemp.get("不限")!=null){
                    helper.setTextColor(R.id.t_menu_name, ContextCompat.getColor(TabTypeView.this.getContext(),R.color.colorPrimary));
                }else {
                    helper.setTextColor(R.id.t_menu_name, Color.BLACK);
                }

            }else{
                helper.setVisible(R.id.checkbox,true);
                if(checkCodesTemp.get(""+item.getCode())!=null){
                    helper.setChecked(R.id.checkbox,true);
                }else {
                    helper.setChecked(R.id.checkbox,false);
                }


            }

        }

    }
}
