/*
 * Receives media button broadcasts. On the first broadcast it injects its dependencies from the
 * application's generated component, then hands every broadcast to the base receiver. Injection
 * uses double-checked locking on the volatile injected flag and the lock object, so concurrent
 * first deliveries inject at most once.
 */
package org.alnetor.lissen.playback;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import androidx.media3.session.MediaButtonReceiver;

import dagger.hilt.android.internal.Contexts;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

/**
 * Media button receiver that performs Hilt injection on its first broadcast
 * and then delegates processing to its superclass.
 */
public final class LissenMediaButtonReceiver extends MediaButtonReceiver {
    /**
     * Stays unset until the injector fills it during the first onReceive.
     */
    public MediaSessionProvider mediaSessionProvider;
    public volatile boolean injected = false;
    public final Object lock = new Object();

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (!injected) {
            synchronized (lock) {
                if (!injected) {
                    Application application = Contexts.getApplication(context.getApplicationContext());
                    if (application instanceof GeneratedComponentManagerHolder) {
                        Object component = ((GeneratedComponentManagerHolder) application).generatedComponent();
                        ((LissenMediaButtonReceiver_GeneratedInjector) component)
                                .injectLissenMediaButtonReceiver(this);
                        // The flag is set only after injection returns, so a failed injection is
                        // attempted again on the next broadcast.
                        injected = true;
                    } else {
                        // For an application without a generated component, the broadcast never
                        // reaches the base receiver.
                        throw new IllegalArgumentException("Hilt BroadcastReceiver must be attached to an @HiltAndroidApp Application. " +
                                "Found: " + application.getClass());
                    }
                }
            }
        }
        // Runs on every broadcast, and only after injection has succeeded.
        super.onReceive(context, intent);
    }
}
