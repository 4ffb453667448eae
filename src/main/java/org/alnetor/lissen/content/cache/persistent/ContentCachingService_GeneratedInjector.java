/*
 * Declares the method through which Dagger writes dependencies into a ContentCachingService.
 */
package org.alnetor.lissen.content.cache.persistent;

public interface ContentCachingService_GeneratedInjector {
  void injectContentCachingService(ContentCachingService contentCachingService);
}
