/*
 * Builds NetworkService objects for Dagger from a stored Context provider; create wraps the
 * provider, and get reads a Context from it and passes it to newInstance.
 */
package org.alnetor.lissen.common;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class NetworkService_Factory implements Factory<NetworkService> {
  private final Provider<Context> contextProvider;

  private NetworkService_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public NetworkService get() {
    // The Context is requested from the provider on every get, so each new NetworkService gets
    // whatever Context that provider yields at that moment.
    return newInstance(contextProvider.get());
  }

  public static NetworkService_Factory create(Provider<Context> contextProvider) {
    return new NetworkService_Factory(contextProvider);
  }

  public static NetworkService newInstance(Context context) {
    return new NetworkService(context);
  }
}
