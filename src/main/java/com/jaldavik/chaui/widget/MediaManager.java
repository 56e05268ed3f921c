package com.jaldavik.chaui.widget;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.net.Uri;

/**
 * Plays one voice message at a time. playSound starts a file path or an http address; release
 * stops and frees the player. isStart tells whether a sound was started and not yet released.
 */
public class MediaManager {

    private static MediaPlayer mPlayer;
    private static boolean isStart;

    public static void playSound(Context context, String filePath, MediaPlayer.OnCompletionListener onCompletionListener) {
        release();
        if (filePath == null || filePath.length() == 0) {
            return;
        }
        mPlayer = new MediaPlayer();
        mPlayer.setAudioAttributes(new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                .build());
        mPlayer.setOnCompletionListener(onCompletionListener);
        mPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                release();
                if (onCompletionListener != null) {
                    onCompletionListener.onCompletion(mp);
                }
                return true;
            }
        });
        mPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                if (mp == mPlayer) {
                    mp.start();
                }
            }
        });
        try {
            if (filePath.startsWith("http") || filePath.startsWith("content:") || filePath.startsWith("file:")) {
                mPlayer.setDataSource(context, Uri.parse(filePath));
            } else {
                mPlayer.setDataSource(filePath);
            }
            // Addresses are fetched over the network, so the player prepares off the main thread.
            mPlayer.prepareAsync();
            isStart = true;
        } catch (Exception e) {
            e.printStackTrace();
            release();
        }
    }

    public static boolean isStart() {
        return isStart;
    }

    public static void release() {
        isStart = false;
        if (mPlayer != null) {
            MediaPlayer p = mPlayer;
            mPlayer = null;
            try {
                p.stop();
            } catch (Exception ignored) {
            }
            p.release();
        }
    }
}
