/*
 * Shows a three-column wheel picker dialog (OptionsPickerView) with a title and forwards the
 * chosen column indexes to a SelectCallBack. The three show overloads differ in colouring and
 * preselection: the first takes colours from app resources and preselects nothing, the second uses
 * fixed hex colours and preselects the first column, and the third uses the same hex colours,
 * preselects all three columns and takes region data as nested lists. Each call builds and shows a
 * new dialog; nothing is kept between calls.
 */
package com.brirelia.fangwa.utils;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.bigkoo.pickerview.OptionsPickerView;
import com.brirelia.fangwa.R;
import com.brirelia.fangwa.bean.PrivoRegionItem;

import java.util.ArrayList;
import java.util.List;

public   class SelectDialogUtil {
    /**
     * Created eagerly; the null check in getInstance only matters if this public field is set to
     * null elsewhere.
     */
    public static SelectDialogUtil ourInstance=new SelectDialogUtil();

    public static SelectDialogUtil getInstance() {
        if (ourInstance==null){
            ourInstance=new SelectDialogUtil();
        }
        return ourInstance;
    }

    private SelectDialogUtil() {
    }
    public <T> void show(String title, Activity context, List<T> a1, List<T> a2, List<T> a3, final SelectCallBack listener){
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(context, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3,View v) {
                listener.onOptionsSelect(options1,options2,options3,v);
            }
        })

                .setTextColorCenter(ContextCompat.getColor(context, R.color.colorPrimary))
                .setTextColorOut(ContextCompat.getColor(context, R.color.colorText))
                .setSubmitColor(ContextCompat.getColor(context, R.color.colorPrimary))
                .setCancelColor(ContextCompat.getColor(context, R.color.colorText))
                .setTitleText(title)
                .build();

        pvOptions.setPicker( a1, a2, a3);
        pvOptions.show();
    }


    /**
     * position picks the row highlighted at first in the first column, e.g. 2 opens with the third
     * a1 entry selected.
     */
    public <T> void show(int position, String title, Activity context, List<T> a1, List<T> a2, List<T> a3, final SelectCallBack listener){

        OptionsPickerView pvOptions = new OptionsPickerView.Builder(context, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3,View v) {
                listener.onOptionsSelect(options1,options2,options3,v);
            }
        })
                .setTextColorCenter(Color.parseColor("#51cac3"))
                .setTextColorOut(Color.parseColor("#9b9b9b"))
                .setSubmitColor(Color.parseColor("#51cac3"))
                .setCancelColor(Color.parseColor("#9b9b9b"))
                .setTitleText(title)
                .setSelectOptions(position)
                .build();

        pvOptions.setPicker(a1,a2,a3);
        pvOptions.show();
    }
    /**
     * The nested types give one second-column list per a1 entry and one third-column list per
     * second-column entry, so a2 and a3 line up index for index with a1; position, position2 and
     * position3 are the starting rows in each column.
     */
    public <T> void show(int position, int position2, int position3, String title, Activity context, ArrayList<PrivoRegionItem> a1, ArrayList<ArrayList<String>> a2, ArrayList<ArrayList<ArrayList<String>>> a3, final SelectCallBack listener){

        OptionsPickerView pvOptions = new OptionsPickerView.Builder(context, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3,View v) {
                listener.onOptionsSelect(options1,options2,options3,v);
            }
        })
                .setTextColorCenter(Color.parseColor("#51cac3"))
                .setTextColorOut(Color.parseColor("#9b9b9b"))
                .setSubmitColor(Color.parseColor("#51cac3"))
                .setCancelColor(Color.parseColor("#9b9b9b"))
                .setTitleText(title)
                .setSelectOptions(position,position2,position3)
                .build();
        pvOptions.setPicker(a1,a2,a3);
        pvOptions.show();
    }

    /**
     * Receives the selected indexes into the first, second and third option lists, plus the view
     * the picker passes along.
     */
    public interface SelectCallBack{
        void onOptionsSelect(int options1, int options2, int options3,View v);
    }
}
