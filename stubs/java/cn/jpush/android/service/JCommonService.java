// Stand-in for the JPush SDK JCommonService (native code, not on Maven Central).
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * JPush's background service, which the app subclasses; with no push connection it does nothing.
 */
public class JCommonService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
