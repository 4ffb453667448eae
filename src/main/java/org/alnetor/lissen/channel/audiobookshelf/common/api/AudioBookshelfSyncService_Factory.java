/*
 * Builds AudioBookshelfSyncService objects for Dagger by holding a provider for the data
 * repository, resolving it on each get and passing the result to the service constructor through
 * newInstance.
 */
package org.alnetor.lissen.channel.audiobookshelf.common.api;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AudioBookshelfSyncService_Factory implements Factory<AudioBookshelfSyncService> {
  private final Provider<AudioBookshelfDataRepository> dataRepositoryProvider;

  public AudioBookshelfSyncService_Factory(
      Provider<AudioBookshelfDataRepository> dataRepositoryProvider) {
    this.dataRepositoryProvider = dataRepositoryProvider;
  }

  @Override
  public AudioBookshelfSyncService get() {
    // Nothing is cached here, so each call resolves the provider again and returns a new service.
    return newInstance(dataRepositoryProvider.get());
  }

  public static AudioBookshelfSyncService_Factory create(
      Provider<AudioBookshelfDataRepository> dataRepositoryProvider) {
    return new AudioBookshelfSyncService_Factory(dataRepositoryProvider);
  }

  public static AudioBookshelfSyncService newInstance(
      AudioBookshelfDataRepository dataRepository) {
    return new AudioBookshelfSyncService(dataRepository);
  }
}
