package com.brirelia.fangwa.lib.citypicker.bin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.brirelia.fangwa.lib.citypicker.bean.BaseCity;
import com.brirelia.fangwa.lib.citypicker.callback.IOnCityPickerCheckedCallBack;

/**
 * Opens the city list (CityPickerActivity) and reports the city picked:
 * {@code CityPicker.with(context).setUseGpsCity(true).setMaxHistory(6).setOnCityPickerCallBack(cb).open()}.
 * open() shows the located city and the recent picks above the list; openS() shows the list only.
 */
public class CityPicker {
    /** The callback of the picker on screen; one picker shows at a time. */
    private static IOnCityPickerCheckedCallBack pending;

    private final Context context;
    private boolean useGpsCity;
    private int maxHistory;
    private IOnCityPickerCheckedCallBack callBack;

    private CityPicker(Context context) {
        this.context = context;
    }

    public static CityPicker with(Context context) {
        return new CityPicker(context);
    }

    /** Shows the city the location service found (UserCenter's city name) on top. */
    public CityPicker setUseGpsCity(boolean useGpsCity) {
        this.useGpsCity = useGpsCity;
        return this;
    }

    /** How many recent picks to keep and show. */
    public CityPicker setMaxHistory(int maxHistory) {
        this.maxHistory = maxHistory;
        return this;
    }

    public CityPicker setOnCityPickerCallBack(IOnCityPickerCheckedCallBack callBack) {
        this.callBack = callBack;
        return this;
    }

    public void open() {
        start(useGpsCity, maxHistory);
    }

    /** The plain list, without located city and recent picks. */
    public void openS() {
        start(false, 0);
    }

    private void start(boolean gps, int history) {
        pending = callBack;
        Intent intent = new Intent(context, CityPickerActivity.class);
        intent.putExtra(CityPickerActivity.EXTRA_GPS, gps);
        intent.putExtra(CityPickerActivity.EXTRA_MAX_HISTORY, history);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    static void picked(BaseCity city) {
        IOnCityPickerCheckedCallBack callBack = pending;
        pending = null;
        if (callBack != null) {
            callBack.onCityPickerChecked(city);
        }
    }
}
