/*
 * A component implementing this interface fills the injected fields of a PlaybackService passed to
 * it.
 */
package org.alnetor.lissen.playback.service;

public interface PlaybackService_GeneratedInjector {
  void injectPlaybackService(PlaybackService playbackService);
}
