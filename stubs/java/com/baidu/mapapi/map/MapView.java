// Stand-in for the Baidu Map SDK MapView (native code, not on Maven Central): a plain view holding the map's state, drawing no tiles.
package com.baidu.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The map's view. Rendering is Baidu's native engine, so this view draws nothing; its BaiduMap
 * keeps what is put on the map.
 */
public class MapView extends View {

    private final BaiduMap map = new BaiduMap();

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public BaiduMap getMap() {
        return map;
    }

    /** Resumes the native map's drawing; nothing is drawn here. */
    public void onResume() {
    }

    /** Pauses the native map's drawing. */
    public void onPause() {
    }

    /** Frees the native map; this view holds nothing native. */
    public void onDestroy() {
    }
}
