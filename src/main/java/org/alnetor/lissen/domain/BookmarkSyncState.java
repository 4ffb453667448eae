/*
 * Lists three bookmark sync states and caches them in an EnumEntries list, built once from
 * values(), that getEntries returns on every call.
 */
package org.alnetor.lissen.domain;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Sync state of a bookmark.
 */
public enum BookmarkSyncState {
    SYNCED,
    PENDING_CREATE,
    PENDING_DELETE;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
