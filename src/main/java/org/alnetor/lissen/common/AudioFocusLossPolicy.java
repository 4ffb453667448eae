/*
 * Lists two policy constants, PAUSE and LOWER_VOLUME, and exposes them in declaration order
 * through an entries list built once.
 */
package org.alnetor.lissen.common;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum AudioFocusLossPolicy {
    PAUSE,
    LOWER_VOLUME;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return entries;
    }
}
