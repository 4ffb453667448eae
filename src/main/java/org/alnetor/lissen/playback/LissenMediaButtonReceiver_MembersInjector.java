package org.alnetor.lissen.playback;

import dagger.MembersInjector;
import dagger.internal.Provider;

/**
 * Assigns LissenMediaButtonReceiver's field directly. The field must therefore stay non-private,
 * and it is not set until injectMembers runs.
 */
public final class LissenMediaButtonReceiver_MembersInjector implements MembersInjector<LissenMediaButtonReceiver> {
  private final Provider<MediaSessionProvider> dependencyProvider;

  private LissenMediaButtonReceiver_MembersInjector(
      Provider<MediaSessionProvider> dependencyProvider) {
    this.dependencyProvider = dependencyProvider;
  }

  @Override
  public void injectMembers(LissenMediaButtonReceiver instance) {
    injectDependency(instance, dependencyProvider.get());
  }

  public static MembersInjector<LissenMediaButtonReceiver> create(
      Provider<MediaSessionProvider> dependencyProvider) {
    return new LissenMediaButtonReceiver_MembersInjector(dependencyProvider);
  }

  public static void injectDependency(LissenMediaButtonReceiver instance,
      MediaSessionProvider dependency) {
    instance.dependency = dependency;
  }
}
