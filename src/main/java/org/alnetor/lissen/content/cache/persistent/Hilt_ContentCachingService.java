/*
 * Base class that injects the service's fields through its Hilt component before
 * LifecycleService's own onCreate runs. componentManager() builds the ServiceComponentManager at
 * most once, and generatedComponent() exposes that manager's component. inject() casts the
 * component to the service's injector and applies it at most once.
 */
package org.alnetor.lissen.content.cache.persistent;

import androidx.annotation.CallSuper;
import androidx.lifecycle.LifecycleService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base of ContentCachingService: injects it in onCreate, before super.onCreate().
 */
public abstract class Hilt_ContentCachingService extends LifecycleService implements GeneratedComponentManagerHolder {
  /**
   * volatile, so that the double-checked lock in componentManager() sees a fully built manager
   * from any thread.
   */
  private volatile ServiceComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Guards inject(), so that a second call does not inject the fields again.
   */
  private boolean injected = false;

  Hilt_ContentCachingService() {
    super();
  }

  @CallSuper
  @Override
  public void onCreate() {
    inject();
    super.onCreate();
  }

  @Override
  public final ServiceComponentManager componentManager() {
    // The first check skips the lock once the manager exists. The second check, inside the lock,
    // keeps two threads from both creating a manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected ServiceComponentManager createComponentManager() {
    return new ServiceComponentManager(this);
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      // Safe only because ContentCachingService extends Hilt_ContentCachingService.
      ((ContentCachingService_GeneratedInjector) this.generatedComponent()).injectContentCachingService(UnsafeCasts.<ContentCachingService>unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }
}
