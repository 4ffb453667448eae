package org.alnetor.lissen.common;

import unnamed.be1;
import unnamed.f10;

public enum EpisodeOrderingOption {
    PUBLISHED_AT,
    TITLE,
    SEASON,
    EPISODE,
    FILE_NAME;

    /**
     * Declaration order sets the order of values(), and so of entries.
     */
    private static final be1 entries = f10.s(values());

    public static be1 getEntries() {
        return entries;
    }
}
