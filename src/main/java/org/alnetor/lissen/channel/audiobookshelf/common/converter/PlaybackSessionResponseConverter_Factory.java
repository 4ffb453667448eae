/*
 * Provides PlaybackSessionResponseConverter objects, which need no constructor arguments. create
 * hands out one shared factory, and every get builds a new converter by delegating to newInstance.
 */
package org.alnetor.lissen.channel.audiobookshelf.common.converter;

import dagger.internal.Factory;

public final class PlaybackSessionResponseConverter_Factory implements Factory<PlaybackSessionResponseConverter> {
  @Override
  public PlaybackSessionResponseConverter get() {
    return newInstance();
  }

  public static PlaybackSessionResponseConverter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PlaybackSessionResponseConverter newInstance() {
    return new PlaybackSessionResponseConverter();
  }

  /**
   * The shared factory is created when this nested class is first initialised, which happens only
   * on the first call to create.
   */
  private static final class InstanceHolder {
    static final PlaybackSessionResponseConverter_Factory INSTANCE = new PlaybackSessionResponseConverter_Factory();
  }
}
