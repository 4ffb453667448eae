/*
 * Registers ContentCachingModelView in Hilt's ViewModel maps under a lazy class key. KeyModule
 * puts a true flag under that key, and BindsModule maps the same key to the view model, exposed as
 * a ViewModel.
 */
package org.alnetor.lissen.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ContentCachingModelView_HiltModules {
  private ContentCachingModelView_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ContentCachingModelView.class)
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ContentCachingModelView.class)
    public abstract ViewModel binds(ContentCachingModelView vm);
  }
}
