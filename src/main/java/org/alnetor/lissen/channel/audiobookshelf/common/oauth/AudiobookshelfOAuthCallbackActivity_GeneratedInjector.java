/*
 * Declares the method a Dagger component implements to fill the injectable fields of
 * AudiobookshelfOAuthCallbackActivity.
 */
package org.alnetor.lissen.channel.audiobookshelf.common.oauth;

public interface AudiobookshelfOAuthCallbackActivity_GeneratedInjector {
  void injectAudiobookshelfOAuthCallbackActivity(
      AudiobookshelfOAuthCallbackActivity audiobookshelfOAuthCallbackActivity);
}
