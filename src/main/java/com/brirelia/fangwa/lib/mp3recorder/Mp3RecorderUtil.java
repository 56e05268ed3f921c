package com.brirelia.fangwa.lib.mp3recorder;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.media.MediaRecorder;
import android.os.SystemClock;
import android.util.Log;

import androidx.core.content.ContextCompat;

import org.greenrobot.eventbus.EventBus;

import java.io.File;

/**
 * Records voice messages with Android's MediaRecorder. There is no MP3 (LAME) encoder here: the
 * file the caller names is written as AAC in an MPEG-4 container, whatever its extension;
 * MediaPlayer plays it the same way. When the microphone can't be opened an
 * AudioNoPermissionEvent is posted.
 */
public class Mp3RecorderUtil {
    private static final String TAG = "Mp3RecorderUtil";

    private static Context context;
    private static boolean debug;
    private static MediaRecorder recorder;
    private static String path;
    private static long startTime;

    public static void init(Context ctx, boolean isDebug) {
        context = ctx.getApplicationContext();
        debug = isDebug;
    }

    /** Starts recording into filePath; false (and the event) when the microphone won't open. */
    public static synchronized boolean start(String filePath) {
        if (recorder != null) {
            cancel();
        }
        if (context != null && ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO)
                != PackageManager.PERMISSION_GRANTED) {
            EventBus.getDefault().post(new AudioNoPermissionEvent());
            return false;
        }
        File file = new File(filePath);
        File dir = file.getParentFile();
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        MediaRecorder r = new MediaRecorder();
        try {
            r.setAudioSource(MediaRecorder.AudioSource.MIC);
            r.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            r.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            r.setAudioSamplingRate(16000);
            r.setAudioEncodingBitRate(32000);
            r.setOutputFile(filePath);
            r.prepare();
            r.start();
        } catch (Exception e) {
            if (debug) {
                Log.e(TAG, "cannot record into " + filePath, e);
            }
            r.release();
            file.delete();
            EventBus.getDefault().post(new AudioNoPermissionEvent());
            return false;
        }
        recorder = r;
        path = filePath;
        startTime = SystemClock.elapsedRealtime();
        return true;
    }

    /** Ends the recording and keeps the file; returns its length in milliseconds, -1 when none. */
    public static synchronized long stop() {
        if (recorder == null) {
            return -1;
        }
        long length = SystemClock.elapsedRealtime() - startTime;
        boolean ok = true;
        try {
            recorder.stop();
        } catch (RuntimeException e) {
            // stop() throws when nothing was recorded (released too soon).
            ok = false;
        }
        recorder.release();
        recorder = null;
        if (!ok) {
            new File(path).delete();
            return -1;
        }
        return length;
    }

    /** Ends the recording and deletes the file. */
    public static synchronized void cancel() {
        if (recorder == null) {
            return;
        }
        try {
            recorder.stop();
        } catch (RuntimeException ignored) {
            // nothing was recorded yet
        }
        recorder.release();
        recorder = null;
        new File(path).delete();
    }

}
