/*
 * Declares bindings that expose y93 as p74 and ly1 as uz2, each method taking its implementation.
 */
package org.alnetor.lissen.playback;

import unnamed.ly1;
import unnamed.p74;
import unnamed.uz2;
import unnamed.y93;

public interface PlayerConnectionModule {
    abstract p74 bindPlayerConnection(y93 impl);

    abstract uz2 bindMainThread(ly1 impl);
}
