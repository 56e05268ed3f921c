// Stand-in for yanzhenjie recyclerview-swipe 1.1.4 SwipeMenuItem (the artifact is built on the support RecyclerView).
package com.yanzhenjie.recyclerview.swipe;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;

/**
 * One button of a swipe menu: its text, colours and size (WRAP_CONTENT unless set).
 */
public class SwipeMenuItem {

    private final Context mContext;
    private String text;
    private int textColor = Color.BLACK;
    private int backgroundColor = Color.TRANSPARENT;
    /**
     * No setter changes this here, so every item wraps its text; the library's SwipeMenuItem also
     * has setWidth.
     */
    private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int height = ViewGroup.LayoutParams.WRAP_CONTENT;

    public SwipeMenuItem(Context context) {
        mContext = context;
    }

    public SwipeMenuItem setText(String text) {
        this.text = text;
        return this;
    }

    public SwipeMenuItem setTextColor(int color) {
        this.textColor = color;
        return this;
    }

    public SwipeMenuItem setBackgroundColor(int color) {
        this.backgroundColor = color;
        return this;
    }

    public SwipeMenuItem setHeight(int height) {
        this.height = height;
        return this;
    }

    Context getContext() {
        return mContext;
    }

    String getText() {
        return text;
    }

    int getTextColor() {
        return textColor;
    }

    int getBackgroundColor() {
        return backgroundColor;
    }

    int getWidth() {
        return width;
    }

    int getHeight() {
        return height;
    }
}
