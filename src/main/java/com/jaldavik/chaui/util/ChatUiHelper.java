/*
 * Drives the chat screen's input bar from one helper that the Activity builds with with(...) and a
 * chain of bind calls. Taps on the emoji and add buttons go through togglePanel, and taps on the
 * text box and the voice switch go through hideBottomLayout and the soft-input helpers. Text
 * changes go through showSendOrAdd. Each swap between keyboard and panel is wrapped in
 * lockContentHeight and unlockContentHeightDelayed, which share mLocked and the saved height and
 * weight. Listeners read views bound by other calls, so every view should be bound before the user
 * can tap.
 */
package com.jaldavik.chaui.util;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brirelia.fangwa.R;
import com.jaldavik.chaui.emoji.EmojiBean;
import com.jaldavik.chaui.emoji.EmojiDao;
import com.jaldavik.chaui.widget.RecordButton;
import com.jaldavik.chaui.widget.StateButton;

import java.util.List;

/**
 * Drives the chat screen's input bar: the send button shows while there is text (the add button
 * otherwise); the emoji and add buttons open their panel in the bottom layout in place of the
 * keyboard; the voice button swaps the text box for the record button.
 */
public class ChatUiHelper {

    private static final int EMOJI_COLUMNS = 7;

    private final Activity mActivity;
    private final InputMethodManager mInputManager;
    private LinearLayout mContentLayout;
    private StateButton mSendBtn;
    private EditText mEditText;
    private RelativeLayout mBottomLayout;
    private LinearLayout mEmojiLayout;
    private LinearLayout mAddLayout;
    private ImageView mAddButton;
    private ImageView mEmojiButton;
    private RecordButton mAudioButton;
    private ImageView mAudioIv;
    /**
     * True from the first lockContentHeight until the delayed unlock runs; while it is set,
     * mContentHeight and mContentWeight hold the list's original layout values.
     */
    private boolean mLocked;
    private int mContentHeight;
    private float mContentWeight;

    private ChatUiHelper(Activity activity) {
        mActivity = activity;
        mInputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    /**
     * Each call builds a fresh helper with no views bound; all state lives in the instance.
     */
    public static ChatUiHelper with(Activity activity) {
        return new ChatUiHelper(activity);
    }

    /** The message list's layout; its height is held while a panel replaces the keyboard. */
    public ChatUiHelper bindContentLayout(LinearLayout contentLayout) {
        mContentLayout = contentLayout;
        return this;
    }

    /**
     * Stores the button only; its visibility is set by the next showSendOrAdd, which bindEditText,
     * bindToAddButton and each text change call, so bind it before those.
     */
    public ChatUiHelper bindttToSendButton(StateButton sendBtn) {
        mSendBtn = sendBtn;
        return this;
    }

    public ChatUiHelper bindEditText(EditText editText) {
        mEditText = editText;
        mEditText.requestFocus();
        mEditText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only a finished tap while a panel is open is handled here: the panel closes and
                // the keyboard opens in its place, with the list height frozen across the swap.
                if (event.getAction() == MotionEvent.ACTION_UP && isBottomShow()) {
                    lockContentHeight();
                    hideBottomLayout(true);
                    unlockContentHeightDelayed();
                    if (mEmojiButton != null) {
                        mEmojiButton.setImageResource(R.mipmap.ic_emoji);
                    }
                }
                // Returning false leaves the event to the EditText itself, so the tap still places
                // the cursor and takes focus.
                return false;
            }
        });
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any non-empty text shows send and hides add; clearing the box, e.g. after
                // sending, brings add back.
                showSendOrAdd(s.length() > 0);
            }
        });
        // Applies the rule once to text already in the box, since the watcher fires only on later
        // changes.
        showSendOrAdd(mEditText.getText().length() > 0);
        return this;
    }

    public ChatUiHelper bindBottomLayout(RelativeLayout bottomLayout) {
        mBottomLayout = bottomLayout;
        return this;
    }

    public ChatUiHelper bindEmojiLayout(LinearLayout emojiLayout) {
        mEmojiLayout = emojiLayout;
        return this;
    }

    public ChatUiHelper bindAddLayout(LinearLayout addLayout) {
        mAddLayout = addLayout;
        return this;
    }

    public ChatUiHelper bindToAddButton(ImageView addButton) {
        mAddButton = addButton;
        // With no edit text bound yet, the text counts as empty, so add shows and send hides.
        showSendOrAdd(mEditText != null && mEditText.getText().length() > 0);
        mAddButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The add and emoji panels share the bottom layout, so opening one hides the
                // other; the emoji icon is reset because the emoji panel is closed either way.
                togglePanel(mAddLayout, mEmojiLayout);
                if (mEmojiButton != null) {
                    mEmojiButton.setImageResource(R.mipmap.ic_emoji);
                }
            }
        });
        return this;
    }

    public ChatUiHelper bindToEmojiButton(ImageView emojiButton) {
        mEmojiButton = emojiButton;
        mEmojiButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The keyboard icon shows while the emoji panel is open, since the next tap brings
                // the keyboard back.
                boolean open = togglePanel(mEmojiLayout, mAddLayout);
                mEmojiButton.setImageResource(open ? R.drawable.chat_ic_keyboard : R.mipmap.ic_emoji);
            }
        });
        return this;
    }

    public ChatUiHelper bindAudioBtn(RecordButton audioButton) {
        mAudioButton = audioButton;
        return this;
    }

    /** The voice/keyboard switch: voice mode shows the record button in place of the text box. */
    public ChatUiHelper bindAudioIv(ImageView audioIv) {
        mAudioIv = audioIv;
        mAudioIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The record button's visibility is the mode flag: visible means voice mode, so
                // this branch returns to typing. It needs bindAudioBtn and bindEditText before the
                // first tap.
                if (mAudioButton.getVisibility() == View.VISIBLE) {
                    mAudioButton.setVisibility(View.GONE);
                    mEditText.setVisibility(View.VISIBLE);
                    mAudioIv.setImageResource(R.drawable.chat_ic_voice);
                    showSoftInput();
                } else {
                    mEditText.setVisibility(View.GONE);
                    mAudioButton.setVisibility(View.VISIBLE);
                    mAudioIv.setImageResource(R.drawable.chat_ic_keyboard);
                    // Entering voice mode closes any open panel without reopening the keyboard
                    // (false), then hides the keyboard as well.
                    hideBottomLayout(false);
                    hideSoftInput();
                    if (mEmojiButton != null) {
                        mEmojiButton.setImageResource(R.mipmap.ic_emoji);
                    }
                }
            }
        });
        return this;
    }

    /** Fills the emoji panel with a grid of EmojiDao's emoji; a tap types the emoji's token. */
    public ChatUiHelper bindEmojiData() {
        final List<EmojiBean> emojis = EmojiDao.getInstance().getEmojiBean();
        RecyclerView grid = new RecyclerView(mActivity);
        grid.setLayoutManager(new GridLayoutManager(mActivity, EMOJI_COLUMNS));
        // Cell height is 40dp in pixels and the padding is a fifth of it: at density 2.0 that
        // gives 80 px cells with 16 px on each side.
        final int size = (int) (40 * mActivity.getResources().getDisplayMetrics().density);
        final int pad = size / 5;
        grid.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                ImageView iv = new ImageView(parent.getContext());
                iv.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
                iv.setPadding(pad, pad, pad, pad);
                return new RecyclerView.ViewHolder(iv) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
                final EmojiBean bean = emojis.get(position);
                ((ImageView) holder.itemView).setImageResource(bean.getId());
                // The listener is set again on each bind, so a recycled cell inserts the emoji it
                // now shows.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mEditText == null) {
                            return;
                        }
                        // getSelectionStart is -1 when the box has no cursor; clamping to 0 keeps
                        // the index in range and inserts at the start.
                        int index = Math.max(mEditText.getSelectionStart(), 0);
                        mEditText.getText().insert(index, EmojiDao.getInstance().getEmojiString(bean.getName()));
                    }
                });
            }

            @Override
            public int getItemCount() {
                return emojis.size();
            }
        });
        // Clearing earlier children makes a second call replace the grid rather than add another;
        // bindEmojiLayout must come first.
        mEmojiLayout.removeAllViews();
        mEmojiLayout.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return this;
    }

    /** Closes the bottom panel; with showSoftInput the keyboard opens in its place. */
    public void hideBottomLayout(boolean showSoftInput) {
        // isShown is false when the layout or any ancestor is hidden; then nothing happens, and
        // the keyboard is not opened either.
        if (mBottomLayout != null && mBottomLayout.isShown()) {
            mBottomLayout.setVisibility(View.GONE);
            if (showSoftInput) {
                showSoftInput();
            }
        }
    }

    public void hideSoftInput() {
        if (mEditText != null) {
            mInputManager.hideSoftInputFromWindow(mEditText.getWindowToken(), 0);
        }
    }

    private void showSoftInput() {
        mEditText.requestFocus();
        // Posted so the keyboard request runs after the focus change and the current layout pass,
        // not inside them.
        mEditText.post(new Runnable() {
            @Override
            public void run() {
                mInputManager.showSoftInput(mEditText, 0);
            }
        });
    }

    private boolean isBottomShow() {
        return mBottomLayout != null && mBottomLayout.isShown();
    }

    /**
     * Opens panel in the bottom layout (hiding other), or, when it is already open, closes the
     * bottom layout and brings the keyboard back. Answers whether the panel is now open.
     */
    private boolean togglePanel(View panel, View other) {
        boolean open;
        lockContentHeight();
        // Closes only when this same panel is the one showing. With the other panel up, e.g. emoji
        // open and add tapped, the else branch swaps them inside the still-open bottom layout and
        // returns true.
        if (isBottomShow() && panel.isShown()) {
            hideBottomLayout(true);
            open = false;
        } else {
            // Opening a panel leaves voice mode, restoring the text box and the voice icon as the
            // voice switch's own tap would.
            if (mAudioButton != null && mAudioButton.getVisibility() == View.VISIBLE) {
                mAudioButton.setVisibility(View.GONE);
                mEditText.setVisibility(View.VISIBLE);
                if (mAudioIv != null) {
                    mAudioIv.setImageResource(R.drawable.chat_ic_voice);
                }
            }
            // The keyboard goes down before the panel comes up; the height locked above keeps the
            // list from jumping between the two.
            hideSoftInput();
            other.setVisibility(View.GONE);
            panel.setVisibility(View.VISIBLE);
            mBottomLayout.setVisibility(View.VISIBLE);
            open = true;
        }
        unlockContentHeightDelayed();
        return open;
    }

    private void showSendOrAdd(boolean hasText) {
        if (mSendBtn != null) {
            mSendBtn.setVisibility(hasText ? View.VISIBLE : View.GONE);
        }
        if (mAddButton != null) {
            mAddButton.setVisibility(hasText ? View.GONE : View.VISIBLE);
        }
    }

    /** Holds the list at its height so it doesn't jump while the keyboard and panel swap. */
    private void lockContentHeight() {
        // Only a LinearLayout child has a weight to freeze; otherwise, or with no content layout,
        // mLocked stays false and the unlock does nothing.
        if (mContentLayout == null || !(mContentLayout.getLayoutParams() instanceof LinearLayout.LayoutParams)) {
            return;
        }
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mContentLayout.getLayoutParams();
        // Saves the originals on the first lock only; a later lock before the unlock runs would
        // otherwise save the frozen pixel height and weight 0, and the list could never grow back.
        if (!mLocked) {
            mLocked = true;
            mContentHeight = params.height;
            mContentWeight = params.weight;
        }
        // Fixing the current pixel height with weight 0 stops the weighted layout from resizing
        // the list while the keyboard or panel changes the space left to it.
        params.height = mContentLayout.getHeight();
        params.weight = 0f;
        mContentLayout.setLayoutParams(params);
    }

    private void unlockContentHeightDelayed() {
        if (!mLocked) {
            return;
        }
        // Waits 200 ms so the keyboard and panel can finish showing or hiding before the list
        // takes its weight back.
        mContentLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Several unlocks may be queued; the first to run restores the values and clears
                // the flag, and later ones find it clear and return.
                if (!mLocked) {
                    return;
                }
                mLocked = false;
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mContentLayout.getLayoutParams();
                params.height = mContentHeight;
                params.weight = mContentWeight;
                mContentLayout.setLayoutParams(params);
            }
        }, 200L);
    }
}
