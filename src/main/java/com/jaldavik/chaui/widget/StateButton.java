/*
 * Gives the button a rounded background built in code instead of from resources: one filled
 * rectangle per state, chosen by a state list, with white text. The two shorter constructors chain
 * to the three-argument one, which sets up the background after the superclass has applied the
 * button style.
 */
package com.jaldavik.chaui.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/**
 * The send button of the chat bar: a rounded button whose colour follows its state (normal,
 * pressed, disabled), drawn in code.
 */
public class StateButton extends AppCompatButton {

    public StateButton(Context context) {
        this(context, null);
    }

    public StateButton(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.buttonStyle);
    }

    public StateButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The corner radius is in pixels: 4 dp times the screen density, so 8 px at density 2.
        float radius = 4 * getResources().getDisplayMetrics().density;
        StateListDrawable bg = new StateListDrawable();
        // A state list uses the first entry that matches. Disabled is therefore listed first and
        // wins even while pressed, and the empty set, which matches every state, has to stay last.
        bg.addState(new int[]{-android.R.attr.state_enabled}, shape(Color.parseColor("#cccccc"), radius));
        bg.addState(new int[]{android.R.attr.state_pressed}, shape(Color.parseColor("#0f9e8f"), radius));
        bg.addState(new int[]{}, shape(Color.parseColor("#13c4b1"), radius));
        setBackground(bg);
        setTextColor(Color.WHITE);
    }

    private static GradientDrawable shape(int color, float radius) {
        GradientDrawable d = new GradientDrawable();
        d.setColor(color);
        d.setCornerRadius(radius);
        return d;
    }
}
