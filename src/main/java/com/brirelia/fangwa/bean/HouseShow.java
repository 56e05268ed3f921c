/*
 * Static helpers that turn raw listing fields into display text for the bean classes in this
 * package. The private constructor means there are no instances. tags and adTags share one span
 * builder that differs only in palette and color mode. cover and thumbnails pass server paths
 * through NetUtil.getThumbnailPicture.
 */
package com.brirelia.fangwa.bean;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;

import com.brirelia.fangwa.net.NetUtil;
import com.brirelia.fangwa.ui.commom.widget.RoundedBackgroundSpan;
import com.brirelia.fangwa.utils.StringUtil;

import java.util.ArrayList;

/**
 * 房源 beans 共用的显示文字：户型、标签、图片地址。
 */
final class HouseShow {
    /** 五色轮换的标签底色，与 HxHouseBean.getTagsS 一致。 */
    private static final String[] TAG_COLORS = {"#01d0bc", "#ffcc59", "#00baff", "#ff5454", "#8cc536"};
    /** 推广标签（急、顶…）的底色，与 LocalOldHourseBean.getTagsSLocal 一致。 */
    private static final String[] AD_COLORS = {"#ff4242", "#01b2fe", "#fcaf01"};

    private HouseShow() {
    }

    /** "3室2厅1卫"，空的部分略去。 */
    static String room(String room, String hall, String toilet) {
        // Example: room("3", "2", null) gives "3室2厅", and all three empty give "".
        return (StringUtil.isStringEmpty(room) ? "" : (room + "室"))
                + (StringUtil.isStringEmpty(hall) ? "" : (hall + "厅"))
                + (StringUtil.isStringEmpty(toilet) ? "" : (toilet + "卫"));
    }

    /** 房源标签，白字，底色五色轮换。 */
    static SpannableStringBuilder tags(ArrayList<String> tags) {
        return spans(tags, TAG_COLORS, false);
    }

    /** 推广标签，彩字白底，三色轮换。 */
    static SpannableStringBuilder adTags(ArrayList<String> tags) {
        return spans(tags, AD_COLORS, true);
    }

    /**
     * Appends each non-empty tag padded with a space on both sides, then covers that padded text
     * with a rounded span whose color cycles through the palette.
     */
    private static SpannableStringBuilder spans(ArrayList<String> tags, String[] colors, boolean colorText) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (tags == null) {
            return builder;
        }
        int i = 0;
        for (String tag : tags) {
            if (StringUtil.isStringEmpty(tag)) {
                continue;
            }
            // A plain space goes only between tags, so the result never starts with one.
            if (builder.length() > 0) {
                builder.append(" ");
            }
            String thisTag = " " + tag + " ";
            builder.append(thisTag);
            // i counts only tags actually appended, so skipped empty entries do not shift the
            // colors. With five colors, the sixth tag reuses the first.
            int color = Color.parseColor(colors[i % colors.length]);
            int white = Color.parseColor("#ffffff");
            // The two constructor arguments swap places between the two modes.
            RoundedBackgroundSpan span = colorText ? new RoundedBackgroundSpan(color, white) : new RoundedBackgroundSpan(white, color);
            // The span starts where the padded tag began, at the length after appending minus its
            // length. EXCLUSIVE_EXCLUSIVE keeps later appends from growing the span.
            builder.setSpan(span, builder.length() - thisTag.length(), builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            i++;
        }
        return builder;
    }

    /** 列表封面：给定的 url，否则第一张图，都取缩略图地址；没有图时为 null。 */
    static String cover(String url, ArrayList<String> photos) {
        // A non-empty url wins even when photos exist.
        if (!StringUtil.isStringEmpty(url)) {
            return NetUtil.getThumbnailPicture(url);
        }
        // Only the first photo is used; an empty or null list yields null.
        if (photos != null && photos.size() > 0) {
            return NetUtil.getThumbnailPicture(photos.get(0));
        }
        return null;
    }

    /** 每张图的缩略图地址，顺序不变；null 得到空表。 */
    static ArrayList<String> thumbnails(ArrayList<String> photos) {
        ArrayList<String> list = new ArrayList<>();
        if (photos != null) {
            for (String p : photos) {
                list.add(NetUtil.getThumbnailPicture(p));
            }
        }
        return list;
    }

    /** "区-街道"，空的部分略去。 */
    static String place(String district, String street) {
        // Examples: place("A", "B") gives "A-B", place("", "B") gives "B", and both empty give "".
        if (StringUtil.isStringEmpty(district)) {
            return StringUtil.isStringEmpty(street) ? "" : street;
        }
        return StringUtil.isStringEmpty(street) ? district : district + "-" + street;
    }
}
