/*
 * Shows a two-pane city filter: the left list holds city entries, the right list holds the chosen
 * entry's streets with checkboxes, and a confirm button and a reset button sit below. Taps change
 * only the pending state in selectLeftTemp and checkCodesTemp. getSelectDirId and
 * getSelectAreasList read that state and copy it into selectLeft and checkCodes, and cancle copies
 * it back, so a dismissed menu returns to the last committed choice. initDatas must run before any
 * tap, because it creates both adapters and sets the ActionCallBack that the buttons and taps
 * call.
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

import com.jakewharton.rxbinding2.view.RxView;
import com.brirelia.fangwa.R;
import com.brirelia.fangwa.application.UserCenter;
import com.brirelia.fangwa.bean.dropmenu.newhs.CityMenuChildItem;
import com.brirelia.fangwa.bean.dropmenu.newhs.CityMenuParentItem;
import com.brirelia.fangwa.lib.base.BaseQuickAdapter;
import com.brirelia.fangwa.lib.base.BaseViewHolder;
import com.brirelia.fangwa.utils.StringUtil;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TabCityView extends LinearLayout {
    RecyclerView recyclerViewleft;
    RecyclerView recyclerViewright;
    TextView t_sure;
    TextView t_reset;
    /**
     * Parent entries shown on the left; after initDatas, index 0 is the prepended current city.
     */
    public ArrayList<CityMenuParentItem> listdata;
    /**
     * Pending left index, with -1 meaning none. It drives the left highlight and decides which
     * streets the right list shows.
     */
    public int selectLeftTemp=-1;
    public int selectLeft=-1;
    /**
     * Committed and pending street checks, keyed by the street id as a string, so id 12 is stored
     * under "12". The right checkboxes read only the pending map.
     */
    HashMap<String, CityMenuChildItem> checkCodes=new HashMap<>();
    HashMap<String, CityMenuChildItem> checkCodesTemp=new HashMap<>();
    ActionCallBack actionback;
    boolean isActionReset=false;
    LeftAdapter leftAdapter;
    RightAdapter rightAdapter;
    int reseletc=-1;

    public interface ActionCallBack{
        void onOk();
        void onReset();
    }


    public TabCityView(Context context) {
        super(context);
        initView(context);
    }

    public TabCityView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public TabCityView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }
    /**
     * Returns the city id of the pending left entry. It returns null when nothing is picked, the
     * list is empty, or that entry's city id is empty, and it reads pending state without
     * committing anything.
     */
    public String getCityId()
    {
        if(selectLeftTemp>=0)
        {
            if(listdata!=null&&listdata.size()>0)
            {
                if(selectLeftTemp>=0)
                {
                    CityMenuParentItem pitem=listdata.get(selectLeftTemp);
                    if(!StringUtil.isStringEmpty(pitem.getCityId()))return pitem.getCityId();
                }
            }
        }
        return null;
    }


    public boolean isActionReset() {
        return isActionReset;
    }

    public void setActionReset(boolean actionReset) {
        isActionReset = actionReset;
    }

    /**
     * The given list itself is changed and kept, not copied: the caller's list gains the extra
     * first entry, and passing the same list twice adds that entry twice.
     */
    public void initDatas(ArrayList<CityMenuParentItem> list, ActionCallBack callbacl){
        // the current city is prepended as the first entry
        if(isActionReset){
            CityMenuParentItem item=new CityMenuParentItem();
            item.setName(UserCenter.getOurInstance().getUserBean(getContext()).getData().getCity());
            item.setCityId(UserCenter.getOurInstance().getUserBean(getContext()).getData().getCityId());
            list.add(0,item);
        }else {
            CityMenuParentItem item = new CityMenuParentItem();
            item.setName(UserCenter.getOurInstance().getSelectCityName());
            item.setCityId(UserCenter.getOurInstance().getCityId());
            list.add(0, item);
        }
         listdata=list;
         actionback=callbacl;


         leftAdapter=new LeftAdapter(R.layout.menu_item,list);
        rightAdapter=new RightAdapter(R.layout.menu_check_item,null);
        recyclerViewleft.setAdapter(leftAdapter);
        recyclerViewright.setAdapter(rightAdapter);
        leftAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                leftClick(position);
            }
        });

        rightAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // With no pending left entry, the tap is treated as a tap inside the first entry:
                // index 0, the prepended current city, becomes selected and its pending checks are
                // cleared.
                if(selectLeftTemp<0)
                {
                    checkCodesTemp.clear();
                    selectLeftTemp=0;
                    leftAdapter.notifyDataSetChanged();

                }
                CityMenuChildItem item=list.get(selectLeftTemp).getStreets().get(position);

                // The "不限" entry clears every pending check, reloads the same street list and
                // confirms at once through onOk. It is never added to the check map, and
                // RightAdapter hides its checkbox.
                if(item.getName().equals("不限")){
                    if(actionback!=null){
                        checkCodesTemp.clear();
                        rightAdapter.setNewData(list.get(selectLeftTemp).getStreets());
                        recyclerViewright.scrollToPosition(0);
                        actionback.onOk();
                    }
                }else {
                    // Any other street toggles: an id that is present is removed and an absent one
                    // is added, so a second tap undoes the first.
                    if (checkCodesTemp.get("" + item.getId()) != null) {
                        checkCodesTemp.remove("" + item.getId());
                    } else {
                        checkCodesTemp.put("" + item.getId(), item);
                    }
                    rightAdapter.notifyDataSetChanged();
                }

            }
        });
    }

    /**
     * Switching to a different entry drops the pending checks, since they belong to the old
     * entry's streets, while tapping the current entry keeps them. Either way, an entry with a
     * non-empty city id then confirms through onOk straight away, while an entry without one only
     * shows its streets.
     */
    private void leftClick(int position) {
        if(position!=selectLeftTemp)
        {
            checkCodesTemp.clear();
            selectLeftTemp=position;
            leftAdapter.notifyDataSetChanged();
            rightAdapter.setNewData(listdata.get(position).getStreets());
            recyclerViewright.scrollToPosition(0);
        }
        if(actionback!=null)
        {
            if(!StringUtil.isStringEmpty(listdata.get(position).getCityId())) actionback.onOk();
        }
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.tabcity,this,true);
        recyclerViewleft=findViewById(R.id.recyclerviewleft);
        recyclerViewright=findViewById(R.id.recyclerviewright);
        recyclerViewleft.setLayoutManager(new LinearLayoutManager(context));
        recyclerViewright.setLayoutManager(new LinearLayoutManager(context));
        t_sure=findViewById(R.id.t_sure);
        t_reset=findViewById(R.id.t_reset);


        RxView.clicks(t_sure).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                actionback.onOk();
            }
        });

        RxView.clicks(t_reset).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // Reset calls onReset before the selection is cleared, so the host still sees the
                // old state there, and then confirms the emptied state through onOk.
                actionback.onReset();
                clearSelect();
                actionback.onOk();
            }
        });
    }

    public String getSelectDirId(){

        String  cc="";
        // Outside reset mode with nothing picked, the method returns UserCenter.getDisId(), and
        // this early return skips the commit below.
        if(!isActionReset&&selectLeftTemp<0)return UserCenter.getOurInstance().getDisId();
        if(selectLeftTemp>=0)
        {
            if(listdata!=null&&listdata.size()>0)
            {
                if(selectLeftTemp>=0)
                {
                    CityMenuParentItem pitem=listdata.get(selectLeftTemp);
                    // Returns the picked entry's id as text, so an entry with id 5 gives "5". In
                    // reset mode with nothing picked, the result is "".
                    cc=pitem.getId()+"";
                }
            }
        }
        selectLeft=selectLeftTemp;
        return cc;
    }
    /**
     * Rebuilds the committed checks from the pending ones, limited to the pending entry's streets
     * and kept in that list's order. For example, pending {"3","7"} over streets 7, 3, 9 returns
     * ["7","3"]. With no entry picked, both the result and checkCodes end up empty.
     */
    public ArrayList<String> getSelectAreasList(){
        checkCodes.clear();
        ArrayList<String> l=new ArrayList<>();
        if(listdata!=null&&listdata.size()>0)
        {
            if(selectLeftTemp>=0)
            {
                CityMenuParentItem pitem=listdata.get(selectLeftTemp);
                ArrayList<CityMenuChildItem> listChilds=pitem.getStreets();
                for (CityMenuChildItem item:listChilds ) {
                    if(checkCodesTemp.get("" + item.getId())!=null)
                    {
                        l.add("" + item.getId());
                        checkCodes.put(""+item.getId(),item);
                    }
                }
            }
        }
        return l;
    }
    /**
     * Clears committed and pending state alike, so a later cancle cannot bring the old choice
     * back, and it empties the right list.
     */
    public void clearSelect(){
        checkCodes.clear();
        checkCodesTemp.clear();
        selectLeft=-1;
        selectLeftTemp=-1;
        leftAdapter.notifyDataSetChanged();
        if(selectLeftTemp>=0)
        {

            rightAdapter.setNewData(listdata.get(selectLeftTemp).getStreets());
            recyclerViewright.scrollToPosition(0);
        }else {

            rightAdapter.setNewData(null);
            recyclerViewright.scrollToPosition(0);
        }
    }
    /**
     * Discards pending edits: the checks and the left index are copied back from the last
     * committed values, and the right list is reloaded to match.
     */
    public void cancle(){
        checkCodesTemp.clear();
        checkCodesTemp.putAll(checkCodes);
        selectLeftTemp=selectLeft;
        leftAdapter.notifyDataSetChanged();
        if(selectLeftTemp>=0)
        {

            rightAdapter.setNewData(listdata.get(selectLeftTemp).getStreets());
            recyclerViewright.scrollToPosition(0);
        }else {
            rightAdapter.setNewData(null);
            recyclerViewright.scrollToPosition(0);
        }
    }


    public class LeftAdapter extends BaseQuickAdapter<CityMenuParentItem,BaseViewHolder> {

        public LeftAdapter(int layoutResId, List<CityMenuParentItem> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, CityMenuParentItem item) {
            helper.setText(R.id.t_menu_name,item.getName());
            // The row whose adapter position equals the pending index is drawn in the primary
            // color and all others in black. Every change to selectLeftTemp is followed by
            // notifyDataSetChanged so this check runs again.
            if(helper.getAdapterPosition()==TabCityView.this.selectLeftTemp)
            {
                helper.setTextColor(R.id.t_menu_name, ContextCompat.getColor(TabCityView.this.getContext(),R.color.colorPrimary));
            }else {
                helper.setTextColor(R.id.t_menu_name, Color.BLACK);
            }
        }

    }

    public class RightAdapter extends BaseQuickAdapter<CityMenuChildItem,BaseViewHolder> {

        public RightAdapter(int layoutResId, List<CityMenuChildItem> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, CityMenuChildItem item) {
             helper.setText(R.id.t_menu_name,item.getName());
            // The checked state comes from the pending map, so toggles show before they are
            // committed.
            if(checkCodesTemp.get(""+item.getId())!=null)
            {
                helper.setChecked(R.id.checkbox,true);
            }else {
                helper.setChecked(R.id.checkbox,false);
            }
            if(item.getName().equals("不限"))
            {
                helper.setVisible(R.id.checkbox,false);
            }else {
                helper.setVisible(R.id.checkbox,true);
            }

        }
    }
}
