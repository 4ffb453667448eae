/*
 * Supplies PodcastSearchItemsConverter objects to Dagger: each get builds a new converter through
 * newInstance, while create always returns one shared factory.
 */
package org.alnetor.lissen.channel.audiobookshelf.podcast.converter;

import dagger.internal.Factory;

public final class PodcastSearchItemsConverter_Factory implements Factory<PodcastSearchItemsConverter> {
  @Override
  public PodcastSearchItemsConverter get() {
    return newInstance();
  }

  public static PodcastSearchItemsConverter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PodcastSearchItemsConverter newInstance() {
    return new PodcastSearchItemsConverter();
  }

  /**
   * INSTANCE is created on the first call to create, and the JVM runs that class initialization
   * once.
   */
  private static final class InstanceHolder {
    static final PodcastSearchItemsConverter_Factory INSTANCE = new PodcastSearchItemsConverter_Factory();
  }
}
