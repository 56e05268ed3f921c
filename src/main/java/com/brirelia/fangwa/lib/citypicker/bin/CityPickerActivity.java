/*
 * Builds the picker screen from its intent and shows it in one ListView. It can add a located-city
 * section, then a recent-picks section read from SharedPreferences, then the fixed CITIES table
 * grouped by initial. All of these are flattened into rows of header strings and BaseCity items
 * for one adapter. Tapping a city row runs pick, which saves it to the history when a limit was
 * given, hands it to CityPicker.picked and closes the screen. The history limit from the intent
 * governs both reading and writing the saved list.
 */
package com.brirelia.fangwa.lib.citypicker.bin;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.brirelia.fangwa.R;
import com.brirelia.fangwa.application.UserCenter;
import com.brirelia.fangwa.lib.citypicker.bean.BaseCity;
import com.brirelia.fangwa.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The city list of CityPicker: the located city and the recent picks when asked for, then the
 * cities under their pinyin initials. A tap on a city reports it and closes the list.
 */
public class CityPickerActivity extends AppCompatActivity {
    /**
     * Intent keys written by CityPicker.start and read in onCreate.
     */
    static final String EXTRA_GPS = "gps";
    static final String EXTRA_MAX_HISTORY = "maxHistory";
    /**
     * SharedPreferences file and key of the history, stored as one string of name,reid pairs
     * joined by ';', newest first.
     */
    private static final String SP = "citypicker";
    private static final String KEY_HISTORY = "history";

    /** The cities offered: pinyin initial, name, region id (administrative division code). */
    static final String[][] CITIES = {
            {"B", "北京", "110100"}, {"C", "长春", "220100"}, {"C", "长沙", "430100"},
            {"C", "成都", "510100"}, {"C", "重庆", "500100"}, {"D", "大连", "210200"},
            {"D", "东莞", "441900"}, {"F", "佛山", "440600"}, {"F", "福州", "350100"},
            {"G", "广州", "440100"}, {"G", "贵阳", "520100"}, {"H", "哈尔滨", "230100"},
            {"H", "海口", "460100"}, {"H", "杭州", "330100"}, {"H", "合肥", "340100"},
            {"H", "呼和浩特", "150100"}, {"J", "济南", "370100"}, {"K", "昆明", "530100"},
            {"L", "拉萨", "540100"}, {"L", "兰州", "620100"}, {"N", "南昌", "360100"},
            {"N", "南京", "320100"}, {"N", "南宁", "450100"}, {"N", "宁波", "330200"},
            {"Q", "青岛", "370200"}, {"S", "上海", "310100"}, {"S", "深圳", "440300"},
            {"S", "沈阳", "210100"}, {"S", "石家庄", "130100"}, {"S", "苏州", "320500"},
            {"T", "太原", "140100"}, {"T", "天津", "120100"}, {"W", "乌鲁木齐", "650100"},
            {"W", "无锡", "320200"}, {"W", "武汉", "420100"}, {"X", "厦门", "350200"},
            {"X", "西安", "610100"}, {"X", "西宁", "630100"}, {"Y", "银川", "640100"},
            {"Z", "郑州", "410100"},
    };

    /**
     * 0 when the extra is absent, as with openS; at 0 readHistory returns nothing and pick saves
     * nothing.
     */
    private int maxHistory;
    /** Section titles (String) and cities (BaseCity), in list order. */
    private final List<Object> rows = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.citypicker_activity);
        maxHistory = getIntent().getIntExtra(EXTRA_MAX_HISTORY, 0);
        findViewById(R.id.citypicker_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The located name comes from UserCenter; an empty one adds a plain String row, which the
        // adapter draws as a header and so can't be tapped.
        if (getIntent().getBooleanExtra(EXTRA_GPS, false)) {
            String located = UserCenter.getOurInstance().getCityName();
            rows.add("定位城市");
            if (StringUtil.isStringEmpty(located)) {
                rows.add("未能定位");
            } else {
                rows.add(find(located));
            }
        }
        List<BaseCity> history = readHistory();
        if (maxHistory > 0 && !history.isEmpty()) {
            rows.add("最近访问");
            rows.addAll(history);
        }
        String letter = null;
        for (String[] city : CITIES) {
            // CITIES must stay sorted by initial: a header is added whenever the initial differs
            // from the previous entry's, so B, C, C gives headers B and C once each, while an
            // entry out of place would repeat its letter.
            if (!city[0].equals(letter)) {
                letter = city[0];
                rows.add(letter);
            }
            rows.add(new BaseCity(city[1], city[2]));
        }
        ((ListView) findViewById(R.id.citypicker_list)).setAdapter(new RowAdapter());
    }

    /** The listed city whose name matches the located one ("北京市" is 北京), else the name alone. */
    private static BaseCity find(String name) {
        for (String[] city : CITIES) {
            // Prefix match in table order, so a located 北京市 maps to 北京 with 110100; the first
            // listed city whose name begins the located name wins.
            if (name.startsWith(city[1])) {
                return new BaseCity(city[1], city[2]);
            }
        }
        // An unlisted city keeps its full name with an empty reid, which the history format can
        // store and read back.
        return new BaseCity(name, "");
    }

    private void pick(BaseCity city) {
        // History is written first, then picked hands the city to the waiting callback and clears
        // it, then the screen closes.
        if (maxHistory > 0) {
            saveHistory(city);
        }
        CityPicker.picked(city);
        finish();
    }

    private List<BaseCity> readHistory() {
        List<BaseCity> list = new ArrayList<>();
        String saved = getSharedPreferences(SP, MODE_PRIVATE).getString(KEY_HISTORY, "");
        // An empty stored string splits to one empty item of one part, so it yields no cities; the
        // -1 limit keeps a trailing empty reid, so an item like "name," still gives two parts. The
        // list is capped at maxHistory.
        for (String item : saved.split(";")) {
            String[] parts = item.split(",", -1);
            if (parts.length == 2 && list.size() < maxHistory) {
                list.add(new BaseCity(parts[0], parts[1]));
            }
        }
        return list;
    }

    /** The pick goes first; an earlier pick of the same city and the oldest beyond the limit go. */
    private void saveHistory(BaseCity city) {
        StringBuilder saved = new StringBuilder(city.getCityName() + "," + city.getReid());
        int count = 1;
        // readHistory already caps at maxHistory; count starts at 1 for the new pick and the loop
        // stops once the total reaches the limit. With 上海;北京;广州 saved and a limit of 3, picking 北京
        // stores 北京;上海;广州: the old 北京 is skipped and 广州 still fits.
        for (BaseCity old : readHistory()) {
            if (count >= maxHistory) {
                break;
            }
            if (!old.getCityName().equals(city.getCityName())) {
                saved.append(';').append(old.getCityName()).append(',').append(old.getReid());
                count++;
            }
        }
        SharedPreferences.Editor editor = getSharedPreferences(SP, MODE_PRIVATE).edit();
        // apply writes to disk in the background but updates the in-memory value at once, so the
        // next readHistory sees it.
        editor.putString(KEY_HISTORY, saved.toString()).apply();
    }

    private int dp(float value) {
        // Converts dp to pixels and truncates: 12dp at density 1.5 gives 18 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private class RowAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return rows.size();
        }

        @Override
        public Object getItem(int position) {
            return rows.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getViewTypeCount() {
            // Two view types, headers (0) and cities (1), so ListView only recycles a row into a
            // row of the same kind.
            return 2;
        }

        @Override
        public int getItemViewType(int position) {
            return rows.get(position) instanceof BaseCity ? 1 : 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Every property below is set on each call because a recycled TextView still carries
            // the values of the row it showed before.
            TextView text = convertView instanceof TextView ? (TextView) convertView : new TextView(CityPickerActivity.this);
            final Object row = rows.get(position);
            if (row instanceof BaseCity) {
                text.setText(((BaseCity) row).getCityName());
                text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                text.setTextColor(Color.parseColor("#333333"));
                text.setBackgroundColor(Color.WHITE);
                text.setPadding(dp(16), dp(12), dp(16), dp(12));
                // row is final so the listener captures this row's city; the new listener replaces
                // the one left from the recycled row.
                text.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pick((BaseCity) row);
                    }
                });
            } else {
                text.setText((String) row);
                text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                text.setTextColor(Color.parseColor("#999999"));
                text.setBackgroundColor(Color.parseColor("#F2F2F2"));
                text.setPadding(dp(16), dp(4), dp(16), dp(4));
                // Clears any listener so that a header row never picks a city.
                text.setOnClickListener(null);
            }
            // ListView expects AbsListView.LayoutParams on its children; rows fill the width and
            // wrap their height.
            text.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return text;
        }
    }
}
