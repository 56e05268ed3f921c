/*
 * Builds display text for a listing's tags: each non-empty tag is padded with one space on each
 * side, given a RoundedBackgroundSpan whose colour pair rotates with the tag's position, and
 * followed by a separator space. getTagsSLocal overwrites the inherited tags list with three fixed
 * labels and then styles them. getTagsS styles the inherited tags followed by getCtags(), using a
 * five-colour rotation and leaving the inherited list unchanged.
 */
package com.brirelia.fangwa.bean;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;

import com.brirelia.fangwa.net.RequstBean.rentmenuresult.AddLocalHouseNewReqBean;
import com.brirelia.fangwa.ui.commom.widget.RoundedBackgroundSpan;
import com.brirelia.fangwa.utils.StringUtil;

import java.util.ArrayList;

public class LocalOldHourseBean extends AddLocalHouseNewReqBean{
    String companyId;

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    /**
     * Mutates the inherited tags list: any earlier contents are cleared, so after this call tags
     * holds exactly these three labels.
     */
    public SpannableStringBuilder getTagsSLocal() {
        tags.clear();
        tags.add("急");
        tags.add("顶");
        tags.add("扫");
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
        // 添加多个不同颜色和背景圆角的文本
        if (tags != null && tags.size() > 0) {
            // Counts only tags that get styled, because empty tags skip the loop body before it is
            // incremented; it picks the colour and decides the trailing space.
            int i = 0;
            for (String tag : tags) {
                if (StringUtil.isStringEmpty(tag)) continue;
                String thisTag = " " + tag + " ";
                stringBuilder.append(thisTag);
                // 添加颜色跨度
                RoundedBackgroundSpan span;
                // With the three fixed labels, i runs 0, 1, 2, so each label gets a different one
                // of the three colour pairs.
                if (i % 3 == 0) {
                    span = new RoundedBackgroundSpan(Color.parseColor("#ff4242"), Color.parseColor("#ffffff"));
                } else if (i % 3 == 1) {
                    span = new RoundedBackgroundSpan(Color.parseColor("#01b2fe"), Color.parseColor("#ffffff"));
                } else if (i % 3 == 2) {
                    span = new RoundedBackgroundSpan(Color.parseColor("#fcaf01"), Color.parseColor("#ffffff"));
                } else {
                    span = new RoundedBackgroundSpan(Color.parseColor("#fcaf01"), Color.parseColor("#ffffff"));
                }
                // The span runs from the start of the padded tag just appended to the current end,
                // so the separator space added afterwards is not styled.
                stringBuilder.setSpan(span, stringBuilder.length() - thisTag.length(), stringBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // 三个标签时最后一个后面不加空格
                if (tags.size() == 3 && i == tags.size() - 1) {
                } else {
                    // For a list of three, the last tag gets no trailing space; for any other
                    // size, every tag including the last is followed by one.
                    stringBuilder.append(" ");
                }
                i++;
            }
        }
        return stringBuilder;
    }

    public SpannableStringBuilder getTagsS() {
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
        // 添加多个不同颜色和背景圆角的文本
        ArrayList<String> t = new ArrayList<>();
        t.addAll(tags);
        // Inherited tags come first and getCtags() follows, so the colour index continues across
        // both lists.
        t.addAll(getCtags());
        if (t.size() > 0) {
            int i = 0;
            for (String tag : t) {
                if (StringUtil.isStringEmpty(tag)) continue;
                String thisTag = " " + tag + " ";
                stringBuilder.append(thisTag);
                // 添加颜色跨度
                RoundedBackgroundSpan span;
                // Five colour pairs repeat in order, so a sixth tag (i = 5) reuses the first pair.
                if (i % 5 == 0) {
                    span = new RoundedBackgroundSpan(Color.parseColor("#ffffff"), Color.parseColor("#01d0bc"));
                } else if (i % 5 == 1) {
                    span = new RoundedBackgroundSpan(Color.parseColor("#ffffff"), Color.parseColor("#ffcc59"));
                } else if (i % 5 == 2) {
                    span = new RoundedBackgroundSpan(Color.parseColor("#ffffff"), Color.parseColor("#00baff"));
                } else if (i % 5 == 3) {
                    span = new RoundedBackgroundSpan(Color.parseColor("#ffffff"), Color.parseColor("#ff5454"));
                } else {
                    span = new RoundedBackgroundSpan(Color.parseColor("#ffffff"), Color.parseColor("#8cc536"));
                }
                stringBuilder.setSpan(span, stringBuilder.length() - thisTag.length(), stringBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // 三个标签时最后一个后面不加空格
                if (t.size() == 3 && i == t.size() - 1) {
                } else {
                    stringBuilder.append(" ");
                }
                i++;
            }
        }
        return stringBuilder;
    }


}
