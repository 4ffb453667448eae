/*
 * Supplies AudioBookshelfLibrarySyncService objects to a Dagger graph. create wraps a provider of
 * the repository. Each get call asks that provider for a repository and passes it to newInstance,
 * which runs the service constructor, so every get builds a new service.
 */
package org.alnetor.lissen.channel.audiobookshelf.common.api.library;

import dagger.internal.Factory;
import dagger.internal.Provider;

import org.alnetor.lissen.channel.audiobookshelf.common.api.AudioBookshelfRepository;

public final class AudioBookshelfLibrarySyncService_Factory implements Factory<AudioBookshelfLibrarySyncService> {
  /**
   * This provider is read once per get call, not at construction. Whether services share one
   * repository therefore depends on how the repository binding is scoped.
   */
  private final Provider<AudioBookshelfRepository> dataRepositoryProvider;

  private AudioBookshelfLibrarySyncService_Factory(
      Provider<AudioBookshelfRepository> dataRepositoryProvider) {
    this.dataRepositoryProvider = dataRepositoryProvider;
  }

  @Override
  public AudioBookshelfLibrarySyncService get() {
    return newInstance(dataRepositoryProvider.get());
  }

  /**
   * The constructor is private, so wiring code obtains this factory only through this static
   * method.
   */
  public static AudioBookshelfLibrarySyncService_Factory create(
      Provider<AudioBookshelfRepository> dataRepositoryProvider) {
    return new AudioBookshelfLibrarySyncService_Factory(dataRepositoryProvider);
  }

  /**
   * Builds a service straight from a supplied repository without going through the provider. get
   * delegates here, so both paths construct the service in the same way.
   */
  public static AudioBookshelfLibrarySyncService newInstance(
      AudioBookshelfRepository dataRepository) {
    return new AudioBookshelfLibrarySyncService(dataRepository);
  }
}
