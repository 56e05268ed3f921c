/*
 * Holds a listing's ad tags and derives two things from them: coloured display text and a numeric
 * weight. getTagsSs pads each non-empty tag with spaces and colours the text only when it is one
 * of the three recognised labels, leaving other tags plain. getInex adds up fixed weights for
 * those same labels, so a listing with more or higher labels gets a larger number.
 */
package com.brirelia.fangwa.bean;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import com.brirelia.fangwa.utils.StringUtil;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 置顶，精选，最新 权重优先级：置顶：3，精选：2，最新：1
 * **/
public class ZdBean implements Serializable {
    ArrayList<String> adTags;

    public ArrayList<String> getAdTags() {
        return adTags;
    }

    public void setAdTags(ArrayList<String> adTags) {
        this.adTags = adTags;
    }

    public SpannableStringBuilder getTagsSs() {
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
        // A null or empty list yields an empty builder.
        if (adTags != null && adTags.size() > 0) {
            int i = 0;
            for (String tag : adTags) {
                if (StringUtil.isStringEmpty(tag)) continue;
                String thisTag = " " + tag + " ";
                stringBuilder.append(thisTag);

                SpannableString spannableString = new SpannableString(tag);
                // 添加颜色跨度
                ForegroundColorSpan colorSpan;
                // Labels are matched by exact string equality; any other tag is still appended,
                // but without a colour span.
                if (tag.equals("置顶")) {
                    colorSpan = new ForegroundColorSpan(Color.parseColor("#00baff"));
                    stringBuilder.setSpan(colorSpan, stringBuilder.length() - thisTag.length(), stringBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else if (tag.equals("精选")) {
                    colorSpan = new ForegroundColorSpan(Color.parseColor("#ffcc59"));
                    stringBuilder.setSpan(colorSpan, stringBuilder.length() - thisTag.length(), stringBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else if (tag.equals("最新")) {
                    colorSpan = new ForegroundColorSpan(Color.parseColor("#8cc536"));
                    stringBuilder.setSpan(colorSpan, stringBuilder.length() - thisTag.length(), stringBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                // Adds a separator after every tag except when i has reached the last index, so
                // the last tag normally gets no trailing space. Example: for [置顶, 最新] the result
                // is " 置顶 " + " " + " 最新 ", with both padded tags coloured.
                if (!(i >= (adTags.size()-1))) {
                    stringBuilder.append(" " );
                }
                i++;
            }
        }
        return stringBuilder;
    }

    /**
     * 权重之和
     * 置顶：3，精选：2，最新：1
     */
    public int getInex() {
        // A null or empty list leaves this at 0.
        int index = 0;
        if ( adTags != null && adTags.size()>0){
            // Each occurrence counts, so duplicates add their weight again. Example: [置顶, 精选, 最新]
            // gives 3 + 2 + 1 = 6, and [置顶, 置顶] gives 6.
            for (String tag : adTags) {
                if (tag.equals("置顶")) {
                    index += 3;
                }
                if (tag.equals("精选")) {
                    index += 2;
                }
                if (tag.equals("最新")) {
                    index += 1;
                }

            }
        }

        return index;
    }
}
