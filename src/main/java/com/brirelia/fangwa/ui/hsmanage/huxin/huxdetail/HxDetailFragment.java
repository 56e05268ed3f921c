/*
 * Shows one house type: a photo banner, sale status, price, area, description, tags, distribution
 * and direction, plus a strip of the project's other house types. initData reads the HxHouseBean
 * argument and builds the strip at once from its types list. It then asks HxDetailPresent for the
 * full detail. When a non-null detail arrives, showDetail stores it, fills the text views and
 * builds the banner, and the banner callbacks read that stored detail. Tapping a banner image
 * opens PhotoViewActivity, and tapping another type opens a new HxDetailActivity for that type.
 */
package com.brirelia.fangwa.ui.hsmanage.huxin.huxdetail;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jakewharton.rxbinding2.view.RxView;
import com.brirelia.fangwa.R;
import com.brirelia.fangwa.application.MyApp;
import com.brirelia.fangwa.bean.HxHouseBean;
import com.brirelia.fangwa.bean.HxHouseBeanDetail;
import com.brirelia.fangwa.bean.Photo;
import com.brirelia.fangwa.net.NetUtil;
import com.brirelia.fangwa.ui.commom.baseview.BaseFragment;
import com.brirelia.fangwa.ui.commom.photoview.PhotoViewActivity;
import com.brirelia.fangwa.ui.commom.widget.MyBanner;
import com.brirelia.fangwa.utils.DensityUtil;
import com.brirelia.fangwa.utils.banner.BannerUtil;
import com.brirelia.fangwa.utils.banner.adapter.MultipleTypesAdapter;
import com.brirelia.fangwa.utils.banner.indicator.NumIndicator;
import com.brirelia.fangwa.utils.banner.viewholder.ImageHolder;
import com.brirelia.fangwa.utils.glide.ImageLoadUtils;
import com.youth.banner.config.IndicatorConfig;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;

public class HxDetailFragment extends BaseFragment implements HxDetailContract.IHxDetailView  {

    /**
     * Created in initData; it owns the model and drives the progress dialog around each request.
     */
    private HxDetailPresent mainPresent;
    /**
     * Header bean from the arguments. Its id is both the detail request key and the type left out
     * of the strip, and its types list is handed on to sibling screens.
     */
    HxHouseBean nh;
    MyBanner banner;//户型头图

    /**
     * Assigned only in showDetail, with a non-null value. initBanner and the banner click handler
     * read it, so the banner must be built after this is set.
     */
    HxHouseBeanDetail hxHouseBeanDetail;//户型数据

    LinearLayout scrollview;//同户型

    //基本信息
    TextView
            t_saleStatus,//销售状态
            t_detail,//户型描述
            t_titel,//标题
            t_area,//面积

            t_unitprice,//参考均价
            t_chaoxiang,//朝向
            t_fenbu,//分布
            t_tags;

    /**
     * The bundle must hold a serializable HxHouseBean under "data", because initData casts that
     * entry and uses it straight away.
     */
    public static HxDetailFragment newInstance(Bundle args) {
        HxDetailFragment fragment = new HxDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static HxDetailFragment newInstance() {
        return newInstance(null);
    }

    @Override
    public void initData() {
        // Only the id and the types list of this bean are used below. A bean built by the strip's
        // click handler carries just those two.
        nh = (HxHouseBean) getArguments().getSerializable("data");//头部数据
        initDetal(nh);
        // The strip depends only on the header bean, so it appears before the detail request
        // completes and also when that request fails.
        initScrooView(nh.getTypes());

        mainPresent = new HxDetailPresent(this);
        initBack(0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBack();
            }
        });
        initTopBar("户型详情");
        // Passing false makes HxDetailMode call hxDetail rather than myHxDetail. The presenter
        // keeps a progress dialog up until the callback returns.
        mainPresent.requestData(false,nh.getId());
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_detail_hx;
    }

    @Override
    public void initView(View v) {
        t_saleStatus = v.findViewById(R.id.t_saleStatus);
        t_detail = v.findViewById(R.id.t_detail);
        t_titel = v.findViewById(R.id.t_title);
        t_area = v.findViewById(R.id.t_area);
        t_unitprice = v.findViewById(R.id.t_unitprice);
        t_chaoxiang = v.findViewById(R.id.t_chaoxiang);
        t_fenbu = v.findViewById(R.id.t_fenbu);
        scrollview = v.findViewById(R.id.scrollview);
        t_tags = v.findViewById(R.id.t_tags);
        banner = v.findViewById(R.id.myBaner);//头图
        // Sets the banner height to 9/16 of the screen width, giving a 16:9 frame. For example, a
        // 1080 px wide screen gives 1080 / 16 * 9 = 607.5, which the cast truncates to 607 px.
        banner.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (DensityUtil.getScreenWidth() * 1.0 / 16.0 * 9.0)));
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }



    @Override
    public void showDetail(HxHouseBeanDetail hxHouseBeanDetail) {
        // The model reports a failed request as null. In that case the fields and banner keep
        // whatever they showed before.
        if (hxHouseBeanDetail==null)
            return;
        // Must be stored before initBanner, which reads hasVr and getVrUrl from this field rather
        // than from the parameter.
        this.hxHouseBeanDetail = hxHouseBeanDetail;
        initReDtail(hxHouseBeanDetail);
        initBanner(hxHouseBeanDetail.getPhotos());
    }

    public void initBanner(ArrayList<String> list) {
        // The adapter gets the photo URLs after BannerUtil's initList step, together with the VR
        // flag and URL. Each image slot loads the thumbnail form of its URL.
        MultipleTypesAdapter adapter = new MultipleTypesAdapter<String>(getThisFragment(), BannerUtil.getInstance().initList(list), hxHouseBeanDetail.hasVr(), hxHouseBeanDetail.getVrUrl(), banner) {
            @Override
            public void onBindViewM(ImageHolder holder, String data, int position, int size) {
                ImageLoadUtils.getInstance().loadBannerImg(getThisFragment(), holder.imageView, NetUtil.getThumbnailPicture(data));
            }

            @Override
            public void onItemClick(ImageHolder holder, String data, int position, int size) {
                // Guards clicks that could arrive while no detail is stored.
                if (hxHouseBeanDetail == null)
                    return;
                // The viewer receives a single group named "效果图" that holds every detail photo. It
                // opens at the tapped position, with "show" set to false.
                ArrayList<Photo> list = new ArrayList<>();
                Photo pp = new Photo();
                pp.setName("效果图");
                pp.setItems(hxHouseBeanDetail.getPhotos());
                list.add(pp);
                Intent intent = new Intent(getActivity(), PhotoViewActivity.class);
                intent.putExtra("currentPosition", position);
                intent.putExtra("show", false);
                intent.putExtra("data", list);
                startActivityCheckFastClick(intent);
            }

        };
        // Auto-looping is off, the number indicator gets the same VR flag as the adapter, and the
        // indicator sits at the right.
        banner.getBanner()
                .addBannerLifecycleObserver(this)//添加生命周期自动处理解除轮播图
                .setAdapter(adapter, false)
                .isAutoLoop(false)
                .setIndicator(new NumIndicator(getActivity(), hxHouseBeanDetail.hasVr()))
                .setIndicatorGravity(IndicatorConfig.Direction.RIGHT);
    }

    @Override
    public void onBack() {
        // Also wired to the top bar's back button in initData, so both exits close the host
        // activity.
        getActivity().finish();
    }

    private void initDetal(HxHouseBean newHousedeBean) {

    }

    private void initReDtail(HxHouseBeanDetail hxHouseBeanDetail) {
        // The title joins the name and the show-room text with two spaces.
        t_titel.setText(hxHouseBeanDetail.getName()+"  "+hxHouseBeanDetail.getShowRoom());
        t_saleStatus.setText(hxHouseBeanDetail.getSaleStatus());
        // Status decides the styling. "在售" and "售罄" show the average unit price with their own
        // color and background. "待售" shows "价格待定" in place of a price. Any other status leaves the
        // price, color and background untouched.
        if (t_saleStatus.getText().toString().equals("在售")) {
            t_saleStatus.setBackgroundResource(R.drawable.blue_kuan);
            t_unitprice.setText(hxHouseBeanDetail.getAverageUnit());
            t_saleStatus.setTextColor(MyApp.getIns().getResources().getColor(R.color.sale_color));
        } else if (t_saleStatus.getText().toString().equals("售罄")) {
            t_saleStatus.setTextColor(MyApp.getIns().getResources().getColor(R.color.sale_color4));
            t_saleStatus.setBackgroundResource(R.drawable.blue_kuan4);
            t_unitprice.setText(hxHouseBeanDetail.getAverageUnit());
        } else if (t_saleStatus.getText().toString().equals("待售")) {
            t_unitprice.setText("价格待定");
            t_saleStatus.setTextColor(MyApp.getIns().getResources().getColor(R.color.sale_color3));
            t_saleStatus.setBackgroundResource(R.drawable.blue_kuan3);
        }
        t_area.setText(hxHouseBeanDetail.getAreaWithM());
        t_detail.setText(hxHouseBeanDetail.getComment());
        t_tags.setText(hxHouseBeanDetail.getTagsS());
        t_fenbu.setText(hxHouseBeanDetail.getDistribution());
        t_chaoxiang.setText(hxHouseBeanDetail.getDirection());
    }

    @Override
    public void showListProgress(String str) {

    }

    @Override
    public void hideListProgress() {

    }

    //其他户型的滚动试图
    private void initScrooView(ArrayList<HxHouseBean> types) {
        // Clears earlier children so that rebuilding the strip does not stack duplicate items.
        scrollview.removeAllViews();
        final ArrayList<Photo> photos = new ArrayList<>();
        ArrayList<String> urls = new ArrayList<>();
        Photo photo = new Photo();
        photo.setName("户型图");
        int a = types == null ? 0 : types.size();
        if (types != null)
            for (final HxHouseBean h : types) {
                // Compares by id, so every type in the list needs a non-null id. The type
                // currently shown is skipped.
                if (h.getId().equals(nh.getId()))//不显示自己
                    continue;
                urls.add(h.getPhoto());
                View v = LayoutInflater.from(getContext()).inflate(R.layout.hoursetype_item, null, false);
                ImageView img_head = v.findViewById(R.id.img_head);
                TextView t_title = v.findViewById(R.id.t_title);
                TextView t_content = v.findViewById(R.id.t_content);
                TextView t_saleStatus = v.findViewById(R.id.t_saleStatus);
                t_saleStatus.setText(h.getSaleStatus());
                t_saleStatus.setVisibility(View.VISIBLE);
                // Sold-out items here use the "2" color and background, not the "4" pair used in
                // the header. An unrecognized status hides the label with INVISIBLE, which keeps
                // its space in the row.
                if (t_saleStatus.getText().toString().equals("在售")) {
                    t_saleStatus.setBackgroundResource(R.drawable.blue_kuan);
                    t_saleStatus.setTextColor(MyApp.getIns().getResources().getColor(R.color.sale_color));
                } else if (t_saleStatus.getText().toString().equals("售罄")) {
                    t_saleStatus.setTextColor(MyApp.getIns().getResources().getColor(R.color.sale_color2));
                    t_saleStatus.setBackgroundResource(R.drawable.blue_kuan2);
                } else if (t_saleStatus.getText().toString().equals("待售")) {
                    t_saleStatus.setTextColor(MyApp.getIns().getResources().getColor(R.color.sale_color3));
                    t_saleStatus.setBackgroundResource(R.drawable.blue_kuan3);
                } else {
                    t_saleStatus.setVisibility(View.INVISIBLE);
                }

                ImageLoadUtils.getInstance().loadHouseTypeImg(this, img_head, NetUtil.getThumbnailPicture(h.getPhoto()));
                t_title.setText(h.getName());
                // Shows the show-room text, two spaces, then the area with ㎡. For example, an area
                // of 89 ends the line with "89㎡".
                t_content.setText(h.getShowRoom() + "  " + h.getArea() + "㎡");
                scrollview.addView(v);
                // Each click builds a bean holding only the tapped id and the same types list,
                // which is everything initData of the new screen reads. That screen then requests
                // the tapped type's detail and leaves it out of its own strip.
                RxView.clicks(v)
                        .subscribe(new Consumer<Object>() {
                            @Override
                            public void accept(Object o) throws Exception {
                                HxHouseBean hxbean = new HxHouseBean();
                                hxbean.setId(h.getId());
                                hxbean.setTypes(nh.getTypes());
                                Intent tt = new Intent(getActivity(), HxDetailActivity.class);
                                tt.putExtra("data", hxbean);
                                startActivityCheckFastClick(tt);
                            }
                        });
            }
        photo.setItems(urls);
        photos.add(photo);
    }


}
