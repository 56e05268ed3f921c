/*
 * Shows a map around a latitude/longitude passed in the launching Intent and lets the user browse
 * nearby facilities by category. onCreate reads the coordinates and the starting category, draws a
 * centre marker and starts a reverse-geocode that fills the bottom popup. onResume then posts a
 * delayed nearby search for that category. Each tab click re-runs the search with its own keyword,
 * and poiListener redraws the markers. Tapping a marker stores its PoiInfo in po, so the go button
 * opens an external map app for that place rather than for the centre point.
 */
package com.brirelia.fangwa.application;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.location.service.overlayutil.PoiOverlay;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiNearbySearchOption;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.baidu.mapapi.search.poi.PoiSortType;
import com.brirelia.fangwa.R;
import com.brirelia.fangwa.ui.commom.baseview.BaseActivity;
import com.brirelia.fangwa.utils.LogUtil;
import com.brirelia.fangwa.utils.StringUtil;

public class MapActivity extends BaseActivity {

    MapView map;
    BaiduMap mBaiduMap;
    ImageView img0, img1, img2, img3, img4, img5, img6;
    ImageView topbar_back;
    TextView topbar_title, title, address, t0, t1, t2, t3, t4, t5, t6;
    RelativeLayout pop;
    LinearLayout go, layout_tab0, layout_tab1, layout_tab2, layout_tab3, layout_tab4, layout_tab5,
            layout_tab6;
    PoiSearch mPoiSearch;
    /**
     * name is the category searched on every resume and never changes after onCreate. tag is the
     * category chosen most recently, which poiListener reads to pick the marker icon.
     */
    String name, tag = "楼盘";
    /**
     * Boxed values taken from the Intent extras "la" and "lo", which default to 0 when missing.
     * Every search, marker and navigation call reuses them as the centre point.
     */
    Double la, lo;
    /**
     * Null until a result marker is tapped. After that it holds the last tapped place, which the
     * go button navigates to.
     */
    PoiInfo po;

    /**
     * Maps a category label to the marker icon used for that category's results. Any label outside
     * the seven known ones falls back to the generic location icon.
     */
    public int getRes(String s) {
        if (s.equals("楼盘"))
            return R.drawable.map_icon_building;
        else if (s.equals("公交"))
            return R.drawable.map_icon_bus;
        else if (s.equals("学校"))
            return R.drawable.map_icon_school;
        else if (s.equals("餐饮"))
            return R.drawable.map_icon_restaurant;
        else if (s.equals("购物"))
            return R.drawable.map_icon_shopping;
        else if (s.equals("医院"))
            return R.drawable.map_icon_hospital;
        else if (s.equals("银行"))
            return R.drawable.map_icon_bank;
        else
            return R.drawable.newhouse_facilities_location;
    }

    /**
     * First resets all seven tabs to the unselected icon and text colour, then highlights the one
     * matching s and records it in tag. An unknown label leaves every tab unhighlighted. Tab
     * indexes don't follow getRes order: 1 is hospital, 2 bank, 3 shopping, 4 school, 5 restaurant
     * and 6 bus.
     */
    private void seletc(String s) {
        tag = s;
        img0.setImageResource(R.drawable.map_genre_building);
        img1.setImageResource(R.drawable.map_genre_hospital);
        img2.setImageResource(R.drawable.map_genre_bank);
        img3.setImageResource(R.drawable.map_genre_shopping);
        img4.setImageResource(R.drawable.map_genre_school);
        img5.setImageResource(R.drawable.map_genre_restaurant);
        img6.setImageResource(R.drawable.map_genre_bus);
        t0.setTextColor(getResources().getColor(R.color.colorText));
        t1.setTextColor(getResources().getColor(R.color.colorText));
        t2.setTextColor(getResources().getColor(R.color.colorText));
        t3.setTextColor(getResources().getColor(R.color.colorText));
        t4.setTextColor(getResources().getColor(R.color.colorText));
        t5.setTextColor(getResources().getColor(R.color.colorText));
        t6.setTextColor(getResources().getColor(R.color.colorText));

        if (s.equals("楼盘")) {
            img0.setImageResource(R.drawable.map_genre_building1);
            t0.setTextColor(getResources().getColor(R.color.colorPrimary));
        } else if (s.equals("医院")) {
            img1.setImageResource(R.drawable.map_genre_hospital1);
            t1.setTextColor(getResources().getColor(R.color.colorPrimary));
        } else if (s.equals("公交")) {
            img6.setImageResource(R.drawable.map_genre_bus1);
            t6.setTextColor(getResources().getColor(R.color.colorPrimary));
        } else if (s.equals("银行")) {
            img2.setImageResource(R.drawable.map_genre_bank1);
            t2.setTextColor(getResources().getColor(R.color.colorPrimary));
        } else if (s.equals("购物")) {
            img3.setImageResource(R.drawable.map_genre_shopping1);
            t3.setTextColor(getResources().getColor(R.color.colorPrimary));
        } else if (s.equals("餐饮")) {
            img5.setImageResource(R.drawable.map_genre_restaurant1);
            t5.setTextColor(getResources().getColor(R.color.colorPrimary));
        } else if (s.equals("学校")) {
            img4.setImageResource(R.drawable.map_genre_school1);
            t4.setTextColor(getResources().getColor(R.color.colorPrimary));
        }
    }

    /**
     * Selects the tab for name and starts a nearby search around (la, lo) within ra metres,
     * nearest first, first page only. Results arrive asynchronously in poiListener.
     */
    public void se(String name) {
        seletc(name);
        String s = name;
        // The hospital tab is searched with a different keyword than its label. The tab1 click
        // handler does the same.
        if (name.equals("医院"))
            s = "医疗";
        mPoiSearch.searchNearby(new PoiNearbySearchOption().keyword(s)
                .sortType(PoiSortType.distance_from_near_to_far).location(new LatLng(la, lo)).radius(ra)
                .pageNum(0));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map);
        // Missing extras give 0, so the map centres on (0, 0) unless the caller supplies both
        // values.
        la = getIntent().getDoubleExtra("la", 0);
        lo = getIntent().getDoubleExtra("lo", 0);
        name = getIntent().getStringExtra("name");
        getIntent().getIntExtra("po", 1);
        if (StringUtil.isStringEmpty(name))
            name = "楼盘";
        map = (MapView) findViewById(R.id.map);
        mBaiduMap = map.getMap();
        // The first argument is the maximum zoom and the second the minimum, so users can only
        // zoom between levels 15 and 17.
        mBaiduMap.setMaxAndMinZoomLevel(17, 15);
        LatLng ll = new LatLng(la, lo);
        pop = (RelativeLayout) findViewById(R.id.pop);
        // ra is an instance field, so it is already 2000 by the time onCreate runs, even though
        // its declaration sits further down the class.
        showNearbyArea(ll, ra);
        topbar_back = (ImageView) findViewById(R.id.topbar_back);
        topbar_back.setVisibility(View.VISIBLE);
        topbar_title = (TextView) findViewById(R.id.topbar_title);
        topbar_title.setText("周边设施");
        topbar_title.setVisibility(View.VISIBLE);
        topbar_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        title = (TextView) findViewById(R.id.title);
        address = (TextView) findViewById(R.id.address);
        go = (LinearLayout) findViewById(R.id.go);
        // Navigates to the last tapped result if there is one, otherwise to the centre point. The
        // label is whatever the popup title currently shows, which may be the geocoded address or
        // a result's name.
        go.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (MapActivity.this.po != null) {
                        openBaiduNavi(MapActivity.this.po.location.latitude,
                                MapActivity.this.po.location.longitude, title.getText().toString());
                    } else {
                        openBaiduNavi(MapActivity.this.la, MapActivity.this.lo, title.getText().toString());
                    }
                } catch (Exception e) {
                }
            }
        });
        img0 = (ImageView) findViewById(R.id.img0);
        img1 = (ImageView) findViewById(R.id.img1);
        img2 = (ImageView) findViewById(R.id.img2);
        img3 = (ImageView) findViewById(R.id.img3);
        img4 = (ImageView) findViewById(R.id.img4);
        img5 = (ImageView) findViewById(R.id.img5);
        img6 = (ImageView) findViewById(R.id.img6);
        t0 = (TextView) findViewById(R.id.t0);
        t1 = (TextView) findViewById(R.id.t1);
        t2 = (TextView) findViewById(R.id.t2);
        t3 = (TextView) findViewById(R.id.t3);
        t4 = (TextView) findViewById(R.id.t4);
        t5 = (TextView) findViewById(R.id.t5);
        t6 = (TextView) findViewById(R.id.t6);
        layout_tab0 = (LinearLayout) findViewById(R.id.layout_tab0);
        layout_tab1 = (LinearLayout) findViewById(R.id.layout_tab1);
        layout_tab2 = (LinearLayout) findViewById(R.id.layout_tab2);
        layout_tab3 = (LinearLayout) findViewById(R.id.layout_tab3);
        layout_tab4 = (LinearLayout) findViewById(R.id.layout_tab4);
        layout_tab5 = (LinearLayout) findViewById(R.id.layout_tab5);
        layout_tab6 = (LinearLayout) findViewById(R.id.layout_tab6);
        // 定位初始化
        MyLocationData locData = new MyLocationData.Builder().latitude(la).longitude(lo).build();
        layout_tab0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                seletc("楼盘");
                mPoiSearch.searchNearby(new PoiNearbySearchOption().keyword("楼盘")
                        .sortType(PoiSortType.distance_from_near_to_far)
                        .location(new LatLng(MapActivity.this.la, MapActivity.this.lo)).radius(ra)
                        .pageNum(0));
            }
        });
        layout_tab1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                seletc("医院");
                // The keyword differs from the label passed to seletc, exactly as in se for the
                // same category.
                mPoiSearch.searchNearby(new PoiNearbySearchOption().keyword("医疗")
                        .sortType(PoiSortType.distance_from_near_to_far)
                        .location(new LatLng(MapActivity.this.la, MapActivity.this.lo)).radius(ra)
                        .pageNum(0));
            }
        });
        layout_tab2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                seletc("银行");
                mPoiSearch.searchNearby(new PoiNearbySearchOption().keyword("银行")
                        .sortType(PoiSortType.distance_from_near_to_far)
                        .location(new LatLng(MapActivity.this.la, MapActivity.this.lo)).radius(ra)
                        .pageNum(0));
            }
        });
        layout_tab3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                seletc("购物");
                mPoiSearch.searchNearby(new PoiNearbySearchOption().keyword("购物")
                        .sortType(PoiSortType.distance_from_near_to_far)
                        .location(new LatLng(MapActivity.this.la, MapActivity.this.lo)).radius(ra)
                        .pageNum(0));
            }
        });
        layout_tab4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                seletc("学校");
                mPoiSearch.searchNearby(new PoiNearbySearchOption().keyword("学校")
                        .sortType(PoiSortType.distance_from_near_to_far)
                        .location(new LatLng(MapActivity.this.la, MapActivity.this.lo)).radius(ra)
                        .pageNum(0));
            }
        });
        layout_tab5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                seletc("餐饮");
                mPoiSearch.searchNearby(new PoiNearbySearchOption().keyword("餐饮")
                        .sortType(PoiSortType.distance_from_near_to_far)
                        .location(new LatLng(MapActivity.this.la, MapActivity.this.lo)).radius(ra)
                        .pageNum(0));
            }
        });
        layout_tab6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                seletc("公交");
                mPoiSearch.searchNearby(new PoiNearbySearchOption().keyword("公交")
                        .sortType(PoiSortType.distance_from_near_to_far)
                        .location(new LatLng(MapActivity.this.la, MapActivity.this.lo)).radius(ra)
                        .pageNum(0));
            }
        });
        mBaiduMap.setMyLocationEnabled(true);
        mBaiduMap.setMyLocationData(locData);
        // Gives the my-location layer its own icon, separate from the centre marker drawn by
        // showNearbyArea.
        BitmapDescriptor mCurrentMarker = BitmapDescriptorFactory.fromResource(R.drawable.icon_gcoding);
        MyLocationConfiguration config = new MyLocationConfiguration(
                MyLocationConfiguration.LocationMode.NORMAL, true, mCurrentMarker);
        mBaiduMap.setMyLocationConfiguration(config);
        mBaiduMap.setMyLocationEnabled(false);
        ll = new LatLng(la, lo);
        MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(ll);
        mBaiduMap.animateMapStatus(u);
        // 初始化搜索模块，注册事件监听
        mPoiSearch = PoiSearch.newInstance();
        mPoiSearch.setOnGetPoiSearchResultListener(poiListener);
        // Starts the asynchronous address lookup for the centre point. Its result fills title and
        // address and makes the popup visible.
        latlngToAddress(ll);


    }

    @Override
    protected void onResume() {
        super.onResume();
        // The search runs 500 ms after each resume, and always uses name. Returning to this screen
        // therefore switches back to the starting category even if another tab was chosen.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                se(name);
            }
        }, 500);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes any search still waiting to run, so it can't reach mPoiSearch after the search
        // object has been destroyed on the next line.
        handler.removeCallbacksAndMessages(null);
        mPoiSearch.destroy();
        map.onDestroy();
    }


    /**
     * 创建附近区域覆盖物
     * @param latLng
     * @param radius
     */
    public void showNearbyArea(LatLng latLng, int radius) {
        // Adds a marker at latLng using the map_location icon. Callers run this again after each
        // mBaiduMap.clear(), because clearing removes this marker too.
        BitmapDescriptor centerBitmap = BitmapDescriptorFactory.fromResource(R.drawable.map_location);
        MarkerOptions ooMarker = new MarkerOptions().position(latLng).icon(centerBitmap);
// 在 mBaiduMap 上添加 Marker
        mBaiduMap.addOverlay(ooMarker);

        //添加地图点击事件监听
        mBaiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            @Override
            public boolean onMapPoiClick(MapPoi mapPoi) {
                // Returning false leaves taps on the map's built-in POIs to the SDK's default
                // handling.
                return false;
            }

            @Override
            public void onMapClick(LatLng latLng) {


            }
        });
    }

    /**
     * Receives the results of every nearby search. A null or not-found result clears the old
     * markers and keeps only the centre. A successful result draws the new markers with the
     * current tag's icon, routes marker taps to the overlay and zooms to fit them. Any other error
     * code leaves the map as it was.
     */
    OnGetPoiSearchResultListener poiListener = new OnGetPoiSearchResultListener() {
        @Override
        public void onGetPoiResult(PoiResult result) {
            LatLng ll = new LatLng(la, lo);
            if (result == null
                    || result.error == SearchResult.ERRORNO.RESULT_NOT_FOUND) {
                mBaiduMap.clear();
                showNearbyArea(ll, ra);
                return;
            }
            if (result.error == SearchResult.ERRORNO.NO_ERROR) {
                mBaiduMap.clear();
                PoiOverlay overlay = new MyPoiOverlay(mBaiduMap);
                overlay.setRes(getRes(tag));
                mBaiduMap.setOnMarkerClickListener(overlay);
                overlay.setData(result);
                overlay.addToMap();
                overlay.zoomToSpan();
                // Redrawn last because the clear() above also removed the centre marker.
                showNearbyArea(ll, ra);
                return;
            }
        }

        @Override
        public void onGetPoiDetailResult(PoiDetailResult result) {

        }

        @Override
        public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {

        }
    };
    /**
     * Search radius in metres, shared by every nearby search and by showNearbyArea.
     */
    int ra = 2000;

    /**
     * Result overlay whose marker taps update po and fill the popup with the tapped place's name
     * and address.
     */
    private class MyPoiOverlay extends PoiOverlay {

        public MyPoiOverlay(BaiduMap baiduMap) {
            super(baiduMap);
        }

        @Override
        public PoiInfo onPoiClick(int index) {
            // Replaces any earlier selection, so the go button follows the most recently tapped
            // marker.
            po = super.onPoiClick(index);
            pop.setVisibility(View.VISIBLE);
            title.setText(po.name);
            address.setText(po.address);
            return po;
        }
    }

    Handler handler = new Handler();
    String addressss = "";

    /**
     * 用 geo 链接打开地图应用
     */
    private void openBaiduNavi(double la, double lo, String position) {
        // Builds a generic geo: URI so any map app that handles it can open. For example, la=31.2,
        // lo=121.5 and position "A B" give "geo:31.2,121.5?q=A%20B".
        Uri mUri = Uri.parse("geo:" + la + "," + lo + "?q=" + Uri.encode(position));
        Intent mIntent = new Intent(Intent.ACTION_VIEW, mUri);
        startActivityCheckFastClick(mIntent);
    }

    /**
     * 由经纬度反查地址
     */
    private void latlngToAddress(LatLng latlng) {
        LogUtil.error("onGetReverseGeoCodeResult:latlngToAddress:");
        // A new GeoCoder is made for each call and destroyed inside its own callback once the
        // single result has arrived.
        final GeoCoder geoCoder = GeoCoder.newInstance();
        geoCoder.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
            @Override
            public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
            }

            @Override
            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
                LogUtil.error("onGetReverseGeoCodeResult:" + result);
                // On failure the popup is hidden and the title emptied. The go button then passes
                // an empty label if no result has been tapped yet.
                if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
                    //详细地址获取失败
                    pop.setVisibility(View.GONE);
                    title.setText("");
                } else {
                    //详细地址获取成功
                    pop.setVisibility(View.VISIBLE);
                    // The same address string fills both the title and the address line of the
                    // popup.
                    addressss = result.getAddress();
                    title.setText(addressss);
                    address.setText(addressss);
                }
                geoCoder.destroy();
            }
        });
// 发起反地理编码请求(经纬度->地址信息)
        geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(latlng));
    }

}
