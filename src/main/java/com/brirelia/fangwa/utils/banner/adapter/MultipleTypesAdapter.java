/*
 * Base banner adapter whose pages are image URLs, with an optional leading VR page and an empty
 * placeholder. The constructor rewrites the adapter's list so page 0 repeats the first image when
 * vr is set, or holds NetUtil's empty URL when there are no images. It also wires the VR and photo
 * tab buttons of MyBanner to jump pages and toggle labels. Subclasses supply image loading and tap
 * handling through ILoadImage; onBindView calls them and shifts tap positions back so they match
 * the caller's own list.
 */
package com.brirelia.fangwa.utils.banner.adapter;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brirelia.fangwa.R;
import com.brirelia.fangwa.net.NetUtil;
import com.brirelia.fangwa.ui.commom.baseview.BaseFragment;
import com.brirelia.fangwa.ui.commom.widget.MyBanner;
import com.brirelia.fangwa.ui.web.VRActivity;
import com.brirelia.fangwa.utils.banner.viewholder.ImageHolder;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.listener.OnPageChangeListener;
import com.youth.banner.util.BannerUtils;

import java.util.ArrayList;

/**
 * BannerAdapter范型需要两个类型，一个是List<T>的类型，一个是ViewHolder<VH>,ViewHolder需要继承自RecyclerView.ViewHolder
 *
 */
public abstract class MultipleTypesAdapter<T> extends BannerAdapter<T, ImageHolder> implements ILoadImage<T, RecyclerView.ViewHolder> {
    boolean vr;
    String vrUrl;
    BaseFragment activity;
    LinearLayout s_vr;
    TextView t_vr;
    TextView t_p;
    TextView t_vrb;
    TextView t_pb;
    /**
     * True only when vr is off and no images were given; taps on the placeholder page are then
     * ignored.
     */
    boolean  empty;
    public MultipleTypesAdapter(BaseFragment activity, ArrayList<T> mDatas, boolean vr, String vrurl, MyBanner mbanner) {
        super(mDatas);
        this.vr=vr;
        this.vrUrl=vrurl;
        this.activity=activity;
        s_vr=mbanner.getS_vr();
        t_vr=mbanner.getT_vr();
        t_p=mbanner.getT_p();
        t_vrb=mbanner.getT_vrb();
        t_pb=mbanner.getT_pb();
        empty=false;
        // Unchecked cast: the list items are treated as String urls whatever T is. The adapter's own
        // copy is edited (super copies mDatas into it, or starts it empty for null).
        ArrayList<String>list=(ArrayList<String>)this.mDatas;
        if (vr){
            // the first page shows the VR entry
            if (list!=null&&list.size()>0){
                // Duplicates the first URL as the VR page: [a, b] becomes [a, a, b], so page 0
                // opens the VR view and pages 1 and 2 show a and b.
                list.add(0,list.get(0));
            }else {
                list.add(0, NetUtil.getEmptyUrl());

            }
            // The tab strip appears only when at least one real image follows the VR page; a
            // VR-only banner of size 1 hides it.
            if (list!=null&&list.size()>1){
                s_vr.setVisibility(View.VISIBLE);
            }else {

                s_vr.setVisibility(View.GONE);
            }


        }else {
            if (list==null||list.size()==0){
                empty=true;
                list.add(0, NetUtil.getEmptyUrl());
            }
            s_vr.setVisibility(View.GONE);

        }
        t_vrb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkd(true);
                mbanner.getBanner().setCurrentItem(0,true);

            }
        });
        t_pb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                checkd(false);
                // Page 1 is the first real image whenever the VR page exists.
                mbanner.getBanner().setCurrentItem(1,true);
            }
        });
        mbanner.getBanner().addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the labels in step when the user swipes instead of tapping a tab.
                if (vr&&position==0){
                    checkd(true);
                }else {
                    checkd(false);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * true shows the VR label and hides the photo label; false does the reverse.
     */
    public void checkd(boolean check){
        if (!check){
            t_p.setVisibility(View.VISIBLE);
            t_vr.setVisibility(View.GONE);
        }else {
            t_p.setVisibility(View.GONE);
            t_vr.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public ImageHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new ImageHolder(BannerUtils.getView(parent, R.layout.banner_image));
    }

    @Override
    public void onBindView(final ImageHolder holder, T data, final int position, final int size) {
        onBindViewM(holder,data,position,size);
        holder.showVr(vr,position);
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (vr&&position==0){

                    // The VR page opens VRActivity with vrUrl under the "data" extra instead of
                    // calling onItemClick.
                    Intent intent=new Intent(activity.getActivity(), VRActivity.class);
                    intent.putExtra("data",vrUrl);
                    activity.startActivityCheckFastClick(intent);
                }else if(!empty){
                    // With vr set the VR page shifts everything by one, so page 2 of [a, a, b]
                    // reports index 1, the position of b in the caller's list.
                    onItemClick(holder,data,vr?position-1:position,size);

                }
            }
        });

    }
}
