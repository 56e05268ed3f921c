/*
 * Receives push-SDK broadcasts, logs each one and acts on its action string. For a custom message
 * it reads catalog and entry from the extra JSON, and alert and sound from the message JSON. It
 * then either posts a local notification with an optional bundled sound and flags a red point, or,
 * for catalog 1010, passes the entry to MsgUtil and starts MyService. Opening a notification
 * relaunches MainActivity with the original extras, and the other actions are only logged.
 */
package com.brirelia.fangwa.jpush;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.brirelia.fangwa.R;
import com.brirelia.fangwa.application.MainActivity;
import com.brirelia.fangwa.application.MyService;
import com.brirelia.fangwa.application.UserCenter;
import com.brirelia.fangwa.redpoint.RedPointUtil;
import com.brirelia.fangwa.utils.LogUtil;
import com.brirelia.fangwa.utils.MsgUtil;
import com.brirelia.fangwa.utils.SoundUtils;
import com.brirelia.fangwa.utils.StringUtil;

import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自定义接收器
 */
public class MyReceiver extends BroadcastReceiver {
	private static final String TAG = "JIGUANG-Example";

	/**
	 * Posts one notification whose tap opens MainActivity with catalog, entry and the trimmed
	 * audio name, then plays the matching bundled sound if getRaw finds one. The passed title is
	 * not used, because title and ticker are fixed. Both audio and content must be non-null, since
	 * replace is called on them.
	 */
	public static void showNotifictionIcon(String catalog,String entry,Context context, String title, String content,String audio) {
		NotificationCompat.Builder builder = new NotificationCompat.Builder(context);

		//从intent启动Acitivity 
		Intent intent = new Intent(context, MainActivity.class);

		// Strips the prefix and extension, so "thouse-audio-1005.wav" is passed as "1005"; a name
		// without them is passed unchanged.
		intent.putExtra("audio",audio.replace("thouse-audio-","").replace(".wav",""));
		intent.putExtra("entry",entry);//发布id
		intent.putExtra("catalog",catalog);
 
		//设置点击之后Notification消失
		builder.setAutoCancel(true);
		//设置notification的小图标
		builder.setSmallIcon(R.mipmap.icon_anzhuo);
		builder.setDefaults(Notification.DEFAULT_SOUND);//设置声音

		builder.setTicker("房娃");
		builder.setContentTitle("房娃");
		// Removes only ASCII and full-width commas and exclamation marks, so "Hi, there!" shows as
		// "Hi there".
		builder.setContentText(content.replace(",","").replace("!","").replace("，","").replace("！","") );
		Random ran=new Random();
		// One draw in 0..99999998 is both the PendingIntent request code and the notification id,
		// so each call posts a separate notification with its own extras unless a value repeats.
		int ran1=ran.nextInt(99999999);
		//获取PendingIntent
		PendingIntent intentPend = PendingIntent.getActivity(
				context,
				ran1,//requestCode 为了唯一性,目前随机获取
				intent,
				PendingIntent.FLAG_CANCEL_CURRENT);
		//设置notification的点击跳转事件
		builder.setContentIntent(intentPend);
		//获取notificationManager
		NotificationManager notificationManager =
				(NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		// Channels exist only from API 26; the channel is created on every call, and its id must
		// equal the one given to setChannelId.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			NotificationChannel channel = new NotificationChannel("1001001","my_channel_qwj", NotificationManager.IMPORTANCE_DEFAULT);
			channel.enableLights(false);
			channel.setLightColor(Color.GREEN);
			channel.setShowBadge(false);
			notificationManager.createNotificationChannel(channel);
			builder.setChannelId("1001001");
		}
		notificationManager.notify(
				ran1,//通知的唯一标示
				builder.build());//Notification通知

		// getRaw returns 0 for any unlisted name, which skips playback; a listed name plays on top
		// of the default sound set above.
		int raw = getRaw(audio);
		if (raw != 0) {
			SoundUtils.playSoundByMedia(raw);
		}
	}
			
	/**
	 * Maps an exact sound file name to a bundled raw resource id, with 0 meaning no match.
	 * Matching is case-sensitive and needs the full name with ".wav", so "thouse-audio-1005.wav"
	 * yields R.raw.thouse_audio_1005 while "1005" yields 0; a null argument throws.
	 */
	public static int getRaw(String audio){
		Log.e("thouse","audio:" + audio);
		if (audio.equals("thouse-audio-1001.wav")) {
			return R.raw.thouse_audio_1001;
		}
		if (audio.equals("thouse-audio-1002.wav")) {
			return R.raw.thouse_audio_1002;
		}
		if (audio.equals("thouse-audio-1003.wav")) {
			return R.raw.thouse_audio_1003;
		}
		if (audio.equals("thouse-audio-1004.wav")) {
			return R.raw.thouse_audio_1004;
		}
		if (audio.equals("thouse-audio-1005.wav")) {
			return R.raw.thouse_audio_1005;
		}
		if (audio.equals("thouse-audio-1006.wav")) {
			return R.raw.thouse_audio_1006;
		}
		if (audio.equals("thouse-audio-1007.wav")) {
			return R.raw.thouse_audio_1007;
		}
		if (audio.equals("thouse-audio-1008.wav")) {
			return R.raw.thouse_audio_1008;
		}
		if (audio.equals("thouse-audio-1009.wav")) {
			return R.raw.thouse_audio_1009;
		}
		if (audio.equals("thouse-audio-1010.wav")) {
			return R.raw.thouse_audio_1010;
		}
		if (audio.equals("thouse-audio-1011.wav")) {
			return R.raw.thouse_audio_1011;
		}
		if (audio.equals("thouse-audio-1012.wav")) {
			return R.raw.thouse_audio_1012;
		}
		if (audio.equals("thouse-audio-1013.wav")) {
			return R.raw.thouse_audio_1013;
		}
		if (audio.equals("thouse-audio-1014.wav")) {
			return R.raw.thouse_audio_1014;
		}
		if (audio.equals("thouse-audio-1015.wav")) {
			return R.raw.thouse_audio_1015;
		}
		if (audio.equals("thouse-audio-1016.wav")) {
			return R.raw.thouse_audio_1016;
		}
		if (audio.equals("thouse-audio-1017.wav")) {
			return R.raw.thouse_audio_1017;
		}
		if (audio.equals("thouse-audio-1018.wav")) {
			return R.raw.thouse_audio_1018;
		}
		if (audio.equals("thouse-audio-1019.wav")) {
			return R.raw.thouse_audio_1019;
		}
		if (audio.equals("thouse-audio-1020.wav")) {
			return R.raw.thouse_audio_1020;
		}
		if (audio.equals("thouse-audio-1023.wav")) {
			return R.raw.thouse_audio_1023;
		}
		return 0;
	}
	@Override
	public void onReceive(Context context, Intent intent) {
		// Every exception is caught and logged, including bad JSON and a null bundle, so a failed
		// push is dropped after being logged.
		try {
		Bundle bundle = intent.getExtras();
		Log.e(TAG, "[MyReceiver] onReceive - " + intent.getAction() + ", extras: " + printBundle(bundle));
		UserCenter.getOurInstance().addlogText("[MyReceiver] onReceive - " + intent.getAction() + ", extras: " + printBundle(bundle));
		if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
			String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
			Log.e(TAG, "[MyReceiver] 接收Registration Id : " + regId);
			UserCenter.getOurInstance().addlogText("[MyReceiver] 接收Registration Id : " + regId);
					
		} else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
			Log.e(TAG, "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString("cn.jpush.android.MESSAGE"));
			String msf=bundle.getString("cn.jpush.android.MESSAGE");
			String js = bundle.getString("cn.jpush.android.EXTRA");
			String title = "房娃";
			String fxid = "";
			String catalog = "";
			// The extra JSON is optional, and when it is absent catalog stays "" and the message
			// takes the notification branch. optString returns "" for missing keys, so the later
			// equals and replace calls never get null.
			if (!StringUtil.isStringEmpty(js)) {
				JSONObject fs = new JSONObject(js);
				fxid = fs.optString("entry");
				catalog = fs.optString("catalog");
				LogUtil.error("sss消息：" + fs.toString());
			}
			if (!StringUtil.isStringEmpty(msf)) {
				// A message that is not JSON throws JSONException into the outer catch, so nothing
				// is shown for it.
				JSONObject fs = new JSONObject(msf);
				String alert = fs.optString("alert");
				String audio = fs.optString("sound");
				// Catalog 1010 is the only value that skips both the notification and the red
				// point; it instead calls MsgUtil.setReqSoon(true, entry) and starts MyService.
				if (!catalog.equals("1010")) {
					showNotifictionIcon(catalog,fxid,context, title, alert, audio);
					RedPointUtil.getInstance().hasNewpushMsg(catalog,fxid,context, title, alert, audio);
				} else {
					MsgUtil.getIns().setReqSoon(true, fxid);
					Intent mms = new Intent(context, MyService.class);
					context.startService(mms);
				}

			}

		} else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
			Log.d(TAG, "[MyReceiver] 接收到推送下来的通知");
			int notifactionId = bundle.getInt("cn.jpush.android.NOTIFICATION_ID");
			Log.d(TAG, "[MyReceiver] 接收到推送下来的通知的ID: " + notifactionId);
	
		} else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
			Log.d(TAG, "[MyReceiver] 用户点击打开了通知");
						
			//打开自定义的Activity
			Intent i = new Intent(context, MainActivity.class);
			// Forwards every incoming push extra to the activity. NEW_TASK is required to start an
			// activity from a receiver context, and CLEAR_TOP removes any activities above an
			// existing MainActivity.
			i.putExtras(bundle);
			i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
			context.startActivity(i);
		
		} else if("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
			Log.d(TAG, "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString("cn.jpush.android.EXTRA"));
	
		}else if ("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
		boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
		Log.w(TAG, "[MyReceiver]" + intent.getAction() +" connected state change to "+connected);
			UserCenter.getOurInstance().addlogText("[MyReceiver]" + intent.getAction() +" connected state change to "+connected);
		} else {
			Log.d(TAG, "[MyReceiver] Unhandled intent - " + intent.getAction());
			UserCenter.getOurInstance().addlogText("[MyReceiver] Unhandled intent - " + intent.getAction());
		}

		} catch (Exception e){
			Log.e(TAG, "[MyReceiver] onReceive failed", e);
		}
	}
	
	// 打印所有的 intent extra 数据
	private static String printBundle(Bundle bundle) {
		StringBuilder sb = new StringBuilder();
		for (String key : bundle.keySet()) {
			if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
				sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
			}else if(key.equals("cn.jpush.android.CONNECTION_CHANGE")){
				sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
			} else if (key.equals("cn.jpush.android.EXTRA")) {
				if (TextUtils.isEmpty(bundle.getString("cn.jpush.android.EXTRA"))) {
					Log.i(TAG, "This message has no Extra data");
					continue;
				}

					String js = bundle.getString("cn.jpush.android.EXTRA");

					Log.e(TAG,js);

				} 
			 else {
				sb.append("\nkey:" + key + ", value:" + bundle.get(key));
			}
		}
		return sb.toString();
	}

	//send msg to MainActivity 发送消息到MainActivity
	private void processCustomMessage(Context context, Bundle bundle) {
		if (MainActivity.isForeground) {
			String message = bundle.getString("cn.jpush.android.MESSAGE");
			String extras = bundle.getString("cn.jpush.android.EXTRA");
			Intent msgIntent = new Intent("com.example.jpushdemo.MESSAGE_RECEIVED_ACTION");
			msgIntent.putExtra("message", message);
			if (!ExampleUtil.isEmpty(extras)) {
				try {
					JSONObject extraJson = new JSONObject(extras);
					if (extraJson.length() > 0) {
						msgIntent.putExtra("extras", extras);
					}
				} catch (JSONException e) {

				}

			}
			LocalBroadcastManager.getInstance(context).sendBroadcast(msgIntent);
		}
	}
}
