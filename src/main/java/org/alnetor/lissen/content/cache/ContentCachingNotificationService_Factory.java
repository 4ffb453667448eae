/*
 * Supplies ContentCachingNotificationService instances built from an Android Context. create
 * captures the Context provider, and get resolves it and forwards it to newInstance, which invokes
 * the constructor.
 */
package org.alnetor.lissen.content.cache;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ContentCachingNotificationService_Factory implements Factory<ContentCachingNotificationService> {
  private final Provider<Context> contextProvider;

  private ContentCachingNotificationService_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ContentCachingNotificationService get() {
    // Each get constructs a new service object, because this factory keeps no instance of its own.
    return newInstance(contextProvider.get());
  }

  public static ContentCachingNotificationService_Factory create(
      Provider<Context> contextProvider) {
    return new ContentCachingNotificationService_Factory(contextProvider);
  }

  public static ContentCachingNotificationService newInstance(Context context) {
    return new ContentCachingNotificationService(context);
  }
}
