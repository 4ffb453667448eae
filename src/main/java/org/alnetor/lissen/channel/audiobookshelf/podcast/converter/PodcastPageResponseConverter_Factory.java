/*
 * Supplies PodcastPageResponseConverter objects to Dagger: get builds a new converter on every
 * call through newInstance, while create always returns one shared factory.
 */
package org.alnetor.lissen.channel.audiobookshelf.podcast.converter;

import dagger.internal.Factory;

public final class PodcastPageResponseConverter_Factory implements Factory<PodcastPageResponseConverter> {
  @Override
  public PodcastPageResponseConverter get() {
    return newInstance();
  }

  public static PodcastPageResponseConverter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PodcastPageResponseConverter newInstance() {
    return new PodcastPageResponseConverter();
  }

  /**
   * INSTANCE is created only when create first touches this holder, and the JVM initializes it
   * once.
   */
  private static final class InstanceHolder {
    static final PodcastPageResponseConverter_Factory INSTANCE = new PodcastPageResponseConverter_Factory();
  }
}
