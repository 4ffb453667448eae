/*
 * Dagger's members injector for LissenApplication: create wraps the provider, injectMembers asks
 * it for the set at call time, and the static injectRunningComponents writes that set straight
 * into the field, so it can also be called with a set obtained elsewhere.
 */
package org.alnetor.lissen;

import dagger.MembersInjector;
import dagger.internal.Provider;

import java.util.Set;

import org.alnetor.lissen.common.RunningComponent;

/**
 * Assigns LissenApplication's runningComponents field directly, so the field must stay
 * non-private.
 */
public final class LissenApplication_MembersInjector implements MembersInjector<LissenApplication> {
  private final Provider<Set<RunningComponent>> runningComponentsProvider;

  /**
   * Private; instances come only from create.
   */
  private LissenApplication_MembersInjector(
      Provider<Set<RunningComponent>> runningComponentsProvider) {
    this.runningComponentsProvider = runningComponentsProvider;
  }

  @Override
  public void injectMembers(LissenApplication instance) {
    injectRunningComponents(instance, runningComponentsProvider.get());
  }

  public static MembersInjector<LissenApplication> create(
      Provider<Set<RunningComponent>> runningComponentsProvider) {
    return new LissenApplication_MembersInjector(runningComponentsProvider);
  }

  public static void injectRunningComponents(LissenApplication instance,
      Set<RunningComponent> runningComponents) {
    instance.runningComponents = runningComponents;
  }
}
