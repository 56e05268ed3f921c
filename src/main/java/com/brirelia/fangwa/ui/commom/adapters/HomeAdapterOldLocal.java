/*
 * Binds rows of second-hand listings inside a fragment. convert fills one row with its title,
 * tags, building, rounded price, room and area, flag badges, a stage label and a cover image, and
 * wires a send button. The stage label text, looked up in mpairResultBean, also decides the label
 * background, whether the send button shows and whether a follow-up reminder chip shows. sort
 * reorders a list in place by ranks held in map, while addData and setNewData only delegate to the
 * base adapter.
 */
package com.brirelia.fangwa.ui.commom.adapters;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.jakewharton.rxbinding2.view.RxView;
import com.brirelia.fangwa.R;
import com.brirelia.fangwa.application.MyApp;
import com.brirelia.fangwa.bean.LocalOldHourseBean;
import com.brirelia.fangwa.lib.base.BaseQuickAdapter;
import com.brirelia.fangwa.lib.base.BaseViewHolder;
import com.brirelia.fangwa.net.RequstBean.PairResultBean;
import com.brirelia.fangwa.net.RequstBean.rentmenuresult.AddLocalHouseNewReqBean;
import com.brirelia.fangwa.ui.commom.baseview.BaseFragment;
import com.brirelia.fangwa.ui.commom.widget.RoundImageView;
import com.brirelia.fangwa.ui.localhsmanage.sale.oldhourse.secondpage.followup.FollowUpActivity;
import com.brirelia.fangwa.utils.StringUtil;
import com.brirelia.fangwa.utils.glide.ImageLoadUtils;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

public class HomeAdapterOldLocal extends BaseQuickAdapter<LocalOldHourseBean,BaseViewHolder> {
    List<AddLocalHouseNewReqBean> data2=new ArrayList<>();
    ArrayList<LocalOldHourseBean> alist;
    /**
     * Keyed by listing id as a string. sort ranks items by getInex of the bean stored under their
     * id and puts ids with no entry last.
     */
    HashMap<String,LocalOldHourseBean> map=new HashMap<>();
    PairResultBean mpairResultBean;
    BaseFragment mActivity;

    int type;
    public HomeAdapterOldLocal(PairResultBean m, int layoutResId, List data, BaseFragment activity, int type) {
        super(layoutResId, data);
        mpairResultBean=m;
        this.mActivity=activity;
        this.type=type;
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
     * Sorts in place, with items that have a map entry first, by descending getInex, then the
     * rest. Collections.sort is stable, so items that compare equal keep their order. Null or
     * empty input returns at once, and no adapter refresh is triggered.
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
                    // With a1=3 and a2=5 the result is 2, so item2 sorts ahead of item1.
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
    /**
     * Visibility is set both ways for every item-dependent view because a recycled holder still
     * shows the previous row's state.
     */
    protected void convert(BaseViewHolder helper, final LocalOldHourseBean item) {
        helper.setText(R.id.title,item.getName());
        item.setAdTags(item.getAdTags());
        helper.setText(R.id.t_tags,item.getTagsSLocal());
        helper.setText(R.id.t_adress,item.getShowBuilding());
        String price;
        // An empty price shows a bare "0". Otherwise the price is parsed as a float and rounded,
        // so "123.6" gives "124万". A non-numeric price makes Float.valueOf throw
        // NumberFormatException.
        if(StringUtil.isStringEmpty(item.getSellPrice())){
            price="0";
        }else{
            float st=Float.valueOf(item.getSellPrice());
            int pp=Math.round(st);
            price=pp+"万";
        }
        helper.setText(R.id.t_price,price);
        helper.setText(R.id.t_room,item.getShowRoom()+" "+ StringUtil.ClearZero(item.getBuildingArea()) +"㎡");
        helper.setGone(R.id.img_de,false);
        if(item.getBlock().equals("0")){
            helper.getView(R.id.t_fp).setVisibility(View.VISIBLE);
        }else{
            helper.getView(R.id.t_fp).setVisibility(View.GONE);
        }
        // Catalog "2" shows t_gp, "0" shows t_sp, and any other value hides both.
        if(item.getCatalog().equals("2")){
            helper.getView(R.id.t_gp).setVisibility(View.VISIBLE);
            helper.getView(R.id.t_sp).setVisibility(View.GONE);
        }else if(item.getCatalog().equals("0")){
            helper.getView(R.id.t_gp).setVisibility(View.GONE);
            helper.getView(R.id.t_sp).setVisibility(View.VISIBLE);
        }else{
            helper.getView(R.id.t_gp).setVisibility(View.GONE);
            helper.getView(R.id.t_sp).setVisibility(View.GONE);
        }
        // Urgent and top may be null. Only "0" shows t_j or t_d, and anything else hides them.
        if(item.getUrgent()!=null) {
            if (item.getUrgent().equals("0")) {
                helper.getView(R.id.t_j).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.t_j).setVisibility(View.GONE);
            }
        }else{
            helper.getView(R.id.t_j).setVisibility(View.GONE);
        }
        if(item.getTop()!=null) {
            if (item.getTop().equals("0")) {
                helper.getView(R.id.t_d).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.t_d).setVisibility(View.GONE);
            }
        }else{
            helper.getView(R.id.t_d).setVisibility(View.GONE);
        }
        helper.setVisible(R.id.t_gr,"1".equals(item.getUserRole())
        );



        helper.setVisible(R.id.t_gr,true);
        String t="";
        helper.setVisible(R.id.t_jl,false);

        // The label comes from the first of the three groups that has a non-empty name for this
        // stage. If none has one, t stays empty.
        if(!StringUtil.isStringEmpty(mpairResultBean.getItemName("有效房源",item.getStage()))){
            t=mpairResultBean.getItemName("有效房源",item.getStage());
        }else if(!StringUtil.isStringEmpty(mpairResultBean.getItemName("买卖成交",item.getStage()))){
            t=mpairResultBean.getItemName("买卖成交",item.getStage());
        }else if(!StringUtil.isStringEmpty(mpairResultBean.getItemName("无效房源",item.getStage()))){
            t=mpairResultBean.getItemName("无效房源",item.getStage());
        }
            final  TextView t_send=(TextView)helper.getView(R.id.t_send);
        // Hidden by default, and only the 有效 branch below shows it.
        t_send.setVisibility(View.GONE);
            if(item.getCatalog().equals("2")){
                t_send.setText("立即抢占");
            }else{
                t_send.setText("发布至房娃");
            }
            // The consumer captures this row's item. Catalog "2" opens FollowUpActivity for its id
            // with qz=true and houseType "10" under request code 8897. Any other catalog passes
            // the id to MyApp.sendToFw with 10.
            RxView.clicks(t_send).subscribe(new Consumer<Object>() {
                @Override
                public void accept(Object o) throws Exception {
                    if(item.getCatalog().equals("2")){

                        Intent intent=new Intent(mActivity.getActivity(), FollowUpActivity.class);
                        intent.putExtra("data",item.getId());
                        intent.putExtra("qz",true);
                        intent.putExtra("houseType","10");
                        mActivity.startActivityForResultCheckFastClick(intent,8897);
                    }else{
                        MyApp.getIns().sendToFw(10,item.getId(),mActivity);
                    }
                }
            });

        helper.setText(R.id.t_gr,t);
        // 暂缓 gets blue_kuang2. 有效 gets blue_kuang, the send button and possibly the reminder chip.
        // Any other text, including an empty label, gets blue_kuang3.
        if(t.equals("暂缓")){
            helper.getView(R.id.t_gr).setBackground(mActivity.getResources().getDrawable(R.drawable.blue_kuang2));
        }else if(t.equals("有效")){
            t_send.setVisibility(View.VISIBLE);
            if(!item.getCatalog().equals("2")){
                // The chip shows only for non-catalog-2 listings with a non-empty
                // getProcessRemindDaysT. "0" or "1" picks huiifangbg and any other value picks
                // huiifangbg2, and the chip text comes from getProcessRemindDays.
                if(!StringUtil.isStringEmpty(item.getProcessRemindDaysT())){
                    if(item.getProcessRemindDaysT().equals("0")||(item.getProcessRemindDaysT().equals("1"))){
                        helper.setBackgroundRes(R.id.t_jl,R.drawable.huiifangbg);
                    }else{
                        helper.setBackgroundRes(R.id.t_jl,R.drawable.huiifangbg2);
                    }
                    helper.setVisible(R.id.t_jl,true);
                    helper.setText(R.id.t_jl,item.getProcessRemindDays());
                }else{
                    helper.setVisible(R.id.t_jl,false);
                }


            }

            helper.getView(R.id.t_gr).setBackground(mActivity.getResources().getDrawable(R.drawable.blue_kuang));
        }
        else{
            helper.getView(R.id.t_gr).setBackground(mActivity.getResources().getDrawable(R.drawable.blue_kuang3));
        }
        RoundImageView head=(RoundImageView) helper.getView(R.id.head) ;
        ImageLoadUtils.getInstance().loadHouseImgNP(mActivity.getActivity(),head, item.getUrl());
        helper.setGone(R.id.img_vr,item.hasVr());
    }

}
