package com.brirelia.fangwa.utils;

import android.media.MediaPlayer;

import com.brirelia.fangwa.application.MyApp;

public class SoundUtils {

    /** Plays a raw sound once and frees the player when it ends. */
    public static void playSoundByMedia(int rawId) {
        MediaPlayer player = MediaPlayer.create(MyApp.getIns(), rawId);
        if (player == null) {
            return;
        }
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mp.release();
            }
        });
        player.start();
    }
}
