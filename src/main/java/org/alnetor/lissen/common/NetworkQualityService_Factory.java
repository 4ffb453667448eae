/*
 * Supplies NetworkQualityService objects for Dagger injection: create wraps a Context provider,
 * and each get call fetches a Context from it and hands it to newInstance, which builds a fresh
 * service.
 */
package org.alnetor.lissen.common;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class NetworkQualityService_Factory implements Factory<NetworkQualityService> {
  private final Provider<Context> contextProvider;

  private NetworkQualityService_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public NetworkQualityService get() {
    // The Context is read here on each request, not when the factory is created.
    return newInstance(contextProvider.get());
  }

  public static NetworkQualityService_Factory create(Provider<Context> contextProvider) {
    return new NetworkQualityService_Factory(contextProvider);
  }

  // Lets callers that already hold a Context build the service without a provider.
  public static NetworkQualityService newInstance(Context context) {
    return new NetworkQualityService(context);
  }
}
