/*
 * Binds follow-up records into list rows, showing either a playable recording with its length or
 * the written comment, depending on isAudio. Playback state lives in position and ivAudio, which
 * every row's click handler, the completion callback and release() share. Because of this, only
 * one row is drawn as playing at a time, and a recycled row is redrawn to match. The avatar is
 * only rounded and loaded, and no tap handlers are attached to it or to the name.
 */
package com.brirelia.fangwa.ui.commom.adapters;

import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jaldavik.chaui.util.LogUtil;
import com.jaldavik.chaui.widget.MediaManager;
import com.brirelia.fangwa.R;
import com.brirelia.fangwa.bean.LocalOldHourseBean;
import com.brirelia.fangwa.lib.base.BaseQuickAdapter;
import com.brirelia.fangwa.lib.base.BaseViewHolder;
import com.brirelia.fangwa.net.NetUtil;
import com.brirelia.fangwa.net.RequstBean.LocalFollowUpResultBean;
import com.brirelia.fangwa.net.RequstBean.rentmenuresult.AddLocalHouseNewReqBean;
import com.brirelia.fangwa.ui.commom.baseview.BaseFragment;
import com.brirelia.fangwa.ui.commom.widget.RoundImageView;
import com.brirelia.fangwa.utils.DensityUtil;
import com.brirelia.fangwa.utils.StringUtil;
import com.brirelia.fangwa.utils.glide.ImageLoadUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

public class HomeAdapterOldFollowupH extends BaseQuickAdapter<LocalFollowUpResultBean.FollowUpBean, BaseViewHolder> {
    boolean isAudio;
    ArrayList<LocalOldHourseBean> alist;
    List<AddLocalHouseNewReqBean> data2 = new ArrayList<>();
    BaseFragment mActivity;
    /**
     * Keys are house ids as strings; sort looks items up here to decide their order.
     */
    HashMap<String, LocalOldHourseBean> map = new HashMap<>();
    /**
     * -1 means no row is playing; otherwise this is the adapter position of the playing row.
     */
    int position = -1;
    int type;
    /**
     * Last icon clicked; the next click, the completion callback and release() reset this view
     * rather than the current row's.
     */
    ImageView ivAudio;

    public HomeAdapterOldFollowupH(int layoutResId, List data, BaseFragment activity) {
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
     * Sorts the list in place and returns at once for null or empty input.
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
                    // Example: indexes 7 for item1 and 2 for item2 give -5, so item1 precedes
                    // item2.
                    return a2 - a1;
                } else if (si1 && !si2) {
                    return -1;
                } else if (!si1 && si2) {
                    return 1;
                } else {
                    // Unmapped pairs tie, and the stable Collections.sort leaves them in their
                    // original order.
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

    /**
     * Stops the shared player and returns the last clicked icon and its container to the stopped
     * look; position becomes -1 so later binds draw no row as playing.
     */
    public void release() {
        MediaManager.release();
        if (ivAudio != null) {
            ivAudio.setBackgroundResource(R.drawable.vediostop);
            ((View) ivAudio.getParent()).setBackgroundResource(R.drawable.bg_noplay);
        }
        position = -1;
    }

    public boolean isAudio() {
        return isAudio;
    }

    public void setAudio(boolean audio) {
        isAudio = audio;
    }

    /**
     * Splits seconds into minutes and remainder: 61 yields 1'1", while 59 has zero minutes and
     * yields 59 followed by two single quotes.
     */
    public String pase(int times) {
        int mfenzhong = times / 60;
        int miao = times % 60;

        if (mfenzhong > 0) {
            return mfenzhong + "'" + miao + "\"";
        } else
            return miao + "''";
    }

    @Override
    protected void convert(BaseViewHolder helper, final LocalFollowUpResultBean.FollowUpBean item) {
        helper.setText(R.id.t_house, "跟进房源：" + item.getHouseName());
        helper.setText(R.id.title, item.getUserResponse().getName());
        helper.setText(R.id.t_p, item.getPlatform());
        helper.setText(R.id.t_time, item.getCreateTime());
        TextView tv = (TextView) helper.getView(R.id.t_content);
        LinearLayout lAudio = (LinearLayout) helper.getView(R.id.lAudio);
        RoundImageView img_bg= (RoundImageView) helper.getView(R.id.head);
        // The radius is 55 dp, converted to pixels.
        img_bg.setRectAdius(DensityUtil.dip2px(55));
        final ImageView head = (ImageView) helper.getView(R.id.head);

        if (isAudio) {
            final ImageView itv = (ImageView) helper.getView(R.id.ivAudio);
            // setGone receives true for layou22 and false for layou11 here, and the reverse in the
            // comment branch.
            helper.setGone(R.id.layou22, true);
            helper.setGone(R.id.layou11, false);
            // A non-empty talkingTimeLen is parsed as decimal seconds; an empty value shows "0".
            if (!StringUtil.isStringEmpty(item.getTalkingTimeLen())){
                tv.setText(pase(Integer.valueOf(item.getTalkingTimeLen())));
            }else
                tv.setText("0");
            // Recycled views keep old drawables, so each bind sets the icon explicitly: it is
            // animated only for the row at position while MediaManager.isStart() holds.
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
            } else {
                itv.setBackgroundResource(R.drawable.vediostop);
                ((View) itv.getParent()).setBackgroundResource(R.drawable.bg_noplay);
            }
            lAudio.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The previous row is reset before itv is adopted, so switching rows never
                    // leaves two icons animated.
                    if (ivAudio != null) {
                        ivAudio.setBackgroundResource(R.drawable.vediostop);
                        ((View) ivAudio.getParent()).setBackgroundResource(R.drawable.bg_noplay);
                    }
                    ivAudio = itv;
                    MediaManager.release();
                    // A click on a different row starts playback of NetUtil.getMp3 applied to the
                    // record's URL; a click on the row at position only resets it, since release
                    // has already run.
                    if (helper.getAdapterPosition() != position) {
                        ivAudio.setBackgroundResource(R.drawable.audio_animation_list);
                        ((View) itv.getParent()).setBackgroundResource(R.drawable.bg_play);
                        AnimationDrawable drawable = (AnimationDrawable) ivAudio.getBackground();
                        drawable.start();
                        MediaManager.playSound(mActivity.getContext(), NetUtil.getMp3(item.getRecUrl()), new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mp) {
                                // Runs when playback ends: releases the player, resets ivAudio as
                                // it stands at that moment, and clears position.
                                LogUtil.d("开始播放结束");
                                MediaManager.release();
                                ivAudio.setBackgroundResource(R.drawable.vediostop);
                                ((View) ivAudio.getParent()).setBackgroundResource(R.drawable.bg_noplay);
                                position = -1;
                            }
                        });
                        position = helper.getAdapterPosition();
                    } else {
                        ivAudio.setBackgroundResource(R.drawable.vediostop);
                        ((View) ivAudio.getParent()).setBackgroundResource(R.drawable.bg_noplay);
                        position = -1;
                    }
                }
            });
        } else {
            helper.setGone(R.id.layou11, true);
            helper.setGone(R.id.layou22, false);
            // Clearing position here means that switching out of audio mode forgets the playing
            // row.
            position=-1;
            helper.setText(R.id.t_content2, item.getComment());
        }
        // The avatar URL comes from NetUtil.getPicture applied to the user's head field.
        ImageLoadUtils.getInstance().loadHeadImage(mActivity.getActivity(), head, NetUtil.getPicture(item.getUserResponse().getHead()));

    }
}
