/*
 * Fills the four dependency fields of an already-created ContentCachingService: the caching
 * manager, media provider, progress bus and notification service. create stores one provider per
 * field. injectMembers resolves each provider and writes the result through a matching static
 * setter. The fields are assigned after construction, so the service must not read them before
 * injectMembers has run.
 */
package org.alnetor.lissen.content.cache;

import dagger.MembersInjector;
import dagger.internal.Provider;

import org.alnetor.lissen.content.LissenMediaProvider;

public final class ContentCachingService_MembersInjector implements MembersInjector<ContentCachingService> {
  private final Provider<ContentCachingManager> contentCachingManagerProvider;

  private final Provider<LissenMediaProvider> mediaProvider;

  private final Provider<ContentCachingProgress> cacheProgressBusProvider;

  private final Provider<ContentCachingNotificationService> notificationServiceProvider;

  private ContentCachingService_MembersInjector(
      Provider<ContentCachingManager> contentCachingManagerProvider,
      Provider<LissenMediaProvider> mediaProvider,
      Provider<ContentCachingProgress> cacheProgressBusProvider,
      Provider<ContentCachingNotificationService> notificationServiceProvider) {
    this.contentCachingManagerProvider = contentCachingManagerProvider;
    this.mediaProvider = mediaProvider;
    this.cacheProgressBusProvider = cacheProgressBusProvider;
    this.notificationServiceProvider = notificationServiceProvider;
  }

  @Override
  public void injectMembers(ContentCachingService instance) {
    // Fields are set in a fixed order with one provider call each. If a provider throws, the
    // fields after it stay unassigned.
    injectContentCachingManager(instance, contentCachingManagerProvider.get());
    injectMediaProvider(instance, mediaProvider.get());
    injectCacheProgressBus(instance, cacheProgressBusProvider.get());
    injectNotificationService(instance, notificationServiceProvider.get());
  }

  public static MembersInjector<ContentCachingService> create(
      Provider<ContentCachingManager> contentCachingManagerProvider,
      Provider<LissenMediaProvider> mediaProvider,
      Provider<ContentCachingProgress> cacheProgressBusProvider,
      Provider<ContentCachingNotificationService> notificationServiceProvider) {
    return new ContentCachingService_MembersInjector(contentCachingManagerProvider, mediaProvider, cacheProgressBusProvider, notificationServiceProvider);
  }

  /**
   * The static setters write the fields directly, so those fields must be visible from this
   * package. Each setter can also be called on its own to set a single field without the
   * providers.
   */
  public static void injectContentCachingManager(ContentCachingService instance,
      ContentCachingManager contentCachingManager) {
    instance.contentCachingManager = contentCachingManager;
  }

  public static void injectMediaProvider(ContentCachingService instance,
      LissenMediaProvider mediaProvider) {
    instance.mediaProvider = mediaProvider;
  }

  public static void injectCacheProgressBus(ContentCachingService instance,
      ContentCachingProgress cacheProgressBus) {
    instance.cacheProgressBus = cacheProgressBus;
  }

  public static void injectNotificationService(ContentCachingService instance,
      ContentCachingNotificationService notificationService) {
    instance.notificationService = notificationService;
  }
}
