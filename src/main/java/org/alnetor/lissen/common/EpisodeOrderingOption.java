/*
 * Defines five ordering constants, from PUBLISHED_AT to FILE_NAME, with a cached entries list in
 * declaration order.
 */
package org.alnetor.lissen.common;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum EpisodeOrderingOption {
    PUBLISHED_AT,
    TITLE,
    SEASON,
    EPISODE,
    FILE_NAME;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return entries;
    }
}
