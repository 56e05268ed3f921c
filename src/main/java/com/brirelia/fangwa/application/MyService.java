/*
 * Background service that shows chat notifications. In onCreate it registers a callback with the
 * MsgUtil singleton and then calls that singleton's init(). For each incoming chat the callback
 * either posts a system notification or just plays the default notification sound, depending on
 * MyApp's isOnDesk flag. onDestroy stops MsgUtil, and binding returns a Binder that exposes no
 * methods.
 */
package com.brirelia.fangwa.application;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import com.brirelia.fangwa.R;
import com.brirelia.fangwa.bean.ChatUserBean;
import com.brirelia.fangwa.utils.LogUtil;
import com.brirelia.fangwa.utils.MsgUtil;
import com.brirelia.fangwa.utils.StringUtil;

import java.util.List;
import java.util.Random;

public class MyService extends Service {
    ActivityManager activityManager;

    /**
     * Plays the default notification ringtone once, using the application context from MyApp. sid
     * is only written to the log.
     */
    public void defaultMediaPlayer(String sid) throws Exception {
        Uri notification = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        Ringtone r = RingtoneManager.getRingtone(MyApp.getIns(), notification);
        LogUtil.error("defaultMediaPlayer:" + sid);
        r.play();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // If the system kills the service, it is restarted and the last Intent is delivered again.
        return START_REDELIVER_INTENT;
    }


    @Override
    public void onCreate() {
        super.onCreate();
        // The callback is registered before init(), so messages handled from the start of init
        // have somewhere to go.
        MsgUtil.getIns().setShowNoticeCallBack(new MsgUtil.ShowNoticeCallBack() {
            @Override
            public void onshow(ChatUserBean chatUserBean) {
                if (!MyApp.getIns().isOnDesk) {
                    String msg = chatUserBean.getLastMsgByType().trim();
                    // A message that is empty after trimming is replaced by a fixed default text.
                    if (StringUtil.isStringEmpty(msg))
                        msg = "您有新消息";
                    showNotifictionIcon(chatUserBean.getName(), chatUserBean.getHead(), "msg",
                            chatUserBean.getsId(), MyService.this,
                            chatUserBean.getName(), msg, "");
                } else {
                    try {
                        defaultMediaPlayer(chatUserBean.getsId());
                    } catch (Exception e) {
                    }

                }
            }
        });
        MsgUtil.getIns().init();


    }

    /**
     * Returns true only when this app's process reports exactly IMPORTANCE_BACKGROUND. Other
     * levels, such as service (300) or foreground (100), return false, as does a process list that
     * doesn't include the package. The ActivityManager is looked up once and then cached.
     */
    public boolean isBackground(Context context) {
        if (activityManager == null)
            activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            if (appProcess.processName.equals(context.getPackageName())) {
                /**
                 BACKGROUND=400 EMPTY=500 FOREGROUND=100
                 GONE=1000 PERCEPTIBLE=130 SERVICE=300 VISIBLE=200
                 **/
                if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_BACKGROUND) {
                    return true;
                } else {
                    return false;
                }
            }
        }
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MsgUtil.getIns().stop();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return new Mybinder();
    }

    class Mybinder extends Binder {
    }

    /**
     * Builds a notification that opens MainActivity with extras "type", "head", "name" and
     * "entry". One random number is used as both the PendingIntent request code and the
     * notification id, so each call normally produces a separate notification with its own extras.
     */
    public static void showNotifictionIcon(String name, String head, String type,
                                           String fxid, Context context, String title, String content, String audio) {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("head", head);
        intent.putExtra("name", name);
        intent.putExtra("entry", fxid);
        builder.setAutoCancel(true);
        builder.setSmallIcon(R.mipmap.icon_anzhuo);
        builder.setDefaults(Notification.DEFAULT_SOUND);
        builder.setTicker("房娃");
        builder.setContentTitle(title);
        // Removes ASCII and full-width commas and exclamation marks from the body text. For
        // example, "Hi, there!" becomes "Hi there".
        builder.setContentText(content.replace(",", "").replace("!", "").replace("，", "").replace("！", ""));
        int id = new Random().nextInt(99999999);
        PendingIntent intentPend = PendingIntent.getActivity(context, id, intent, PendingIntent.FLAG_CANCEL_CURRENT);
        builder.setContentIntent(intentPend);
        NotificationManager manager = (NotificationManager) context.getSystemService(NOTIFICATION_SERVICE);
        // From Android O onward a notification needs a channel. Creating a channel with the same
        // id again keeps the one that already exists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("1001001",
                    "my_channel", NotificationManager.IMPORTANCE_DEFAULT);
            channel.enableLights(false);
            channel.setLightColor(Color.GREEN);
            channel.setShowBadge(false);
            manager.createNotificationChannel(channel);
            builder.setChannelId("1001001");
        }
        manager.notify(id, builder.build());
    }

}
