/*
 * Adds a clear mark to an EditText by putting a drawable in the right compound-drawable slot
 * whenever the field is focused and not empty. A text watcher and the focus callback both
 * recompute that, and the touch handler treats an ACTION_UP over the mark's strip as a clear. The
 * left slot holds the optional magnifier, and each change keeps the other three slots.
 */
package com.brirelia.fangwa.lib.searchview;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

/**
 * The search box: while it has focus and text, a clear mark shows at its right end, and a tap on
 * the mark empties it. A magnifier can be shown at its left end (setImgSearch).
 */
public class EditText_Clear extends AppCompatEditText {
    private Drawable clearDrawable;
    private Drawable searchDrawable;

    public EditText_Clear(Context context) {
        super(context);
        init(context);
    }

    public EditText_Clear(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public EditText_Clear(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Icons are square at 1.2 times the text size, truncated: a 40 px text size gives 48 px.
        // Bounds must be set because setCompoundDrawables draws with them as they are.
        int size = (int) (getTextSize() * 1.2f);
        clearDrawable = ContextCompat.getDrawable(context, android.R.drawable.ic_menu_close_clear_cancel);
        // A missing drawable leaves the slot empty, so no mark shows and touches fall through to
        // the EditText.
        if (clearDrawable != null) {
            clearDrawable.setBounds(0, 0, size, size);
        }
        searchDrawable = ContextCompat.getDrawable(context, android.R.drawable.ic_menu_search);
        if (searchDrawable != null) {
            searchDrawable.setBounds(0, 0, size, size);
        }
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every edit, including setText("") from a tap on the mark, which hides
                // the mark again.
                showClear(hasFocus() && s.length() > 0);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Starts hidden; nothing shows until focus and text are both present.
        showClear(false);
    }

    /** Shows or hides the magnifier at the left end. */
    public void setImgSearch(boolean show) {
        Drawable[] drawables = getCompoundDrawables();
        // getCompoundDrawables returns left, top, right, bottom; only the left slot changes here,
        // as only the right one does in showClear.
        setCompoundDrawables(show ? searchDrawable : null, drawables[1], drawables[2], drawables[3]);
    }

    private void showClear(boolean visible) {
        Drawable[] drawables = getCompoundDrawables();
        setCompoundDrawables(drawables[0], drawables[1], visible ? clearDrawable : null, drawables[3]);
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        showClear(focused && length() > 0);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Drawable clear = getCompoundDrawables()[2];
        if (clear != null && event.getAction() == MotionEvent.ACTION_UP
                && event.getX() >= getWidth() - getPaddingRight() - clear.getBounds().width()) {
            setText("");
            // Returning true without calling super means the EditText does not handle this up
            // event itself.
            return true;
        }
        return super.onTouchEvent(event);
    }
}
