/*
 * Creates ContentCachingProgress objects, which need no dependencies. get simply calls
 * newInstance, and create hands back one shared factory.
 */
package org.alnetor.lissen.content.cache;

import dagger.internal.Factory;

public final class ContentCachingProgress_Factory implements Factory<ContentCachingProgress> {
  @Override
  public ContentCachingProgress get() {
    return newInstance();
  }

  public static ContentCachingProgress_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ContentCachingProgress newInstance() {
    return new ContentCachingProgress();
  }

  /**
   * INSTANCE is created only when create first touches this holder class, and class initialization
   * runs just once.
   */
  private static final class InstanceHolder {
    static final ContentCachingProgress_Factory INSTANCE = new ContentCachingProgress_Factory();
  }
}
