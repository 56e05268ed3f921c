/*
 * Binds locally managed second-hand houses into list rows: name, tags, building, rounded price,
 * layout and area, plus labels for top, block, catalog and urgency. The stage code is turned into
 * a name through the PairResultBean given to the constructor. That name decides the stage badge's
 * background and whether the send button and the follow-up reminder appear. The send button either
 * opens FollowUpActivity for catalog "2" or publishes through MyApp. The cancel button reports the
 * row position and id to the CallBack set by setCallBack.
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

public class HomeAdapterOldCollect extends BaseQuickAdapter<LocalOldHourseBean, BaseViewHolder>
{

    /**
     * Host fragment, used to start activities, load images and read drawables.
     */
    BaseFragment mActivity;
    /**
     * Read only by sort; a row whose id is missing from it goes behind the rows that are found.
     */
    HashMap<String,LocalOldHourseBean> map  = new HashMap<String,LocalOldHourseBean>();
    List<AddLocalHouseNewReqBean> data2 = new ArrayList<AddLocalHouseNewReqBean>();
    ArrayList<LocalOldHourseBean> alist;
    /**
     * Dictionary for stage names; when null, every row gets an empty stage label and the
     * blue_kuang3 background.
     */
    PairResultBean mpairResultBean;
    /**
     * Receives cancel taps; while null, a tap on cancel does nothing.
     */
    CallBack callBack;
    public HomeAdapterOldCollect(PairResultBean m,int layoutResId,List data,BaseFragment activity)
    {
        super(layoutResId, data);
        mpairResultBean = m;
        mActivity = activity;
    }



    @Override
    public void addData(Collection<? extends LocalOldHourseBean> newData)
    {
        super.addData(newData);
    }

    @Override
    public void setNewData(List<LocalOldHourseBean> data)
    {
        super.setNewData(data);
    }

    public CallBack getCallBack() {
        return callBack;
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * Same ordering as HomeAdapterOld.sort: rows with a map entry come first, by that entry's inex
     * from high to low, and the rest follow in their previous order.
     */
    public void sort(List<LocalOldHourseBean> data)
    {
        if (data==null || data.size()==0)
        {
            return;
        }
        Collections.sort(data, new Comparator() {
            @Override
            public int compare(Object o1, Object o2)
            {
                LocalOldHourseBean item1 = (LocalOldHourseBean) o1;
                LocalOldHourseBean item2 = (LocalOldHourseBean) o2;


                boolean si1;
                boolean si2;

                LocalOldHourseBean s1 = map.get(item1.getId()+"");
                LocalOldHourseBean s2 = map.get(item2.getId()+"");
                if (map==null || s1==null)
                {
                    si1 = false;
                }else
                {
                    si1 = true;
                }
                if (map==null || s2==null)
                {
                    si2 = false;
                }else
                {
                    si2 = true;
                }
                if (si1 && si2)
                {
                    int a1 = s1.getInex();
                    int a2 = s2.getInex();
                    return a2 - a1;
                } else if (si1 && !si2)
                {
                    return -1;
                } else if (!si1 && si2)
                {
                    return 1;
                } else
                {
                    return 0;
                }
            }
        });
    }

    @Override
    protected void convert(BaseViewHolder helper, LocalOldHourseBean item)
    {
        helper.setText(R.id.title, item.getName());

        item.setAdTags(item.getAdTags());
        helper.setText(R.id.t_tags, item.getTagsSLocal());
        helper.setText(R.id.t_adress, item.getShowBuilding());
        // An empty sell price shows "0" with no unit; otherwise the value is parsed as a float and
        // rounded, so "85.6" gives "86万". A non-numeric value makes Float.valueOf throw
        // NumberFormatException.
        helper.setText(R.id.t_price, StringUtil.isStringEmpty(item.getSellPrice())?"0":
                Math.round(Float.valueOf(item.getSellPrice())) + "万");
        helper.setText(R.id.t_room, item.getShowRoom() + " " + StringUtil.ClearZero(item.getBuildingArea()) + "㎡");

        helper.setGone(R.id.img_de,false);



        // The top label shows only for top "0"; null or any other value hides it. Each branch sets
        // the visibility, so recycled rows are reset.
        if(item.getTop() != null){
            if(item.getTop().equals("0")){

                helper.getView(R.id.t_d).setVisibility(View.VISIBLE);
            }else{
                helper.getView(R.id.t_d).setVisibility(View.GONE);
            }
        }else{
            helper.getView(R.id.t_d).setVisibility(View.GONE);
        }

        // getBlock and getCatalog are called without null checks, so both must be non-null for
        // every item.
        if(item.getBlock().equals("0")){

            helper.getView(R.id.t_fp).setVisibility(View.VISIBLE);
        }else{
            helper.getView(R.id.t_fp).setVisibility(View.GONE);
        }

        if(item.getCatalog().equals("2")){//公盘

            helper.getView(R.id.t_gp).setVisibility(View.VISIBLE);
            helper.getView(R.id.t_sp).setVisibility(View.GONE);


        }else if(item.getCatalog().equals("0")){//私盘

            helper.getView(R.id.t_gp).setVisibility(View.GONE);
            helper.getView(R.id.t_sp).setVisibility(View.VISIBLE);


        }else{

            helper.getView(R.id.t_gp).setVisibility(View.GONE);
            helper.getView(R.id.t_sp).setVisibility(View.GONE);



         }


        // The urgent label shows only for urgent "0"; null or any other value hides it.
        if(item.getUrgent() != null){

            if(item.getUrgent().equals("0")){
                helper.getView(R.id.t_j).setVisibility(View.VISIBLE);
            }else{
                helper.getView(R.id.t_j).setVisibility(View.GONE);
            }
        }else{
            helper.getView(R.id.t_j).setVisibility(View.GONE);
        }


        helper.setVisible(R.id.t_gr,"1".equals(item.getUserRole()));


        // This later call passes true, so t_gr is visible on every row whatever the user role.
        helper.setVisible(R.id.t_gr,true);




        // The stage code is looked up under three categories in turn, and the first non-empty name
        // wins. If none matches, stage stays empty and falls to the last background branch below.
        String stage = "";
        if (mpairResultBean != null)
        {
            if (!StringUtil.isStringEmpty(mpairResultBean.getItemName("有效房源", item.getStage())))
            {
                stage = mpairResultBean.getItemName("有效房源", item.getStage());
            } else if (!StringUtil.isStringEmpty(mpairResultBean.getItemName("买卖成交", item.getStage())))
            {
                stage = mpairResultBean.getItemName("买卖成交", item.getStage());
            } else if (!StringUtil.isStringEmpty(mpairResultBean.getItemName("无效房源", item.getStage())))
            {
                stage = mpairResultBean.getItemName("无效房源", item.getStage());
            }
        }
        TextView t_send = (TextView) helper.getView(R.id.t_send);
        TextView t_cancle = (TextView) helper.getView(R.id.t_canle);


        // Hidden on each bind and shown again only when the stage name is "有效".
        t_send.setVisibility(View.GONE);

            // Both the label and the click action follow the catalog: "2" opens FollowUpActivity,
            // any other value publishes through MyApp.
            if(item.getCatalog().equals("2")){
                t_send.setText("立即抢占");
            }else {
                t_send.setText("发布至房娃");
            }

            RxView.clicks(t_send).subscribe(new Consumer<Object>() {
                @Override
                public void accept(Object o) throws Exception {
                    if(item.getCatalog().equals("2")){

                        Intent intent = new Intent(mActivity.getActivity(), FollowUpActivity.class);
                        // Passes the house id with qz set to true and houseType "10"; the result
                        // comes back to the host fragment under request code 8897.
                        intent.putExtra("data", item.getId());

                        intent.putExtra("qz", true);
                        intent.putExtra("houseType", "10");
                        mActivity.startActivityForResultCheckFastClick(intent, 8897);
                    }else {

                        MyApp.getIns().sendToFw(10,item.getId(), mActivity);

                    }

                }
            });

            RxView.clicks(t_cancle).subscribe(new Consumer<Object>() {
                @Override
                public void accept(Object o) throws Exception {
                    //取消


                    if (callBack != null) {
                        // The position is read when the button is tapped, not when the row is
                        // bound.
                        callBack.onCancle(helper.getAdapterPosition(), item.getId());
                    }

                }
            });


        // The reminder is hidden by default; only the "有效" branch may show it.
        helper.setVisible(R.id.t_jl,false);
        helper.setText(R.id.t_gr,stage);
        // The stage name picks the badge background: "暂缓" uses blue_kuang2, "有效" uses blue_kuang,
        // and anything else, including an empty name, uses blue_kuang3.
        if (stage.equals("暂缓"))
        {
            helper.getView(R.id.t_gr).setBackground(mActivity.getResources().getDrawable(R.drawable.blue_kuang2));
        }else if (stage.equals("有效"))
        {
            t_send.setVisibility(View.VISIBLE);

            if(!item.getCatalog().equals("2")){//公盘不显示进度

                 // The reminder shows only when getProcessRemindDaysT is non-empty. "0" or "1"
                 // picks huiifangbg and any other value picks huiifangbg2, while the text shown
                 // comes from getProcessRemindDays.
                 if (!StringUtil.isStringEmpty(item.getProcessRemindDaysT()))
                 {
                     if (item.getProcessRemindDaysT().equals("0") || item.getProcessRemindDaysT().equals("1"))
                     {
                         helper.setBackgroundRes(R.id.t_jl,R.drawable.huiifangbg);
                     }else
                     {
                         helper.setBackgroundRes(R.id.t_jl,R.drawable.huiifangbg2);
                     }
                     helper.setVisible(R.id.t_jl,true);
                     helper.setText(R.id.t_jl,item.getProcessRemindDays());
                 }else
                 {
                     helper.setVisible(R.id.t_jl,false);
                 }
            }


            helper.getView(R.id.t_gr).setBackground(mActivity.getResources().getDrawable(R.drawable.blue_kuang));
        }else
        {
            helper.getView(R.id.t_gr).setBackground(mActivity.getResources().getDrawable(R.drawable.blue_kuang3));
        }

        RoundImageView head;
        head = (RoundImageView) helper.getView(R.id.head);
        ImageLoadUtils.getInstance().loadHouseImgNP(mActivity.getActivity(), head, item.getUrl());

    }

    /**
     * Implemented by the host to handle cancel taps; pos is the holder's adapter position and id
     * the house id.
     */
    public interface CallBack
    {
        void onCancle(int pos,String id);

    }
}
