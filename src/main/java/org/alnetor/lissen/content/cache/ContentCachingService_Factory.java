/*
 * Supplies ContentCachingService instances to Dagger in two stages. First the constructor receives
 * the context, both cached repositories, the storage properties and the request headers provider.
 * Then the caching manager, media provider, progress bus and notification service are set on the
 * instance through ContentCachingService_MembersInjector. create and the constructor only store
 * the nine providers, get runs both stages on every call, and newInstance covers only the first
 * stage.
 */
package org.alnetor.lissen.content.cache;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.alnetor.lissen.channel.audiobookshelf.common.api.RequestHeadersProvider;
import org.alnetor.lissen.content.LissenMediaProvider;
import org.alnetor.lissen.content.cache.api.CachedBookRepository;
import org.alnetor.lissen.content.cache.api.CachedLibraryRepository;

/**
 * Holds one Provider per ContentCachingService constructor argument and injected field, so no
 * dependency is resolved until get runs.
 */
public final class ContentCachingService_Factory implements Factory<ContentCachingService> {
  private final Provider<Context> contextProvider;

  private final Provider<CachedBookRepository> bookRepositoryProvider;

  private final Provider<CachedLibraryRepository> libraryRepositoryProvider;

  private final Provider<CacheBookStorageProperties> propertiesProvider;

  private final Provider<RequestHeadersProvider> requestHeadersProvider;

  /**
   * This provider and the three after it feed field injection rather than the constructor, so
   * their values reach the service only after it already exists.
   */
  private final Provider<ContentCachingManager> contentCachingManagerProvider;

  private final Provider<LissenMediaProvider> mediaProvider;

  private final Provider<ContentCachingProgress> cacheProgressBusProvider;

  private final Provider<ContentCachingNotificationService> notificationServiceProvider;

  public ContentCachingService_Factory(Provider<Context> contextProvider,
      Provider<CachedBookRepository> bookRepositoryProvider,
      Provider<CachedLibraryRepository> libraryRepositoryProvider,
      Provider<CacheBookStorageProperties> propertiesProvider,
      Provider<RequestHeadersProvider> requestHeadersProvider,
      Provider<ContentCachingManager> contentCachingManagerProvider,
      Provider<LissenMediaProvider> mediaProvider,
      Provider<ContentCachingProgress> cacheProgressBusProvider,
      Provider<ContentCachingNotificationService> notificationServiceProvider) {
    // Only stores the providers, with nothing resolved yet; the parameter order must stay in step
    // with create, because create passes its arguments straight through by position.
    this.contextProvider = contextProvider;
    this.bookRepositoryProvider = bookRepositoryProvider;
    this.libraryRepositoryProvider = libraryRepositoryProvider;
    this.propertiesProvider = propertiesProvider;
    this.requestHeadersProvider = requestHeadersProvider;
    this.contentCachingManagerProvider = contentCachingManagerProvider;
    this.mediaProvider = mediaProvider;
    this.cacheProgressBusProvider = cacheProgressBusProvider;
    this.notificationServiceProvider = notificationServiceProvider;
  }

  @Override
  public ContentCachingService get() {
    // Resolves the five constructor providers and builds a fresh service, then resolves and
    // injects the four field providers one by one; this factory keeps no instance between calls.
    ContentCachingService instance = newInstance(contextProvider.get(), bookRepositoryProvider.get(), libraryRepositoryProvider.get(), propertiesProvider.get(), requestHeadersProvider.get());
    // Field injection has to follow newInstance because the injectors write to an existing object,
    // which means these four values are still unset while the constructor body runs.
    ContentCachingService_MembersInjector.injectContentCachingManager(instance, contentCachingManagerProvider.get());
    ContentCachingService_MembersInjector.injectMediaProvider(instance, mediaProvider.get());
    ContentCachingService_MembersInjector.injectCacheProgressBus(instance, cacheProgressBusProvider.get());
    ContentCachingService_MembersInjector.injectNotificationService(instance, notificationServiceProvider.get());
    return instance;
  }

  public static ContentCachingService_Factory create(Provider<Context> contextProvider,
      Provider<CachedBookRepository> bookRepositoryProvider,
      Provider<CachedLibraryRepository> libraryRepositoryProvider,
      Provider<CacheBookStorageProperties> propertiesProvider,
      Provider<RequestHeadersProvider> requestHeadersProvider,
      Provider<ContentCachingManager> contentCachingManagerProvider,
      Provider<LissenMediaProvider> mediaProvider,
      Provider<ContentCachingProgress> cacheProgressBusProvider,
      Provider<ContentCachingNotificationService> notificationServiceProvider) {
    // Provides a static entry point with the same parameter list as the constructor and gives no
    // other behaviour.
    return new ContentCachingService_Factory(contextProvider, bookRepositoryProvider, libraryRepositoryProvider, propertiesProvider, requestHeadersProvider, contentCachingManagerProvider, mediaProvider, cacheProgressBusProvider, notificationServiceProvider);
  }

  /**
   * Takes only the five constructor arguments, so a caller that uses this directly gets a service
   * whose four injected fields have not been set.
   */
  public static ContentCachingService newInstance(Context context,
      CachedBookRepository bookRepository, CachedLibraryRepository libraryRepository,
      CacheBookStorageProperties properties, RequestHeadersProvider requestHeadersProvider) {
    return new ContentCachingService(context, bookRepository, libraryRepository, properties, requestHeadersProvider);
  }
}
