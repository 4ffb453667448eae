/*
 * Declares one method that takes an AutoSkipService and returns an hq4.
 */
package org.alnetor.lissen.playback.autoskip;

import unnamed.hq4;

public interface AutoSkipModule {
    hq4 bindAutoSkipService(AutoSkipService autoSkipService);
}
