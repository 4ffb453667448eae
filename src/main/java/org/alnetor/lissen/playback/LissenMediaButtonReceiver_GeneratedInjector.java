package org.alnetor.lissen.playback;

/**
 * Injects dependencies into {@link LissenMediaButtonReceiver}.
 */
public interface LissenMediaButtonReceiver_GeneratedInjector {
  /**
   * Called only from the receiver's first successful onReceive, while holding its lock.
   */
  void injectLissenMediaButtonReceiver(LissenMediaButtonReceiver mediaButtonReceiver);
}
