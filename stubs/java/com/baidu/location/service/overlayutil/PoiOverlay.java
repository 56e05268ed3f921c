// Stand-in for the Baidu map demo helper overlayutil.PoiOverlay (not SDK code; written from its callers).
package com.baidu.location.service.overlayutil;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.poi.PoiResult;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Puts the places of a search result on a map, one marker each with the image set by setRes, and
 * turns a tap on one of its markers into onPoiClick with the place's index in the result.
 */
public class PoiOverlay implements BaiduMap.OnMarkerClickListener {

    private final BaiduMap baiduMap;
    private final Map<Marker, Integer> markers = new HashMap<>();
    private PoiResult poiResult;
    private int res;

    public PoiOverlay(BaiduMap baiduMap) {
        this.baiduMap = baiduMap;
    }

    /** Drawable resource of the markers. */
    public void setRes(int res) {
        this.res = res;
    }

    public void setData(PoiResult poiResult) {
        this.poiResult = poiResult;
    }

    /** Adds a marker for every place that has a point. */
    public void addToMap() {
        markers.clear();
        List<PoiInfo> pois = poiResult == null ? null : poiResult.getAllPoi();
        if (pois == null) {
            return;
        }
        for (int i = 0; i < pois.size(); i++) {
            if (pois.get(i).location != null) {
                markers.put(baiduMap.addOverlay(new MarkerOptions().position(pois.get(i).location)
                        .icon(BitmapDescriptorFactory.fromResource(res))), i);
            }
        }
    }

    /** Centres the map on the middle of the markers. */
    public void zoomToSpan() {
        if (markers.isEmpty()) {
            return;
        }
        double south = 90, north = -90, west = 180, east = -180;
        for (Marker marker : markers.keySet()) {
            LatLng p = marker.getPosition();
            south = Math.min(south, p.latitude);
            north = Math.max(north, p.latitude);
            west = Math.min(west, p.longitude);
            east = Math.max(east, p.longitude);
        }
        baiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLng(new LatLng((south + north) / 2, (west + east) / 2)));
    }

    /** The place at index in the result. */
    public PoiInfo onPoiClick(int index) {
        return poiResult.getAllPoi().get(index);
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        Integer index = markers.get(marker);
        if (index == null) {
            return false;
        }
        onPoiClick(index);
        return true;
    }
}
