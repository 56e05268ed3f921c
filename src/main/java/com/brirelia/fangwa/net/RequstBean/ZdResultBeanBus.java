/*
 * Stores a list of BusinessHouseBean under data and declares an inner Item whose adTags are read
 * two ways. getTagsS turns them into colored text, and getInex turns them into a single priority
 * number. Because Item is a non-static inner class, an instance needs an enclosing
 * ZdResultBeanBus. A null or empty adTags gives an empty builder and 0.
 */
package com.brirelia.fangwa.net.RequstBean;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import com.brirelia.fangwa.bean.BusinessHouseBean;
import com.brirelia.fangwa.utils.StringUtil;

import java.util.ArrayList;

public class ZdResultBeanBus extends BaseBean {
    ArrayList<BusinessHouseBean> data;

    public ArrayList<BusinessHouseBean> getData() {
        return data;
    }

    public void setData(ArrayList<BusinessHouseBean> data) {
        this.data = data;
    }

    public class Item {
        String id;

        public SpannableStringBuilder getTagsS() {
            SpannableStringBuilder s = new SpannableStringBuilder();
            if (adTags != null && adTags.size() > 0) {
                int ii=0;
                for (String ss : adTags) {
                    if (StringUtil.isStringEmpty(ss)) continue;
                    // Each kept tag gets a space on both sides, and the span from s.length() -
                    // paddedTag.length() to s.length() covers just that padded piece. For [精选,
                    // 最新], " 精选 " spans 0 to 4, one space is added, and " 最新 " spans 5 to 9.
                    // Unlisted tags stay uncolored.
                    String paddedTag = " " + ss + " ";
                    s.append(paddedTag);
                    SpannableString spannableString = new SpannableString(ss);
                    ForegroundColorSpan colorSpan;
                    if (ss.equals("置顶")) {
                        colorSpan = new ForegroundColorSpan(Color.parseColor("#00baff"));
                        s.setSpan(colorSpan, s.length() - paddedTag.length(), s.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    } else if (ss.equals("精选")) {
                        colorSpan = new ForegroundColorSpan(Color.parseColor("#ffcc59"));
                        s.setSpan(colorSpan, s.length() - paddedTag.length(), s.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    } else if (ss.equals("最新")) {
                        colorSpan = new ForegroundColorSpan(Color.parseColor("#8cc536"));
                        s.setSpan(colorSpan, s.length() - paddedTag.length(), s.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    }
                    // ii counts only appended tags, since empty tags continue before reaching this
                    // line, while the bound uses the whole list size.
                    if (ii<adTags.size()-1) s.append(" ");
                    ii++;
                }
            }
            return s;
        }

        ArrayList<String> adTags;

        // Highest ad tag priority: 3 = 置顶, 2 = 精选, 1 = 最新, 0 = none
        public int getInex() {
            int index = 0;

            // The <= guards mean a tag never lowers index, so the loop yields the highest tag
            // present in any order. For example, [精选, 最新] gives 2, then stays 2. Each element must
            // be non-null because equals is called on it.
            if (adTags != null && adTags.size() > 0) {
                for (String ss : adTags) {
                    if (ss.equals("置顶")) {
                        if (index <= 3) index = 3;
                    }
                    if (ss.equals("精选")) {
                        if (index <= 2) index = 2;
                    }

                    if (ss.equals("最新")) {
                        if (index <= 1) index = 1;
                    }

                }
            }
            return index;
        }
    }
}
