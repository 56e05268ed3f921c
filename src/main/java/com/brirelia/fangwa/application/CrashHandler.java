/*
 * Once init has run, any exception no thread catches is handled by one shared instance. It logs
 * the exception, writes its stack trace to a file named after the current time, and then passes it
 * to whichever default handler was installed before. getInstance creates that instance lazily
 * while holding the class lock, so concurrent first calls still share one object. init must run
 * before a crash can be written, because saveToFile needs the stored context.
 */
package com.brirelia.fangwa.application;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Writes each uncaught exception to a file under the app's files dir (crash/) and to the log,
 * then hands it to the system's handler, which ends the process as usual.
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {
    private static final String TAG = "CrashHandler";
    private static CrashHandler instance;
    private Thread.UncaughtExceptionHandler defaultHandler;
    private Context context;

    private CrashHandler() {
    }

    public static synchronized CrashHandler getInstance() {
        if (instance == null) {
            instance = new CrashHandler();
        }
        return instance;
    }

    public void init(Context context) {
        // Keeping the application context rather than the caller's stops the singleton from
        // holding an activity alive. It is stored before the handler is installed, so a crash
        // right after installation already finds it.
        this.context = context.getApplicationContext();
        if (Thread.getDefaultUncaughtExceptionHandler() != this) {   // a second init must not chain to itself
            defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        }
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        Log.e(TAG, "uncaught exception in " + thread.getName(), ex);
        saveToFile(ex);
        // With no earlier handler this method just returns, and nothing here ends the process.
        if (defaultHandler != null) {
            defaultHandler.uncaughtException(thread, ex);
        }
    }

    private void saveToFile(Throwable ex) {
        try {
            File dir = new File(context.getFilesDir(), "crash");
            // If the directory is missing and mkdirs fails, no file is written, but the log line
            // above still holds the trace.
            if (!dir.exists() && !dir.mkdirs()) {
                return;
            }
            // The name has one-second resolution, so two crashes within the same second get the
            // same name, and FileWriter replaces the earlier file.
            String time = new SimpleDateFormat("yyyyMMdd-HHmmss", Locale.CHINA).format(new Date());
            PrintWriter writer = new PrintWriter(new FileWriter(new File(dir, "crash-" + time + ".txt")));
            ex.printStackTrace(writer);
            writer.close();
        } catch (Exception e) {
            Log.e(TAG, "could not write the crash file", e);
        }
    }
}
