/*
 * Gives the application class a lazily built app-wide component and injects the app once;
 * subclasses must call super.onCreate() first so their injected fields are set before they use
 * them.
 */
package org.alnetor.lissen;

import android.app.Application;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base of LissenApplication: owns the singleton component and injects the application in
 * onCreate, before super.onCreate().
 */
public abstract class Hilt_LissenApplication extends Application implements GeneratedComponentManagerHolder {
  private boolean injected = false;

  /**
   * The supplier builds the root component with an ApplicationContextModule wrapping this
   * application, which makes the application the app-wide Context binding.
   */
  private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
    @Override
    public Object get() {
      return DaggerLissenApplication_HiltComponents_SingletonC.builder()
          .applicationContextModule(new ApplicationContextModule(Hilt_LissenApplication.this))
          .build();
    }
  });

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  @CallSuper
  @Override
  public void onCreate() {
    hiltInternalInject();
    super.onCreate();
  }

  protected void hiltInternalInject() {
    // The flag turns later calls into no-ops, so a subclass override or a second onCreate never
    // injects twice.
    if (!injected) {
      injected = true;
      // Safe only because LissenApplication extends Hilt_LissenApplication.
      ((LissenApplication_GeneratedInjector) generatedComponent()).injectLissenApplication(UnsafeCasts.<LissenApplication>unsafeCast(this));
    }
  }
}
