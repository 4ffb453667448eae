/*
 * Builds ContentCachingNotificationService objects for Dagger from a stored Context provider;
 * create wraps the provider, and get reads a Context and passes it to newInstance.
 */
package org.alnetor.lissen.content.cache.persistent;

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
    // The Context is requested anew on each get, so every new notification service receives
    // whatever that provider currently yields.
    return newInstance(contextProvider.get());
  }

  public static ContentCachingNotificationService_Factory create(
      Provider<Context> contextProvider) {
    return new ContentCachingNotificationService_Factory(contextProvider);
  }

  /**
   * Can be called directly with any Context, bypassing the provider.
   */
  public static ContentCachingNotificationService newInstance(Context context) {
    return new ContentCachingNotificationService(context);
  }
}
