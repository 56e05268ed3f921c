/*
 * Turns a button's touch stream into an MP3 voice recording through Mp3RecorderUtil. onTouchEvent
 * starts recording on down, sets willCancel from the finger on move, and on up ends through
 * finishRecord or cancelRecord. Both of those go through endRecord, which clears recording,
 * removes the pending time limit and hides the dialog. The recording flag makes each recording end
 * once even when the finger lifting, the time limit and onDestroy all try to end it. A dialog of
 * one text view, built on first use and reused, shows whether letting go sends or cancels.
 */
package com.jaldavik.chaui.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.brirelia.fangwa.lib.mp3recorder.Mp3RecorderUtil;

import java.io.File;

/**
 * Hold to talk: pressing starts a recording, releasing sends it (onFinishedRecord with the file
 * and its length in seconds), sliding up before releasing cancels it. A recording shorter than a
 * second is dropped (onfailed); one reaching a minute ends by itself.
 */
public class RecordButton extends AppCompatButton {

    /**
     * Both limits are in milliseconds, the unit finishRecord gets from Mp3RecorderUtil.stop.
     */
    private static final long MIN_LENGTH = 1000;
    private static final long MAX_LENGTH = 60 * 1000;

    private Activity activity;
    private OnFinishedRecordListener listener;
    private Dialog recordDialog;
    private TextView dialogText;
    private String audioPath;
    private boolean recording;
    private boolean willCancel;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Posted at start with the MAX_LENGTH delay; when it runs, the recording is sent as if the
     * finger had lifted.
     */
    private final Runnable maxLengthReached = new Runnable() {
        @Override
        public void run() {
            finishRecord();
        }
    };

    public interface OnFinishedRecordListener {
        void onFinishedRecord(String audioPath, int time);

        void onfailed(String msg);
    }

    public RecordButton(Context context) {
        this(context, null);
    }

    public RecordButton(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.buttonStyle);
    }

    public RecordButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The idle label; endRecord puts it back after every recording.
        setText("按住 说话");
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setOnFinishedRecordListener(OnFinishedRecordListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startRecord();
                break;
            case MotionEvent.ACTION_MOVE:
                if (recording) {
                    // Local y is negative above the button. Cancel is armed once the finger is
                    // more than one button height above its top, e.g. y below -120 for a 120 px
                    // tall button, and is disarmed by sliding back.
                    setWillCancel(event.getY() < -getHeight());
                }
                break;
            case MotionEvent.ACTION_UP:
                // An up after a failed start, or after the time limit has already sent, finds
                // recording false and does nothing.
                if (recording) {
                    if (willCancel) {
                        cancelRecord();
                    } else {
                        finishRecord();
                    }
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                cancelRecord();
                break;
        }
        // Consumes every event, so the move and up events of a press keep arriving here.
        return true;
    }

    private void startRecord() {
        // Falls back to the internal cache when external storage is unavailable; each file is
        // named by its start time in milliseconds.
        File dir = getContext().getExternalCacheDir() != null ? getContext().getExternalCacheDir() : getContext().getCacheDir();
        audioPath = new File(new File(dir, "voice"), System.currentTimeMillis() + ".mp3").getAbsolutePath();
        if (!Mp3RecorderUtil.start(audioPath)) {
            // No microphone: Mp3RecorderUtil has posted AudioNoPermissionEvent.
            return;
        }
        recording = true;
        setText("松开 结束");
        showDialog();
        setWillCancel(false);
        handler.postDelayed(maxLengthReached, MAX_LENGTH);
    }

    private void finishRecord() {
        if (!recording) {
            return;
        }
        endRecord();
        long length = Mp3RecorderUtil.stop();
        // Takes under 1000 ms are dropped with their file. The length is rounded, so 1499 ms is
        // reported as 1 second and 1500 ms as 2.
        if (length < MIN_LENGTH) {
            new File(audioPath).delete();
            if (listener != null) {
                listener.onfailed("录音时间太短");
            }
            return;
        }
        if (listener != null) {
            listener.onFinishedRecord(audioPath, (int) Math.round(length / 1000.0));
        }
    }

    private void cancelRecord() {
        if (!recording) {
            return;
        }
        endRecord();
        // A cancelled recording reports nothing to the listener.
        Mp3RecorderUtil.cancel();
    }

    private void endRecord() {
        recording = false;
        // Removing the time limit keeps this recording's runnable from ending a later one.
        handler.removeCallbacks(maxLengthReached);
        setText("按住 说话");
        if (recordDialog != null) {
            recordDialog.dismiss();
        }
    }

    private void setWillCancel(boolean cancel) {
        willCancel = cancel;
        if (dialogText != null) {
            dialogText.setText(cancel ? "松开手指，取消发送" : "手指上滑，取消发送");
            dialogText.setTextColor(cancel ? Color.parseColor("#ff5454") : Color.WHITE);
        }
    }

    private void showDialog() {
        // Uses the activity from setActivity when it is set, since a dialog needs an activity's
        // window to show in.
        Context context = activity != null ? activity : getContext();
        if (recordDialog == null) {
            recordDialog = new Dialog(context);
            recordDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialogText = new TextView(context);
            dialogText.setGravity(Gravity.CENTER);
            dialogText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            int pad = (int) (24 * getResources().getDisplayMetrics().density);
            dialogText.setPadding(pad, pad, pad, pad);
            GradientDrawable bg = new GradientDrawable();
            bg.setColor(Color.parseColor("#aa000000"));
            bg.setCornerRadius(pad / 3f);
            dialogText.setBackground(bg);
            recordDialog.setContentView(dialogText);
            if (recordDialog.getWindow() != null) {
                // A transparent window background leaves only the rounded dark text box visible.
                recordDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            }
        }
        recordDialog.show();
    }

    /**
     * Drops a recording still running and closes the dialog, when the screen goes.
     */
    public void onDestroy() {
        cancelRecord();
        if (recordDialog != null) {
            recordDialog.dismiss();
            // Dropping the dialog lets a later showDialog build a fresh one.
            recordDialog = null;
        }
    }
}
