/*
 * Fills the dependency fields of a ContentCachingService that already exists. injectMembers
 * resolves each of five stored providers and writes the result through the matching static inject
 * method, and each of those assigns a service field directly, so those fields must be visible to
 * classes in this package. The static methods also let a caller set one field by hand without the
 * providers.
 */
package org.alnetor.lissen.content.cache.persistent;

import dagger.MembersInjector;
import dagger.internal.Provider;

import org.alnetor.lissen.content.LissenMediaProvider;

public final class ContentCachingService_MembersInjector implements MembersInjector<ContentCachingService> {
  private final Provider<ContentCachingManager> contentCachingManagerProvider;

  private final Provider<LissenMediaProvider> mediaProvider;

  private final Provider<LocalCacheRepository> localCacheRepositoryProvider;

  private final Provider<ContentCachingProgress> cacheProgressBusProvider;

  private final Provider<ContentCachingNotificationService> notificationServiceProvider;

  /**
   * Private, so injectors come only through create; the providers are stored unchanged and not
   * queried until injectMembers runs.
   */
  private ContentCachingService_MembersInjector(
      Provider<ContentCachingManager> contentCachingManagerProvider,
      Provider<LissenMediaProvider> mediaProvider,
      Provider<LocalCacheRepository> localCacheRepositoryProvider,
      Provider<ContentCachingProgress> cacheProgressBusProvider,
      Provider<ContentCachingNotificationService> notificationServiceProvider) {
    this.contentCachingManagerProvider = contentCachingManagerProvider;
    this.mediaProvider = mediaProvider;
    this.localCacheRepositoryProvider = localCacheRepositoryProvider;
    this.cacheProgressBusProvider = cacheProgressBusProvider;
    this.notificationServiceProvider = notificationServiceProvider;
  }

  /**
   * Fields are written one after another in this order; if a provider throws partway, earlier
   * fields are already set and later ones keep their previous values.
   */
  @Override
  public void injectMembers(ContentCachingService instance) {
    injectContentCachingManager(instance, contentCachingManagerProvider.get());
    injectMediaProvider(instance, mediaProvider.get());
    injectLocalCacheRepository(instance, localCacheRepositoryProvider.get());
    injectCacheProgressBus(instance, cacheProgressBusProvider.get());
    injectNotificationService(instance, notificationServiceProvider.get());
  }

  /**
   * Returns the MembersInjector interface type rather than the concrete class, so callers depend
   * only on injectMembers.
   */
  public static MembersInjector<ContentCachingService> create(
      Provider<ContentCachingManager> contentCachingManagerProvider,
      Provider<LissenMediaProvider> mediaProvider,
      Provider<LocalCacheRepository> localCacheRepositoryProvider,
      Provider<ContentCachingProgress> cacheProgressBusProvider,
      Provider<ContentCachingNotificationService> notificationServiceProvider) {
    return new ContentCachingService_MembersInjector(contentCachingManagerProvider, mediaProvider, localCacheRepositoryProvider, cacheProgressBusProvider, notificationServiceProvider);
  }

  public static void injectContentCachingManager(ContentCachingService instance,
      ContentCachingManager contentCachingManager) {
    // Plain field assignment with no null check; passing null leaves the field null.
    instance.contentCachingManager = contentCachingManager;
  }

  public static void injectMediaProvider(ContentCachingService instance,
      LissenMediaProvider mediaProvider) {
    instance.mediaProvider = mediaProvider;
  }

  public static void injectLocalCacheRepository(ContentCachingService instance,
      LocalCacheRepository localCacheRepository) {
    instance.localCacheRepository = localCacheRepository;
  }

  public static void injectCacheProgressBus(ContentCachingService instance,
      ContentCachingProgress cacheProgressBus) {
    // The assigned object is whatever cacheProgressBusProvider produced during injectMembers, or
    // the caller's value when this method is used directly.
    instance.cacheProgressBus = cacheProgressBus;
  }

  public static void injectNotificationService(ContentCachingService instance,
      ContentCachingNotificationService notificationService) {
    instance.notificationService = notificationService;
  }
}
