package org.alnetor.lissen.common;

import unnamed.be1;
import unnamed.f10;

public enum AudioFocusLossPolicy {
    PAUSE,
    LOWER_VOLUME;

    /**
     * Built once from values(), so every caller shares this one instance.
     */
    private static final be1 entries = f10.s(values());

    public static be1 getEntries() {
        return entries;
    }
}
