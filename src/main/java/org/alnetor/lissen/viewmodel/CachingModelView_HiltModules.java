/*
 * Registers CachingModelView in two maps, each keyed lazily by the class. BindsModule maps the
 * class to the instance as a ViewModel. KeyModule maps the same class to true, marking it as an
 * injectable view model.
 */
package org.alnetor.lissen.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CachingModelView_HiltModules {
  private CachingModelView_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(CachingModelView.class)
    public abstract ViewModel binds(CachingModelView viewmodel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(CachingModelView.class)
    public static boolean provide() {
      return true;
    }
  }
}
