/*
 * Stand-in for the saschpe custom tabs helper's keep-alive service: a browser binds to it so that
 * the app's process stays alive while a custom tab is open. See README, "Stand-ins".
 */
package saschpe.android.customtabs;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

public final class KeepAliveService extends Service {
    private final IBinder binder = new Binder();

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }
}
