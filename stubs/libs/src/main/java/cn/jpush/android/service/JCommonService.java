// Stand-in for the JPush SDK (cn.jiguang.sdk:jpush), which the registry doesn't serve: a service with no push connection.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
