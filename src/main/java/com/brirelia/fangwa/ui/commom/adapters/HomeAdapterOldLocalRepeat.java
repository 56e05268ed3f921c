/*
 * Binds rows of second-hand listings for an Activity in a fuller layout than HomeAdapterOldLocal.
 * It adds unit price, a composed building line and the publisher name, shows the price without
 * rounding, and styles the stage label from the raw stage code instead of the label text. sort
 * orders a list in place by the ranks kept in map.
 */
package com.brirelia.fangwa.ui.commom.adapters;

import android.app.Activity;
import android.view.View;

import com.brirelia.fangwa.R;
import com.brirelia.fangwa.bean.LocalOldHourseBean;
import com.brirelia.fangwa.lib.base.BaseQuickAdapter;
import com.brirelia.fangwa.lib.base.BaseViewHolder;
import com.brirelia.fangwa.net.RequstBean.PairResultBean;
import com.brirelia.fangwa.net.RequstBean.rentmenuresult.AddLocalHouseNewReqBean;
import com.brirelia.fangwa.ui.commom.widget.RoundImageView;
import com.brirelia.fangwa.utils.StringUtil;
import com.brirelia.fangwa.utils.glide.ImageLoadUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

public class HomeAdapterOldLocalRepeat extends BaseQuickAdapter<LocalOldHourseBean,BaseViewHolder> {
    List<AddLocalHouseNewReqBean> data2=new ArrayList<>();
    ArrayList<LocalOldHourseBean> alist;
    /**
     * Maps a listing id string to the bean whose getInex sort ranks by.
     */
    HashMap<String,LocalOldHourseBean> map=new HashMap<>();
    PairResultBean mpairResultBean;
    /**
     * Hosting Activity, used for resources and as the image-loading context.
     */
    Activity mActivity;
    public HomeAdapterOldLocalRepeat(PairResultBean m, int layoutResId, List data, Activity activity) {
        super(layoutResId, data);
        mpairResultBean=m;
        this.mActivity=activity;

    }

    @Override
    public void addData(Collection<? extends LocalOldHourseBean> newData) {
        super.addData(newData);
    }

    @Override
    public void setNewData(List<LocalOldHourseBean> data) {
        super.setNewData(data);
    }

    /**
     * Same ordering as in HomeAdapterOldLocal: entries found in map come first, by descending
     * getInex, so a1=3 and a2=5 returns 2 and puts item2 first. Items without entries follow in
     * their earlier order, since the sort is stable. Null or empty input returns at once.
     */
    public void sort(List<LocalOldHourseBean> data){

        if(data==null||data.size()==0){
            return;
        }
        Collections.sort(data, new Comparator() {
            @Override
            public int compare(Object d1, Object d2) {


                LocalOldHourseBean item1=(LocalOldHourseBean)d1;
                LocalOldHourseBean item2=(LocalOldHourseBean)d2;
                LocalOldHourseBean s1 = map.get(item1.getId()+"");
                LocalOldHourseBean s2 = map.get(item2.getId()+"");
                boolean si1=map!=null&&s1!=null;
                boolean si2=map!=null&&s2!=null;
                if(si1&&si2){
                    int a1=s1.getInex();
                    int a2=s2.getInex();
                    return a2-a1;
                }else{
                    if(si1&&!si2){
                        return -1;
                    }
                    if(!si1&&si2){
                        return  1;
                    }
                    return 0;
                }
            }
        });
    }
    protected void convert(BaseViewHolder helper, LocalOldHourseBean item) {
        helper.setText(R.id.title,item.getName());
        item.setAdTags(item.getAdTags());
        helper.setText(R.id.t_tags,item.getTagsSLocal());
        helper.setText(R.id.t_adress,item.getShowAdd());
        String price;
        // An empty price sets null text. Otherwise ClearZero formats the raw value and 万 is
        // appended, with no rounding.
        if(StringUtil.isStringEmpty(item.getSellPrice())){
            price=null;
        }else{
            price=StringUtil.ClearZero(item.getSellPrice())+"万";
        }
        helper.setText(R.id.t_price,price);
        helper.setText(R.id.t_room,item.getShowRoom()+" "+ StringUtil.ClearZero(item.getBuildingArea()) +"㎡");
        // Unit price is always written, with the 单价: prefix and 元/㎡ suffix.
        helper.setText(R.id.t_unprice,"单价:"+StringUtil.ClearZero(item.getUnitPrice())+"元/㎡");


        // Builds the address detail from its non-empty parts, so building "3", unit "2" and room
        // "501" give "3栋2单元501". A missing part is skipped along with its suffix, and if all parts
        // are empty the l_building row is hidden.
        String temp="";
        if(!StringUtil.isStringEmpty(item.getBuilding())){
            temp=temp+item.getBuilding()+"栋";
        }
        if(!StringUtil.isStringEmpty(item.getUnit())){
            temp=temp+item.getUnit()+"单元";
        }
        if(!StringUtil.isStringEmpty(item.getRoomNumber())){
            temp=temp+item.getRoomNumber();
        }
        if(StringUtil.isStringEmpty(temp)){
            helper.getView(R.id.l_building).setVisibility(View.GONE);
        }else{
            helper.getView(R.id.l_building).setVisibility(View.VISIBLE);
            helper.setText(R.id.t_building,temp);
        }
        // Publisher text is set only when a user response is present; otherwise it is cleared.
        if(item.getUserResponse()!=null){
            helper.setText(R.id.t_user,"发布者:"+item.getUserResponse().getName());
        }else{
            helper.setText(R.id.t_user,"");
        }
        helper.setGone(R.id.img_de,false);
        // Only a value of "0" shows t_d or t_j. A null or any other value leaves the view
        // hidden.
        helper.getView(R.id.t_d).setVisibility(View.GONE);
        helper.getView(R.id.t_j).setVisibility(View.GONE);
        if(item.getTop()!=null) {
            if (item.getTop().equals("0")) {
                helper.getView(R.id.t_d).setVisibility(View.VISIBLE);
            }
        }
        if(item.getUrgent()!=null) {
            if (item.getUrgent().equals("0")) {
                helper.getView(R.id.t_j).setVisibility(View.VISIBLE);
            }
        }
        helper.setVisible(R.id.t_gr,"1".equals(item.getUserRole())
        );
        helper.setVisible(R.id.t_gr,true);
        String t="";
        // Label text comes from the first of the three groups with a non-empty name for the stage.
        // Otherwise t stays empty.
        if(!StringUtil.isStringEmpty(mpairResultBean.getItemName("有效房源",item.getStage()))){
            t=mpairResultBean.getItemName("有效房源",item.getStage());
        }else if(!StringUtil.isStringEmpty(mpairResultBean.getItemName("买卖成交",item.getStage()))){
            t=mpairResultBean.getItemName("买卖成交",item.getStage());
        }else if(!StringUtil.isStringEmpty(mpairResultBean.getItemName("无效房源",item.getStage()))){
            t=mpairResultBean.getItemName("无效房源",item.getStage());
        }
        // The background follows the raw stage code, not the label: "11" gets blue_kuang2 and
        // every other code gets blue_kuang.
        if(item.getStage().equals("11")){
            helper.getView(R.id.t_gr).setBackground(mActivity.getResources().getDrawable(R.drawable.blue_kuang2));
        }else{
            helper.getView(R.id.t_gr).setBackground(mActivity.getResources().getDrawable(R.drawable.blue_kuang));
        }
        helper.setText(R.id.t_gr,t);
        RoundImageView head=(RoundImageView) helper.getView(R.id.head) ;
        ImageLoadUtils.getInstance().loadHouseImgNP(mActivity,head, item.getUrl());

    }

}
