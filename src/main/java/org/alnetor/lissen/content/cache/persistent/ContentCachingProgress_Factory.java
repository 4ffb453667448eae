/*
 * Supplies ContentCachingProgress objects to Dagger: get builds a new one on every call through
 * newInstance, while create returns one shared factory.
 */
package org.alnetor.lissen.content.cache.persistent;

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
   * INSTANCE is built when create first reads this holder; the JVM initializes it once.
   */
  private static final class InstanceHolder {
    static final ContentCachingProgress_Factory INSTANCE = new ContentCachingProgress_Factory();
  }
}
