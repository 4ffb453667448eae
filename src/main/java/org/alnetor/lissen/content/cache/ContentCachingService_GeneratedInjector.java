/*
 * Declares the hook through which a component injects fields into an existing
 * ContentCachingService instance.
 */
package org.alnetor.lissen.content.cache;

public interface ContentCachingService_GeneratedInjector {
  void injectContentCachingService(ContentCachingService contentCachingService);
}
