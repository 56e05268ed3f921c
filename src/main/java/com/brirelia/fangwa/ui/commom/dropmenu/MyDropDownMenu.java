package com.brirelia.fangwa.ui.commom.dropmenu;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.PathShape;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * A filter bar over a list: a row of tab headers, and below it the list (the content view). A tap
 * on a header opens that tab's popup view over the list, behind which a dark mask closes the menu
 * when tapped; a second tap on the same header closes it, a tap on another header switches.
 */
public class MyDropDownMenu extends LinearLayout {

    private static final int TEXT_COLOR = Color.parseColor("#333333");
    private static final int TEXT_SELECTED_COLOR = Color.parseColor("#13c4b1");
    private static final int MASK_COLOR = Color.parseColor("#88000000");
    /** A popup takes at most this part of the list's height. */
    private static final float MENU_HEIGHT_PERCENT = 0.7f;

    private final LinearLayout tabMenuView;
    private final FrameLayout containerView;
    private final FrameLayout popupMenuViews;
    private final View maskView;
    /** The open tab, or -1 while the menu is closed. */
    private int current_tab_position = -1;
    private DropDownMenuCallBack dropDownMenuCallBack;

    public interface DropDownMenuCallBack {
        void onCloseMenu();
    }

    public MyDropDownMenu(Context context) {
        this(context, null);
    }

    public MyDropDownMenu(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyDropDownMenu(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);

        tabMenuView = new LinearLayout(context);
        tabMenuView.setOrientation(HORIZONTAL);
        tabMenuView.setBackgroundColor(Color.WHITE);
        addView(tabMenuView, new LayoutParams(LayoutParams.MATCH_PARENT, dpTpPx(44)));

        View underLine = new View(context);
        underLine.setBackgroundColor(Color.parseColor("#e6e6e6"));
        addView(underLine, new LayoutParams(LayoutParams.MATCH_PARENT, 1));

        containerView = new FrameLayout(context);
        addView(containerView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));

        maskView = new View(context);
        maskView.setBackgroundColor(MASK_COLOR);
        maskView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                closeMenu();
            }
        });
        popupMenuViews = new FrameLayout(context) {
            @Override
            protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                int max = (int) (MeasureSpec.getSize(heightMeasureSpec) * MENU_HEIGHT_PERCENT);
                super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(max, MeasureSpec.AT_MOST));
            }
        };
        popupMenuViews.setBackgroundColor(Color.WHITE);
    }

    /**
     * Builds the tabs, one header per text and one popup view per header (same order), and puts
     * contentView, the list, under them. A new call replaces what an earlier one built.
     */
    public void setDropDownMenu(List<String> tabTexts, List<View> popupViews, View contentView) {
        current_tab_position = -1;
        tabMenuView.removeAllViews();
        containerView.removeAllViews();
        popupMenuViews.removeAllViews();
        for (int i = 0; i < tabTexts.size(); i++) {
            addTab(tabTexts.get(i), i);
        }
        detach(contentView);
        containerView.addView(contentView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        maskView.setVisibility(GONE);
        containerView.addView(maskView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        for (View popup : popupViews) {
            detach(popup);
            popup.setVisibility(GONE);
            popupMenuViews.addView(popup, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        }
        popupMenuViews.setVisibility(GONE);
        containerView.addView(popupMenuViews, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
    }

    private void addTab(String text, final int index) {
        TextView tab = new TextView(getContext());
        tab.setGravity(Gravity.CENTER);
        tab.setSingleLine();
        tab.setEllipsize(android.text.TextUtils.TruncateAt.END);
        tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tab.setPadding(dpTpPx(5), 0, dpTpPx(5), 0);
        tab.setCompoundDrawablePadding(dpTpPx(4));
        tab.setText(text);
        markTab(tab, false);
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                switchMenu(index);
            }
        });
        tabMenuView.addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
    }

    /**
     * Opens the tab's popup, closes it if it is the open one, or switches to it from another.
     */
    private void switchMenu(int index) {
        if (index == current_tab_position) {
            closeMenu();
            return;
        }
        if (current_tab_position != -1) {
            markTab((TextView) tabMenuView.getChildAt(current_tab_position), false);
        }
        for (int i = 0; i < popupMenuViews.getChildCount(); i++) {
            popupMenuViews.getChildAt(i).setVisibility(i == index ? VISIBLE : GONE);
        }
        popupMenuViews.setVisibility(VISIBLE);
        maskView.setVisibility(VISIBLE);
        markTab((TextView) tabMenuView.getChildAt(index), true);
        current_tab_position = index;
    }

    /**
     * Sets the open tab's header text (the choice just made); does nothing while closed.
     */
    public void setTabText(String text) {
        if (current_tab_position != -1) {
            ((TextView) tabMenuView.getChildAt(current_tab_position)).setText(text);
        }
    }

    public void closeMenu() {
        if (current_tab_position == -1) {
            return;
        }
        markTab((TextView) tabMenuView.getChildAt(current_tab_position), false);
        popupMenuViews.setVisibility(GONE);
        maskView.setVisibility(GONE);
        current_tab_position = -1;
        if (dropDownMenuCallBack != null) {
            dropDownMenuCallBack.onCloseMenu();
        }
    }

    public boolean isShowing() {
        return current_tab_position != -1;
    }

    public void setDropDownMenuCallBack(DropDownMenuCallBack dropDownMenuCallBack) {
        this.dropDownMenuCallBack = dropDownMenuCallBack;
    }

    public int dpTpPx(float value) {
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics()) + 0.5f);
    }

    /** Colours the header and its arrow: pointing up while its popup is open. */
    private void markTab(TextView tab, boolean open) {
        int color = open ? TEXT_SELECTED_COLOR : TEXT_COLOR;
        tab.setTextColor(color);
        int w = dpTpPx(8);
        int h = dpTpPx(5);
        Path path = new Path();
        if (open) {
            path.moveTo(0, h);
            path.lineTo(w, h);
            path.lineTo(w / 2f, 0);
        } else {
            path.moveTo(0, 0);
            path.lineTo(w, 0);
            path.lineTo(w / 2f, h);
        }
        path.close();
        ShapeDrawable arrow = new ShapeDrawable(new PathShape(path, w, h));
        arrow.getPaint().setColor(color);
        arrow.setBounds(0, 0, w, h);
        tab.setCompoundDrawables(null, null, arrow, null);
    }

    private static void detach(View view) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
