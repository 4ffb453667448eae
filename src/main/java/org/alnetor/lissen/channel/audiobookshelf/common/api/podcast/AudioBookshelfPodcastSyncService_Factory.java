/*
 * Supplies AudioBookshelfPodcastSyncService objects to a Dagger graph from a held repository
 * provider. get fetches a repository on each call and hands it to newInstance, so every call
 * returns a newly constructed service. create is the only way to obtain the factory.
 */
package org.alnetor.lissen.channel.audiobookshelf.common.api.podcast;

import dagger.internal.Factory;
import dagger.internal.Provider;

import org.alnetor.lissen.channel.audiobookshelf.common.api.AudioBookshelfRepository;

public final class AudioBookshelfPodcastSyncService_Factory implements Factory<AudioBookshelfPodcastSyncService> {
  /**
   * This provider is queried at each get, not when the factory is made, so the repository's
   * binding scope decides whether podcast services share a repository.
   */
  private final Provider<AudioBookshelfRepository> dataRepositoryProvider;

  private AudioBookshelfPodcastSyncService_Factory(
      Provider<AudioBookshelfRepository> dataRepositoryProvider) {
    this.dataRepositoryProvider = dataRepositoryProvider;
  }

  @Override
  public AudioBookshelfPodcastSyncService get() {
    return newInstance(dataRepositoryProvider.get());
  }

  public static AudioBookshelfPodcastSyncService_Factory create(
      Provider<AudioBookshelfRepository> dataRepositoryProvider) {
    return new AudioBookshelfPodcastSyncService_Factory(dataRepositoryProvider);
  }

  /**
   * Lets callers that already hold a repository build the service directly. get reuses this
   * method, so construction logic lives in one place.
   */
  public static AudioBookshelfPodcastSyncService newInstance(
      AudioBookshelfRepository dataRepository) {
    return new AudioBookshelfPodcastSyncService(dataRepository);
  }
}
