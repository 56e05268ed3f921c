/*
 * Extends LeaseHouseBean with a tag builder that always shows the same three fixed labels, each in
 * its own colour.
 */
package com.brirelia.fangwa.bean;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;

import com.brirelia.fangwa.ui.commom.widget.RoundedBackgroundSpan;
import com.brirelia.fangwa.utils.StringUtil;

public class LocalLeaseHouseBean extends LeaseHouseBean {

    /**
     * Clears the inherited tags list and refills it, so afterwards the list itself holds only
     * these three labels. tags must be non-null on entry, since clear runs before the null check.
     */
    public SpannableStringBuilder getTagsSLocal(){
        tags.clear();
        tags.add("急");
        tags.add("顶");
        tags.add("扫");
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
        int i  = 0;
        if(tags!=null&&tags.size()>0){
            for(String tag : tags){
                if(StringUtil.isStringEmpty(tag)){
                    continue;
                }
                String thisTag =" " + tag+" " ;
                stringBuilder.append(thisTag);
                RoundedBackgroundSpan span;
                // Colours cycle by three, one per fixed label. Here white is passed as the second
                // argument, whereas HxHouseBean and KFxqBean pass it first.
                if(i%3==0){
                    span = new RoundedBackgroundSpan(Color.parseColor("#ff4242"),Color.parseColor("#ffffff"));
                }else if(i%3 ==1){
                    span = new RoundedBackgroundSpan(Color.parseColor("#01b2fe"),Color.parseColor("#ffffff"));
                }else if(i%3 ==2){
                    span = new RoundedBackgroundSpan(Color.parseColor("#fcaf01"),Color.parseColor("#ffffff"));
                }else {
                    span = new RoundedBackgroundSpan(Color.parseColor("#fcaf01"),Color.parseColor("#ffffff"));
                }
                stringBuilder.setSpan(span, stringBuilder.length() - thisTag.length(), stringBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE );
                // The list always has exactly three entries at this point, so a space follows the
                // first two labels but not the last.
                if(tags.size()!=3
                        ||i!=tags.size()-1){
                    stringBuilder.append(" ");
                }
                i++;
            }
        }
        return  stringBuilder;
    }
}
