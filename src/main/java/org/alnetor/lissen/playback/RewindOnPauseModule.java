/*
 * Exposes RewindOnPauseService under the hq4 type, taking the implementation as its argument.
 */
package org.alnetor.lissen.playback;

import unnamed.hq4;

public interface RewindOnPauseModule {
    hq4 bindRewindOnPauseService(RewindOnPauseService impl);
}
