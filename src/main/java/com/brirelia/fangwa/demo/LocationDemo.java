/*
 * Lets the user pick a point on a map and returns it to the activity that started this one.
 * onCreate wires three handlers that share la, lo and edt_address. A map tap stores the
 * coordinates, draws a single marker and starts a reverse geocode. The geocode callback writes the
 * found address into the editable box. The confirm button checks that the box is not blank and
 * packs the values into the result. The map view and the geocoder follow the activity's lifecycle
 * through the overridden callbacks.
 */
package com.brirelia.fangwa.demo;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.brirelia.fangwa.R;
import com.brirelia.fangwa.ui.commom.baseview.BaseActivity;
import com.brirelia.fangwa.utils.StringUtil;
import com.brirelia.fangwa.utils.ToastUtil;

/**
 * The map picker the listing forms open for a result: a tap on the map marks the point and looks
 * up its address, which can be edited; 确定 returns result code 111 with la, lo and address.
 */
public class LocationDemo extends BaseActivity {
    MapView mapView;
    EditText edt_address;
    GeoCoder geoCoder;
    /**
     * Holds the coordinates of the last tap. Both stay 0.0 until the first tap and are returned as
     * they stand when the user confirms.
     */
    double la, lo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_location_demo);
        initTopBar("选择位置");
        initBack(0, v -> finish());
        mapView = findViewById(R.id.bmapView);
        edt_address = findViewById(R.id.edt_address);
        // One geocoder serves every tap, and it is released in onDestroy.
        geoCoder = GeoCoder.newInstance();
        geoCoder.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
            @Override
            public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
            }

            @Override
            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
                // On any error the address box keeps whatever text it already had.
                if (result.error == SearchResult.ERRORNO.NO_ERROR) {
                    edt_address.setText(result.getAddress());
                }
            }
        });
        BaiduMap map = mapView.getMap();
        map.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng point) {
                la = point.latitude;
                lo = point.longitude;
                // Removes earlier overlays so only the latest tap shows a marker.
                map.clear();
                map.addOverlay(new MarkerOptions().position(point).icon(BitmapDescriptorFactory.fromResource(R.drawable.agent_house_look)));
                // The lookup runs asynchronously, and the box changes only when
                // onGetReverseGeoCodeResult runs.
                geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(point));
            }

            @Override
            public boolean onMapPoiClick(MapPoi poi) {
                // Taps on a point of interest do nothing here, because only onMapClick records a
                // location.
                return false;
            }
        });
        findViewById(R.id.t_ok).setOnClickListener(v -> {
            // Only the trimmed address text is checked. A blank box keeps the picker open and
            // shows a toast.
            String address = edt_address.getText().toString().trim();
            if (StringUtil.isStringEmpty(address)) {
                ToastUtil.showToast(this, "请选择位置");
                return;
            }
            Intent data = new Intent();
            data.putExtra("la", la);
            data.putExtra("lo", lo);
            data.putExtra("address", address);
            // The caller reads these values back by the extras keys la, lo and address, so those
            // keys must match.
            setResult(111, data);
            finish();
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The map view does not follow the activity by itself and has to be told of each step.
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        // Pauses the map before the activity, the reverse of the order used in onResume.
        mapView.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Releases both objects created in onCreate. Neither is used again after this.
        geoCoder.destroy();
        mapView.onDestroy();
        super.onDestroy();
    }
}
