package org.alnetor.lissen.playback;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import unnamed.b64;
import unnamed.cu1;
import unnamed.ty;
import unnamed.y23;

/**
 * Media button receiver that performs Hilt injection on its first broadcast
 * and then delegates processing to its superclass.
 */
public final class LissenMediaButtonReceiver extends y23 {
    public b64 dependency;
    public volatile boolean injected = false;
    public final Object lock = new Object();

    @Override
    public final void onReceive(Context context, Intent intent) {
        // This is double-checked locking. The volatile flag lets later broadcasts skip the lock,
        // so injection runs once per instance.
        if (!injected) {
            synchronized (lock) {
                if (!injected) {
                    Application application = ty.z(context.getApplicationContext());
                    if (application instanceof cu1) {
                        Object component = ((cu1) application).c();
                        ((LissenMediaButtonReceiver_GeneratedInjector) component)
                                .injectLissenMediaButtonReceiver(LissenMediaButtonReceiver.this);
                        injected = true;
                    } else {
                        // The flag stays false, so every broadcast retries and fails the same way.
                        throw new IllegalArgumentException("Hilt BroadcastReceiver must be attached to an @HiltAndroidApp Application. " +
                                "Found: " + application.getClass());
                    }
                }
            }
        }
        // This runs only after the fields have been injected.
        super.onReceive(context, intent);
    }
}
