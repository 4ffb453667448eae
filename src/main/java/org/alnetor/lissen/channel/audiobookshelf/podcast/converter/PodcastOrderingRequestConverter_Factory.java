/*
 * Supplies PodcastOrderingRequestConverter objects to Dagger: get builds a new converter on every
 * call through newInstance, while create always returns one shared factory.
 */
package org.alnetor.lissen.channel.audiobookshelf.podcast.converter;

import dagger.internal.Factory;

public final class PodcastOrderingRequestConverter_Factory implements Factory<PodcastOrderingRequestConverter> {
  @Override
  public PodcastOrderingRequestConverter get() {
    return newInstance();
  }

  public static PodcastOrderingRequestConverter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PodcastOrderingRequestConverter newInstance() {
    return new PodcastOrderingRequestConverter();
  }

  /**
   * Holder class delays building the shared factory until create first reads INSTANCE; the JVM
   * runs that initialization once.
   */
  private static final class InstanceHolder {
    static final PodcastOrderingRequestConverter_Factory INSTANCE = new PodcastOrderingRequestConverter_Factory();
  }
}
