/*
 * Supplies PodcastResponseConverter objects to Dagger: each get builds a new converter through
 * newInstance, while create returns one shared factory.
 */
package org.alnetor.lissen.channel.audiobookshelf.podcast.converter;

import dagger.internal.Factory;

public final class PodcastResponseConverter_Factory implements Factory<PodcastResponseConverter> {
  @Override
  public PodcastResponseConverter get() {
    return newInstance();
  }

  public static PodcastResponseConverter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PodcastResponseConverter newInstance() {
    return new PodcastResponseConverter();
  }

  /**
   * The shared factory is built lazily when create first reads INSTANCE; the JVM initializes it
   * once.
   */
  private static final class InstanceHolder {
    static final PodcastResponseConverter_Factory INSTANCE = new PodcastResponseConverter_Factory();
  }
}
