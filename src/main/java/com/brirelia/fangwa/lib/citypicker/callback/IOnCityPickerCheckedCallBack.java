/*
 * Receives the city tapped in CityPickerActivity, at most once per opened picker.
 */
package com.brirelia.fangwa.lib.citypicker.callback;

import com.brirelia.fangwa.lib.citypicker.bean.BaseCity;

public interface IOnCityPickerCheckedCallBack {
    void onCityPickerChecked(BaseCity city);
}
