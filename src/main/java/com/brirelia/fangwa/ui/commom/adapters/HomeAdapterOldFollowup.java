/*
 * Binds follow-up records into list rows in one of two modes chosen by isAudio: audio mode shows a
 * recording's length and a play control, and comment mode shows the written comment. In audio mode
 * the fields position and ivAudio track which row is playing and which icon to reset. Each row's
 * click handler, the player's completion callback and a later rebind of a recycled row all read
 * and write these fields, so they agree on a single playing item. Tapping a row's avatar or name
 * opens LocalOldFollowUpByIdActivity for that record's user. The owner calls release() to stop
 * playback and reset the last icon.
 */
package com.brirelia.fangwa.ui.commom.adapters;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jaldavik.chaui.util.LogUtil;
import com.jaldavik.chaui.widget.MediaManager;
import com.jakewharton.rxbinding2.view.RxView;
import com.brirelia.fangwa.R;
import com.brirelia.fangwa.bean.LocalOldHourseBean;
import com.brirelia.fangwa.lib.base.BaseQuickAdapter;
import com.brirelia.fangwa.lib.base.BaseViewHolder;
import com.brirelia.fangwa.net.NetUtil;
import com.brirelia.fangwa.net.RequstBean.LocalFollowUpResultBean;
import com.brirelia.fangwa.net.RequstBean.rentmenuresult.AddLocalHouseNewReqBean;
import com.brirelia.fangwa.ui.commom.baseview.BaseFragment;
import com.brirelia.fangwa.ui.commom.widget.RoundImageView;
import com.brirelia.fangwa.ui.localhsmanage.sale.oldhourse.followup.followuphistory.LocalOldFollowUpByIdActivity;
import com.brirelia.fangwa.utils.DensityUtil;
import com.brirelia.fangwa.utils.StringUtil;
import com.brirelia.fangwa.utils.glide.ImageLoadUtils;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

public class HomeAdapterOldFollowup extends BaseQuickAdapter<LocalFollowUpResultBean.FollowUpBean, BaseViewHolder> {
    boolean isAudio;
    ArrayList<LocalOldHourseBean> alist;
    List<AddLocalHouseNewReqBean> data2 = new ArrayList<>();
    BaseFragment mActivity;
    /**
     * Adapter position of the row whose recording is playing, or -1 when none; compared against
     * getAdapterPosition() on every bind and every click.
     */
    int position = -1;
    /**
     * Lookup keyed by a house id's string form, read only by the comparator in sort.
     */
    HashMap<String, LocalOldHourseBean> map = new HashMap<>();
    /**
     * Passed unchanged as the "type" extra when a row's avatar or name is tapped.
     */
    int type;
    /**
     * Icon of the row most recently clicked for playback; kept across binds so the next click or
     * the completion callback can reset that row even after the list has scrolled.
     */
    ImageView ivAudio;

    public HomeAdapterOldFollowup(int layoutResId, List data, BaseFragment activity) {
        super(layoutResId, data);
        mActivity = activity;
    }

    @Override
    public void addData(Collection<? extends LocalFollowUpResultBean.FollowUpBean> newData) {
        super.addData(newData);
    }

    @Override
    public void setNewData(List<LocalFollowUpResultBean.FollowUpBean> data) {
        super.setNewData(data);
    }

    /**
     * Releases MediaManager, switches the last clicked icon and its parent back to the stopped
     * drawables, and clears position so the next bind draws every row as stopped.
     */
    public void release(){
        MediaManager.release();
        if (ivAudio!=null){
            ivAudio.setBackgroundResource(R.drawable.vediostop);
            ((View)ivAudio.getParent()).setBackgroundResource(R.drawable.bg_noplay);
        }
        position = -1;
    }

    /**
     * Formats a number of seconds: 125 gives 2 and 5, returning 2'5" with a double-quote mark; 45
     * gives 0 minutes, so the else branch returns 45 followed by two single quotes.
     */
    public String pase(int times) {
        int mfenzhong = times / 60;
        int miao = times % 60;

        if(mfenzhong>0){
            return mfenzhong + "'" + miao + "\"";
        }else
            return miao+"''";
    }

    /**
     * Reorders the given list in place; a null or empty list returns untouched.
     */
    public void sort(List<LocalOldHourseBean> data) {
        if (data == null || data.size() == 0) {
            return;
        }
        // entries found in the map come first, ordered by descending index
        Collections.sort(data, new Comparator() {
            @Override
            public int compare(Object o1, Object o2) {
                LocalOldHourseBean item1 = (LocalOldHourseBean) o1;
                LocalOldHourseBean item2 = (LocalOldHourseBean) o2;
                LocalOldHourseBean s1 = map.get(item1.getId() + "");
                LocalOldHourseBean s2 = map.get(item2.getId() + "");
                boolean si1 = map != null && s1 != null;
                boolean si2 = map != null && s2 != null;
                if (si1 && si2) {
                    int a1 = s1.getInex();
                    int a2 = s2.getInex();
                    // With indexes 3 for item1 and 5 for item2 this returns 2, so item2 sorts
                    // first.
                    return a2 - a1;
                } else if (si1 && !si2) {
                    return -1;
                } else if (!si1 && si2) {
                    return 1;
                } else {
                    // Two items absent from the map compare equal, and since Collections.sort is
                    // stable they keep their incoming order.
                    return 0;
                }
            }
        });
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isAudio() {
        return isAudio;
    }

    public void setAudio(boolean audio) {
        isAudio = audio;
    }

    @Override
    protected void convert(BaseViewHolder helper, final LocalFollowUpResultBean.FollowUpBean item) {
        helper.setText(R.id.t_house, "跟进房源：" + item.getHouseName());
        helper.setText(R.id.title, item.getUserResponse().getName());
        helper.setText(R.id.t_p, item.getPlatform());
        helper.setText(R.id.t_time, item.getCreateTime());
        TextView title = (TextView) helper.getView(R.id.title);
        RoundImageView img_bg= (RoundImageView) helper.getView(R.id.head);
        // Rounds the avatar with a radius of 55 dp converted to pixels.
        img_bg.setRectAdius(DensityUtil.dip2px(55));
        final TextView tv = (TextView) helper.getView(R.id.t_content);
        LinearLayout lAudio = (LinearLayout) helper.getView(R.id.lAudio);
        // Audio mode passes false for layou11 and true for layou22 to setGone; comment mode passes
        // the reverse.
        if (isAudio) {
            helper.setGone(R.id.layou11, false);
            helper.setGone(R.id.layou22, true);
            final ImageView itv = (ImageView) helper.getView(R.id.ivAudio);
            // talkingTimeLen must be a decimal count of seconds for Integer.valueOf; an empty
            // value shows 0 instead.
            if (!StringUtil.isStringEmpty(item.getTalkingTimeLen())){
                tv.setText(pase(Integer.valueOf(item.getTalkingTimeLen())));
            }else
                tv.setText("0");
            // Views are recycled, so every bind redraws the icon: only the row at position, while
            // the player reports started, gets the running animation, and all other rows get the
            // stopped drawable.
            if (helper.getAdapterPosition() == position) {
                if (MediaManager.isStart()) {
                    itv.setBackgroundResource(R.drawable.audio_animation_list);
                    AnimationDrawable drawable = (AnimationDrawable) itv.getBackground();
                    drawable.start();
                    ((View) itv.getParent()).setBackgroundResource(R.drawable.bg_play);
                } else {
                    itv.setBackgroundResource(R.drawable.vediostop);
                    ((View) itv.getParent()).setBackgroundResource(R.drawable.bg_noplay);
                }
            }else {
                itv.setBackgroundResource(R.drawable.vediostop);
                ((View) itv.getParent()).setBackgroundResource(R.drawable.bg_noplay);
            }
            lAudio.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Resets the previously clicked row first, so at most one icon shows the
                    // playing state.
                    if (ivAudio != null) {
                        ivAudio.setBackgroundResource(R.drawable.vediostop);
                        ((View) ivAudio.getParent()).setBackgroundResource(R.drawable.bg_noplay);
                    }
                    ivAudio = itv;
                    // Release runs on every click before either branch; clicking the row already
                    // at position then only resets its icon and clears position, which acts as a
                    // stop.
                    MediaManager.release();
                    if (helper.getAdapterPosition() != position) {
                        ivAudio.setBackgroundResource(R.drawable.audio_animation_list);
                        ((View) itv.getParent()).setBackgroundResource(R.drawable.bg_play);
                        AnimationDrawable drawable = (AnimationDrawable) ivAudio.getBackground();
                        drawable.start();
                        // The completion callback resets whatever icon ivAudio holds when playback
                        // ends and clears position.
                        MediaManager.playSound(mActivity.getContext(), NetUtil.getMp3(item.getRecUrl()), new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mp) {
                                LogUtil.d("开始播放结束");
                                MediaManager.release();
                                ivAudio.setBackgroundResource(R.drawable.vediostop);
                                ((View) ivAudio.getParent()).setBackgroundResource(R.drawable.bg_noplay);
                                position = -1;
                            }
                        });
                        // Recording the row here lets a rebind restore its animation and lets a
                        // second click on it take the stop branch.
                        position = helper.getAdapterPosition();
                    } else {
                        ivAudio.setBackgroundResource(R.drawable.vediostop);
                        ((View) ivAudio.getParent()).setBackgroundResource(R.drawable.bg_noplay);
                        position = -1;
                    }
                }
            });
        }else {
            helper.setGone(R.id.layou11, true);
            helper.setGone(R.id.layou22, false);
            helper.setText(R.id.t_content2, item.getComment());
            // Comment mode clears position on each bind, so a row from an earlier audio session is
            // not drawn as playing after switching back.
            position=-1;
        }
        ImageView head = (ImageView) helper.getView(R.id.head);
        // isAudio and type are fields read when the click fires, so the extras carry their values
        // at click time, not at bind time.
        RxView.clicks(head).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                Intent intent = new Intent(mActivity.getActivity(), LocalOldFollowUpByIdActivity.class);
                intent.putExtra("id", item.getUserId());
                intent.putExtra("title", item.getUserResponse().getName());
                intent.putExtra("isAudio", isAudio);
                intent.putExtra("type", type);
                mActivity.getActivity().startActivity(intent);
            }
        });
        RxView.clicks(title).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                Intent intent = new Intent(mActivity.getActivity(), LocalOldFollowUpByIdActivity.class);
                intent.putExtra("id", item.getUserId());
                intent.putExtra("type", type);
                intent.putExtra("title", item.getUserResponse().getName());
                intent.putExtra("isAudio", isAudio);
                mActivity.getActivity().startActivity(intent);
            }
        });
        // Loads the avatar from the URL that NetUtil.getPicture builds from the user's head value.
        ImageLoadUtils.getInstance().loadHeadImage(mActivity.getActivity(), head, NetUtil.getPicture(item.getUserResponse().getHead()));

    }
}
